/*
 * Connects a RegistrationAddCreditCardActivity to the Jeta meta-framework. It saves and restores
 * the card field through a Bundle, binds four views by resource id, and fills dependency fields
 * from the app scopes that the given scope is assignable to. It also supplies a producer that a
 * ClientAppScope uses to create the activity or report its class. Save and restore must use the
 * same Bundle key so the card comes back to the same field. View binding needs the content view to
 * be in place, because findViewById returns null for ids it cannot find.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.booking.CreditCardDto;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.CityProfileHeaderView2;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class RegistrationAddCreditCardActivity_Metacode implements Metacode<RegistrationAddCreditCardActivity>, RetainMetacode<RegistrationAddCreditCardActivity>, FindViewMetacode<RegistrationAddCreditCardActivity>, InjectMetacode<RegistrationAddCreditCardActivity> {
    public void applySaveRetains(RegistrationAddCreditCardActivity o, Bundle b) {
        // The key starts with the class name so it does not clash with other entries in the same
        // Bundle, and applyRestoreRetains reads back exactly this key.
        b.putSerializable("RegistrationAddCreditCardActivity_card", o.card);
    }

    public void applyRestoreRetains(RegistrationAddCreditCardActivity o, Bundle b) {
        // If the key is absent, getSerializable returns null, so card is overwritten with null
        // instead of keeping its earlier value.
        o.card = (CreditCardDto)b.getSerializable("RegistrationAddCreditCardActivity_card");
    }

    public void applyFindViews(RegistrationAddCreditCardActivity o, Activity v) {
        // The decor view is the root of the whole window hierarchy, content view included, so
        // every lookup in the View overload can reach the layout's views.
        applyFindViews(o, v.getWindow().getDecorView());
    }

    public void applyFindViews(RegistrationAddCreditCardActivity o, View v) {
        // Each cast fails with ClassCastException if the id belongs to a view of another type,
        // while an id that is not in the tree leaves the field null.
        o.cityProfileHeaderView = (CityProfileHeaderView2)v.findViewById(R.id.registrationAddCreditCardActivity_cityProfileHeaderView);
        o.webViewContainer = (FrameLayout)v.findViewById(R.id.registrationAddCreditCardActivity_webViewContainer);
        o.closeFab = (FloatingActionButton)v.findViewById(R.id.registrationAddCreditCardActivity_closeFab);
        o.continueButton = (CustomerTypeButton)v.findViewById(R.id.registrationAddCreditCardActivity_continueButton);
    }

    public void inject(MetaScope<?> s, RegistrationAddCreditCardActivity o) {
        // The two scope checks are separate ifs, not else-if, so a scope assignable to both types
        // fills both groups of fields, and one assignable to neither fills none.
        if(s.isAssignable(ChinaAppScope.class)) {
            // The cast to the scope's implementation class is what exposes the per-dependency
            // producer accessors, so it relies on the scope really being that implementation.
            ChinaAppScope_Metacode.MetaScopeImpl<?> sc = (ChinaAppScope_Metacode.MetaScopeImpl) s;
            o.prefs = sc.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
            o.actionExecutor = sc.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
        if(s.isAssignable(ClientAppScope.class)) {
            ClientAppScope_Metacode.MetaScopeImpl<?> sc = (ClientAppScope_Metacode.MetaScopeImpl) s;
            // These three fields receive only a Class from getEntityClass, with no instance
            // created, unlike prefs and actionExecutor, which get objects from getInstance.
            o.baseActionActivityClass = sc.com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivity_ClientAppScope_MetaProducer().getEntityClass();
            o.redirectActivityClass = sc.com_telsaria_sherlock_mobile_client_ui_activities_RedirectActivity_ClientAppScope_MetaProducer().getEntityClass();
            o.caymanRedirectActivityClass = sc.com_telsaria_sherlock_mobile_client_ui_activities_CaymanRedirectActivity_ClientAppScope_MetaProducer().getEntityClass();
        }
    }

    /**
     * Nothing static is injected for this activity, so the method is empty.
     */
    public void injectStatic(MetaScope<?> s) {
    }

    public Class<RegistrationAddCreditCardActivity> getMasterClass() {
        return RegistrationAddCreditCardActivity.class;
    }

    /**
     * isImplemented always returns true, and getInstance builds a new activity with the
     * no-argument constructor on each call without injecting it; __scope__ is stored but not read
     * here.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_RegistrationAddCreditCardActivity_MetaProducer {
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }

        public boolean isImplemented() {
            return true;
        }

        public RegistrationAddCreditCardActivity getInstance() {
            RegistrationAddCreditCardActivity o = new RegistrationAddCreditCardActivity();
            return o;
        }

        public Class<? extends RegistrationAddCreditCardActivity> getEntityClass() {
            return RegistrationAddCreditCardActivity.class;
        }
    }
}
