/*
 * Wires SubmitButtonsFragment's view binding and its static provider. View binding finds one
 * container by id under a root view, and the Activity overload passes the window's decor view as
 * that root. Static injection acts only for a scope assignable to ClientAppScope. In that case it
 * installs a Provider on SubmitButtonsFragment.provider that asks the scope's producer for an
 * instance on each get(). MetaProducerImpl builds fragments directly with a plain constructor
 * call.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments;

import android.app.Activity;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.SubmitGroupButtonsContainer;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class SubmitButtonsFragment_Metacode implements Metacode<SubmitButtonsFragment>, FindViewMetacode<SubmitButtonsFragment>, InjectMetacode<SubmitButtonsFragment> {

    @Override
    public Class<SubmitButtonsFragment> getMasterClass() {
        return SubmitButtonsFragment.class;
    }

    @Override
    public void applyFindViews(SubmitButtonsFragment master, Activity view) {
        applyFindViews(master, view.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(SubmitButtonsFragment master, View view) {
        master.submitGroupButtonsContainer = (SubmitGroupButtonsContainer)view.findViewById(R.id.submitButtonsFragment_submitGroupButtonsContainer);
    }

    /**
     * Per-instance injection has nothing to set for this fragment; its only injected member is the
     * static provider.
     */
    @Override
    public void inject(MetaScope<?> scope, SubmitButtonsFragment master) {
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
        // Any other scope leaves SubmitButtonsFragment.provider as it was, and the cast below is
        // reached only after this check passes.
        if(scope.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl __scope__ = (ClientAppScope_Metacode.MetaScopeImpl)scope;
            // The anonymous provider holds the captured scope and calls its producer on every
            // get(), so nothing is cached here and each call may yield a different fragment.
            SubmitButtonsFragment.provider = new Provider<SubmitButtonsFragment>() {
                @Override
                public SubmitButtonsFragment get() {
                    return __scope__.com_telsaria_sherlock_mobile_client_ui_fragments_SubmitButtonsFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_SubmitButtonsFragment_MetaProducer {

        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope __scope__) {
            this.__scope__ = __scope__;
        }

        @Override
        public SubmitButtonsFragment getInstance() {
            // Each call constructs a new fragment, so callers never share an instance through this
            // producer.
            return new SubmitButtonsFragment();
        }

        @Override
        public Class<? extends SubmitButtonsFragment> getEntityClass() {
            return SubmitButtonsFragment.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }

    }

}
