/*
 * Builds MyAddressMapFragment instances for the client app scope. When injectStatic runs in a
 * scope assignable to ClientAppScope, it points the fragment's static provider at that scope's
 * producer; in any other scope the provider is left as it was. MetaProducerImpl is that producer,
 * so each provider call ends in a new fragment.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

/**
 * MyAddressMapFragment has no injected instance fields of its own (the map's members are injected
 * as ClientMapFragment's), so inject is empty. Only the static provider is installed.
 */
public class MyAddressMapFragment_Metacode implements Metacode<MyAddressMapFragment>, InjectMetacode<MyAddressMapFragment> {

    public void inject(MetaScope<?> metaScope, MyAddressMapFragment object) {

    }

    public void injectStatic(MetaScope<?> metaScope) {
        if (metaScope.isAssignable(ClientAppScope.class)) {
            // The cast holds because isAssignable was checked just above.
            final ClientAppScope_Metacode.MetaScopeImpl s = (ClientAppScope_Metacode.MetaScopeImpl) metaScope;
            MyAddressMapFragment.provider = new Provider<MyAddressMapFragment>() {

                public MyAddressMapFragment get() {
                    // The producer is fetched from the scope on every call, not once when the
                    // provider is installed.
                    return s.com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressMapFragment_ClientAppScope_MetaProducer().getInstance();
                }

            };
        }
    }


    public Class<MyAddressMapFragment> getMasterClass() {
        return MyAddressMapFragment.class;
    }

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressMapFragment_MetaProducer {

        /**
         * Kept but not read: getInstance builds the fragment without it.
         */
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }


        public MyAddressMapFragment getInstance() {
            // Each call returns a new fragment, so no two callers share one.
            return new MyAddressMapFragment();
        }

        public Class<? extends MyAddressMapFragment> getEntityClass() {
            return MyAddressMapFragment.class;
        }

        public boolean isImplemented() {
            return true;
        }
    }

}
