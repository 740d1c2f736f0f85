/*
 * Drives phone verification through a LoginModel held by a headless retained fragment, so the
 * model and its running request outlive a rotation of this screen. The model reports back through
 * onTaskStarted, onTaskSucceeded and onTaskFailed, keyed by task 15 (code request) and task 16
 * (code check), and those handlers update the resend button, the code cells and the progress
 * dialog. The resend deadline is an elapsedRealtime value kept in the saved state, and
 * startResendTimer rebuilds the countdown from it after a recreation. onCreate uses loginModel, so
 * initViews must already have set it by the time super.onCreate returns.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile.individual;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.PhoneNumberUtils;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.LoginModel;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.RetailLoginResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.VerificationCodeResponse;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.BaseLoginModelFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.NewIndividualPasswordModalFragment;
import com.telsaria.sherlock.mobile.client.ui.views.PasswordView;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Producer;

/**
 * Verifies the phone (extra PHONE_NUMBER) with the one-time code the server sends by SMS: a forgotten
 * password (request 39 of the login screen) or a new registration (extra REGISTRATION). The code is
 * asked for on opening; another one may be asked for once the wait the server gave is over. A right
 * code logs the customer in, and the new password is then set in NewIndividualPasswordModalFragment,
 * which closes this screen with RESULT_OK. A wrong code clears the cells.
 */
