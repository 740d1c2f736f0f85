/*
 * Reuses the field-value step for the account number. Instead of receiving a LoginField, it builds
 * its own with key ACCOUNT and a label taken from resources. It has no options or contacts, so the
 * base always takes the typed path: a Done handler and the keyboard shown on resume. It also sets
 * its own input type and subheader.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile.corporate;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telsaria.china.meta.MetaHelper;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.LoginField;
import com.telsaria.sherlock.mobile.client.dto.enums.LoginFieldType;

import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * First step of the corporate login: the account number (the ACCOUNT field), typed.
 */
@Producer
public class LoginCorporateAccountNumberFragment extends LoginCorporateAuthFieldValueFragment {

    /**
     * Filled by MetaHelper.injectStatic in the static block below; newInstance depends on it.
     */
    @Inject
    protected static Provider<LoginCorporateAccountNumberFragment> provider;

    static {
        // Runs once when the class loads, so the provider is ready before newInstance.
        MetaHelper.injectStatic(LoginCorporateAccountNumberFragment.class);
    }

    public static LoginCorporateAccountNumberFragment newInstance() {
        // Unlike the base newInstance, no LoginField is passed in; onCreate builds it.
        return provider.get();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // super runs first, and the null check below depends on the retained field already being
        // set when it returns.
        super.onCreate(savedInstanceState);
        // Restored from the saved state on a recreation; built here the first time.
        if (corporateLoginField == null) {
            LoginField loginField = new LoginField();
            loginField.key = LoginFieldType.ACCOUNT;
            // The base uses this label as the input hint. It is taken from resources, so it
            // follows the app's language.
            loginField.label = getString(R.string.loginCorporateAccountNumberFragment_label);
            corporateLoginField = new CorporateLoginField(loginField);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Plain text with no suggestions and upper-case letters.
        authFieldEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
    }

    @Override
    public String getSubHeaderText() {
        // Replaces the base subheader, which would otherwise be built from the label.
        return getString(R.string.loginCorporateAccountNumberFragment_subHeader);
    }
}
