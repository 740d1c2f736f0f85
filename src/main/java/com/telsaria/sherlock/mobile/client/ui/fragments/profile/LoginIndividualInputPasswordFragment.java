/*
 * The password step of the individual login, shown with a header built from the retained phone
 * number. The Done key and the host's continue button both lead to
 * LoginIndividualActivity.onContinueButtonClick, which can read the phone through getPhoneNumber
 * and the password through getValidPassword. "Forgot password" starts the injected recovery
 * activity with the phone and RETAIL type from the host activity. The header and keyboard are
 * refreshed on every resume. The host must be a LoginIndividualActivity, because several calls
 * cast getActivity() to it.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile;

import android.content.Intent;
import android.os.Bundle;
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
import com.telsaria.sherlock.mobile.client.app.utils.PhoneNumberUtils;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.LoginIndividualActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.RecoveryPasswordActivity;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

/**
 * Second step of the individual login: the password of the registered phone. "Forgot password"
 * opens the recovery by SMS code; its result goes to the login screen (request 39).
 */
public class LoginIndividualInputPasswordFragment extends ChinaFragment {

    /**
     * Set only in newInstance. It feeds the step header and the recovery screen's PHONE_NUMBER
     * extra.
     */
    @Retain
    protected String phoneNumber;

    /**
     * The recovery screen is chosen by injection, so the Intent opens whatever
     * RecoveryPasswordActivity subclass is provided.
     */
    @Inject
    protected Class<? extends RecoveryPasswordActivity> recoveryPasswordActivityClass;

    @FindView
    protected TextView forgotPasswordTextView;
    @FindView
    protected CustomFontEditText passwordEditText;

    public static LoginIndividualInputPasswordFragment newInstance(String phoneNumber) {
        LoginIndividualInputPasswordFragment fragment = new LoginIndividualInputPasswordFragment();
        fragment.phoneNumber = phoneNumber;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's view is attached to the container by the
        // fragment manager, not here.
        return inflater.inflate(R.layout.fragment__login_individual_input_password, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The field is always styled for a retail customer, whatever type other screens use.
        passwordEditText.setCustomerType(CustomerType.RETAIL);
        passwordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done delegates to the host's continue action instead of reading the password
                // here. That keeps one path for both the key and the button.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ((LoginIndividualActivity) getActivity()).onContinueButtonClick();
                    return true;
                }
                return false;
            }
        });
        forgotPasswordTextView.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Forgot password click");
                UiHelper.hideKeyboard(passwordEditText);
                // The recovery screen receives the same phone number and RETAIL as its
                // CUSTOMER_TYPE extra.
                Intent intent = new Intent(getActivity(), recoveryPasswordActivityClass);
                intent.putExtra("PHONE_NUMBER", phoneNumber);
                intent.putExtra("CUSTOMER_TYPE", CustomerType.RETAIL);
                // Started by the activity, so its onActivityResult gets request code 39 as it is.
                getActivity().startActivityForResult(intent, 39);
            }
        });
    }

    @Override
    public void onResume() {
        // The header is set on every resume, so returning to this step restores its subtitle and
        // icon even if another step changed them.
        super.onResume();
        ((LoginIndividualActivity) getActivity()).setStepHeader(
                getString(R.string.loginIndividualInputPasswordFragment_subHeader, PhoneNumberUtils.getFullNumber(phoneNumber)),
                R.drawable.ic_login_password);
        // The keyboard request is posted so it runs after the current layout work, once the field
        // can take focus.
        passwordEditText.post(new Runnable() {
            @Override
            public void run() {
                UiHelper.showKeyboard(passwordEditText);
            }
        });
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * The typed password, or null (and the field marked) when it is empty.
     */
    @Nullable
    public String getValidPassword() {
        // Only an empty value is refused; spaces are neither trimmed nor rejected. For example, "
        // " is returned unchanged as the password.
        String password = passwordEditText.getText().toString();
        if (StringUtils.isEmpty(password)) {
            // The field is marked as in error and animated, but no message text is set.
            passwordEditText.setError(true);
            UiHelper.startErrorEditTextAnimation(passwordEditText, passwordEditText);
            return null;
        }
        return password;
    }
}
