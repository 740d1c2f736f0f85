/*
 * Supplies CruiseTerminalsFragment with its dependencies from the Jeta meta scopes and creates its
 * instances. inject fills instance fields for whichever of the two scopes the given scope can be
 * assigned to. injectStatic points the fragment's static provider at the ClientAppScope producer,
 * and MetaProducerImpl is the producer that scope calls to build a fragment.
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
 * Injects the action executor from ChinaAppScope and the ship terminal details activity class from
 * ClientAppScope, and installs the static provider.
 */
public class CruiseTerminalsFragment_Metacode implements Metacode<CruiseTerminalsFragment>, InjectMetacode<CruiseTerminalsFragment> {

    /**
     * Each scope check stands alone: a scope assignable to both types fills both fields, and a
     * scope assignable to neither leaves both fields as they were.
     */
    public void inject(MetaScope<?> metaScope, CruiseTerminalsFragment object) {
        if (metaScope.isAssignable(ChinaAppScope.class)) {
            object.actionExecutor = ((ChinaAppScope_Metacode.MetaScopeImpl) metaScope).com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
        if (metaScope.isAssignable(ClientAppScope.class)) {
            // This field receives a Class object from getEntityClass, not an instance of the
            // activity.
            object.shipTerminalDetailsActivityClass = ((ClientAppScope_Metacode.MetaScopeImpl) metaScope).com_telsaria_sherlock_mobile_client_ui_activities_ShipTerminalDetailsActivity_ClientAppScope_MetaProducer().getEntityClass();
        }
    }

    /**
     * Replaces the class-wide provider every time a ClientAppScope is passed. Other scopes leave
     * it unchanged.
     */
    public void injectStatic(MetaScope<?> metaScope) {
        if (metaScope.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl s = (ClientAppScope_Metacode.MetaScopeImpl) metaScope;
            // The provider captures the cast scope s, so every later get() asks that same scope's
            // producer for a fragment.
            CruiseTerminalsFragment.provider = new Provider<CruiseTerminalsFragment>() {

                public CruiseTerminalsFragment get() {
                    return s.com_telsaria_sherlock_mobile_client_ui_fragments_address_CruiseTerminalsFragment_ClientAppScope_MetaProducer().getInstance();
                }

            };
        }
    }


    public Class<CruiseTerminalsFragment> getMasterClass() {
        return CruiseTerminalsFragment.class;
    }

    /**
     * The producer ClientAppScope uses for this fragment; the scope is stored on construction.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_address_CruiseTerminalsFragment_MetaProducer {

        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }


        /**
         * A new fragment on every call, so two get() calls on the provider never share an
         * instance.
         */
        public CruiseTerminalsFragment getInstance() {
            return new CruiseTerminalsFragment();
        }

        public Class<? extends CruiseTerminalsFragment> getEntityClass() {
            return CruiseTerminalsFragment.class;
        }

        public boolean isImplemented() {
            return true;
        }
    }

}
