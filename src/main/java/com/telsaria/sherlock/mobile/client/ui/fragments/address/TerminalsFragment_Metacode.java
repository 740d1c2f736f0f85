/*
 * Jeta metacode for TerminalsFragment. injectStatic installs the provider that newInstance uses,
 * and MetaProducerImpl builds each fragment with the no-argument constructor.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

/**
 * TerminalsFragment has no injected instance fields, so inject is empty. Only the static provider
 * is installed.
 */
public class TerminalsFragment_Metacode implements Metacode<TerminalsFragment>, InjectMetacode<TerminalsFragment> {

    public void inject(MetaScope<?> metaScope, TerminalsFragment object) {

    }

    /**
     * Replaces the class-wide provider every time a ClientAppScope is passed. Other scopes leave
     * it unchanged.
     */
    public void injectStatic(MetaScope<?> metaScope) {
        if (metaScope.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl s = (ClientAppScope_Metacode.MetaScopeImpl) metaScope;
            TerminalsFragment.provider = new Provider<TerminalsFragment>() {

                public TerminalsFragment get() {
                    // The scope captured at install time is asked again on every get(), so each
                    // call goes back to its producer rather than reusing one fragment.
                    return s.com_telsaria_sherlock_mobile_client_ui_fragments_address_TerminalsFragment_ClientAppScope_MetaProducer().getInstance();
                }

            };
        }
    }


    public Class<TerminalsFragment> getMasterClass() {
        return TerminalsFragment.class;
    }

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_address_TerminalsFragment_MetaProducer {

        /**
         * Kept from construction; getInstance does not use it.
         */
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }


        /**
         * Plain construction. This method sets no fields and injects nothing.
         */
        public TerminalsFragment getInstance() {
            return new TerminalsFragment();
        }

        public Class<? extends TerminalsFragment> getEntityClass() {
            return TerminalsFragment.class;
        }

        public boolean isImplemented() {
            return true;
        }
    }

}
