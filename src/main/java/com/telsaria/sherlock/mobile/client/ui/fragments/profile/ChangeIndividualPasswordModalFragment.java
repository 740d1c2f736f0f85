/*
 * Changes the individual profile's password in a submit modal. The current, new and confirmation
 * fields are checked locally before the new password alone is sent through ProfileModel. The
 * fragment observes the model, and callbacks for task 20 are the only ones it handles. On start
 * they show the request layout and the button progress, and on finish they hide both. After that,
 * an OK status finishes the activity, any other status shows the server's error message, and a
 * failure goes to onCheckWsConnectionProblem. The visibility of the request layout is the
 * in-flight flag that blocks a second submit and the negative button.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.prefs.EncryptedSharedPreferencesProvider;
import com.telsaria.china.ui.TextChangedAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.ProfileModel;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseSubmitModalFragment;
import com.telsaria.sherlock.mobile.client.ui.listeners.ActivityDialogProvider;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

/**
 * Changes the password of the individual profile (CHANGE_PASSWORD_FRAGMENT): the current password
 * (checked against the stored one), the new one and its confirmation. The new password is sent to
 * the server (ProfileModel task 20); while that request runs, a progress layout covers the form and
 * BaseActionActivity ignores back (isRequestPasswordMethodLayoutDisplay). OK finishes the host
 * activity with RESULT_OK; a refusal shows the server's message.
 */
public class ChangeIndividualPasswordModalFragment extends BaseSubmitModalFragment implements ActiveModel.Observer {

    // 20: password change task of ProfileModel
    private static final int CHANGE_PASSWORD_TASK = 20;

    /**
     * Supplies the stored password that validateInformation compares with the current-password
     * field.
     */
    @Inject
    protected EncryptedSharedPreferencesProvider encryptedPrefsProvider;

    @FindView
    protected EditText currentPasswordEditText;
    @FindView
    protected EditText newPasswordEditText;
    @FindView
    protected EditText confirmPasswordEditText;
    @FindView
    protected TextInputLayout currentPasswordLayout;
    @FindView
    protected TextInputLayout newPasswordLayout;
    @FindView
    protected TextInputLayout confirmPasswordLayout;
    /**
     * Its visibility works as the in-flight flag that isRequestPasswordMethodLayoutDisplay reads.
     */
    @FindView
    protected LinearLayout requestPasswordMethodLayout;

    /**
     * Retained with the fragment, so the request survives a rotation.
     */
    protected ProfileModel profileModel = new ProfileModel();

