/*
 * Connects AddPassengerModalFragment to the Jeta metacode interfaces in three independent ways. It
 * saves and restores the retained context through a Bundle under one fixed key. It binds eight
 * view fields by looking up their layout ids under a root view, so that step must run after the
 * fragment's view exists. It fills the action executor, preferences and country-code activity
 * class from whichever app scopes the given MetaScope matches.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;
import com.telsaria.sherlock.mobile.client.ui.views.PhoneNumberEditText;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class AddPassengerModalFragment_Metacode implements Metacode<AddPassengerModalFragment>,
        RetainMetacode<AddPassengerModalFragment>, FindViewMetacode<AddPassengerModalFragment>, InjectMetacode<AddPassengerModalFragment> {

    @Override
    public void applySaveRetains(AddPassengerModalFragment instance, Bundle bundle) {
        // The call compiles only because RetainContext is Serializable, and the key must match the
        // one read back in applyRestoreRetains character for character.
        bundle.putSerializable("AddPassengerModalFragment_retainContext", instance.retainContext);
    }

    @Override
    public void applyRestoreRetains(AddPassengerModalFragment instance, Bundle bundle) {
        // If the key is absent, getSerializable returns null and the cast passes, so retainContext
        // becomes null rather than keeping its previous value.
        instance.retainContext = (AddPassengerModalFragment.RetainContext) bundle.getSerializable("AddPassengerModalFragment_retainContext");
    }

    @Override
    public void applyFindViews(AddPassengerModalFragment instance, Activity activity) {
        // The Activity overload searches the whole window through its decor view instead of a
        // single fragment root.
        applyFindViews(instance, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(AddPassengerModalFragment instance, View view) {
        // A missing id makes findViewById return null, so the field stays null; a view of another
        // class at that id throws ClassCastException here.
        instance.phoneNumberEditText = (PhoneNumberEditText) view.findViewById(R.id.addPassengerModalFragment_phoneNumberEditText);
        instance.emailEditText = (CustomFontEditText) view.findViewById(R.id.addPassengerModalFragment_emailEditText);
        instance.importContactLayout = (LinearLayout) view.findViewById(R.id.addPassengerModalFragment_importContactLayout);
        instance.emailImageView = (ImageView) view.findViewById(R.id.addPassengerModalFragment_emailImageView);
        instance.phoneImageView = (ImageView) view.findViewById(R.id.addPassengerModalFragment_phoneImageView);
        instance.importContactButton = (CustomerTypeButton) view.findViewById(R.id.addPassengerModalFragment_importContactButton);
        instance.nameEditText = (CustomFontEditText) view.findViewById(R.id.addPassengerModalFragment_nameEditText);
        instance.nameImageView = (ImageView) view.findViewById(R.id.addPassengerModalFragment_nameImageView);
    }

    /**
     * No static fields are injected for this fragment, so the body is empty.
     */
    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

    @Override
    public void inject(MetaScope<?> scope, AddPassengerModalFragment instance) {
        // The two scope checks are independent, so a scope assignable to both types fills all
        // three fields, and a scope matching neither leaves them untouched.
        if (scope.isAssignable(ChinaAppScope.class)) {
            // The cast relies on every ChinaAppScope-assignable scope being a
            // ChinaAppScope_Metacode.MetaScopeImpl; any other implementation throws
            // ClassCastException.
            ChinaAppScope_Metacode.MetaScopeImpl<?> chinaScope = (ChinaAppScope_Metacode.MetaScopeImpl<?>) scope;

            instance.actionExecutor = chinaScope.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
            instance.prefs = chinaScope.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }

        if (scope.isAssignable(ClientAppScope.class)) {
            ClientAppScope_Metacode.MetaScopeImpl clientScope = (ClientAppScope_Metacode.MetaScopeImpl) scope;

            // The producer yields a Class object through getEntityClass, not an activity instance.
            instance.phoneCountryCodeListActivity = clientScope.com_telsaria_sherlock_mobile_client_ui_activities_PhoneCountryCodeListActivity_ClientAppScope_MetaProducer().getEntityClass();
        }
    }

    @Override
    public Class<AddPassengerModalFragment> getMasterClass() {
        return AddPassengerModalFragment.class;
    }
}
