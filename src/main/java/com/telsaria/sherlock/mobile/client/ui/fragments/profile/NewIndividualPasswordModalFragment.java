/*
 * Shows a modal where the user types a new password twice and submits it to change the retail
 * profile password. Input arrives through the positive button or through the done action on the
 * confirm field. Both routes go to submitNewProfilePassword, which validates locally before
 * calling ProfileModel. The fragment observes that model, so progress and the outcome return
 * through onTaskStarted, onTaskSucceeded and onTaskFailed. It registers with the model in onCreate
 * and unregisters in onDestroy.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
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

/**
 * Fragment class that contains view for
 * input of new profile password.
 */

public class NewIndividualPasswordModalFragment extends
        BaseSubmitModalFragment implements ActiveModel.Observer {

    @FindView
    protected EditText newPasswordEditText;
    @FindView
    protected EditText confirmPasswordEditText;
    @FindView
    protected TextInputLayout newPasswordLayout;
    @FindView
    protected TextInputLayout confirmPasswordLayout;


    /**
     * Built together with the fragment; because setRetainInstance keeps this instance, the same
     * model and its observer registration carry over across configuration changes instead of being
     * created again.
     */
    protected ProfileModel profileModel = new ProfileModel();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        customerType = CustomerType.RETAIL;
        profileModel.registerObserver(this);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.changeIndividualPasswordFragment_title);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Typing into either field clears that field's error, so a message left by
        // validateInformation disappears as soon as the user edits.
        newPasswordEditText.addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                newPasswordLayout.setError(null);
            }
        });
        confirmPasswordEditText.addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                confirmPasswordLayout.setError(null);
            }
        });
        confirmPasswordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the done action submits; returning false for other actions leaves them to
                // the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitNewProfilePassword();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting runs the focus request and the keyboard call after the current message, once the
        // view is attached, rather than during onResume itself.
        newPasswordEditText.post(new Runnable() {
            public void run() {
                newPasswordEditText.requestFocus();
                UiHelper.showKeyboard(newPasswordEditText);
            }
        });
    }

    @Override
    public void onPositiveButtonClick() {
        Logger.INSTANCE.d("Confirm new individual password");
        submitNewProfilePassword();
    }

    @Override
    public void onNegativeButtonClick() {
        // The keyboard is hidden before the base class handles the dismissal, so it does not stay
        // open over the activity.
        UiHelper.hideKeyboard(newPasswordEditText);
        super.onNegativeButtonClick();
    }

    @Override
    public void onDestroy() {
        profileModel.unregisterObserver(this);
        // Release happens only when the host activity is finishing; otherwise the model is
        // unregistered but not released.
        if (getActivity().isFinishing()) {
            profileModel.release();
        }
        super.onDestroy();
        // The host activity is finished after the fragment's own teardown, so destroying this
        // modal also closes the activity that hosts it.
        getActivity().finish();
    }

    private void submitNewProfilePassword() {
        // No request is sent when validation fails, because validateInformation has already shown
        // the error on the offending field.
        boolean isInfoValid = validateInformation();
        if (isInfoValid) {
            changeProfilePassword();
        }
    }

    public void changeProfilePassword() {
        // Only the new password is sent; the confirmation field serves the local equality check
        // alone.
        String newPassword = newPasswordEditText.getText().toString();
        profileModel.changeProfilePassword(newPassword);
    }

    /**
     * Checks run in order and stop at the first failure, so only one error shows at a time. For
     * example, "abc" and "abd" pass both blank checks and fail at equals, which sets the not-match
     * error on the confirmation layout. A blank new password returns false before the confirmation
     * is read.
     */
    private boolean validateInformation() {
        String password = newPasswordEditText.getText().toString();
        boolean isPasswordEmpty = StringUtils.isBlank(password);
        if (isPasswordEmpty) {
            UiHelper.startErrorEditTextAnimation(newPasswordLayout, newPasswordEditText);
            newPasswordLayout.setError(getString(R.string.changeIndividualPasswordFragment_passwordError));
            return false;
        }
        String confirmPassword = confirmPasswordEditText.getText().toString();
        boolean isConfirmPasswordEmpty = StringUtils.isBlank(confirmPassword);
        if (isConfirmPasswordEmpty) {
            UiHelper.startErrorEditTextAnimation(confirmPasswordLayout, confirmPasswordEditText);
            confirmPasswordLayout.setError(getString(R.string.changeIndividualPasswordFragment_passwordError));
            return false;
        }
        boolean isPasswordEquals = password.equals(confirmPassword);
        if (!isPasswordEquals) {
            // Unlike the two blank checks, a mismatch sets the message without starting the error
            // animation.
            confirmPasswordLayout.setError(getString(R.string.changeIndividualPasswordFragment_passwordNotMatch));
            return false;
        }
        return true;
    }

    @Override
    public void onTaskStarted(int taskId) {
        startProgress();
    }

    @Override
    public void onTaskSucceeded(RestActionResult taskResult, int taskId) {
        // Only task id 20 is handled, and success for any other id falls through with no action.
        switch (taskId) {
            // change profile password task
            case 20:
                stopProgress();
                UiHelper.hideKeyboard(newPasswordEditText);
                BaseResponse baseResponse = (BaseResponse) taskResult.value;
                // A successful request can still carry a failing status. Only OK sets RESULT_OK
                // and navigates back; any other status shows the server's errorMessage through the
                // host, which must implement ActivityDialogProvider or the cast throws.
                if (baseResponse.status == ResponseStatus.OK) {
                    Logger.INSTANCE.i("On change profile password result: back");
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().onBackPressed();
                } else {
                    ((ActivityDialogProvider) getActivity()).showMessageFragment(baseResponse.errorMessage);
                }
                break;
        }
    }

    @Override
    public void onTaskFailed(RestActionResult taskResult, int taskId) {
        stopProgress();
        // The failed result is handed to the base class's connection check after progress stops.
        onCheckWsConnectionProblem(taskResult);
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.fragment__modal_individual_new_password;
    }
}
