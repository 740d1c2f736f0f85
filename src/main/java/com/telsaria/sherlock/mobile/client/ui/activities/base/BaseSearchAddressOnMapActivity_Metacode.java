/*
 * Connects BaseSearchAddressOnMapActivity to Jeta. It retains the job date across recreation,
 * binds nine views by their unprefixed ids, and injects an action executor, an encrypted
 * preferences provider, plain preferences, a StorageBean and an activity class from the matching
 * scopes. The views must be found after the layout is set, while retaining and injection do not
 * depend on each other.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class BaseSearchAddressOnMapActivity_Metacode implements Metacode<BaseSearchAddressOnMapActivity>,
        RetainMetacode<BaseSearchAddressOnMapActivity>, FindViewMetacode<BaseSearchAddressOnMapActivity>,
        InjectMetacode<BaseSearchAddressOnMapActivity> {
    public Class<BaseSearchAddressOnMapActivity> getMasterClass() {return BaseSearchAddressOnMapActivity.class;}

    public void applySaveRetains(BaseSearchAddressOnMapActivity __instance, Bundle bundle) {
        // jobDate is stored as a java.util.Date through Serializable, so a null date is stored as
        // null and comes back as null.
        bundle.putSerializable("BaseSearchAddressOnMapActivity_jobDate", __instance.jobDate);
    }

    public void applyRestoreRetains(BaseSearchAddressOnMapActivity __instance, Bundle bundle) {
        // An absent key gives null, the same as an unset date, and the cast matches the Date
        // written by applySaveRetains.
        __instance.jobDate = (java.util.Date)bundle.getSerializable("BaseSearchAddressOnMapActivity_jobDate");
    }

    public void applyFindViews(BaseSearchAddressOnMapActivity __instance, Activity activity) {
        applyFindViews(__instance, activity.getWindow().getDecorView());
    }

    public void applyFindViews(BaseSearchAddressOnMapActivity __instance, View view) {
        // None of these ids carries a class prefix, so a view with the same id elsewhere in the
        // window can be matched first. myLocationButton and myLocationButtonLayout are both
        // LinearLayouts and need distinct ids.
        __instance.bottomLayout = (androidx.constraintlayout.widget.ConstraintLayout)view.findViewById(R.id.bottomLayout);
        __instance.pickupCircuitLockLayout = (android.widget.LinearLayout)view.findViewById(R.id.pickupCircuitLockLayout);
        __instance.pickupCircuitTriangleImageView = (android.widget.ImageView)view.findViewById(R.id.pickupCircuitTriangleImageView);
        __instance.myLocationButtonLayout = (android.widget.LinearLayout)view.findViewById(R.id.myLocationButtonLayout);
        __instance.mapAddressBarView = (com.telsaria.sherlock.mobile.client.ui.views.MapAddressBarView)view.findViewById(R.id.mapAddressBarView);
        __instance.pickupCircuitLockTextView = (android.widget.TextView)view.findViewById(R.id.pickupCircuitLockTextView);
        // PositionPinView and MapAddressBarView are view classes from this app's ui.views package;
        // the layout must declare them under these ids or the casts fail.
        __instance.currentPositionPin = (com.telsaria.sherlock.mobile.client.ui.views.PositionPinView)view.findViewById(R.id.currentPositionPin);
        __instance.confirmAddressLayout = (android.widget.LinearLayout)view.findViewById(R.id.confirmAddressLayout);
        __instance.myLocationButton = (android.widget.LinearLayout)view.findViewById(R.id.myLocationButton);
    }

    public void injectStatic(MetaScope<?> metaScope) {
    }

    public void inject(MetaScope<?> metaScope, BaseSearchAddressOnMapActivity __instance) {
        // The three ChinaAppScope objects and the two ClientAppScope values are set independently,
        // so a scope that passes only one check leaves the other block's fields as they were.
        if (metaScope.isAssignable(com.telsaria.china.meta.ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl scope = (ChinaAppScope_Metacode.MetaScopeImpl)metaScope;
            __instance.actionExecutor = (com.telsaria.china.actions.ActionExecutor)scope.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
            // encryptedPrefsProvider and prefs come from separate producers, so the activity holds
            // both the encrypted provider and the plain SharedPreferences.
            __instance.encryptedPrefsProvider = (com.telsaria.china.prefs.EncryptedSharedPreferencesProvider)scope.com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer().getInstance();
            __instance.prefs = (android.content.SharedPreferences)scope.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
        if (metaScope.isAssignable(com.telsaria.sherlock.mobile.client.meta.ClientAppScope.class)) {
            ClientAppScope_Metacode.MetaScopeImpl scope = (ClientAppScope_Metacode.MetaScopeImpl)metaScope;
            __instance.selectAddressActivityClass = scope.com_telsaria_sherlock_mobile_client_ui_activities_SelectAddressActivity_ClientAppScope_MetaProducer().getEntityClass();
            // This block mixes a Class, selectAddressActivityClass, with an instance, storageBean;
            // only the storageBean is produced by a getInstance call.
            __instance.storageBean = (com.telsaria.sherlock.mobile.client.app.utils.StorageBean)scope.com_telsaria_sherlock_mobile_client_app_utils_StorageBean_ClientAppScope_MetaProducer().getInstance();
        }
    }
}
