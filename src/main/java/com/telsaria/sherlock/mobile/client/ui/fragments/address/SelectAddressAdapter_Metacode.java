/*
 * Connects SelectAddressAdapter to the Jeta injection library in two separate ways. inject fills
 * the adapter's prefs field from a ChinaAppScope's SharedPreferences producer. MetaProducerImpl is
 * the ClientAppScope producer that constructs adapters from eight caller-supplied values. The
 * producer does not call inject itself, so prefs is filled only when inject is run on the adapter
 * with a suitable scope.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;
import com.telsaria.sherlock.mobile.client.orm.entity.RecentAddress;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.SystemSettings;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.WrappedEntity;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnFavouriteAddressActionListener;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnSelectAddressOptionListener;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class SelectAddressAdapter_Metacode implements Metacode<SelectAddressAdapter>, InjectMetacode<SelectAddressAdapter> {


    /**
     * Acts only when the scope is assignable to ChinaAppScope; any other scope leaves prefs as it
     * was. The cast assumes such a scope is a ChinaAppScope_Metacode.MetaScopeImpl, so a scope of
     * another class that passes isAssignable throws ClassCastException.
     */
    public void inject(MetaScope<?> metaScope, SelectAddressAdapter object) {
        if (metaScope.isAssignable(ChinaAppScope.class)) {
            object.prefs = ((ChinaAppScope_Metacode.MetaScopeImpl) metaScope).android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    /**
     * The adapter has no static members to fill, so this does nothing for every scope.
     */
    public void injectStatic(MetaScope<?> metaScope) {

    }

    public Class<SelectAddressAdapter> getMasterClass() {
        return SelectAddressAdapter.class;
    }

    /**
     * Every getInstance call constructs a new adapter; nothing is cached between calls.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressAdapter_MetaProducer {

        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }


        public SelectAddressAdapter getInstance(SystemSettings systemSettings,
                                                JobService jobService,
                                                AddressSearchType addressSearchType,
                                                CustomerType customerType,
                                                boolean canSaveRecentAddressesRoute,
                                                OnListItemSelectedListener<WrappedEntity<RecentAddress>> addressSelectedListener,
                                                OnFavouriteAddressActionListener favouriteAddressActionListener,
                                                OnSelectAddressOptionListener selectAddressOptionListener) {
            // The arguments are passed to the constructor unchanged and in the order received,
            // with no null checks at this point.
            return new SelectAddressAdapter(systemSettings,
                    jobService, addressSearchType, customerType,
                    canSaveRecentAddressesRoute, addressSelectedListener,
                    favouriteAddressActionListener, selectAddressOptionListener);
        }

        public Class<? extends SelectAddressAdapter> getEntityClass() {
            return SelectAddressAdapter.class;
        }

        /**
         * Always returns true, reporting that this producer can supply instances.
         */
        public boolean isImplemented() {
            return true;
        }
    }

}
