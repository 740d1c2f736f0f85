package com.telsaria.sherlock.mobile.client.ui.fragments.profile;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.prefs.EncryptedSharedPreferencesProvider;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.LoginModel;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.RetailLoginResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.VerificationCodeResponse;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseSubmitModalFragment;
import com.telsaria.sherlock.mobile.client.ui.listeners.ActivityDialogProvider;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

/**
 * Asks the individual customer to prove who they are before the profile is deleted
 * (IDENTITY_VERIFICATION_MODAL_FRAGMENT): the current password, checked against the stored one.
 * "Forgot password" has the server send a one-time code by SMS to the profile's phone (LoginModel
 * task 15); the code may then be typed in place of the password and is checked by the server (task
 * 16). Another code may be asked for once the wait the server gave is over; that moment is kept in
 * the preferences, so reopening the modal does not shorten it. Verified, the host activity finishes
 * with RESULT_OK.
 */
public class IdentityVerificationModalFragment extends BaseSubmitModalFragment implements ActiveModel.Observer {

    // LoginModel tasks: 15 SMS code request, 16 SMS code check
    private static final int REQUEST_CODE_TASK = 15;
    private static final int VERIFY_CODE_TASK = 16;

    /**
     * System.currentTimeMillis() from which another code may be asked for.
     */
    private static final String RESEND_AVAILABLE_AT_PREF = "IDENTITY_VERIFICATION_RESEND_AVAILABLE_AT";

    @Inject
    protected SharedPreferences prefs;
    @Inject
    protected EncryptedSharedPreferencesProvider encryptedPrefsProvider;

    @FindView
    protected ProgressWheel forgotPasswordProgressBar;
    @FindView
    protected TextView forgotPasswordTextView;
    @FindView
    protected CustomFontEditText currentPasswordEditText;
    @FindView
    protected TextView resendAfterTextView;

    /**
     * Retained with the fragment, so a request in flight survives a rotation.
     */
    protected LoginModel loginModel = new LoginModel();

    /**
     * True once a code was sent in this modal: a typed value that is not the password is then
     * checked as the code.
     */
    protected boolean codeRequested;
    protected boolean codeRequestRunning;
    private CountDownTimer resendTimer;

