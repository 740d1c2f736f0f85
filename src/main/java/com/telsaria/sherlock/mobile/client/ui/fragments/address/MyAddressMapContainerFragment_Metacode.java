/*
 * Gives MyAddressMapContainerFragment its view binding and static provider for the jeta metacode
 * mechanism. applyFindViews looks up the map container and the pin by id. inject does nothing
 * because the fragment has no injected instance fields. injectStatic replaces the class-wide
 * provider with one that asks the ClientAppScope producer for each instance. MetaProducerImpl
 * implements that producer interface, and its getInstance builds a new fragment on every call.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.MapPositionPinView;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

/**
 * Binds the map container and the pin of MyAddressMapContainerFragment and installs its static
 * provider. No instance fields are injected.
 */
public class MyAddressMapContainerFragment_Metacode implements Metacode<MyAddressMapContainerFragment>, FindViewMetacode<MyAddressMapContainerFragment>, InjectMetacode<MyAddressMapContainerFragment> {


    /**
     * The Activity form searches the whole window's decor view, so matching ids anywhere in the
     * window are bound.
     */
    public void applyFindViews(MyAddressMapContainerFragment object, Activity view) {
        applyFindViews(object, view.getWindow().getDecorView());
    }

    /**
     * A missing id leaves the field null; a view of another type fails the cast with
     * ClassCastException.
     */
    public void applyFindViews(MyAddressMapContainerFragment object, View view) {
        object.mapContainer = (FrameLayout) view.findViewById(R.id.myAddressMapContainerFragment_mapContainer);
        object.positionPin = (MapPositionPinView) view.findViewById(R.id.myAddressMapContainerFragment_positionPin);
    }

    /**
     * Nothing to inject; the fragment's only injected member is static and is handled by
     * injectStatic.
     */
    public void inject(MetaScope<?> metaScope, MyAddressMapContainerFragment object) {
    }

    /**
     * Replaces the class-wide provider every time a ClientAppScope is passed. Other scopes leave
     * it unchanged.
     */
    public void injectStatic(MetaScope<?> metaScope) {
        if (metaScope.isAssignable(ClientAppScope.class)) {
            // The scope is captured as s, so every later get() asks this same scope for its
            // producer.
            final ClientAppScope_Metacode.MetaScopeImpl s = (ClientAppScope_Metacode.MetaScopeImpl) metaScope;
            MyAddressMapContainerFragment.provider = new Provider<MyAddressMapContainerFragment>() {

                public MyAddressMapContainerFragment get() {
                    // Each call goes back to the scope's producer rather than caching one
                    // fragment.
                    return s.com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressMapContainerFragment_ClientAppScope_MetaProducer().getInstance();
                }

            };
        }
    }

    public Class<MyAddressMapContainerFragment> getMasterClass() {
        return MyAddressMapContainerFragment.class;
    }

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressMapContainerFragment_MetaProducer {

        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            // Keeps the scope it was built for; getInstance does not read it.
            __scope__ = scope;
        }


        public MyAddressMapContainerFragment getInstance() {
            // A fresh fragment with no arguments on each call.
            return new MyAddressMapContainerFragment();
        }

        public Class<? extends MyAddressMapContainerFragment> getEntityClass() {
            return MyAddressMapContainerFragment.class;
        }

        public boolean isImplemented() {
            return true;
        }
    }

}
