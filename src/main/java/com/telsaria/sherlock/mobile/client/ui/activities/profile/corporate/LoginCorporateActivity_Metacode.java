/*
 * Binds the views of LoginCorporateActivity's layout to its fields, injects its preferences from
 * the China app scope, and supplies a producer that ClientAppScope uses to create the activity.
 * The Activity overload of applyFindViews searches the window's decor view and hands over to the
 * View overload, which fills seven fields by resource id. inject writes only when the given scope
 * is a ChinaAppScope, so under any other scope prefs stays as it was. Views must already be
 * inflated before applyFindViews runs, or each lookup yields null.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile.corporate;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;

public class LoginCorporateActivity_Metacode implements Metacode<LoginCorporateActivity>, FindViewMetacode<LoginCorporateActivity>, InjectMetacode<LoginCorporateActivity> {
	@Override
	public void applyFindViews(com.telsaria.sherlock.mobile.client.ui.activities.profile.corporate.LoginCorporateActivity activity, android.app.Activity hostActivity) {
		// Starting at the decor view covers every view in the window, including the content set
		// with setContentView.
		applyFindViews(activity, hostActivity.getWindow().getDecorView());
	}

	@Override
	public void applyFindViews(com.telsaria.sherlock.mobile.client.ui.activities.profile.corporate.LoginCorporateActivity activity, android.view.View view) {
		// Each cast assumes the layout element with that id has the named class; a different class
		// throws ClassCastException, while a missing id leaves the field null.
		activity.subHeaderTextView = (android.widget.TextView) view.findViewById(R.id.loginCorporateActivity_subHeaderTextView);
		activity.parentLayout = (androidx.constraintlayout.widget.ConstraintLayout) view.findViewById(R.id.loginCorporateActivity_parentLayout);
		activity.topLayout = (android.widget.LinearLayout) view.findViewById(R.id.loginCorporateActivity_topLayout);
		activity.centerImageLayout = (android.widget.RelativeLayout) view.findViewById(R.id.loginCorporateActivity_centerImageLayout);
		activity.centerImageView = (android.widget.ImageView) view.findViewById(R.id.loginCorporateActivity_centerImageView);
		activity.circleImageView = (android.widget.ImageView) view.findViewById(R.id.loginCorporateActivity_circleImageView);
		activity.headerTextView = (android.widget.TextView) view.findViewById(R.id.loginCorporateActivity_headerTextView);
	}

	public Class<com.telsaria.sherlock.mobile.client.ui.activities.profile.corporate.LoginCorporateActivity> getMasterClass() {
		return com.telsaria.sherlock.mobile.client.ui.activities.profile.corporate.LoginCorporateActivity.class;
	}

	/**
	 * Empty because no static member of the activity is injected.
	 */
	@Override
	public void injectStatic(org.brooth.jeta.inject.MetaScope<?> rawScope) {
	}

	@Override
	public void inject(org.brooth.jeta.inject.MetaScope<?> rawScope, com.telsaria.sherlock.mobile.client.ui.activities.profile.corporate.LoginCorporateActivity activity) {
		// This check guards the cast on the next line, which expects the scope object to be
		// ChinaAppScope_Metacode.MetaScopeImpl.
		if (rawScope.isAssignable(com.telsaria.china.meta.ChinaAppScope.class)) {
			com.telsaria.china.meta.ChinaAppScope_Metacode.MetaScopeImpl<?> scope = (com.telsaria.china.meta.ChinaAppScope_Metacode.MetaScopeImpl<?>) rawScope;
			activity.prefs = scope.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
		}
	}

	/**
	 * Implements ClientAppScope's producer interface for this activity; the scope passed in is
	 * kept in the public __scope__ field.
	 */
	public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_profile_corporate_LoginCorporateActivity_MetaProducer {
		public com.telsaria.sherlock.mobile.client.meta.ClientAppScope __scope__;
		public MetaProducerImpl(com.telsaria.sherlock.mobile.client.meta.ClientAppScope scope) {
			__scope__ = scope;
		}

		/**
		 * Returns a fresh activity object on each call, built with the no-argument constructor;
		 * nothing is injected into it here.
		 */
		public com.telsaria.sherlock.mobile.client.ui.activities.profile.corporate.LoginCorporateActivity getInstance() {
			return new com.telsaria.sherlock.mobile.client.ui.activities.profile.corporate.LoginCorporateActivity();
		}

		public Class<? extends com.telsaria.sherlock.mobile.client.ui.activities.profile.corporate.LoginCorporateActivity> getEntityClass() {
			return com.telsaria.sherlock.mobile.client.ui.activities.profile.corporate.LoginCorporateActivity.class;
		}

		public boolean isImplemented() {
			return true;
		}
	}
}