    public static IdentityVerificationModalFragment newInstance(CustomerType customerType) {
        IdentityVerificationModalFragment fragment = new IdentityVerificationModalFragment();
        // The password and the phone belong to the individual profile.
        fragment.customerType = CustomerType.RETAIL;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        loginModel.registerObserver(this);
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.fragment__modal_identity_verification;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.identityVerificationModalFragment_title);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        currentPasswordEditText.setCustomerType(customerType);
        currentPasswordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    verify();
                    return true;
                }
                return false;
            }
        });
        forgotPasswordTextView.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Forgot password click");
                UiHelper.hideKeyboard(currentPasswordEditText);
                loginModel.requestVerificationCode(getPhone());
            }
        });
        updateForgotPasswordViews();
    }

    @Override
    public void onDestroyView() {
        cancelResendTimer();
        super.onDestroyView();
    }

    @Nullable
    private String getPhone() {
        return encryptedPrefsProvider.getPrefs().getString("INDIVIDUAL_PROFILE_MOBILE_PHONE", null);
    }

    @Override
    public void onPositiveButtonClick() {
        Logger.INSTANCE.d("Verify identity click");
        verify();
    }

    @Override
    public void onNegativeButtonClick() {
        UiHelper.hideKeyboard(currentPasswordEditText);
        super.onNegativeButtonClick();
    }

    /**
     * The stored password verifies at once; any other value is sent as the SMS code when one was
     * asked for, else it is marked wrong.
     */
    private void verify() {
        String value = currentPasswordEditText.getText().toString();
        if (StringUtils.isBlank(value)) {
            showInputError(R.string.identityVerificationModalFragment_emptyError);
            return;
        }
        String storedPassword = encryptedPrefsProvider.getPrefs().getString("INDIVIDUAL_PROFILE_PASSWORD", null);
        if (value.equals(storedPassword)) {
            Logger.INSTANCE.i("Identity verified by password: back with result - OK");
            finishVerified();
        } else if (codeRequested) {
            loginModel.verifyCode(getPhone(), value.trim());
        } else {
            showInputError(R.string.identityVerificationModalFragment_passwordError);
        }
    }

    private void showInputError(int messageResId) {
        UiHelper.startErrorEditTextAnimation(currentPasswordEditText, currentPasswordEditText);
        currentPasswordEditText.setError(true);
        currentPasswordEditText.setError(getString(messageResId));
    }

    private void finishVerified() {
        prefs.edit().remove(RESEND_AVAILABLE_AT_PREF).apply();
        UiHelper.hideKeyboard(currentPasswordEditText);
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * Shows the progress while a code is asked for, the wait before another one may be, or the
     * link (offering to send the code again once one was sent). Without a stored phone no code can
     * be sent and the link is hidden.
     */
    private void updateForgotPasswordViews() {
        if (forgotPasswordTextView == null) return;
        cancelResendTimer();
        currentPasswordEditText.setHint(codeRequested
                ? R.string.identityVerificationModalFragment_passwordOrCodeHint
                : R.string.identityVerificationModalFragment_passwordHint);
        forgotPasswordTextView.setText(codeRequested
                ? R.string.identityVerificationModalFragment_resendCode
                : R.string.identityVerificationModalFragment_forgotPassword);

        long millisLeft = prefs.getLong(RESEND_AVAILABLE_AT_PREF, 0L) - System.currentTimeMillis();
        if (codeRequestRunning) {
            forgotPasswordProgressBar.setVisibility(View.VISIBLE);
            forgotPasswordTextView.setVisibility(View.INVISIBLE);
            resendAfterTextView.setVisibility(View.GONE);
        } else if (millisLeft > 0) {
            forgotPasswordProgressBar.setVisibility(View.GONE);
            forgotPasswordTextView.setVisibility(View.GONE);
            resendAfterTextView.setVisibility(View.VISIBLE);
            resendTimer = new CountDownTimer(millisLeft, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    resendAfterTextView.setText(getString(R.string.identityVerificationModalFragment_resendAfterSeconds,
                            (int) Math.ceil(millisUntilFinished / 1000.0)));
                }

                @Override
                public void onFinish() {
                    resendTimer = null;
                    updateForgotPasswordViews();
                }
            };
            resendTimer.start();
        } else {
            forgotPasswordProgressBar.setVisibility(View.GONE);
            forgotPasswordTextView.setVisibility(StringUtils.isBlank(getPhone()) ? View.GONE : View.VISIBLE);
            resendAfterTextView.setVisibility(View.GONE);
        }
    }

    private void cancelResendTimer() {
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
    }

    @Override
    public void onTaskStarted(int taskId) {
        switch (taskId) {
            case REQUEST_CODE_TASK:
                codeRequestRunning = true;
                updateForgotPasswordViews();
                break;
            case VERIFY_CODE_TASK:
                startProgress();
                break;
        }
    }

    @Override
    public void onTaskSucceeded(RestActionResult result, int taskId) {
        switch (taskId) {
            case REQUEST_CODE_TASK: {
                codeRequestRunning = false;
                VerificationCodeResponse response = (VerificationCodeResponse) result.value;
                if (response.status == ResponseStatus.OK) {
                    Logger.INSTANCE.i("Verification code sent (resend after %d s)", response.resendAfterSeconds);
                    codeRequested = true;
                    prefs.edit().putLong(RESEND_AVAILABLE_AT_PREF,
                            System.currentTimeMillis() + response.resendAfterSeconds * 1000L).apply();
                    updateForgotPasswordViews();
                    currentPasswordEditText.setText(null);
                } else {
                    updateForgotPasswordViews();
                    ((ActivityDialogProvider) getActivity()).showMessageFragment(response.errorMessage);
                }
                break;
            }
            case VERIFY_CODE_TASK: {
                stopProgress();
                RetailLoginResponse response = (RetailLoginResponse) result.value;
                if (response.status == ResponseStatus.OK && response.token != null) {
                    Logger.INSTANCE.i("Identity verified by code: back with result - OK");
                    finishVerified();
                } else if (StringUtils.isNotBlank(response.errorMessage)) {
                    ((ActivityDialogProvider) getActivity()).showMessageFragment(response.errorMessage);
                } else {
                    showInputError(R.string.identityVerificationModalFragment_passwordOrCodeError);
                }
                break;
            }
        }
    }

    @Override
    public void onTaskFailed(RestActionResult result, int taskId) {
        switch (taskId) {
            case REQUEST_CODE_TASK:
                codeRequestRunning = false;
                updateForgotPasswordViews();
                break;
            case VERIFY_CODE_TASK:
                stopProgress();
                break;
            default:
                return;
        }
        onCheckWsConnectionProblem(result);
    }

    @Override
    public void onDestroy() {
        loginModel.unregisterObserver(this);
        if (getActivity() != null && getActivity().isFinishing()) {
            loginModel.release();
        }
        super.onDestroy();
    }
}