    public static ChangeIndividualPasswordModalFragment newInstance(CustomerType customerType) {
        ChangeIndividualPasswordModalFragment fragment = new ChangeIndividualPasswordModalFragment();
        // The password belongs to the individual profile.
        fragment.customerType = CustomerType.RETAIL;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs once for a retained instance, so the observer below is registered once and
        // is paired with the unregister in onDestroy.
        setRetainInstance(true);
        profileModel.registerObserver(this);
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.fragment__modal_change_individual_password;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.changeIndividualPasswordFragment_title);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Typing in a field clears only that field's error, so an error stays until the user edits
        // that field.
        clearErrorOnEdit(currentPasswordEditText, currentPasswordLayout);
        clearErrorOnEdit(newPasswordEditText, newPasswordLayout);
        clearErrorOnEdit(confirmPasswordEditText, confirmPasswordLayout);
        // Done on the confirmation field's keyboard submits through the same guarded path as the
        // positive button.
        confirmPasswordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitNewPassword();
                    return true;
                }
                // Any other action returns false and is left to the default handling.
                return false;
            }
        });
    }

    private void clearErrorOnEdit(EditText editText, final TextInputLayout layout) {
        editText.addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                layout.setError(null);
            }
        });
    }

    /**
     * True while the password request runs; BaseActionActivity ignores back meanwhile.
     */
    public boolean isRequestPasswordMethodLayoutDisplay() {
        // With no view yet, or none any more, the field is null, and this reports no request.
        return requestPasswordMethodLayout != null && requestPasswordMethodLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onPositiveButtonClick() {
        Logger.INSTANCE.d("Change individual password click");
        submitNewPassword();
    }

    @Override
    public void onNegativeButtonClick() {
        // While a request runs, the negative button does nothing, so the modal cannot close in the
        // middle of the request.
        if (isRequestPasswordMethodLayoutDisplay()) {
            return;
        }
        UiHelper.hideKeyboard(currentPasswordEditText);
        super.onNegativeButtonClick();
    }

    private void submitNewPassword() {
        // A second tap or Done during a request is dropped here, so only one change request runs
        // at a time.
        if (isRequestPasswordMethodLayoutDisplay() || !validateInformation()) {
            return;
        }
        // Only the new password is sent, because the current one is checked locally.
        profileModel.changeProfilePassword(newPasswordEditText.getText().toString());
    }

    /**
     * Checks stop at the first failure, so one field error is shown at a time.
     */
    private boolean validateInformation() {
        String currentPassword = currentPasswordEditText.getText().toString();
        // When nothing is stored, the value is null, and the current password then only has to be
        // non-blank.
        String storedPassword = encryptedPrefsProvider.getPrefs().getString("INDIVIDUAL_PROFILE_PASSWORD", null);
        // For example, stored "abc" and typed "abd" fail here. Typed "abc" passes, as does any
        // non-blank value when nothing is stored.
        if (StringUtils.isBlank(currentPassword) || (storedPassword != null && !storedPassword.equals(currentPassword))) {
            UiHelper.startErrorEditTextAnimation(currentPasswordLayout, currentPasswordEditText);
            currentPasswordLayout.setError(getString(R.string.changeIndividualPasswordFragment_currentPasswordError));
            return false;
        }
        String password = newPasswordEditText.getText().toString();
        if (StringUtils.isBlank(password)) {
            UiHelper.startErrorEditTextAnimation(newPasswordLayout, newPasswordEditText);
            newPasswordLayout.setError(getString(R.string.changeIndividualPasswordFragment_passwordError));
            return false;
        }
        String confirmPassword = confirmPasswordEditText.getText().toString();
        if (StringUtils.isBlank(confirmPassword)) {
            UiHelper.startErrorEditTextAnimation(confirmPasswordLayout, confirmPasswordEditText);
            confirmPasswordLayout.setError(getString(R.string.changeIndividualPasswordFragment_passwordError));
            return false;
        }
        // A mismatch sets the error without the shake animation that the blank checks play.
        if (!password.equals(confirmPassword)) {
            confirmPasswordLayout.setError(getString(R.string.changeIndividualPasswordFragment_passwordNotMatch));
            return false;
        }
        return true;
    }

    private void setRequestShown(boolean shown) {
        // The null check lets task callbacks arrive while there is no view without failing.
        if (requestPasswordMethodLayout != null) {
            requestPasswordMethodLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onTaskStarted(int taskId) {
        // The model may report other task ids, and this fragment ignores them.
        if (taskId == CHANGE_PASSWORD_TASK) {
            setRequestShown(true);
            startProgress();
        }
    }

    @Override
    public void onTaskSucceeded(RestActionResult result, int taskId) {
        if (taskId != CHANGE_PASSWORD_TASK) {
            return;
        }
        setRequestShown(false);
        stopProgress();
        // For task 20, the result value is taken to be a BaseResponse, and its status decides
        // between OK and the error message.
        BaseResponse response = (BaseResponse) result.value;
        if (response.status == ResponseStatus.OK) {
            Logger.INSTANCE.i("Password changed: back with result - OK");
            UiHelper.hideKeyboard(newPasswordEditText);
            // The OK result tells the caller that the password changed before the host activity
            // finishes.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else {
            ((ActivityDialogProvider) getActivity()).showMessageFragment(response.errorMessage);
        }
    }

    @Override
    public void onTaskFailed(RestActionResult result, int taskId) {
        if (taskId != CHANGE_PASSWORD_TASK) {
            return;
        }
        setRequestShown(false);
        stopProgress();
        // A failed task has no response to read, so the base connection-problem handling deals
        // with it.
        onCheckWsConnectionProblem(result);
    }

    @Override
    public void onDestroy() {
        // The observer is removed before any release, so the model no longer calls back into a
        // destroyed fragment.
        profileModel.unregisterObserver(this);
        // The model is released only when the activity is finishing. A destroy while the activity
        // stays keeps the model.
        if (getActivity() != null && getActivity().isFinishing()) {
            profileModel.release();
        }
        super.onDestroy();
    }
}
