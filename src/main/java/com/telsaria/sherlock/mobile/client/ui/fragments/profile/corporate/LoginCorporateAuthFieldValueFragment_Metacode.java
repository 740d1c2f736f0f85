/*
 * Supports LoginCorporateAuthFieldValueFragment in three ways. It saves and restores
 * corporateLoginField in a Bundle. It binds authFieldEditText by id under a root view. It injects
 * baseActionActivityClass from ClientAppScope. Saving and restoring use the same key, so a field
 * value survives the round trip. injectStatic is empty because nothing static is filled.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile.corporate;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LoginCorporateAuthFieldValueFragment_Metacode
	implements Metacode<LoginCorporateAuthFieldValueFragment>, RetainMetacode<LoginCorporateAuthFieldValueFragment>,
	FindViewMetacode<LoginCorporateAuthFieldValueFragment>, InjectMetacode<LoginCorporateAuthFieldValueFragment> {
	
	@Override
	public void applySaveRetains(LoginCorporateAuthFieldValueFragment master, Bundle bundle) {
		// The key is prefixed with the fragment's name so it does not collide with other entries
		// in the same Bundle.
		bundle.
			putSerializable("LoginCorporateAuthFieldValueFragment_corporateLoginField", master.corporateLoginField);
		
	}
	
	@Override
	public void applyRestoreRetains(LoginCorporateAuthFieldValueFragment master, Bundle bundle) {
		// getSerializable returns null when the key is absent, so restoring from a bundle that was
		// never saved sets the field to null.
		master.corporateLoginField = (LoginCorporateAuthFieldValueFragment.CorporateLoginField) bundle.getSerializable
			("LoginCorporateAuthFieldValueFragment_corporateLoginField");
		
	}
	
	@Override
	public void applyFindViews(LoginCorporateAuthFieldValueFragment master, Activity view) {
		// The Activity overload uses the window's decor view as the root for the same lookup.
		applyFindViews(master, view.getWindow().getDecorView());
	}
	
	@Override
	public void applyFindViews(LoginCorporateAuthFieldValueFragment master, View view) {
			master.authFieldEditText = (CustomFontEditText) view.findViewById(R.id.loginCorporateAuthFieldValueFragment_authFieldEditText);
	}
	
	@Override
	public void inject(final MetaScope<?> scope, final LoginCorporateAuthFieldValueFragment master) {
		// For a scope that cannot be assigned to ClientAppScope, baseActionActivityClass is left
		// unchanged.
		if (scope.isAssignable(ClientAppScope.class)) {
			final ClientAppScope_Metacode.MetaScopeImpl clientAppScope_expr1 = (ClientAppScope_Metacode.MetaScopeImpl) scope;
			// The field receives the producer's entity Class object, not an instance.
			master.baseActionActivityClass =  (
				clientAppScope_expr1.
					com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivity_ClientAppScope_MetaProducer().getEntityClass());
		}
	}
	
	@Override
	public void injectStatic(final MetaScope<?> scope) {
	}
	
	@Override
	public Class<LoginCorporateAuthFieldValueFragment> getMasterClass() {
		return LoginCorporateAuthFieldValueFragment.class;
	}
}
