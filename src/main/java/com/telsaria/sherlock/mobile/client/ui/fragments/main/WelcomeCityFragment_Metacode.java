/*
 * Binds WelcomeCityFragment's two image views and sets up its static provider. applyFindViews
 * fills serviceImageView and cityImageView by id; the Activity overload searches from the window's
 * decor view. inject leaves the fragment unchanged. injectStatic replaces
 * WelcomeCityFragment.provider only when the scope is assignable to ClientAppScope, and the
 * provider asks the scope's producer for a fragment on every get() call. MetaProducerImpl answers
 * such requests by constructing a fresh WelcomeCityFragment each time.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.app.Activity;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.CityImageView;
import com.telsaria.sherlock.mobile.client.ui.views.ServiceImageView;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class WelcomeCityFragment_Metacode implements Metacode<WelcomeCityFragment>, FindViewMetacode<WelcomeCityFragment>, InjectMetacode<WelcomeCityFragment> {

    @Override
    public void applyFindViews(WelcomeCityFragment object, Activity activity) {
        // The decor view spans the whole window, so ids anywhere in the activity's content can be
        // found.
        applyFindViews(object, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(WelcomeCityFragment object, View view) {
        // An id that is not present gives null, which the cast lets through, leaving the field
        // null.
        object.serviceImageView = (ServiceImageView) view.findViewById(R.id.welcomeCityFragment_serviceImageView);
        object.cityImageView = (CityImageView) view.findViewById(R.id.welcomeCityFragment_cityImageView);
    }

    /**
     * Uses neither argument, whatever scope is passed.
     */
    @Override
    public void inject(MetaScope<?> scope, WelcomeCityFragment object) {

    }

    @Override
    public void injectStatic(final MetaScope<?> scope) {
        if (scope.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl scope_ = (ClientAppScope_Metacode.MetaScopeImpl) scope;
            // Replaces any provider set earlier; with a scope that fails the check, the previous
            // value stays.
            WelcomeCityFragment.provider = new Provider<WelcomeCityFragment>() {
                @Override
                public WelcomeCityFragment get() {
                    return scope_.com_telsaria_sherlock_mobile_client_ui_fragments_main_WelcomeCityFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_main_WelcomeCityFragment_MetaProducer {
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }

        @Override
        public WelcomeCityFragment getInstance() {
            // Each call constructs a new fragment; none is reused.
            return new WelcomeCityFragment();
        }

        @Override
        public Class<? extends WelcomeCityFragment> getEntityClass() {
            return WelcomeCityFragment.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }

    @Override
    public Class<WelcomeCityFragment> getMasterClass() {
        return WelcomeCityFragment.class;
    }
}
