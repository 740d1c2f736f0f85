/*
 * Connects BaseArrivalDetailsActivity to Jeta in three ways. It retains a single serializable
 * RetainContext across recreation. It binds twenty-one views, one of them under the unprefixed id
 * toolbar. It injects time, action and preference objects plus two activity classes from the
 * matching scopes. It declares no producer class, unlike WelcomeActivity_Metacode, and the views
 * can only be found after the layout is in the window.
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

public class BaseArrivalDetailsActivity_Metacode implements Metacode<BaseArrivalDetailsActivity>,
        RetainMetacode<BaseArrivalDetailsActivity>, FindViewMetacode<BaseArrivalDetailsActivity>,
        InjectMetacode<BaseArrivalDetailsActivity> {
    public Class<BaseArrivalDetailsActivity> getMasterClass() {return BaseArrivalDetailsActivity.class;}

    /**
     * All retained state sits in one RetainContext object, so a field added to that class is
     * retained without a new key here, provided the field can itself be serialized.
     */
    public void applySaveRetains(BaseArrivalDetailsActivity __instance, Bundle bundle) {
        bundle.putSerializable("BaseArrivalDetailsActivity_retainContext", __instance.retainContext);
    }

    public void applyRestoreRetains(BaseArrivalDetailsActivity __instance, Bundle bundle) {
        // Null when the key is absent. The fully qualified cast names the nested RetainContext
        // type, which is what applySaveRetains wrote.
        __instance.retainContext = (com.telsaria.sherlock.mobile.client.ui.activities.base.BaseArrivalDetailsActivity.RetainContext)bundle.getSerializable("BaseArrivalDetailsActivity_retainContext");
    }

    public void applyFindViews(BaseArrivalDetailsActivity __instance, Activity activity) {
        // Passes the decor view, so lookups cover the whole window; if this runs before the layout
        // is set, every field ends up null.
        applyFindViews(__instance, activity.getWindow().getDecorView());
    }

    public void applyFindViews(BaseArrivalDetailsActivity __instance, View view) {
        // The dividers keep the plain View type and need no cast. Every other lookup casts, so a
        // view of a different class under its id throws ClassCastException, while an id that is
        // not found just yields null.
        __instance.dateDivider = view.findViewById(R.id.arrivalDetailsActivity_dateDivider);
        __instance.confirmButton = (com.telsaria.sherlock.mobile.client.ui.views.BottomButton)view.findViewById(R.id.arrivalDetailsActivity_confirmButton);
        __instance.dateTitleTextView = (android.widget.TextView)view.findViewById(R.id.arrivalDetailsActivity_dateTitleTextView);
        __instance.prebookAdditionalInfoLayout = (android.widget.LinearLayout)view.findViewById(R.id.arrivalDetailsActivity_prebookAdditionalInfoLayout);
        __instance.arrivalDivider = view.findViewById(R.id.arrivalDetailsActivity_arrivalDivider);
        __instance.numberEditText = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText)view.findViewById(R.id.arrivalDetailsActivity_numberEditText);
        __instance.dateArrowImageView = (android.widget.ImageView)view.findViewById(R.id.arrivalDetailsActivity_dateArrowImageView);
        __instance.dateTextView = (android.widget.TextView)view.findViewById(R.id.arrivalDetailsActivity_dateTextView);
        // The toolbar id lacks the arrivalDetailsActivity_ prefix, so it binds the first view with
        // id toolbar that the search from the decor view reaches.
        __instance.toolbarView = (com.telsaria.sherlock.mobile.client.ui.views.ToolbarView)view.findViewById(R.id.toolbar);
        __instance.dateImageView = (android.widget.ImageView)view.findViewById(R.id.arrivalDetailsActivity_dateImageView);
        __instance.numberImageView = (android.widget.ImageView)view.findViewById(R.id.arrivalDetailsActivity_numberImageView);
        __instance.arrivalFromEditText = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText)view.findViewById(R.id.arrivalDetailsActivity_arrivalFromEditText);
        __instance.numberLayout = (androidx.constraintlayout.widget.ConstraintLayout)view.findViewById(R.id.arrivalDetailsActivity_numberLayout);
        __instance.delayImageView = (android.widget.ImageView)view.findViewById(R.id.arrivalDetailsActivity_delayImageView);
        __instance.arrivalFromImageView = (android.widget.ImageView)view.findViewById(R.id.arrivalDetailsActivity_arrivalFromImageView);
        __instance.dateLayout = (androidx.constraintlayout.widget.ConstraintLayout)view.findViewById(R.id.arrivalDetailsActivity_dateLayout);
        // The field's type comes from the materialish-progress library, so the view under this id
        // in the layout must be a ProgressWheel.
        __instance.numberProgressBar = (com.pnikosis.materialishprogress.ProgressWheel)view.findViewById(R.id.arrivalDetailsActivity_numberProgressBar);
        __instance.delayTextView = (android.widget.TextView)view.findViewById(R.id.arrivalDetailsActivity_delayTextView);
        __instance.numberDivider = view.findViewById(R.id.arrivalDetailsActivity_numberDivider);
        __instance.arrivalFromLayout = (androidx.constraintlayout.widget.ConstraintLayout)view.findViewById(R.id.arrivalDetailsActivity_arrivalFromLayout);
        __instance.delayLayout = (androidx.constraintlayout.widget.ConstraintLayout)view.findViewById(R.id.arrivalDetailsActivity_delayLayout);
    }

    public void injectStatic(MetaScope<?> metaScope) {
    }

    public void inject(MetaScope<?> metaScope, BaseArrivalDetailsActivity __instance) {
        // ChinaAppScope supplies the time, action and preference objects, and ClientAppScope below
        // supplies the two activity classes; each block runs only if its own check passes.
        if (metaScope.isAssignable(com.telsaria.china.meta.ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl scope = (ChinaAppScope_Metacode.MetaScopeImpl)metaScope;
            // Each getInstance call asks the producer afresh, so injecting the same activity again
            // may or may not yield the same objects.
            __instance.timeProvider = (com.telsaria.china.app.TimeProvider)scope.com_telsaria_china_app_TimeProvider_ChinaAppScope_MetaProducer().getInstance();
            __instance.actionExecutor = (com.telsaria.china.actions.ActionExecutor)scope.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
            __instance.prefs = (android.content.SharedPreferences)scope.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
        if (metaScope.isAssignable(com.telsaria.sherlock.mobile.client.meta.ClientAppScope.class)) {
            ClientAppScope_Metacode.MetaScopeImpl scope = (ClientAppScope_Metacode.MetaScopeImpl)metaScope;
            // The field searchAddressActivityClass is filled by the SelectAddressActivity
            // producer, the same producer BaseSearchAddressOnMapActivity_Metacode uses for
            // selectAddressActivityClass.
            __instance.searchAddressActivityClass = scope.com_telsaria_sherlock_mobile_client_ui_activities_SelectAddressActivity_ClientAppScope_MetaProducer().getEntityClass();
            __instance.bookingDetailsActivityClass = scope.com_telsaria_sherlock_mobile_client_ui_activities_BookingDetailsActivity_ClientAppScope_MetaProducer().getEntityClass();
        }
    }
}
