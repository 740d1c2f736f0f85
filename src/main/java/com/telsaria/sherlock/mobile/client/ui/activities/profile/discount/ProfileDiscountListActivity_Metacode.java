/*
 * Wires ProfileDiscountListActivity by looking up its toolbar view and filling its preferences and
 * action executor from the China app scope, and adds a producer that ClientAppScope uses to create
 * the activity or name its class. applyFindViews with an Activity starts from the window's decor
 * view and passes to the View overload. inject writes both fields only when the scope is a
 * ChinaAppScope; otherwise neither is touched.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile.discount;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;

public class ProfileDiscountListActivity_Metacode implements Metacode<ProfileDiscountListActivity>, FindViewMetacode<ProfileDiscountListActivity>, InjectMetacode<ProfileDiscountListActivity> {
	@Override
	public void applyFindViews(com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileDiscountListActivity activity, android.app.Activity hostActivity) {
		applyFindViews(activity, hostActivity.getWindow().getDecorView());
	}

	@Override
	public void applyFindViews(com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileDiscountListActivity activity, android.view.View view) {
		// Uses the shared toolbar id rather than an activity-prefixed one, so a view with
		// R.id.toolbar found under the given root is bound; if none exists the field is null.
		activity.toolbarView = (com.telsaria.sherlock.mobile.client.ui.views.ToolbarView) view.findViewById(R.id.toolbar);
	}

	public Class<ProfileDiscountListActivity> getMasterClass() {
		return ProfileDiscountListActivity.class;
	}

	@Override
	public void injectStatic(org.brooth.jeta.inject.MetaScope<?> rawScope) {
	}

	@Override
	public void inject(org.brooth.jeta.inject.MetaScope<?> rawScope, ProfileDiscountListActivity activity) {
		if (rawScope.isAssignable(com.telsaria.china.meta.ChinaAppScope.class)) {
			com.telsaria.china.meta.ChinaAppScope_Metacode.MetaScopeImpl<?> scope = (com.telsaria.china.meta.ChinaAppScope_Metacode.MetaScopeImpl<?>) rawScope;
			// Both values come from the same scope object, but each getInstance call goes to its
			// own producer, so whether the objects are shared depends on those producers.
			activity.prefs = scope.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
			activity.actionExecutor = scope.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
		}
	}

	public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountListActivity_MetaProducer {
		public com.telsaria.sherlock.mobile.client.meta.ClientAppScope __scope__;
		public MetaProducerImpl(com.telsaria.sherlock.mobile.client.meta.ClientAppScope scope) {
			__scope__ = scope;
		}

		public com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileDiscountListActivity getInstance() {
			// Creates a new, uninjected activity object on every call.
			return new com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileDiscountListActivity();
		}

		public Class<? extends com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileDiscountListActivity> getEntityClass() {
			return com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileDiscountListActivity.class;
		}

		public boolean isImplemented() {
			return true;
		}
	}
}
