/*
 * Registers SelectFavoriteAddressFragment with Jeta. inject has no instance fields to fill.
 * injectStatic sets the fragment's static provider to build instances through a ClientAppScope
 * producer, which uses the no-argument constructor.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class SelectFavoriteAddressFragment_Metacode implements Metacode<SelectFavoriteAddressFragment>, InjectMetacode<SelectFavoriteAddressFragment> {


    /**
     * Empty, so calling it with any scope changes nothing on the fragment.
     */
    public void inject(MetaScope<?> metaScope, SelectFavoriteAddressFragment object) {
    }

    public void injectStatic(MetaScope<?> metaScope) {
        // Only a ClientAppScope replaces the provider. The scope captured here is used for every
        // later get, until another ClientAppScope call replaces it.
        if (metaScope.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl s = (ClientAppScope_Metacode.MetaScopeImpl) metaScope;
            SelectFavoriteAddressFragment.provider = new Provider<SelectFavoriteAddressFragment>() {

                public SelectFavoriteAddressFragment get() {
                    return s.com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectFavoriteAddressFragment_ClientAppScope_MetaProducer().getInstance();
                }

            };
        }
    }

    public Class<SelectFavoriteAddressFragment> getMasterClass() {
        return SelectFavoriteAddressFragment.class;
    }

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectFavoriteAddressFragment_MetaProducer {

        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }


        /**
         * Builds a new fragment each call.
         */
        public SelectFavoriteAddressFragment getInstance() {
            return new SelectFavoriteAddressFragment();
        }

        public Class<? extends SelectFavoriteAddressFragment> getEntityClass() {
            return SelectFavoriteAddressFragment.class;
        }

        /**
         * Always true: this producer can supply fragments.
         */
        public boolean isImplemented() {
            return true;
        }
    }

}
