package com.telsaria.sherlock.mobile.client.ui.activities.profile.individual;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.CheckPhoneResponse;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.LoginIndividualInputPasswordFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.LoginIndividualInputPhoneFragment;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Producer;

/**
 * Individual (retail) login: the phone number first. A registered phone goes on to the password
 * (after the initial settings, which may ask for the terms to be accepted); a new phone goes to
 * the registration, whose result this screen passes on. A forgotten password is recovered by SMS
 * code (request 39), which logs the customer in as well.
 */
@Producer
public class LoginIndividualActivity extends BaseLoginIndividualActivity {

    // 41 - registration screen of a new phone
    public static final int REGISTRATION_REQUEST_CODE = 41;

    @FindView
    protected ImageView centerImageView;
    @FindView
    protected NestedScrollView scrollView;
    @FindView
    protected ImageView circleImageView;
    @FindView
    protected RelativeLayout centerImageLayout;
    @FindView
    protected TextView subHeaderTextView;
    @FindView
    protected LinearLayout topLayout;
    @FindView
    protected TextView headerTextView;

    /**
     * The policy acceptance (task 101) sent after the login is still running; the screen closes
     * when it ends.
     */
    protected boolean acceptAgreementPolicyRunning;
    protected boolean closeAfterAgreementPolicy;

    @Override
    public int getLayoutResId() {
        return R.layout.activity__login_individual;
    }

    @Override
    public void initViews() {
        super.initViews();

        toolbarView.setTitleText(R.string.loginIndividualActivity_title);
        headerTextView.setText(R.string.loginIndividualActivity_header);
        circleImageView.setColorFilter(UiHelper.getCustomerTypePrimaryColor(CustomerType.RETAIL));
        continueButton.setCustomerType(CustomerType.RETAIL);

        if (getCurrentStep() == null) {
            showStep(LoginIndividualInputPhoneFragment.newInstance(), false);
        }
    }

    /**
     * Called by the shown step: its sub header and its picture.
     */
    public void setStepHeader(String subHeader, @DrawableRes int imageResId) {
        subHeaderTextView.setText(subHeader);
        centerImageView.setImageResource(imageResId);
        scrollView.scrollTo(0, 0);
    }

    @Override
    public void onContinueButtonClick() {
        Fragment step = getCurrentStep();
        if (step instanceof LoginIndividualInputPhoneFragment) {
            String phone = ((LoginIndividualInputPhoneFragment) step).getValidPhoneNumber();
            if (phone != null) {
                loginModel.checkPhone(phone);
            }
        } else if (step instanceof LoginIndividualInputPasswordFragment) {
            LoginIndividualInputPasswordFragment passwordStep = (LoginIndividualInputPasswordFragment) step;
            String password = passwordStep.getValidPassword();
            if (password != null) {
                UiHelper.hideKeyboard(continueButton);
                loginModel.loginRetail(password, passwordStep.getPhoneNumber());
            }
        }
    }

    @Override
    public void onTaskStarted(int taskId) {
        if (taskId == 101) {
            acceptAgreementPolicyRunning = true;
        }
        super.onTaskStarted(taskId);
    }

    @Override
    public void onTaskSucceeded(RestActionResult result, int taskId) {
        switch (taskId) {
            // 14 - phone check
            case 14: {
                dismissProgressDialog();
                CheckPhoneResponse response = (CheckPhoneResponse) result.value;
                Fragment step = getCurrentStep();
                if (response.status != ResponseStatus.OK) {
                    showMessageFragment(response.errorMessage);
                } else if (step instanceof LoginIndividualInputPhoneFragment) {
                    LoginIndividualInputPhoneFragment phoneStep = (LoginIndividualInputPhoneFragment) step;
                    String phone = phoneStep.getPhoneNumber();
                    if (response.registered) {
                        Logger.INSTANCE.i("Phone registered: password step");
                        loadInitialSettings(getPackageName());
                        showStep(LoginIndividualInputPasswordFragment.newInstance(phone), true);
                    } else {
                        Logger.INSTANCE.i("Phone not registered: registration");
                        phoneStep.startRegistration(phone);
                    }
                }
                break;
            }
            // 101 - policy acceptance after the login
            case 101:
                onAgreementPolicyTaskFinished();
                break;
            default:
                super.onTaskSucceeded(result, taskId);
                break;
        }
    }

    @Override
    public void onTaskFailed(RestActionResult result, int taskId) {
        if (taskId == 101) {
            // The login itself succeeded; the server asks again on the next start.
            Logger.INSTANCE.w("Policy acceptance failed");
            onAgreementPolicyTaskFinished();
        } else {
            super.onTaskFailed(result, taskId);
        }
    }

    private void onAgreementPolicyTaskFinished() {
        dismissProgressDialog();
        acceptAgreementPolicyRunning = false;
        if (closeAfterAgreementPolicy) {
            startMainActivity();
        }
    }

    /**
     * The new customer becomes the active one. While the policy acceptance still runs, the screen
     * waits for it, as closing the screen would cancel it.
     */
    @Override
    public void startMainActivity() {
        if (acceptAgreementPolicyRunning) {
            closeAfterAgreementPolicy = true;
            return;
        }
        prefs.edit().putString("LOGGED_IN_LAST_ACTIVE", CustomerType.RETAIL.getId()).apply();
        super.startMainActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REGISTRATION_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Logger.INSTANCE.i("On registration result: back with result - OK");
                setResult(RESULT_OK, data);
                finish();
            }
        } else if (requestCode == 73 && resultCode != RESULT_OK) {
            // Without the terms accepted there is no login: back to the phone number.
            Logger.INSTANCE.i("Terms not accepted: back to the phone step");
            getSupportFragmentManager().popBackStack();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
