/*
 * Copies the fragment's url and customerType into a Bundle and back, so both values survive when
 * the fragment is recreated. It also assigns three views found by id to the fragment's fields.
 * When the scope is a ChinaAppScope, it fills prefs from that scope's SharedPreferences producer.
 * The save and restore methods must use identical key strings, so a key changed in one must be
 * changed in the other.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ApplicationOutdatedModalFragment_Metacode implements Metacode<ApplicationOutdatedModalFragment>, RetainMetacode<ApplicationOutdatedModalFragment>, FindViewMetacode<ApplicationOutdatedModalFragment>, InjectMetacode<ApplicationOutdatedModalFragment> {
    @Override
    public void applySaveRetains(ApplicationOutdatedModalFragment master, Bundle state) {
        // Each key is prefixed with the class name. This keeps it apart from same-named fields
        // that other fragments store, such as customerType in
        // ApplicationRatingModalFragment_Metacode.
        state.putString("ApplicationOutdatedModalFragment_url", master.url);
        state.putSerializable("ApplicationOutdatedModalFragment_customerType", master.customerType);
    }

    @Override
    public void applyRestoreRetains(ApplicationOutdatedModalFragment master, Bundle state) {
        master.url = state.getString("ApplicationOutdatedModalFragment_url");
        // getSerializable returns Object, so the cast is required. If the key is absent, the
        // result is null and customerType becomes null.
        master.customerType = (com.telsaria.sherlock.mobile.client.dto.enums.CustomerType)state.getSerializable("ApplicationOutdatedModalFragment_customerType");
    }

    @Override
    public void applyFindViews(ApplicationOutdatedModalFragment master, Activity activity) {
        // Searches from the window's decor view, so ids resolve anywhere in the activity's
        // hierarchy, not just under the fragment's own view.
        applyFindViews(master, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(ApplicationOutdatedModalFragment master, View view) {
        // findViewById yields null for an id missing from the hierarchy, leaving the field null. A
        // view of another type fails here with ClassCastException.
        master.placeholderImageView = (com.telsaria.sherlock.mobile.client.ui.views.CircleImageWithCityBackgroundView)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.applicationOutdatedModalFragment_placeholderImageView);
        master.versionTextView = (android.widget.TextView)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.applicationOutdatedModalFragment_versionTextView);
        master.positiveButton = (com.telsaria.sherlock.mobile.client.ui.views.BottomButton)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.applicationOutdatedModalFragment_positiveButton);
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

    @Override
    public void inject(MetaScope<?> scope, ApplicationOutdatedModalFragment master) {
        if (scope.isAssignable(com.telsaria.china.meta.ChinaAppScope.class)) {
            // Only a ChinaAppScope offers this SharedPreferences producer. For any other scope,
            // prefs is left untouched.
            master.prefs = ((com.telsaria.china.meta.ChinaAppScope_Metacode.MetaScopeImpl)scope).android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    public Class<ApplicationOutdatedModalFragment> getMasterClass() {
        return ApplicationOutdatedModalFragment.class;
    }
}
