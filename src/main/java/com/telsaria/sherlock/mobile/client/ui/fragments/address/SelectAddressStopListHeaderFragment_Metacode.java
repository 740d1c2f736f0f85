/*
 * Supplies SelectAddressStopListHeaderFragment with three things through Jeta. applyFindViews
 * binds its baseLayout from a view tree. inject sets prefs from a ChinaAppScope. injectStatic sets
 * the static provider, which builds fragments through the ClientAppScope producer below. The view
 * lookup needs a view hierarchy that already contains the header layout; if the id is absent,
 * baseLayout is set to null.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class SelectAddressStopListHeaderFragment_Metacode implements Metacode<SelectAddressStopListHeaderFragment>, FindViewMetacode<SelectAddressStopListHeaderFragment>, InjectMetacode<SelectAddressStopListHeaderFragment> {


    /**
     * Searches the whole window through its decor view, so the id is found anywhere in the
     * activity's hierarchy.
     */
    public void applyFindViews(SelectAddressStopListHeaderFragment object, Activity view) {
        applyFindViews(object, view.getWindow().getDecorView());
    }

    public void applyFindViews(SelectAddressStopListHeaderFragment object, View view) {
        // The view with this id must be a LinearLayout, or the cast throws ClassCastException. A
        // missing id stores null instead.
        object.baseLayout = (LinearLayout) view.findViewById(R.id.selectAddressStopListHeaderFragment_baseLayout);
    }

    public void inject(MetaScope<?> metaScope, SelectAddressStopListHeaderFragment object) {
        // Scopes not assignable to ChinaAppScope leave prefs unchanged.
        if (metaScope.isAssignable(ChinaAppScope.class)) {
            object.prefs = ((ChinaAppScope_Metacode.MetaScopeImpl) metaScope).android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    public void injectStatic(MetaScope<?> metaScope) {
        // Overwrites the static provider on every call with a ClientAppScope; other scopes keep
        // the previous provider.
        if (metaScope.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl s = (ClientAppScope_Metacode.MetaScopeImpl) metaScope;
            SelectAddressStopListHeaderFragment.provider = new Provider<SelectAddressStopListHeaderFragment>() {

                public SelectAddressStopListHeaderFragment get() {
                    return s.com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressStopListHeaderFragment_ClientAppScope_MetaProducer().getInstance();
                }

            };
        }
    }

    public Class<SelectAddressStopListHeaderFragment> getMasterClass() {
        return SelectAddressStopListHeaderFragment.class;
    }

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressStopListHeaderFragment_MetaProducer {

        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }


        /**
         * Returns a new fragment each call, with no fields filled.
         */
        public SelectAddressStopListHeaderFragment getInstance() {
            return new SelectAddressStopListHeaderFragment();
        }

        public Class<? extends SelectAddressStopListHeaderFragment> getEntityClass() {
            return SelectAddressStopListHeaderFragment.class;
        }

        /**
         * Always true: this producer can supply fragments.
         */
        public boolean isImplemented() {
            return true;
        }
    }

}
