/*
 * Binds LoginIndividualActivity's view fields from its layout and provides a producer through
 * which the client app scope supplies that activity's class or a new instance. Both applyFindViews
 * overloads end in the same lookup; the Activity overload starts at the window's decor view. Each
 * field comes from findViewById with a cast. It is null when the id is absent from the inflated
 * layout, and a ClassCastException is thrown when the id belongs to another view type.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile.individual;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class LoginIndividualActivity_Metacode
    implements Metacode<LoginIndividualActivity>, FindViewMetacode<LoginIndividualActivity> {

    //========== FindViewMetacode ==========//
    @Override
    public void applyFindViews(LoginIndividualActivity instance, Activity source) {
        View sourceView = source.getWindow().getDecorView();
        applyFindViews(instance, sourceView);
    }

    @Override
    public void applyFindViews(LoginIndividualActivity instance, View sourceView) {
        // Each assignment depends only on its own id, so the order of these lines does not matter.
        instance.centerImageView = (ImageView) sourceView.findViewById(R.id.loginIndividualActivity_centerImageView);
        instance.scrollView = (NestedScrollView) sourceView.findViewById(R.id.loginIndividualActivity_scrollView);
        instance.circleImageView = (ImageView) sourceView.findViewById(R.id.loginIndividualActivity_circleImageView);
        instance.centerImageLayout = (RelativeLayout) sourceView.findViewById(R.id.loginIndividualActivity_centerImageLayout);
        instance.subHeaderTextView = (TextView) sourceView.findViewById(R.id.loginIndividualActivity_subHeaderTextView);
        instance.topLayout = (LinearLayout) sourceView.findViewById(R.id.loginIndividualActivity_topLayout);
        instance.headerTextView = (TextView) sourceView.findViewById(R.id.loginIndividualActivity_headerTextView);
    }

    //========== Metacode ==========//
    public Class<LoginIndividualActivity> getMasterClass() {
        return LoginIndividualActivity.class;
    }

    //========== com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_LoginIndividualActivity_MetaProducer ==========//
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_LoginIndividualActivity_MetaProducer {
        /**
         * Keeps the scope it was built with, though neither producer method reads it.
         */
        public MetaProducerImpl(ClientAppScope scope) {
            this.__scope__ = scope;
        }

        public ClientAppScope __scope__;

        @Override
        public LoginIndividualActivity getInstance() {
            // Each call constructs a new activity object directly. Nothing here starts it or
            // attaches it to a context.
            return new LoginIndividualActivity();
        }

        @Override
        public Class<? extends LoginIndividualActivity> getEntityClass() {
            // Returns the class itself, which is what a caller needs to build an Intent.
            return LoginIndividualActivity.class;
        }

        @Override
        public boolean isImplemented() {
            // Always true, reporting that this producer supplies a real implementation.
            return true;
        }
    }
}
