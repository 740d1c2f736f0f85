/*
 * Binds ProfileReferralProgramActivity's views and injects its preferences and action executor
 * from the China app scope. It also provides the producer that ClientAppScope holds for the
 * activity, whose class ProfileDiscountsActivity_Metacode reads from the matching ClientAppScope
 * producer. Lookups begin at the window's decor view when given the host Activity. inject sets
 * both fields only for a ChinaAppScope and leaves them alone for any other scope.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile.discount;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ProfileReferralProgramActivity_Metacode implements Metacode<ProfileReferralProgramActivity>, FindViewMetacode<ProfileReferralProgramActivity>, InjectMetacode<ProfileReferralProgramActivity> {
	@Override
	public void applyFindViews(ProfileReferralProgramActivity activity,
	                           android.app.Activity hostActivity) {
		applyFindViews(activity, hostActivity.getWindow().getDecorView());
	}

	@Override
	public void applyFindViews(ProfileReferralProgramActivity activity, android.view.View view) {
		// There are no explicit casts here: the generic findViewById takes its type from each
		// field, so a mismatch still throws ClassCastException at the assignment and a missing id
		// yields null.
		activity.toolbarView = view.findViewById(R.id.toolbar);
		activity.fragmentContainer = view.findViewById(R.id.profileReferralProgramActivity_fragmentContainer);
		activity.centerGradientView = view.findViewById(R.id.profileReferralProgramActivity_centerGradientView);
		activity.shareLayout = view.findViewById(R.id.profileReferralProgramActivity_shareLayout);
		activity.tabLayout = view.findViewById(R.id.profileReferralProgramActivity_tabLayout);
		activity.shareCodeTextView = view.findViewById(R.id.profileReferralProgramActivity_shareCodeTextView);
		activity.cityProfileHeaderView = view.findViewById(R.id.profileReferralProgramActivity_cityProfileHeaderView);
		activity.shareButton = view.findViewById(R.id.profileReferralProgramActivity_shareButton);
		activity.inviteFriendDescTextView =  view.findViewById(R.id.profileReferralProgramActivity_inviteFriendDescTextView);
	}

	public Class<ProfileReferralProgramActivity> getMasterClass() {
		return ProfileReferralProgramActivity.class;
	}

	/**
	 * Nothing static is injected for this activity.
	 */
	@Override
	public void injectStatic(MetaScope<?> rawScope) {
	}

	@Override
	public void inject(MetaScope<?> rawScope, ProfileReferralProgramActivity activity) {
		// The isAssignable check guards the cast to ChinaAppScope_Metacode.MetaScopeImpl below.
		if (rawScope.isAssignable(ChinaAppScope.class)) {
			ChinaAppScope_Metacode.MetaScopeImpl<?> scope = (ChinaAppScope_Metacode.MetaScopeImpl<?>) rawScope;
			activity.prefs = scope.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
			activity.actionExecutor = scope.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
		}
	}

	public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileReferralProgramActivity_MetaProducer {
		public ClientAppScope __scope__;

		public MetaProducerImpl(ClientAppScope scope) {
			__scope__ = scope;
		}

		/**
		 * Returns a new activity on each call, with none of its fields set.
		 */
		public ProfileReferralProgramActivity getInstance() {
			return new ProfileReferralProgramActivity();
		}

		/**
		 * Returns the class literal itself, never a subclass, even though the signature allows
		 * one.
		 */
		public Class<? extends ProfileReferralProgramActivity> getEntityClass() {
			return ProfileReferralProgramActivity.class;
		}

		public boolean isImplemented() {
			return true;
		}
	}
}
