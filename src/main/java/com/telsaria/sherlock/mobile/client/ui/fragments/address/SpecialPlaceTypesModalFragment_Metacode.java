/*
 * Registers SpecialPlaceTypesModalFragment with Jeta. inject fills nothing. injectStatic sets the
 * static provider to build fragments through the ClientAppScope producer, which calls the
 * no-argument constructor.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class SpecialPlaceTypesModalFragment_Metacode implements Metacode<SpecialPlaceTypesModalFragment>, InjectMetacode<SpecialPlaceTypesModalFragment> {


    /**
     * Empty; no instance fields are filled for any scope.
     */
    public void inject(MetaScope<?> metaScope, SpecialPlaceTypesModalFragment object) {
    }

    public void injectStatic(MetaScope<?> metaScope) {
        // Each ClientAppScope call replaces the provider, and the scope captured here serves every
        // later get.
        if (metaScope.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl s = (ClientAppScope_Metacode.MetaScopeImpl) metaScope;
            SpecialPlaceTypesModalFragment.provider = new Provider<SpecialPlaceTypesModalFragment>() {

                public SpecialPlaceTypesModalFragment get() {
                    return s.com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlaceTypesModalFragment_ClientAppScope_MetaProducer().getInstance();
                }

            };
        }
    }

    public Class<SpecialPlaceTypesModalFragment> getMasterClass() {
        return SpecialPlaceTypesModalFragment.class;
    }

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlaceTypesModalFragment_MetaProducer {

        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }


        /**
         * Builds a new fragment each call.
         */
        public SpecialPlaceTypesModalFragment getInstance() {
            return new SpecialPlaceTypesModalFragment();
        }

        public Class<? extends SpecialPlaceTypesModalFragment> getEntityClass() {
            return SpecialPlaceTypesModalFragment.class;
        }

        /**
         * Always true: this producer can supply fragments.
         */
        public boolean isImplemented() {
            return true;
        }
    }

}
