/*
 * Keeps a ServiceInfoCardFragment's animate flag across state saves, fills its bus field from a
 * ChinaAppScope and sets up its static provider from a ClientAppScope. applySaveRetains and
 * applyRestoreRetains share one Bundle key, so a flag written by the first is read back by the
 * second. inject and injectStatic act only when the scope passes their isAssignable check;
 * otherwise the target and ServiceInfoCardFragment.provider are left as they were. The nested
 * MetaProducerImpl builds a new fragment on each request.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.os.Bundle;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ServiceInfoCardFragment_Metacode implements Metacode<ServiceInfoCardFragment>,
        RetainMetacode<ServiceInfoCardFragment>, InjectMetacode<ServiceInfoCardFragment> {

    @Override
    public void applySaveRetains(ServiceInfoCardFragment object, Bundle outState) {
        // This key must stay identical to the one read in applyRestoreRetains, or the flag comes
        // back as the default.
        outState.putBoolean("ServiceInfoCardFragment_animate", object.animate);
    }

    @Override
    public void applyRestoreRetains(ServiceInfoCardFragment object, Bundle state) {
        // Bundle.getBoolean yields false when the key is missing, so a state saved without this
        // entry restores animate as false.
        object.animate = state.getBoolean("ServiceInfoCardFragment_animate");
    }

    @Override
    public void inject(final MetaScope<?> scope, final ServiceInfoCardFragment target) {
        if (scope.isAssignable(ChinaAppScope.class)) {
            // The cast assumes that a scope assignable to ChinaAppScope is exactly
            // ChinaAppScope_Metacode.MetaScopeImpl.
            final ChinaAppScope_Metacode.MetaScopeImpl scope_ = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
            target.bus = scope_.com_telsaria_china_events_EventBus_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(final MetaScope<?> scope) {
        if (scope.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl scope_ = (ClientAppScope_Metacode.MetaScopeImpl) scope;
            // The provider resolves lazily: each get() asks the scope's producer again rather than
            // reusing one fragment, so with MetaProducerImpl as the producer every call yields a
            // new instance.
            ServiceInfoCardFragment.provider = new Provider<ServiceInfoCardFragment>() {
                @Override
                public ServiceInfoCardFragment get() {
                    return scope_.com_telsaria_sherlock_mobile_client_ui_fragments_main_ServiceInfoCardFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_main_ServiceInfoCardFragment_MetaProducer {
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }

        @Override
        public ServiceInfoCardFragment getInstance() {
            // No caching here: two calls return two distinct fragments.
            return new ServiceInfoCardFragment();
        }

        @Override
        public Class<? extends ServiceInfoCardFragment> getEntityClass() {
            return ServiceInfoCardFragment.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }

    @Override
    public Class<ServiceInfoCardFragment> getMasterClass() {
        return ServiceInfoCardFragment.class;
    }
}
