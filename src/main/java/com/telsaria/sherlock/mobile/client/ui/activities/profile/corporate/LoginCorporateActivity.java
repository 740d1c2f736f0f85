/*
 * Runs the corporate login as a chain of steps shown through showStep. onContinueButtonClick reads
 * the shown step, stores its value in authValues, and then either moves to the next step or sends
 * the login through loginModel. The answer arrives in onTaskSucceeded under task id 13. From it
 * the method picks what comes next: an error message, the main screen, the field steps kept in
 * loginFields, or the caller step. authValues, loginFields and caller are shared by all steps and
 * are written to the instance state, so they outlive recreation of the screen. Task ids other than
 * 13 go to the base class.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile.corporate;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.utils.ArrayUtils;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.LoginField;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.dto.enums.LoginFieldType;
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.CorporateLoginResponse;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.LoginActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.corporate.LoginCorporateAccountNumberFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.corporate.LoginCorporateAuthFieldValueFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.corporate.LoginCorporateCallerFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * Corporate login, step by step: the account number is sent first. When the account needs more
 * (the answer lists its login fields, e.g. the caller and a PIN), each field is a step of its own,
 * then the caller's email and phone; the values so far are sent again. The answer with a session
 * token ends the login.
 */
@Producer
public class LoginCorporateActivity extends LoginActivity {

    /**
     * Used only to drop the stored favourite-address update date after a successful login.
     */
    @Inject
    protected SharedPreferences prefs;

    @FindView
    protected TextView subHeaderTextView;
    @FindView
    protected ConstraintLayout parentLayout;
    @FindView
    protected LinearLayout topLayout;
    @FindView
    protected RelativeLayout centerImageLayout;
    @FindView
    protected ImageView centerImageView;
    @FindView
    protected ImageView circleImageView;
    @FindView
    protected TextView headerTextView;

    /**
     * The values entered so far, by field.
     */
    protected HashMap<LoginFieldType, String> authValues = new HashMap<>();
    /**
     * The fields the account asked for in its last answer, in their order.
     */
    protected ArrayList<LoginField> loginFields = new ArrayList<>();
    /**
     * The caller chosen for the CALLER field, whose phone and email fill the caller step.
     */
    protected Contact caller;

    @Override
    public CustomerType getCustomerType() {
        return CustomerType.CORPORATE;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity__login_corporate;
    }

