/*
 * Connects a GetNotificationPermissionsActivity to its saved state, its layout and its
 * dependencies. applySaveRetains and applyRestoreRetains carry the isPermissionsAsked flag through
 * a Bundle under one shared key. applyFindViews looks up five views by resource id and assigns
 * them to the activity's fields. inject sets the activity's prefs only when the scope is a
 * ChinaAppScope. MetaProducerImpl builds new activity instances for ClientAppScope.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.BottomButton;
import com.telsaria.sherlock.mobile.client.ui.views.CircleImageWithCityBackgroundView;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class GetNotificationPermissionsActivity_Metacode implements Metacode<GetNotificationPermissionsActivity>, RetainMetacode<GetNotificationPermissionsActivity>, FindViewMetacode<GetNotificationPermissionsActivity>, InjectMetacode<GetNotificationPermissionsActivity> {

public void applySaveRetains(GetNotificationPermissionsActivity master, Bundle outState) {
// The key includes the class name, and applyRestoreRetains must read back the exact same string or
// the flag is lost across recreation.
outState.putSerializable("GetNotificationPermissionsActivity_isPermissionsAsked", master.isPermissionsAsked);
}

public void applyRestoreRetains(GetNotificationPermissionsActivity master, Bundle savedState) {
// The stored value comes back as a Serializable and is cast to Boolean. The key has to match the
// one written in applySaveRetains.
master.isPermissionsAsked = (Boolean) savedState.getSerializable("GetNotificationPermissionsActivity_isPermissionsAsked");
}


public void applyFindViews(GetNotificationPermissionsActivity master, Activity target) {
// Searches from the window's decor view, so the whole window hierarchy is covered. The content
// view must already be set, or every findViewById returns null.
applyFindViews(master, target.getWindow().getDecorView());
}

public void applyFindViews(GetNotificationPermissionsActivity master, View target) {
// Each cast assumes the view with that id has the declared type. A view of another type throws
// ClassCastException, and an id absent from the layout leaves the field null.
master.notificationLayout = (ConstraintLayout) target.findViewById(R.id.getNotificationPermissionsActivity_notificationLayout);
master.accountTypeTextView = (TextView) target.findViewById(R.id.getNotificationPermissionsActivity_accountTypeTextView);
master.placeholderImageView = (CircleImageWithCityBackgroundView) target.findViewById(R.id.getNotificationPermissionsActivity_placeholderImageView);
master.serviceClipLayout = (FrameLayout) target.findViewById(R.id.getNotificationPermissionsActivity_serviceClipLayout);
master.requestButton = (BottomButton) target.findViewById(R.id.getNotificationPermissionsActivity_requestButton);
}




/**
 * Has no body, so no static fields are injected for this activity.
 */
public void injectStatic(MetaScope<?> scope) {
}

public void inject(MetaScope<?> scope, GetNotificationPermissionsActivity target) {
 // The isAssignable check guards the cast on the next line. With any other scope, prefs is left as
 // it was.
 if (scope.isAssignable(ChinaAppScope.class)) { 
ChinaAppScope_Metacode.MetaScopeImpl<?> metaTypedScope = (ChinaAppScope_Metacode.MetaScopeImpl<?>) scope;
target.prefs = metaTypedScope.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
}
}

public Class<GetNotificationPermissionsActivity> getMasterClass() {
return GetNotificationPermissionsActivity.class;
}
/**
 * Creates activities for ClientAppScope through the no-argument constructor. The scope passed in
 * is kept in __scope__, but getInstance does not read it.
 */
public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_GetNotificationPermissionsActivity_MetaProducer {
public MetaProducerImpl(ClientAppScope scope) {
this.__scope__ = scope;
}
public ClientAppScope __scope__;

public GetNotificationPermissionsActivity getInstance() {
return new GetNotificationPermissionsActivity();
}

public Class<? extends GetNotificationPermissionsActivity> getEntityClass() {
return GetNotificationPermissionsActivity.class;
}

/**
 * Always true, so callers treat this producer as available.
 */
public boolean isImplemented() {
return true;
}

}
}
