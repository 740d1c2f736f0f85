/*
 * Injects SplashScreenActivity's shared preferences from a scope assignable to ChinaAppScope. From
 * a ClientAppScope it injects the Class objects of the welcome, main and base action activities.
 * The activity thus knows these screens by type only. A nested producer lets the client scope
 * create the splash activity or report its class.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class SplashScreenActivity_Metacode implements Metacode<SplashScreenActivity>, InjectMetacode<SplashScreenActivity> {
    public void inject(MetaScope<?> s, SplashScreenActivity o) {
        // The two scope checks are separate, so a scope assignable to both types fills prefs and
        // all three class fields.
        if(s.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl<?> sc = (ChinaAppScope_Metacode.MetaScopeImpl) s;
            // prefs is the only dependency injected here as an instance; the remaining fields hold
            // classes.
            o.prefs = sc.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
        if(s.isAssignable(ClientAppScope.class)) {
            ClientAppScope_Metacode.MetaScopeImpl<?> sc = (ClientAppScope_Metacode.MetaScopeImpl) s;
            // getEntityClass returns a Class without creating the activity, so the splash screen
            // can target these screens by type.
            o.welcomeActivityClass = sc.com_telsaria_sherlock_mobile_client_ui_activities_WelcomeActivity_ClientAppScope_MetaProducer().getEntityClass();
            o.mainActivityClass = sc.com_telsaria_sherlock_mobile_client_ui_activities_MainActivity_ClientAppScope_MetaProducer().getEntityClass();
            o.baseActionActivityClass = sc.com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivity_ClientAppScope_MetaProducer().getEntityClass();
        }
    }

    /**
     * No static injection is needed for this activity, so the body is empty.
     */
    public void injectStatic(MetaScope<?> s) {
    }

    public Class<SplashScreenActivity> getMasterClass() {
        return SplashScreenActivity.class;
    }

    /**
     * The producer always reports itself as implemented and makes a new, uninjected splash
     * activity per getInstance call; __scope__ is stored but unused here.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_SplashScreenActivity_MetaProducer {
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }

        public boolean isImplemented() {
            return true;
        }

        public SplashScreenActivity getInstance() {
            SplashScreenActivity o = new SplashScreenActivity();
            return o;
        }

        public Class<? extends SplashScreenActivity> getEntityClass() {
            return SplashScreenActivity.class;
        }
    }
}
