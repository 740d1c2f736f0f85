/*
 * Lets the Jeta library act on WelcomeActivity directly. It copies three fields into and out of a
 * saved-state Bundle, binds the base layout from the window's views, and fills injected fields
 * from whichever scope is passed in. applyFindViews only finds the layout once the content view is
 * in the window, and only the Activity overload of applyFindViews calls another method here.
 * MetaProducerImpl lets a ClientAppScope supply WelcomeActivity itself as a dependency.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class WelcomeActivity_Metacode implements Metacode<WelcomeActivity>, RetainMetacode<WelcomeActivity>,
        FindViewMetacode<WelcomeActivity>, InjectMetacode<WelcomeActivity> {
    /**
     * Producer for ClientAppScope. getInstance builds a new WelcomeActivity on every call, so
     * nothing is cached, and getEntityClass reports exactly WelcomeActivity.class.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_WelcomeActivity_MetaProducer {

        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            this.__scope__ = scope;
        }

        public WelcomeActivity getInstance() {
            return new WelcomeActivity();
        }

        @Override
        public Class<? extends WelcomeActivity> getEntityClass() {
            return WelcomeActivity.class;
        }

        @Override
        public boolean isImplemented() {
            // Always true, marking this producer as a working implementation of the scope's
            // producer interface.
            return true;
        }

    }

    public Class<WelcomeActivity> getMasterClass() {return WelcomeActivity.class;}

    /**
     * Each key is the class name plus the field name and must match applyRestoreRetains exactly;
     * if the keys differ on either side, the value is silently lost.
     */
    public void applySaveRetains(WelcomeActivity __instance, Bundle bundle) {
        bundle.putBoolean("WelcomeActivity_successRegistration", __instance.successRegistration);
        bundle.putBoolean("WelcomeActivity_addCreditCardShown", __instance.addCreditCardShown);
        // customerType goes in as a Serializable, so a null value is stored as null and comes back
        // as null.
        bundle.putSerializable("WelcomeActivity_customerType", __instance.customerType);
    }

    /**
     * Reading a Bundle that lacks these keys gives false for both flags and null for customerType,
     * so a bundle without them resets the fields rather than failing.
     */
    public void applyRestoreRetains(WelcomeActivity __instance, Bundle bundle) {
        __instance.successRegistration = bundle.getBoolean("WelcomeActivity_successRegistration");
        __instance.addCreditCardShown = bundle.getBoolean("WelcomeActivity_addCreditCardShown");
        // The cast is needed because getSerializable returns a plain Serializable; it holds as
        // long as only applySaveRetains writes this key.
        __instance.customerType = (CustomerType) bundle.getSerializable("WelcomeActivity_customerType");
    }

    public void applyFindViews(WelcomeActivity __instance, Activity activity) {
        // Searches from the decor view, the root of the whole window, so it finds the layout
        // anywhere in the content; before the content view is set it finds nothing and leaves
        // baseLayout null.
        applyFindViews(__instance, activity.getWindow().getDecorView());
    }

    public void applyFindViews(WelcomeActivity __instance, View view) {
        // findViewById returns null for an id it cannot find, and the cast passes that through; a
        // view of another type under this id throws ClassCastException instead.
        __instance.baseLayout = (FrameLayout) view.findViewById(R.id.welcomeActivity_baseLayout);
    }

    /**
     * WelcomeActivity has no static injected fields, so there is nothing to do.
     */
    public void injectStatic(MetaScope<?> metaScope) {
    }

    /**
     * Each isAssignable check runs on its own. A scope that matches both fills all eight fields,
     * and one that matches neither leaves them untouched.
     */
    public void inject(MetaScope<?> metaScope, WelcomeActivity __instance) {
        if (metaScope.isAssignable(com.telsaria.china.meta.ChinaAppScope.class)) {
            // The cast assumes that a scope assignable to ChinaAppScope is this concrete
            // MetaScopeImpl; any other implementation throws ClassCastException here.
            ChinaAppScope_Metacode.MetaScopeImpl scope = (ChinaAppScope_Metacode.MetaScopeImpl)metaScope;
            __instance.prefs = (android.content.SharedPreferences)scope.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
            __instance.actionExecutor = (com.telsaria.china.actions.ActionExecutor)scope.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
        if (metaScope.isAssignable(com.telsaria.sherlock.mobile.client.meta.ClientAppScope.class)) {
            ClientAppScope_Metacode.MetaScopeImpl scope = (ClientAppScope_Metacode.MetaScopeImpl)metaScope;
            // These fields get Class objects from getEntityClass, not instances, so the scope
            // decides which class each field names without creating an object.
            __instance.loginCorporateActivityClass = scope.com_telsaria_sherlock_mobile_client_ui_activities_profile_corporate_LoginCorporateActivity_ClientAppScope_MetaProducer().getEntityClass();
            __instance.addCreditCardActivityClass = scope.com_telsaria_sherlock_mobile_client_ui_activities_RegistrationAddCreditCardActivity_ClientAppScope_MetaProducer().getEntityClass();
            __instance.successRegistrationActivityClass = scope.com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_SuccessRegistrationActivity_ClientAppScope_MetaProducer().getEntityClass();
            __instance.mainActivityClass = scope.com_telsaria_sherlock_mobile_client_ui_activities_MainActivity_ClientAppScope_MetaProducer().getEntityClass();
            __instance.baseActionActivityClass = scope.com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivity_ClientAppScope_MetaProducer().getEntityClass();
            __instance.loginIndividualActivityClass = scope.com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_LoginIndividualActivity_ClientAppScope_MetaProducer().getEntityClass();
        }
    }
}
