/*
 * Keeps DeliveryPayersListFragment's state and wiring for the jeta and androjeta libraries. It
 * writes customerType and stops into a saved-state Bundle and reads them back under the same keys,
 * and it binds rootLayout and payersLayout from their view ids. When the scope is a
 * ClientAppScope, it also installs the fragment's static provider, whose get() reaches the scope's
 * producer. MetaProducerImpl is such a producer and builds a new fragment per call. If a Bundle is
 * restored without a matching save, both fields come back null.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.delivery;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;

import java.util.ArrayList;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class DeliveryPayersListFragment_Metacode
    implements Metacode<DeliveryPayersListFragment>,
        RetainMetacode<DeliveryPayersListFragment>,
        FindViewMetacode<DeliveryPayersListFragment>,
        InjectMetacode<DeliveryPayersListFragment> {

    @Override
    public void applySaveRetains(DeliveryPayersListFragment master, Bundle state) {
        // applyRestoreRetains reads these exact key strings, so a key changed here must be changed
        // there too.
        state.putSerializable("DeliveryPayersListFragment_customerType", master.customerType);
        state.putSerializable("DeliveryPayersListFragment_stops", master.stops);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void applyRestoreRetains(DeliveryPayersListFragment master, Bundle savedInstanceState) {
        // The element type of the stops list cannot be checked at runtime, hence the suppressed
        // warning. A Bundle without these keys yields null for both fields.
        master.customerType = (CustomerType) savedInstanceState.getSerializable("DeliveryPayersListFragment_customerType");
        master.stops = (ArrayList<Stop>) savedInstanceState.getSerializable("DeliveryPayersListFragment_stops");
    }

    @Override
    public void applyFindViews(DeliveryPayersListFragment master, Activity activity) {
        // Searches the activity's whole window through its decor view, then runs the same id
        // lookups as the View overload.
        applyFindViews(master, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(DeliveryPayersListFragment master, View view) {
        // An id absent from the hierarchy leaves the field null, and a view of another type under
        // that id makes the cast throw ClassCastException.
        master.rootLayout = (FrameLayout) view.findViewById(R.id.deliveryPayersListFragment_rootLayout);
        master.payersLayout = (LinearLayout) view.findViewById(R.id.deliveryPayersListFragment_payersLayout);
    }

    @Override
    public void inject(MetaScope<?> metaScope, DeliveryPayersListFragment master) {
    }

    @Override
    public void injectStatic(MetaScope<?> metaScope) {
        // Any scope that is not a ClientAppScope leaves DeliveryPayersListFragment.provider as it
        // was.
        if (metaScope.isAssignable(ClientAppScope.class)) {
            // Held in a final local so the anonymous provider can keep using this scope after
            // injectStatic returns.
            final ClientAppScope_Metacode.MetaScopeImpl s = (ClientAppScope_Metacode.MetaScopeImpl) metaScope;
            DeliveryPayersListFragment.provider = new Provider<DeliveryPayersListFragment>() {
                @Override
                public DeliveryPayersListFragment get() {
                    // The scope is asked for its producer on every get(), not once when the
                    // provider is made.
                    return s.com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliveryPayersListFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }

    @Override
    public Class<DeliveryPayersListFragment> getMasterClass() {
        return DeliveryPayersListFragment.class;
    }

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliveryPayersListFragment_MetaProducer {
        public MetaProducerImpl(ClientAppScope metaScope) {
            __scope__ = metaScope;
        }

        public DeliveryPayersListFragment getInstance() {
            // Each call builds a fragment with no arguments; the caller sets its fields
            // afterwards.
            return new DeliveryPayersListFragment();
        }

        public Class<? extends DeliveryPayersListFragment> getEntityClass() {
            return DeliveryPayersListFragment.class;
        }

        public boolean isImplemented() {
            return true;
        }

        public ClientAppScope __scope__;
    }
}
