/*
 * Keeps HistoryItemActionsFragment's bookingDetails across a saved-state Bundle, injects its
 * storageBean from ClientAppScope, and sets a static provider that creates fragments. Save and
 * restore depend on one shared key string. Restore overwrites bookingDetails with whatever the
 * Bundle holds under that key, or with null if the key is absent. Only ClientAppScope is checked,
 * so any other scope leaves storageBean and provider unchanged.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history;

import android.os.Bundle;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class HistoryItemActionsFragment_Metacode
    implements Metacode<HistoryItemActionsFragment>,
        RetainMetacode<HistoryItemActionsFragment>,
        InjectMetacode<HistoryItemActionsFragment> {

    @Override
    public void applySaveRetains(HistoryItemActionsFragment master, Bundle state) {
        // putSerializable requires BookingDetails to be Serializable; a null bookingDetails is
        // stored as null and comes back as null.
        state.putSerializable(
                    "HistoryItemActionsFragment_bookingDetails",
                    master.bookingDetails);
    }

    @Override
    public void applyRestoreRetains(HistoryItemActionsFragment master, Bundle savedInstanceState) {
        // A value of another type under this key throws ClassCastException, and a null Bundle
        // fails on dereference.
        master.bookingDetails = (BookingDetails) savedInstanceState.getSerializable(
                    "HistoryItemActionsFragment_bookingDetails");
    }

    @Override
    public void inject(MetaScope<?> metaScope, HistoryItemActionsFragment master) {
        if (metaScope.isAssignable(ClientAppScope.class)) {
            // storageBean receives an object from the producer's getInstance, not a Class value.
            master.storageBean = ((ClientAppScope_Metacode.MetaScopeImpl) metaScope).com_telsaria_sherlock_mobile_client_app_utils_StorageBean_ClientAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> metaScope) {
        if (metaScope.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl s = (ClientAppScope_Metacode.MetaScopeImpl) metaScope;
            HistoryItemActionsFragment.provider = new Provider<HistoryItemActionsFragment>() {

                @Override
                public HistoryItemActionsFragment get() {
                    // The producer is looked up on each get through the captured scope, so each
                    // call yields a newly constructed fragment from MetaProducerImpl below.
                    return s.com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryItemActionsFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }

    @Override
    public Class<HistoryItemActionsFragment> getMasterClass() {
        return HistoryItemActionsFragment.class;
    }

    /**
     * The stored __scope__ is not used by getInstance, which simply calls the no-argument
     * constructor.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryItemActionsFragment_MetaProducer {

        public MetaProducerImpl(ClientAppScope metaScope) {
            __scope__ = metaScope;
        }

        public HistoryItemActionsFragment getInstance() {
            return new HistoryItemActionsFragment();
        }

        public Class<? extends HistoryItemActionsFragment> getEntityClass() {
            return HistoryItemActionsFragment.class;
        }

        public boolean isImplemented() {
            return true;
        }

        public ClientAppScope __scope__;
    }

}
