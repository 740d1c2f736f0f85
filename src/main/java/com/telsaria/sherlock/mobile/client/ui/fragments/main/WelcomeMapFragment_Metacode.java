/*
 * Sets up WelcomeMapFragment's static provider from a ClientAppScope and has nothing to inject per
 * instance. injectStatic replaces WelcomeMapFragment.provider only when the scope is assignable to
 * ClientAppScope. The provider it installs asks the scope's producer on every get() call.
 * MetaProducerImpl serves those requests by building a new WelcomeMapFragment each time. It
 * reports that class as its entity.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class WelcomeMapFragment_Metacode implements Metacode<WelcomeMapFragment>, InjectMetacode<WelcomeMapFragment> {

    @Override
    public void injectStatic(final MetaScope<?> scope) {
        if (scope.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl scope_ = (ClientAppScope_Metacode.MetaScopeImpl) scope;
            // With a scope that fails the check, whatever provider was set before stays in place.
            WelcomeMapFragment.provider = new Provider<WelcomeMapFragment>() {
                @Override
                public WelcomeMapFragment get() {
                    return scope_.com_telsaria_sherlock_mobile_client_ui_fragments_main_WelcomeMapFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }

    @Override
    public void inject(MetaScope<?> scope, WelcomeMapFragment object) {

    }

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_main_WelcomeMapFragment_MetaProducer {
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }

        @Override
        public WelcomeMapFragment getInstance() {
            // A fresh fragment per call; nothing is cached.
            return new WelcomeMapFragment();
        }

        @Override
        public Class<? extends WelcomeMapFragment> getEntityClass() {
            return WelcomeMapFragment.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }

    @Override
    public Class<WelcomeMapFragment> getMasterClass() {
        return WelcomeMapFragment.class;
    }
}