    @Override
    public void initViews() {
        super.initViews();

        toolbarView.setTitleText(R.string.loginCorporateActivity_title);
        headerTextView.setText(R.string.loginCorporateActivity_header);
        circleImageView.setColorFilter(UiHelper.getCustomerTypePrimaryColor(CustomerType.CORPORATE));
        centerImageView.setImageResource(R.drawable.ic_login_corporate);
        continueButton.setCustomerType(CustomerType.CORPORATE);

        // The account-number step is added only when no step is shown yet, so a step brought back
        // after recreation does not get a fresh first step stacked on it.
        if (getCurrentStep() == null) {
            showStep(LoginCorporateAccountNumberFragment.newInstance(), false);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three values are read back under the same keys that onSaveInstanceState writes.
        // Without this, a recreated screen could still show a later step while its entered values
        // and asked fields are gone.
        if (savedInstanceState != null) {
            authValues = (HashMap<LoginFieldType, String>) savedInstanceState.getSerializable("LoginCorporateActivity_authValues");
            loginFields = (ArrayList<LoginField>) savedInstanceState.getSerializable("LoginCorporateActivity_loginFields");
            caller = (Contact) savedInstanceState.getSerializable("LoginCorporateActivity_caller");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("LoginCorporateActivity_authValues", authValues);
        outState.putSerializable("LoginCorporateActivity_loginFields", loginFields);
        outState.putSerializable("LoginCorporateActivity_caller", caller);
    }

    /**
     * Called by the shown step.
     */
    public void setStepHeader(String subHeader) {
        subHeaderTextView.setText(subHeader);
    }

    @Override
    public void onContinueButtonClick() {
        Fragment step = getCurrentStep();
        if (step instanceof LoginCorporateCallerFragment) {
            LoginCorporateCallerFragment callerStep = (LoginCorporateCallerFragment) step;
            // The caller step checks its own inputs, and nothing is sent when they fail. Its phone
            // and email go out together with the values already held in authValues.
            if (callerStep.validateInformation()) {
                UiHelper.hideKeyboard(continueButton);
                login(callerStep.getPhoneNumber(), callerStep.getEmail());
            }
        } else if (step instanceof LoginCorporateAuthFieldValueFragment) {
            LoginCorporateAuthFieldValueFragment fieldStep = (LoginCorporateAuthFieldValueFragment) step;
            String value = fieldStep.getValidValue();
            // A null value means the step's input did not pass its check, so nothing is stored and
            // the same step stays shown.
            if (value == null) {
                return;
            }
            LoginFieldType key = fieldStep.getLoginField().key;
            // put returns the value held before for this field. The account-number branch below
            // uses it to tell whether the account changed.
            String previousValue = authValues.put(key, value);
            if (key == LoginFieldType.CALLER) {
                // The chosen contact is kept so that the caller step can be filled from its phone
                // and email.
                caller = fieldStep.getSelectedContact();
            }

            // Inside this field-value branch, the account-number step is the one that sends the
            // login instead of moving to a next step.
            if (step instanceof LoginCorporateAccountNumberFragment) {
                UiHelper.hideKeyboard(continueButton);
                // Example: account A1 was entered before, and now A2 is typed. put returns A1, so
                // every other value and the caller are dropped. Had A1 been typed again, the
                // CALLER and PIN values would stay and be offered again by showFieldStep.
                if (!value.equals(previousValue)) {
                    authValues.clear();
                    authValues.put(key, value);
                    caller = null;
                }
                // The field list is emptied because the answer to this login fills it anew through
                // onLoginFieldsRequired.
                loginFields.clear();
                login(null, null);
            } else {
                showNextStep(key);
            }
        }
    }

    /**
     * The field after the given one, or the caller step after the last field.
     */
    private void showNextStep(LoginFieldType key) {
        // Example with loginFields [CALLER, PIN]. For key CALLER the index becomes 1, so the PIN
        // step follows. For PIN it becomes 2, which equals the size, so the caller step follows. A
        // key not in the list leaves the index at 0 and shows the first field again. An empty list
        // goes straight to the caller step.
        int index = 0;
        for (int i = 0; i < loginFields.size(); i++) {
            if (loginFields.get(i).key == key) {
                index = i + 1;
                break;
            }
        }
        if (index < loginFields.size()) {
            showFieldStep(loginFields.get(index));
        } else {
            showStep(LoginCorporateCallerFragment.newInstance(caller), true);
        }
    }

    /**
     * currentValue is set on the LoginField object held in loginFields, so the filled-in value
     * stays with that field when the step is shown again.
     */
    private void showFieldStep(LoginField loginField) {
        // A value entered before is offered again.
        if (StringUtils.isEmpty(loginField.currentValue) && authValues.containsKey(loginField.key)) {
            loginField.currentValue = authValues.get(loginField.key);
        }
        showStep(LoginCorporateAuthFieldValueFragment.newInstance(loginField), true);
    }

    private void login(String phone, String email) {
        // Only the ACCOUNT, CALLER and PIN values are sent, and a value not entered yet is passed
        // as null. Phone and email are null on every call except the one from the caller step.
        loginModel.loginCorporate(ProfileUtils.buildCorporateAuthFields(
                authValues.get(LoginFieldType.ACCOUNT),
                authValues.get(LoginFieldType.CALLER),
                authValues.get(LoginFieldType.PIN)),
                phone, email);
    }

    @Override
    public void onTaskStarted(int taskId) {
        // 13 - corporate login
        if (taskId == 13) {
            // Instead of the base class's handling, the corporate progress layout covers
            // parentLayout while the login runs.
            UiHelper.showLoginProgressLayout(this, parentLayout, CustomerType.CORPORATE);
        } else {
            super.onTaskStarted(taskId);
        }
    }

    @Override
    public void onTaskSucceeded(RestActionResult result, int taskId) {
        // Results of other tasks keep the base class's handling; only the login answer is read as
        // a CorporateLoginResponse.
        if (taskId != 13) {
            super.onTaskSucceeded(result, taskId);
            return;
        }
        final CorporateLoginResponse response = (CorporateLoginResponse) result.value;
        // The checks run in this order: a refused status, then a token, then asked fields, then
        // the caller step. So a token ends the login even when the answer also lists fields. Each
        // next action is handed to hideLoginProgressLayout as its callback.
        if (response.status != ResponseStatus.OK) {
            UiHelper.hideLoginProgressLayout(this, parentLayout, CustomerType.CORPORATE, false,
                    () -> showMessageFragment(response.errorMessage));
        } else if (response.token != null) {
            Logger.INSTANCE.i("Corporate login succeeded");
            // The favourite addresses of the account are loaded anew.
            prefs.edit().remove("CORPORATE_FAVOURITE_ADDRESS_LAST_UPDATE_DATE").apply();
            // The login is complete, so the main screen is started.
            UiHelper.hideLoginProgressLayout(this, parentLayout, CustomerType.CORPORATE, true,
                    () -> startMainActivity());
        } else if (ArrayUtils.isNotEmpty(response.loginFields)) {
            Logger.INSTANCE.i("Corporate login needs %d fields", response.loginFields.size());
            UiHelper.hideLoginProgressLayout(this, parentLayout, CustomerType.CORPORATE, false,
                    () -> onLoginFieldsRequired(response.loginFields));
        } else if (!(getCurrentStep() instanceof LoginCorporateCallerFragment)) {
            // Nothing else is missing but the caller's contact details.
            UiHelper.hideLoginProgressLayout(this, parentLayout, CustomerType.CORPORATE, false,
                    () -> showStep(LoginCorporateCallerFragment.newInstance(caller), true));
        } else {
            // The caller's details were already sent from the caller step, and the answer has
            // neither a token nor fields to ask for, so it is shown as a server error.
            UiHelper.hideLoginProgressLayout(this, parentLayout, CustomerType.CORPORATE, false,
                    () -> showMessageFragment(R.string.serverError));
        }
    }

    private void onLoginFieldsRequired(List<LoginField> fields) {
        loginFields = new ArrayList<>(fields);
        // The list is copied from the answer, and the isNotEmpty check above guarantees a first
        // element.
        showFieldStep(loginFields.get(0));
    }

    @Override
    public void onTaskFailed(RestActionResult result, int taskId) {
        if (taskId == 13) {
            // A failed request hides the progress layout and hands the result to the base class's
            // connection check.
            UiHelper.hideLoginProgressLayout(this, parentLayout, CustomerType.CORPORATE, false,
                    () -> onCheckWsConnectionProblem(result));
        } else {
            super.onTaskFailed(result, taskId);
        }
    }
}
