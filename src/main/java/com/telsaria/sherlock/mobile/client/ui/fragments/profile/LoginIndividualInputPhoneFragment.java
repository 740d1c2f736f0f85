/*
 * Collects the phone number and the SMS consent for an individual (RETAIL) login, inside a host
 * that must be a LoginIndividualActivity. The Done key is forwarded to the host's
 * onContinueButtonClick, and the host reads the input back through getPhoneNumber or
 * getValidPhoneNumber. The country comes from PhoneCountryCodeListActivity, which is started with
 * request code 43 and answered in onActivityResult. The consent flag is kept in plain
 * SharedPreferences under PHONE_AGREEMENT_ACCEPTED. The remembered number is read from the
 * encrypted preferences under INDIVIDUAL_PROFILE_MOBILE_PHONE. startRegistration passes a number
 * on to the registration screen, whose result goes to the host activity rather than to this
 * fragment.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.prefs.EncryptedSharedPreferencesProvider;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.fragments.ChinaFragment;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.PhoneCountryCode;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.activities.PhoneCountryCodeListActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.LoginIndividualActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.RegisterIndividualActivity;
import com.telsaria.sherlock.mobile.client.ui.listeners.ActivityDialogProvider;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.telsaria.sherlock.mobile.client.ui.views.PhoneNumberEditText;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * First step of the individual login: the mobile phone number (the country from the flag, picked
 * in PhoneCountryCodeListActivity) and the consent to get the verification codes by SMS on it,
 * which is required and remembered. The number last logged in with is filled in.
 */
@Producer
public class LoginIndividualInputPhoneFragment extends ChinaFragment {

    // 43 - phone country code list
    private static final int PHONE_COUNTRY_CODE_REQUEST_CODE = 43;

    /**
     * Filled by MetaHelper.injectStatic in the static block below; newInstance depends on it being
     * set.
     */
    @Inject
    protected static Provider<LoginIndividualInputPhoneFragment> provider;

    static {
        // Runs once when the class loads, so the provider is ready before any call to newInstance.
        MetaHelper.injectStatic(LoginIndividualInputPhoneFragment.class);
    }

    /**
     * The consent flag is stored here in plain preferences; the remembered phone number comes from
     * the encrypted provider on the next field.
     */
    @Inject
    protected SharedPreferences prefs;
    @Inject
    protected EncryptedSharedPreferencesProvider encryptedPrefsProvider;
    /**
     * The activity classes are injected rather than named in code, so the Intents built below
     * start whichever subclasses the injector supplies.
     */
    @Inject
    protected Class<? extends RegisterIndividualActivity> registerIndividualActivityClass;
    @Inject
    protected Class<? extends PhoneCountryCodeListActivity> phoneCountryCodeListActivity;

    /**
     * These views are bound by FindView from the layout inflated in onCreateView; the code reads
     * them only once the view exists.
     */
    @FindView
    protected PhoneNumberEditText phoneNumberEditText;
    @FindView
    protected CustomFontTextView phoneAgreementDescriptionTextView;
    @FindView
    protected SwitchCompat phoneAgreementSwitch;
    @FindView
    protected LinearLayout phoneAgreementLayout;

