/*
 * Binds RegisterIndividualActivity's name and email fields, profile image views and add-profile
 * button from its layout, and provides a producer so the client app scope can give out that
 * activity's class or a fresh instance. View binding starts either from an Activity, through its
 * decor view, or straight from a given root View. Both paths assign the same five fields. Any
 * field whose id is missing from the inflated tree is left null.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile.individual;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class RegisterIndividualActivity_Metacode
    implements Metacode<RegisterIndividualActivity>, FindViewMetacode<RegisterIndividualActivity> {

    //========== FindViewMetacode ==========//
    @Override
    public void applyFindViews(RegisterIndividualActivity instance, Activity source) {
        // The Activity overload only picks the root view and hands off to the View overload.
        View sourceView = source.getWindow().getDecorView();
        applyFindViews(instance, sourceView);
    }

    @Override
    public void applyFindViews(RegisterIndividualActivity instance, View sourceView) {
        // The two text inputs are cast to the app's CustomFontEditText, so the layout must declare
        // that class for these ids.
        instance.nameEditText = (CustomFontEditText) sourceView.findViewById(R.id.registerIndividualActivity_nameEditText);
        instance.circleImageView = (ImageView) sourceView.findViewById(R.id.registerIndividualActivity_circleImageView);
        instance.emailEditText = (CustomFontEditText) sourceView.findViewById(R.id.registerIndividualActivity_emailEditText);
        // The button type comes from the Material components library and must match the layout
        // element.
        instance.profileAddFloatingActionButton = (FloatingActionButton) sourceView.findViewById(R.id.registerIndividualActivity_profileAddFloatingActionButton);
        instance.profileImageView = (ImageView) sourceView.findViewById(R.id.registerIndividualActivity_profileImageView);
    }

    //========== Metacode ==========//
    public Class<RegisterIndividualActivity> getMasterClass() {
        return RegisterIndividualActivity.class;
    }

    //========== com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RegisterIndividualActivity_MetaProducer ==========//
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RegisterIndividualActivity_MetaProducer {
        public MetaProducerImpl(ClientAppScope scope) {
            // The constructor receives the scope, but getInstance and getEntityClass work without
            // it.
            this.__scope__ = scope;
        }

        public ClientAppScope __scope__;

        @Override
        public RegisterIndividualActivity getInstance() {
            // A new object on every call, with no shared instance kept.
            return new RegisterIndividualActivity();
        }

        @Override
        public Class<? extends RegisterIndividualActivity> getEntityClass() {
            // Returns the exact class and never a subclass, despite the wildcard return type.
            return RegisterIndividualActivity.class;
        }

        @Override
        public boolean isImplemented() {
            // Always reports the producer as implemented.
            return true;
        }
    }
}
