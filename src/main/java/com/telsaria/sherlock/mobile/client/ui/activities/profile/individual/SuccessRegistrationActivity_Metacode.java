/*
 * Binds SuccessRegistrationActivity's account text, placeholder and avatar images, continue button
 * and progress bar from its layout. It also provides a producer that lets the client app scope
 * supply that activity's class or a new instance. The Activity-based lookup moves to the window's
 * decor view and reuses the View-based one, so both fill the same five fields. Each lookup is an
 * independent findViewById plus cast, which yields null for an absent id.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile.individual;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.BottomButton;
import com.telsaria.sherlock.mobile.client.ui.views.CircleImageWithCityBackgroundView;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class SuccessRegistrationActivity_Metacode
    implements Metacode<SuccessRegistrationActivity>, FindViewMetacode<SuccessRegistrationActivity> {

    //========== FindViewMetacode ==========//
    @Override
    public void applyFindViews(SuccessRegistrationActivity instance, Activity source) {
        // Using the decor view lets the lookup cover everything in the window, not just one
        // sub-tree.
        View sourceView = source.getWindow().getDecorView();
        applyFindViews(instance, sourceView);
    }

    @Override
    public void applyFindViews(SuccessRegistrationActivity instance, View sourceView) {
        instance.accountTextView = (TextView) sourceView.findViewById(R.id.successRegistrationActivity_accountTextView);
        // This id must hold the app's CircleImageWithCityBackgroundView, otherwise the cast
        // throws.
        instance.placeholderImageView = (CircleImageWithCityBackgroundView) sourceView.findViewById(R.id.successRegistrationActivity_placeholderImageView);
        instance.avatarImageView = (ImageView) sourceView.findViewById(R.id.successRegistrationActivity_avatarImageView);
        // This id must be the app's BottomButton view for the cast to succeed.
        instance.continueButton = (BottomButton) sourceView.findViewById(R.id.successRegistrationActivity_continueButton);
        instance.progressBar = (ProgressBar) sourceView.findViewById(R.id.successRegistrationActivity_progressBar);
    }

    //========== Metacode ==========//
    public Class<SuccessRegistrationActivity> getMasterClass() {
        return SuccessRegistrationActivity.class;
    }

    //========== com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_SuccessRegistrationActivity_MetaProducer ==========//
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_SuccessRegistrationActivity_MetaProducer {
        public MetaProducerImpl(ClientAppScope scope) {
            // The scope is kept in a public field and is not consulted by the producer methods.
            this.__scope__ = scope;
        }

        public ClientAppScope __scope__;

        @Override
        public SuccessRegistrationActivity getInstance() {
            // Creates the activity with its no-argument constructor and keeps no reference to it.
            return new SuccessRegistrationActivity();
        }

        @Override
        public Class<? extends SuccessRegistrationActivity> getEntityClass() {
            // Returns the class object, which is suited to launching the screen rather than
            // holding an instance.
            return SuccessRegistrationActivity.class;
        }

        @Override
        public boolean isImplemented() {
            // Always true, marking this producer as a working implementation.
            return true;
        }
    }
}
