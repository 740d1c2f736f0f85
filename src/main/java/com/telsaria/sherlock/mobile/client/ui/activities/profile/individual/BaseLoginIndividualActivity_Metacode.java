/*
 * Fills BaseLoginIndividualActivity's annotated fields by hand. It saves and restores
 * requirePolicyAgreement through a Bundle, finds parentLayout in the view tree, and takes prefs
 * and recoveryPasswordActivityClass from a meta scope. The save and restore methods must agree on
 * one key. View lookup works only after the layout that holds the id has been inflated. Injection
 * checks each scope type on its own, so a scope that matches only one of them leaves the other
 * field unchanged.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile.individual;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class BaseLoginIndividualActivity_Metacode
    implements Metacode<BaseLoginIndividualActivity>, RetainMetacode<BaseLoginIndividualActivity>, FindViewMetacode<BaseLoginIndividualActivity>, InjectMetacode<BaseLoginIndividualActivity> {

    //========== RetainMetacode ==========//
    @Override
    public void applySaveRetains(BaseLoginIndividualActivity instance, Bundle out) {
        // This key must match the one read in applyRestoreRetains.
        out.putBoolean("BaseLoginIndividualActivity_requirePolicyAgreement", instance.requirePolicyAgreement);
    }

    @Override
    public void applyRestoreRetains(BaseLoginIndividualActivity instance, Bundle in) {
        // Bundle.getBoolean returns false when the key is absent, so a Bundle saved without this
        // entry resets the flag to false.
        instance.requirePolicyAgreement = in.getBoolean("BaseLoginIndividualActivity_requirePolicyAgreement");
    }

    //========== FindViewMetacode ==========//
    @Override
    public void applyFindViews(BaseLoginIndividualActivity instance, Activity source) {
        // Searching from the decor view covers the whole window, including the content set by
        // setContentView.
        View sourceView = source.getWindow().getDecorView();
        applyFindViews(instance, sourceView);
    }

    @Override
    public void applyFindViews(BaseLoginIndividualActivity instance, View sourceView) {
        // findViewById returns null when the id is not in the current layout, and parentLayout is
        // then left null.
        instance.parentLayout = (ConstraintLayout) sourceView.findViewById(R.id.loginIndividualActivity_parentLayout);
    }

    //========== InjectMetacode ==========//
    @Override
    public void inject(MetaScope<?> scope, BaseLoginIndividualActivity instance) {
        if (scope.isAssignable(ChinaAppScope.class)) {
            // The cast to the concrete scope implementation happens only after isAssignable has
            // matched the scope type, and it gives access to that scope's preferences producer.
            instance.prefs = ((ChinaAppScope_Metacode.MetaScopeImpl) scope).android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
        if (scope.isAssignable(ClientAppScope.class)) {
            // Only the class comes from the producer, through getEntityClass, and no instance is
            // built.
            instance.recoveryPasswordActivityClass = ((ClientAppScope_Metacode.MetaScopeImpl) scope).com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RecoveryPasswordActivity_ClientAppScope_MetaProducer().getEntityClass();
        }
    }

    /**
     * There are no static fields to fill, so the body is empty.
     */
    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

    //========== Metacode ==========//
    public Class<BaseLoginIndividualActivity> getMasterClass() {
        return BaseLoginIndividualActivity.class;
    }
}