@Producer
public class RecoveryPasswordActivity extends BaseFragmentActivity implements ActiveModel.Observer,
        PasswordView.OnPasswordInputCompleteListener {

    /**
     * Digits of the code the server sends.
     */
    public static final int VERIFICATION_CODE_LENGTH = 4;

    /**
     * Tags by which both fragments are found again after a recreation, instead of being added a
     * second time.
     */
    private static final String LOGIN_MODEL_FRAGMENT_TAG = "LOGIN_MODEL_FRAGMENT";
    private static final String NEW_PASSWORD_FRAGMENT_TAG = "NEW_PASSWORD_FRAGMENT";

    @FindView
    protected TextView resendTextView;
    @FindView
    protected TextView resendAfterSecondsTextView;
    @FindView
    protected ImageView centerImageView;
    @FindView
    protected PasswordView passwordView;
    @FindView
    protected TextView phoneTextView;
    @FindView
    protected ImageView circleImageView;

    protected LoginModel loginModel;
    protected String phoneNumber;

    /**
     * SystemClock.elapsedRealtime() from which another code may be asked for.
     */
    protected long resendAvailableAt;
    /**
     * The running countdown, kept so it can be cancelled before a new one starts and when the
     * screen is destroyed.
     */
    private CountDownTimer resendTimer;

    @Override
    public void initViews() {
        customerType = CustomerType.RETAIL;
        setContentView(R.layout.activity__recovery_password);
        super.initViews();

        phoneNumber = getIntent().getStringExtra("PHONE_NUMBER");
        boolean registration = getIntent().getBooleanExtra("REGISTRATION", false);

        ToolbarView toolbarView = (ToolbarView) findViewById(R.id.toolbar);
        toolbarView.setTitleText(registration
                ? R.string.recoveryPasswordActivity_registrationTitle
                : R.string.recoveryPasswordActivity_title);
        toolbarView.addLeftButton(R.drawable.ic_navigation_back, new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Toolbar back click");
                onBackPressed();
            }
        });

        circleImageView.setColorFilter(UiHelper.getCustomerTypePrimaryColor(CustomerType.RETAIL));
        centerImageView.setImageResource(R.drawable.ic_login_sms_code);
        phoneTextView.setText(PhoneNumberUtils.getFullNumber(phoneNumber));

        // One cell per code digit; the listener set next receives the entered code in
        // onPasswordInputComplete.
        passwordView.addPasswordCells(VERIFICATION_CODE_LENGTH);
        passwordView.setPasswordInputCompleteListener(this);

        resendTextView.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Resend code click");
                // Starts task 15 again; its start handler disables this button until an answer
                // sets a new deadline.
                loginModel.requestVerificationCode(phoneNumber);
            }
        });

        FragmentManager fm = getSupportFragmentManager();
        BaseLoginModelFragment modelFragment = (BaseLoginModelFragment) fm.findFragmentByTag(LOGIN_MODEL_FRAGMENT_TAG);
        if (modelFragment == null) {
            modelFragment = BaseLoginModelFragment.newInstance();
            modelFragment.setRetainInstance(true);
            // commitNow attaches the fragment before the next line asks it for its model, where a
            // plain commit would run later. Retaining the fragment keeps the model across a
            // configuration change.
            fm.beginTransaction().add(modelFragment, LOGIN_MODEL_FRAGMENT_TAG).commitNow();
        }
        loginModel = modelFragment.getLoginModel();

        // Shown again over the screen after a recreation.
        if (fm.findFragmentByTag(NEW_PASSWORD_FRAGMENT_TAG) != null) {
            // The restored fragment comes back in the container, but the container's visibility
            // does not, so it is shown again here.
            findViewById(R.id.recoveryPasswordActivity_fragmentContainer).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // elapsedRealtime counts from boot and is not moved by clock settings, so the saved
            // deadline still holds after a recreation.
            resendAvailableAt = savedInstanceState.getLong("RecoveryPasswordActivity_resendAvailableAt");
        }
        // A request still running from before a recreation is reported as started again.
        loginModel.registerObserver(this);
        // Only the first creation asks for a code. After a recreation the countdown resumes
        // instead: a deadline 30 s away when saved, with the screen rebuilt 10 s later, gives a 20
        // s countdown.
        if (savedInstanceState == null) {
            loginModel.requestVerificationCode(phoneNumber);
        } else {
            startResendTimer();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("RecoveryPasswordActivity_resendAvailableAt", resendAvailableAt);
    }

    @Override
    public void onPasswordInputComplete(String code) {
        Logger.INSTANCE.d("Verification code entered");
        UiHelper.hideKeyboard(passwordView.getEditText());
        // Starts task 16 with the phone and the entered digits.
        loginModel.verifyCode(phoneNumber, code);
    }

    /**
     * Shows the seconds left before another code may be asked for; at zero the resend button is
     * enabled.
     */
    private void startResendTimer() {
        // Cancelling first keeps two timers from writing the label at the same time.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        long millisLeft = resendAvailableAt - SystemClock.elapsedRealtime();
        // A deadline already passed, or 0 when no code answer has come yet, enables resend at once
        // with no countdown.
        if (millisLeft <= 0) {
            onResendAvailable();
            return;
        }
        resendTextView.setEnabled(false);
        resendAfterSecondsTextView.setVisibility(View.VISIBLE);
        resendTimer = new CountDownTimer(millisLeft, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounding up shows 3 for 2 500 ms left, so the label reads 1 during the last
                // second rather than 0.
                resendAfterSecondsTextView.setText(getString(R.string.recoveryPasswordActivity_resendAfterSeconds,
                        (int) Math.ceil(millisUntilFinished / 1000.0)));
            }

            @Override
            public void onFinish() {
                onResendAvailable();
            }
        };
        resendTimer.start();
    }

    private void onResendAvailable() {
        resendTextView.setEnabled(true);
        resendAfterSecondsTextView.setVisibility(View.GONE);
    }

    /**
     * The customer is logged in: the new password is asked for over this screen.
     */
    private void showNewPasswordStep() {
        // A repeated success adds nothing, so the fragment is never stacked twice.
        if (getSupportFragmentManager().findFragmentByTag(NEW_PASSWORD_FRAGMENT_TAG) != null) return;
        findViewById(R.id.recoveryPasswordActivity_fragmentContainer).setVisibility(View.VISIBLE);
        // The fragment slides up on entering and down when popped. commitAllowingStateLoss is used
        // because the answer may arrive after the screen's state was saved, when a plain commit
        // would throw.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.animation__slide_in_up, 0, 0, R.anim.animation__slide_out_bottom)
                .add(R.id.recoveryPasswordActivity_fragmentContainer, new NewIndividualPasswordModalFragment(), NEW_PASSWORD_FRAGMENT_TAG)
                // Popping it (done, or closed) destroys it, and it then finishes this screen.
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Override
    public void onTaskStarted(int taskId) {
        switch (taskId) {
            // 15 - code request
            case 15:
                // Blocks a second request while one is running.
                resendTextView.setEnabled(false);
                break;
            // 16 - code check
            case 16:
                // Blocks further typing while the code is checked.
                passwordView.setPasswordInputEnabled(false);
                showProgressDialog();
                break;
        }
    }

    @Override
    public void onTaskSucceeded(RestActionResult result, int taskId) {
        switch (taskId) {
            case 15: {
                VerificationCodeResponse response = (VerificationCodeResponse) result.value;
                if (response.status == ResponseStatus.OK) {
                    Logger.INSTANCE.i("Verification code sent (resend after %d s)", response.resendAfterSeconds);
                    // For example, resendAfterSeconds 60 puts the deadline 60 000 ms ahead; the
                    // 1000L factor makes the product a long.
                    resendAvailableAt = SystemClock.elapsedRealtime() + response.resendAfterSeconds * 1000L;
                    startResendTimer();
                } else {
                    // No code was sent, so there is nothing to wait for and resend becomes
                    // available right away.
                    onResendAvailable();
                    showMessageFragment(response.errorMessage);
                }
                break;
            }
            case 16: {
                dismissProgressDialog();
                RetailLoginResponse response = (RetailLoginResponse) result.value;
                // Both an OK status and a token are needed; anything else counts as a wrong code.
                if (response.status == ResponseStatus.OK && response.token != null) {
                    Logger.INSTANCE.i("Verification code accepted: new password");
                    showNewPasswordStep();
                } else {
                    passwordView.clearPassword(null);
                    showMessageFragment(response.errorMessage);
                }
                break;
            }
        }
    }

    @Override
    public void onTaskFailed(RestActionResult result, int taskId) {
        switch (taskId) {
            case 15:
                onResendAvailable();
                break;
            case 16:
                dismissProgressDialog();
                passwordView.clearPassword(null);
                break;
        }
        // Runs for every failed task, including the two handled above.
        onCheckWsConnectionProblem(result);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not update the views of a destroyed screen.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        loginModel.unregisterObserver(this);
        // On a recreation the new instance still uses the retained model, so the model is released
        // only when the screen really closes.
        if (isFinishing()) {
            loginModel.release();
        }
        super.onDestroy();
    }
}
