/*
 * Supplies SearchAddressByNameFragment with its injected members. inject fills actionExecutor only
 * when the scope is a ChinaAppScope, taking the instance from that scope's producer. injectStatic
 * installs a provider that keeps the ClientAppScope and asks its producer on each get.
 * MetaProducerImpl builds a new fragment with no arguments on every getInstance, and newInstance
 * sets the fragment's fields afterwards.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

/**
 * Injects the action executor from ChinaAppScope and installs the static provider that builds
 * SearchAddressByNameFragment through ClientAppScope.
 */
public class SearchAddressByNameFragment_Metacode implements Metacode<SearchAddressByNameFragment>, InjectMetacode<SearchAddressByNameFragment> {

    public void inject(MetaScope<?> metaScope, SearchAddressByNameFragment object) {
        // Any other scope leaves actionExecutor as it was, null if it was never set.
        if (metaScope.isAssignable(ChinaAppScope.class)) {
            object.actionExecutor = ((ChinaAppScope_Metacode.MetaScopeImpl) metaScope).com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    /**
     * Replaces the class-wide provider every time a ClientAppScope is passed. Other scopes leave
     * it unchanged.
     */
    public void injectStatic(MetaScope<?> metaScope) {
        if (metaScope.isAssignable(ClientAppScope.class)) {
            // The scope is captured, so each later get is answered by the scope's producer at that
            // time.
            final ClientAppScope_Metacode.MetaScopeImpl s = (ClientAppScope_Metacode.MetaScopeImpl) metaScope;
            SearchAddressByNameFragment.provider = new Provider<SearchAddressByNameFragment>() {

                public SearchAddressByNameFragment get() {
                    return s.com_telsaria_sherlock_mobile_client_ui_fragments_address_SearchAddressByNameFragment_ClientAppScope_MetaProducer().getInstance();
                }

            };
        }
    }


    public Class<SearchAddressByNameFragment> getMasterClass() {
        return SearchAddressByNameFragment.class;
    }

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_address_SearchAddressByNameFragment_MetaProducer {

        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }


        /**
         * No customer type or search type is set here; newInstance fills them in.
         */
        public SearchAddressByNameFragment getInstance() {
            return new SearchAddressByNameFragment();
        }

        public Class<? extends SearchAddressByNameFragment> getEntityClass() {
            return SearchAddressByNameFragment.class;
        }

        public boolean isImplemented() {
            return true;
        }
    }

}
