/*
 * Retains the fragment's customerType across recreation through a Bundle under a class-prefixed
 * key. It wires five views from the layout into the fragment's fields by id. When the scope is a
 * ChinaAppScope, it supplies the SharedPreferences instance. restoreRetains reads back exactly
 * what saveRetains wrote, so the key literal is shared between them.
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

public class ApplicationRatingModalFragment_Metacode implements Metacode<ApplicationRatingModalFragment>, RetainMetacode<ApplicationRatingModalFragment>, FindViewMetacode<ApplicationRatingModalFragment>, InjectMetacode<ApplicationRatingModalFragment> {
    @Override
    public void applySaveRetains(ApplicationRatingModalFragment master, Bundle state) {
        // putSerializable accepts the enum because Java enums are Serializable. A null
        // customerType is stored as null and restored as null.
        state.putSerializable("ApplicationRatingModalFragment_customerType", master.customerType);
    }

    @Override
    public void applyRestoreRetains(ApplicationRatingModalFragment master, Bundle state) {
        // Restoring from a Bundle that lacks this key sets customerType to null, overwriting
        // whatever value the fragment held.
        master.customerType = (com.telsaria.sherlock.mobile.client.dto.enums.CustomerType)state.getSerializable("ApplicationRatingModalFragment_customerType");
    }

    @Override
    public void applyFindViews(ApplicationRatingModalFragment master, Activity activity) {
        // Delegates to the View overload using the decor view, so both entry points assign the
        // same five fields.
        applyFindViews(master, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(ApplicationRatingModalFragment master, View view) {
        master.appIconImageView = (androidx.appcompat.widget.AppCompatImageView)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.applicationRatingModalFragment_appIconImageView);
        master.backButtonImageView = (androidx.appcompat.widget.AppCompatImageView)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.applicationRatingModalFragment_backButtonImageView);
        master.messageTextView = (android.widget.TextView)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.applicationRatingModalFragment_messageTextView);
        // Both buttons are looked up by id. Each cast must match the widget class declared in the
        // layout, or a ClassCastException is thrown.
        master.negativeButton = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.applicationRatingModalFragment_negativeButton);
        master.rateButton = (com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.applicationRatingModalFragment_rateButton);
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

    @Override
    public void inject(MetaScope<?> scope, ApplicationRatingModalFragment master) {
        if (scope.isAssignable(com.telsaria.china.meta.ChinaAppScope.class)) {
            // The cast to MetaScopeImpl relies on the isAssignable check just above. getInstance
            // supplies the value stored in prefs.
            master.prefs = ((com.telsaria.china.meta.ChinaAppScope_Metacode.MetaScopeImpl)scope).android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    public Class<ApplicationRatingModalFragment> getMasterClass() {
        return ApplicationRatingModalFragment.class;
    }
}
