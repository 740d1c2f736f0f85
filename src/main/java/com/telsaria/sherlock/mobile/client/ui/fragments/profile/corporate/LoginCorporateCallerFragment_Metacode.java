/*
 * Supports LoginCorporateCallerFragment in three ways. It saves and restores the selected
 * phoneCountryCode in a Bundle. It binds the email and phone number edit texts by id. It injects
 * phoneCountryCodeListActivity as a Class taken from ClientAppScope. Save and restore share one
 * key. Injection happens only for a scope that can be assigned to ClientAppScope. The
 * PhoneCountryCode type kept here is also the type that PhoneCountryCodeListFragment puts in its
 * result under "PHONE_COUNTRY_CODE".
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile.corporate;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.PhoneCountryCode;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;
import com.telsaria.sherlock.mobile.client.ui.views.PhoneNumberEditText;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LoginCorporateCallerFragment_Metacode
	implements Metacode<LoginCorporateCallerFragment>, RetainMetacode<LoginCorporateCallerFragment>,
	FindViewMetacode<LoginCorporateCallerFragment>, InjectMetacode<LoginCorporateCallerFragment> {
	
	@Override
	public void applySaveRetains(LoginCorporateCallerFragment master, Bundle bundle) {
		// The key carries the fragment's name as a prefix so it stays distinct within a shared
		// Bundle.
		bundle.putSerializable("LoginCorporateCallerFragment_phoneCountryCode", master.phoneCountryCode);
		
	}
	
	@Override
	public void applyRestoreRetains(LoginCorporateCallerFragment master, Bundle bundle) {
		// With no saved entry, getSerializable returns null and the field is cleared.
		master.phoneCountryCode = (PhoneCountryCode) bundle.getSerializable("LoginCorporateCallerFragment_phoneCountryCode");
	}
	
	@Override
	public void applyFindViews(LoginCorporateCallerFragment master, Activity view) {
		// The Activity overload looks the views up under the window's decor view.
		applyFindViews(master, view.getWindow().getDecorView());
	}
	
	@Override
	public void applyFindViews(LoginCorporateCallerFragment master, View view) {
			master.emailEditText = (CustomFontEditText) view.findViewById(R.id.loginCorporateCallerFragment_emailEditText);
			// A layout without one of these ids leaves the matching field null.
			master.phoneNumberEditText = (PhoneNumberEditText) view.findViewById(R.id.loginCorporateCallerFragment_phoneNumberEditText);
	}
	
	@Override
	public void inject(final MetaScope<?> scope, final LoginCorporateCallerFragment master) {
		// For any other scope, phoneCountryCodeListActivity keeps its current value.
		if (scope.isAssignable(ClientAppScope.class)) {
			final ClientAppScope_Metacode.MetaScopeImpl clientAppScope_expr1 = (ClientAppScope_Metacode.MetaScopeImpl) scope;
			// Only the activity's Class is stored here. No activity is created at this point.
			master.phoneCountryCodeListActivity =  (
				clientAppScope_expr1.
					com_telsaria_sherlock_mobile_client_ui_activities_PhoneCountryCodeListActivity_ClientAppScope_MetaProducer().getEntityClass());
		}
	}
	
	@Override
	public void injectStatic(final MetaScope<?> scope) {
	}
	
	@Override
	public Class<LoginCorporateCallerFragment> getMasterClass() {
		return LoginCorporateCallerFragment.class;
	}
}
