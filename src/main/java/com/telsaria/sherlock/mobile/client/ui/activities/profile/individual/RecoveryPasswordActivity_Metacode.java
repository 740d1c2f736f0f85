/*
 * Binds RecoveryPasswordActivity's views by id from the recovery layout and provides a producer
 * that the client app scope uses to hand out that activity's class. BaseLoginIndividualActivity
 * gets its recoveryPasswordActivityClass field through this kind of producer's getEntityClass. The
 * view binding has two entry points that meet in one method, so callers may pass either an
 * Activity or a root View. A field whose id is not in the inflated tree is set to null.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile.individual;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.PasswordView;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class RecoveryPasswordActivity_Metacode
    implements Metacode<RecoveryPasswordActivity>, FindViewMetacode<RecoveryPasswordActivity> {

    //========== FindViewMetacode ==========//
    @Override
    public void applyFindViews(RecoveryPasswordActivity instance, Activity source) {
        // The decor view is the window's root, so ids anywhere in the content layout can be found.
        View sourceView = source.getWindow().getDecorView();
        applyFindViews(instance, sourceView);
    }

    @Override
    public void applyFindViews(RecoveryPasswordActivity instance, View sourceView) {
        // Every id carries the recoveryPasswordActivity_ prefix, so this binding only finds views
        // in that activity's layout.
        instance.resendTextView = (TextView) sourceView.findViewById(R.id.recoveryPasswordActivity_resendTextView);
        instance.resendAfterSecondsTextView = (TextView) sourceView.findViewById(R.id.recoveryPasswordActivity_resendAfterSecondsTextView);
        instance.centerImageView = (ImageView) sourceView.findViewById(R.id.recoveryPasswordActivity_centerImageView);
        // Cast to the app's own PasswordView type, so the view with this id must be that class in
        // the layout.
        instance.passwordView = (PasswordView) sourceView.findViewById(R.id.recoveryPasswordActivity_passwordView);
        instance.phoneTextView = (TextView) sourceView.findViewById(R.id.recoveryPasswordActivity_phoneTextView);
        instance.circleImageView = (ImageView) sourceView.findViewById(R.id.recoveryPasswordActivity_circleImageView);
    }

    //========== Metacode ==========//
    public Class<RecoveryPasswordActivity> getMasterClass() {
        return RecoveryPasswordActivity.class;
    }

    //========== com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RecoveryPasswordActivity_MetaProducer ==========//
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RecoveryPasswordActivity_MetaProducer {
        public MetaProducerImpl(ClientAppScope scope) {
            // The scope is stored but not used by the methods below.
            this.__scope__ = scope;
        }

        public ClientAppScope __scope__;

        @Override
        public RecoveryPasswordActivity getInstance() {
            // Plain construction with no arguments. The Android lifecycle has not run for the
            // returned object.
            return new RecoveryPasswordActivity();
        }

        @Override
        public Class<? extends RecoveryPasswordActivity> getEntityClass() {
            // This is the value that reaches
            // BaseLoginIndividualActivity.recoveryPasswordActivityClass when the scope injects it.
            return RecoveryPasswordActivity.class;
        }

        @Override
        public boolean isImplemented() {
            // Always true for this producer.
            return true;
        }
    }
}
