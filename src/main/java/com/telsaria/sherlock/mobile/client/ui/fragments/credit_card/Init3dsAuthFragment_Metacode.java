/*
 * Connects Init3dsAuthFragment to its WebView and to a static provider in the client scope.
 * applyFindViews binds the single view field, and inject fills nothing. injectStatic installs a
 * provider that builds fragments through the scope's producer. The nested MetaProducerImpl creates
 * a new fragment on each getInstance call.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.credit_card;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

@SuppressWarnings("unchecked")
public class Init3dsAuthFragment_Metacode implements Metacode<Init3dsAuthFragment>, FindViewMetacode<Init3dsAuthFragment>, InjectMetacode<Init3dsAuthFragment> {

    @Override
    public void applyFindViews(Init3dsAuthFragment source, Activity activity) {
        applyFindViews(source, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(Init3dsAuthFragment source, View view) {
        // A tree without this id leaves webView null, and a view of another class throws
        // ClassCastException.
        source.webView = (WebView)view.findViewById(R.id.init3dsAuthFragment_webView);
    }

    /**
     * Does nothing for any scope; no instance field is filled here.
     */
    @Override
    public void inject(MetaScope<?> scope, Init3dsAuthFragment target) {
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
        if (scope.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl<ClientAppScope> __scope = (ClientAppScope_Metacode.MetaScopeImpl<ClientAppScope>)scope;
            // The provider asks the scope's producer again on every get(), so nothing is cached. A
            // scope not assignable to ClientAppScope leaves the static provider unchanged.
            Init3dsAuthFragment.provider = new Provider<Init3dsAuthFragment>() {
                @Override
                public Init3dsAuthFragment get() {
                    return __scope.com_telsaria_sherlock_mobile_client_ui_fragments_credit_card_Init3dsAuthFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }

    @Override
    public Class<Init3dsAuthFragment> getMasterClass() {
        return Init3dsAuthFragment.class;
    }

    /**
     * The scope is stored in __scope__ but getInstance does not use it. It calls the no-argument
     * constructor and does not run inject on the result.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_credit_card_Init3dsAuthFragment_MetaProducer {
        public ClientAppScope __scope__;
        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }
        public Init3dsAuthFragment getInstance() {
            return new Init3dsAuthFragment();
        }
        public Class<? extends Init3dsAuthFragment> getEntityClass() {
            return Init3dsAuthFragment.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
