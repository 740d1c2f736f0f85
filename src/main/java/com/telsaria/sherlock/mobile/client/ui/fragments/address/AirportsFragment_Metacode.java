/*
 * Wires AirportsFragment's injected members from two different scopes. inject fills the executor
 * of one fragment instance, while injectStatic replaces the class-wide provider. Each method acts
 * only when the scope passed is assignable to its scope type, and then casts the scope to that
 * scope's MetaScopeImpl. MetaProducerImpl is the producer type that the ClientAppScope metacode
 * expects for this fragment.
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
 * AirportsFragment through ClientAppScope.
 */
public class AirportsFragment_Metacode implements Metacode<AirportsFragment>, InjectMetacode<AirportsFragment> {

    public void inject(MetaScope<?> metaScope, AirportsFragment object) {
        if (metaScope.isAssignable(ChinaAppScope.class)) {
            // The executor comes from ChinaAppScope's own producer; a fragment injected with any
            // other scope keeps whatever executor it already had.
            object.actionExecutor = ((ChinaAppScope_Metacode.MetaScopeImpl) metaScope).com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    /**
     * Replaces the class-wide provider every time a ClientAppScope is passed. Other scopes leave
     * it unchanged.
     */
    public void injectStatic(MetaScope<?> metaScope) {
        if (metaScope.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl s = (ClientAppScope_Metacode.MetaScopeImpl) metaScope;
            // The anonymous provider keeps s, so every later get() asks that scope's producer
            // again instead of returning one stored fragment.
            AirportsFragment.provider = new Provider<AirportsFragment>() {

                public AirportsFragment get() {
                    return s.com_telsaria_sherlock_mobile_client_ui_fragments_address_AirportsFragment_ClientAppScope_MetaProducer().getInstance();
                }

            };
        }
    }


    public Class<AirportsFragment> getMasterClass() {
        return AirportsFragment.class;
    }

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_address_AirportsFragment_MetaProducer {

        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }


        public AirportsFragment getInstance() {
            // Builds a new fragment with no arguments on each call; newInstance sets its fields
            // afterwards.
            return new AirportsFragment();
        }

        public Class<? extends AirportsFragment> getEntityClass() {
            return AirportsFragment.class;
        }

        public boolean isImplemented() {
            return true;
        }
    }

}
