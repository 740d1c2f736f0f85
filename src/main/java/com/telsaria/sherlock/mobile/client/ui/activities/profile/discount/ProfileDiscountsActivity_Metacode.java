/*
 * Wires ProfileDiscountsActivity to its layout and its dependencies, and provides the
 * ClientAppScope producer for the activity. applyFindViews binds nine views, from the scroll view
 * and discount list layout to the code entry field, divider and description, and resolves ids
 * under the window's decor view when given an Activity. inject runs two independent checks: a
 * ChinaAppScope supplies the action executor and preferences, and a ClientAppScope supplies the
 * Class objects of the discount list and referral program activities. A scope that passes both
 * checks fills all four fields, the China ones first; one that passes neither leaves them
 * untouched.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile.discount;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;

public class ProfileDiscountsActivity_Metacode implements Metacode<ProfileDiscountsActivity>, FindViewMetacode<ProfileDiscountsActivity>, InjectMetacode<ProfileDiscountsActivity> {
	@Override
	public void applyFindViews(com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileDiscountsActivity activity, android.app.Activity hostActivity) {
		applyFindViews(activity, hostActivity.getWindow().getDecorView());
	}

	@Override
	public void applyFindViews(com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileDiscountsActivity activity, android.view.View view) {
		activity.discountListLayout = (android.widget.LinearLayout) view.findViewById(R.id.profileDiscountsActivity_discountListLayout);
		activity.scrollView = (androidx.core.widget.NestedScrollView) view.findViewById(R.id.profileDiscountsActivity_scrollView);
		// No cast is applied here, so whatever view holds this id is accepted; a missing id still
		// gives null.
		activity.enterCodeEditTextDivider = view.findViewById(R.id.profileDiscountsActivity_enterCodeEditTextDivider);
		activity.enterCodeLayout = (android.widget.LinearLayout) view.findViewById(R.id.profileDiscountsActivity_enterCodeLayout);
		// The toolbar uses the common R.id.toolbar id, unlike the activity-prefixed ids around it.
		activity.toolbarView = (com.telsaria.sherlock.mobile.client.ui.views.ToolbarView) view.findViewById(R.id.toolbar);
		activity.cityProfileHeaderView = (com.telsaria.sherlock.mobile.client.ui.views.CityProfileHeaderView2) view.findViewById(R.id.profileDiscountsActivity_cityProfileHeaderView);
		activity.enterCodeEditText = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText) view.findViewById(R.id.profileDiscountsActivity_enterCodeEditText);
		activity.baseLayout = (androidx.constraintlayout.widget.ConstraintLayout) view.findViewById(R.id.profileDiscountsActivity_baseLayout);
		activity.enterCodeDescTextView = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView) view.findViewById(R.id.profileDiscountsActivity_enterCodeDescTextView);
	}

	public Class<com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileDiscountsActivity> getMasterClass() {
		return com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileDiscountsActivity.class;
	}

	/**
	 * Nothing static is injected for this activity.
	 */
	@Override
	public void injectStatic(org.brooth.jeta.inject.MetaScope<?> rawScope) {
	}

	@Override
	public void inject(org.brooth.jeta.inject.MetaScope<?> rawScope, com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileDiscountsActivity activity) {
		if (rawScope.isAssignable(com.telsaria.china.meta.ChinaAppScope.class)) {
			com.telsaria.china.meta.ChinaAppScope_Metacode.MetaScopeImpl<?> scope = (com.telsaria.china.meta.ChinaAppScope_Metacode.MetaScopeImpl<?>) rawScope;
			activity.actionExecutor = scope.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
			activity.prefs = scope.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
		}
		// This is not an else branch: the check runs even after the China branch has filled its
		// fields.
		if (rawScope.isAssignable(com.telsaria.sherlock.mobile.client.meta.ClientAppScope.class)) {
			com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl<?> scope = (com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl<?>) rawScope;
			// getEntityClass is called rather than getInstance, so only the class object the
			// producer returns is stored, for example ProfileDiscountListActivity.class, and no
			// activity object is created here.
			activity.profileDiscountListActivityClass = scope.com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountListActivity_ClientAppScope_MetaProducer().getEntityClass();
			activity.profileReferralProgramActivityClass = scope.com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileReferralProgramActivity_ClientAppScope_MetaProducer().getEntityClass();
		}
	}

	public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountsActivity_MetaProducer {
		public com.telsaria.sherlock.mobile.client.meta.ClientAppScope __scope__;
		public MetaProducerImpl(com.telsaria.sherlock.mobile.client.meta.ClientAppScope scope) {
			__scope__ = scope;
		}

		public com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileDiscountsActivity getInstance() {
			// Each call builds a new instance with the no-argument constructor; its fields stay
			// unset until applyFindViews and inject run on it.
			return new com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileDiscountsActivity();
		}

		public Class<? extends com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileDiscountsActivity> getEntityClass() {
			return com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileDiscountsActivity.class;
		}

		public boolean isImplemented() {
			return true;
		}
	}
}