    /**
     * Instances come from the injected provider rather than the constructor, so this returns
     * whatever that provider produces for this class.
     */
    public static LoginIndividualInputPhoneFragment newInstance() {
        return provider.get();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment__login_individual_input_phone, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        phoneNumberEditText.setCustomerType(CustomerType.RETAIL);
        phoneNumberEditText.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Phone country click");
                Intent intent = new Intent(getActivity(), phoneCountryCodeListActivity);
                intent.putExtra("CUSTOMER_TYPE", CustomerType.RETAIL);
                // Started from the fragment, so the picker's answer comes back to this fragment's
                // onActivityResult under code 43.
                startActivityForResult(intent, PHONE_COUNTRY_CODE_REQUEST_CODE);
            }
        });
        phoneNumberEditText.getPhoneEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is handled. Returning true consumes it; any other action
                // returns false and keeps the keyboard's default behaviour.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ((LoginIndividualActivity) getActivity()).onContinueButtonClick();
                    return true;
                }
                return false;
            }
        });
        // The saved number is filled in only on the first creation, so a recreation does not
        // overwrite what the user has entered since.
        if (savedInstanceState == null) {
            // A missing key yields null; both null and an empty string leave the field untouched.
            String phone = encryptedPrefsProvider.getPrefs().getString("INDIVIDUAL_PROFILE_MOBILE_PHONE", null);
            if (StringUtils.isNotEmpty(phone)) {
                phoneNumberEditText.setPhoneNumber(phone);
            }
        }

        // The switch is set from the stored flag, which defaults to false, before the listener is
        // attached, so restoring its state does not write back to preferences.
        phoneAgreementSwitch.setChecked(prefs.getBoolean("PHONE_AGREEMENT_ACCEPTED", false));
        phoneAgreementSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                prefs.edit().putBoolean("PHONE_AGREEMENT_ACCEPTED", isChecked).apply();
            }
        });
        // The app name is substituted into the agreement text.
        phoneAgreementDescriptionTextView.setText(getString(R.string.loginIndividualInputPhoneFragment_phoneAgreement,
                getString(R.string.app_name)));
        phoneAgreementLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                // toggle() fires the change listener above, so a tap anywhere on the row is saved
                // just like a tap on the switch itself.
                phoneAgreementSwitch.toggle();
            }
        });
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the host header shows this step again when the user comes back
        // to it.
        super.onResume();
        ((LoginIndividualActivity) getActivity()).setStepHeader(
                getString(R.string.loginIndividualInputPhoneFragment_subHeader), R.drawable.ic_login_phone);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, another request code or a missing Intent changes nothing.
        if (requestCode == PHONE_COUNTRY_CODE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // The picker returns a Serializable PhoneCountryCode under PHONE_COUNTRY_CODE.
            PhoneCountryCode phoneCountryCode = (PhoneCountryCode) data.getSerializableExtra("PHONE_COUNTRY_CODE");
            Logger.INSTANCE.i("Phone country selected: %s", phoneCountryCode.countryCode);
            phoneNumberEditText.changeCountryCode(phoneCountryCode);
        }
    }

    /**
     * The full number (country code and digits).
     */
    public String getPhoneNumber() {
        // Returns the number without any validation; getValidPhoneNumber adds the checks.
        return phoneNumberEditText.getPhoneNumber();
    }

    /**
     * The full number when it is valid and the SMS consent is given; otherwise the wrong input is
     * pointed at and null is returned.
     */
    @Nullable
    public String getValidPhoneNumber() {
        // The number is checked first. With a bad number and the consent off, only the number
        // error is shown; the consent check runs only once the number passes.
        if (!phoneNumberEditText.validatePhoneNumber()) {
            phoneNumberEditText.setError(true, true);
            UiHelper.startErrorEditTextAnimation(phoneNumberEditText, phoneNumberEditText.getPhoneEditText());
            return null;
        }
        if (!phoneAgreementSwitch.isChecked()) {
            // The host must implement ActivityDialogProvider to show the consent message.
            UiHelper.startErrorEditTextAnimation(phoneAgreementLayout, phoneNumberEditText.getPhoneEditText());
            ((ActivityDialogProvider) getActivity()).showMessageFragment(R.string.loginIndividualInputPhoneFragment_phoneAgreementRequired);
            return null;
        }
        // Reached only when both checks pass; it returns the same value as getPhoneNumber.
        return getPhoneNumber();
    }

    /**
     * The phone is not registered yet: the registration starts with it. Its result goes to the
     * login screen (request 41).
     */
    public void startRegistration(String phone) {
        Intent intent = new Intent(getActivity(), registerIndividualActivityClass);
        intent.putExtra("PHONE_NUMBER", phone);
        intent.putExtra("CUSTOMER_TYPE", CustomerType.RETAIL);
        getActivity().startActivityForResult(intent, LoginIndividualActivity.REGISTRATION_REQUEST_CODE);
    }
}
