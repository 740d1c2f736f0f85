/*
 * Drives the corporate caller step for the host LoginCorporateActivity. newInstance hands in the
 * caller, and onViewCreated styles both fields for corporate customers, re-applies any country
 * already picked and prefills from the caller on first creation. A click on the phone field starts
 * the country list for a result, and onActivityResult stores and applies the picked country. The
 * host reads the step through validateInformation, getEmail and getPhoneNumber, and Done on the
 * phone keyboard calls its onContinueButtonClick. Both onResume and the Done handler cast the
 * activity, so the fragment must be hosted by LoginCorporateActivity.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile.corporate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.fragments.ChinaFragment;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.PhoneCountryCode;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;
import com.telsaria.sherlock.mobile.client.ui.activities.PhoneCountryCodeListActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.corporate.LoginCorporateActivity;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;
import com.telsaria.sherlock.mobile.client.ui.views.PhoneNumberEditText;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

/**
 * Last step of the corporate login: the caller's email and mobile phone (the country from the flag,
 * picked in PhoneCountryCodeListActivity), filled in from the caller chosen before when it has them.
 */
public class LoginCorporateCallerFragment extends ChinaFragment {

    // 43 - phone country code list
    private static final int PHONE_COUNTRY_CODE_REQUEST_CODE = 43;

    /**
     * Null until the user picks a country in the list. As a field of the fragment it outlives the
     * view, so onViewCreated can re-apply it to a re-created phone field.
     */
    @Retain
    protected PhoneCountryCode phoneCountryCode;

    /**
     * The activity class started for the country pick comes from the injection scope, not from a
     * fixed class here.
     */
    @Inject
    protected Class<? extends PhoneCountryCodeListActivity> phoneCountryCodeListActivity;

    @FindView
    protected CustomFontEditText emailEditText;
    @FindView
    protected PhoneNumberEditText phoneNumberEditText;

    /**
     * The caller whose phone and email are filled in when the step is first shown; may be null.
     */
    protected Contact caller;

    /**
     * The caller goes into a plain field, not the arguments, so only this instance carries it. A
     * fragment the system re-creates starts with caller null and skips the prefill.
     */
    public static LoginCorporateCallerFragment newInstance(@Nullable Contact caller) {
        LoginCorporateCallerFragment fragment = new LoginCorporateCallerFragment();
        fragment.caller = caller;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment__login_corporate_caller, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        emailEditText.setCustomerType(CustomerType.CORPORATE);
        phoneNumberEditText.setCustomerType(CustomerType.CORPORATE);
        if (phoneCountryCode != null) {
            phoneNumberEditText.changeCountryCode(phoneCountryCode);
        }
        // Prefill happens only on first creation. With a saved state the fields are left alone, so
        // what the user typed is not replaced by the caller's values. An empty phone or email on
        // the caller leaves that field untouched.
        if (savedInstanceState == null && caller != null) {
            if (StringUtils.isNotEmpty(caller.phone)) {
                phoneNumberEditText.setPhoneNumber(caller.phone);
            }
            if (StringUtils.isNotEmpty(caller.email)) {
                emailEditText.setText(caller.email);
            }
        }

        // The picked country comes back through onActivityResult under
        // PHONE_COUNTRY_CODE_REQUEST_CODE, and CUSTOMER_TYPE tells the list it serves a corporate
        // customer.
        phoneNumberEditText.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Phone country click");
                Intent intent = new Intent(getActivity(), phoneCountryCodeListActivity);
                intent.putExtra("CUSTOMER_TYPE", CustomerType.CORPORATE);
                startActivityForResult(intent, PHONE_COUNTRY_CODE_REQUEST_CODE);
            }
        });
        // Done on the phone keyboard acts like the host's continue step. Returning true consumes
        // that action, and false leaves any other action to default handling.
        phoneNumberEditText.getPhoneEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ((LoginCorporateActivity) getActivity()).onContinueButtonClick();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        // The header is set on every resume, so it comes back whenever this step becomes visible
        // again, such as when the user returns to it.
        super.onResume();
        ((LoginCorporateActivity) getActivity()).setStepHeader(getString(R.string.loginCorporateCallerFragment_subHeader));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent keeps the previous country; only an OK result for
        // this request code changes it.
        if (requestCode == PHONE_COUNTRY_CODE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            phoneCountryCode = (PhoneCountryCode) data.getSerializableExtra("PHONE_COUNTRY_CODE");
            Logger.INSTANCE.i("Phone country selected: %s", phoneCountryCode.countryCode);
            phoneNumberEditText.changeCountryCode(phoneCountryCode);
        }
    }

    /**
     * Checks the email and the phone number; the first wrong one is marked.
     */
    public boolean validateInformation() {
        // The email is checked first and the method returns at the first failure, so when both are
        // wrong only the email is marked. The match runs on the trimmed text from getEmail, so
        // surrounding spaces do not fail it, but an empty field does.
        if (!Patterns.EMAIL_ADDRESS.matcher(getEmail()).matches()) {
            emailEditText.setError(true, true);
            UiHelper.startErrorEditTextAnimation(emailEditText, emailEditText);
            return false;
        }
        // The number's rules live in PhoneNumberEditText. Its error animation runs on the inner
        // edit text that holds the digits.
        if (!phoneNumberEditText.validatePhoneNumber()) {
            phoneNumberEditText.setError(true, true);
            UiHelper.startErrorEditTextAnimation(phoneNumberEditText, phoneNumberEditText.getPhoneEditText());
            return false;
        }
        return true;
    }

    public String getEmail() {
        return emailEditText.getText().toString().trim();
    }

    /**
     * The full number (country code and digits).
     */
    public String getPhoneNumber() {
        return phoneNumberEditText.getPhoneNumber();
    }
}
