/*
 * The fragment registers with its retained ProfileModel in onCreate. In onViewCreated it fills the
 * fields from the encrypted preferences, but only on first creation, and wires error clearing and
 * the keyboard Done action. The positive button and Done both lead to saveProfileDetails, which
 * validates the fields and only then starts the save task. Model callbacks are filtered by task id
 * 23: they toggle the progress, then either finish the activity or show the server's message.
 * onDestroy always unregisters, and it releases the model only when the activity is finishing.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

/**
 * Edits the name and the email of the individual profile (EDIT_INDIVIDUAL_ACCOUNT_FRAGMENT). The
 * fields start with the stored values; both are required and the email must look like one. Saving
 * sends them to the server (ProfileModel task 23, notification settings unchanged) and finishes the
 * host activity with RESULT_OK; a refusal shows the server's message and keeps the form open.
 */
public class EditIndividualAccountModalFragment extends BaseSubmitModalFragment implements ActiveModel.Observer {

    // 23: profile details save task of ProfileModel
    private static final int SAVE_PROFILE_DETAILS_TASK = 23;

    /**
     * Read in onViewCreated on first creation, so it must be injected before the view is created.
     * It is set by the metacode's inject when the scope is a ChinaAppScope.
     */
    @Inject
    protected EncryptedSharedPreferencesProvider encryptedPrefsProvider;

    /**
     * Bound by the metacode from R.id.editIndividualAccountModalFragment_nameEditText. The other
     * three views are bound the same way from their own ids.
     */
    @FindView
    protected CustomFontEditText nameEditText;
    @FindView
    protected CustomFontEditText emailEditText;
    @FindView
    protected TextInputLayout nameLayout;
    @FindView
    protected TextInputLayout emailLayout;

    /**
     * Retained with the fragment, so a save in flight survives a rotation.
     */
    protected ProfileModel profileModel = new ProfileModel();

    /**
     * A null customerType falls back to RETAIL. The type styles both fields through
     * setCustomerType and is sent with the save request.
     */
    public static EditIndividualAccountModalFragment newInstance(CustomerType customerType) {
        EditIndividualAccountModalFragment fragment = new EditIndividualAccountModalFragment();
        fragment.customerType = customerType != null ? customerType : CustomerType.RETAIL;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps profileModel and its observer registration across
        // configuration changes. That is why registration happens once here and not for each new
        // view.
        setRetainInstance(true);
        profileModel.registerObserver(this);
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.fragment__modal_edit_individual_account;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.editIndividualAccountModalFragment_title);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The stored values are loaded only when there is no saved state. After recreation the
        // fields restore what was typed, and reloading from the preferences would overwrite those
        // edits.
        if (savedInstanceState == null) {
            nameEditText.setText(encryptedPrefsProvider.getPrefs().getString("INDIVIDUAL_PROFILE_NAME", ""));
            emailEditText.setText(encryptedPrefsProvider.getPrefs().getString("INDIVIDUAL_PROFILE_EMAIL", ""));
        }
        nameEditText.setCustomerType(customerType);
        emailEditText.setCustomerType(customerType);

        // Any edit clears the field's error, so the message goes away as soon as the user starts
        // correcting it.
        nameEditText.addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                nameLayout.setError(null);
            }
        });
        emailEditText.addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                emailLayout.setError(null);
            }
        });
        emailEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the Done action triggers a save. Other actions return false so the default
                // handling still applies.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    saveProfileDetails();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onPositiveButtonClick() {
        Logger.INSTANCE.d("Save individual account click");
        saveProfileDetails();
    }

    @Override
    public void onNegativeButtonClick() {
        UiHelper.hideKeyboard(nameEditText);
        super.onNegativeButtonClick();
    }

    private void saveProfileDetails() {
        if (!validateInformation()) {
            return;
        }
        String name = nameEditText.getText().toString().trim();
        String email = emailEditText.getText().toString().trim();
        // Null notifications keep the notification settings as they are.
        profileModel.saveProfileDetails(customerType, name, email, null);
    }

    /**
     * Checks stop at the first failure, so one field error is shown at a time.
     */
    private boolean validateInformation() {
        // The name is not trimmed here because isBlank already treats whitespace as empty. For
        // example, "   " fails with the name error.
        String name = nameEditText.getText().toString();
        if (StringUtils.isBlank(name)) {
            UiHelper.startErrorEditTextAnimation(nameLayout, nameEditText);
            nameLayout.setError(getString(R.string.editIndividualAccountModalFragment_nameError));
            return false;
        }
        String email = emailEditText.getText().toString().trim();
        // The whole trimmed string must match the email pattern. An empty email fails, so the
        // email error shows only after the name has passed.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            UiHelper.startErrorEditTextAnimation(emailLayout, emailEditText);
            emailLayout.setError(getString(R.string.editIndividualAccountModalFragment_emailError));
            return false;
        }
        return true;
    }

    @Override
    public void onTaskStarted(int taskId) {
        // The model can report other task ids, and those are ignored. Only the save task shows
        // progress.
        if (taskId == SAVE_PROFILE_DETAILS_TASK) {
            startProgress();
        }
    }

    @Override
    public void onTaskSucceeded(RestActionResult result, int taskId) {
        if (taskId != SAVE_PROFILE_DETAILS_TASK) {
            return;
        }
        // Progress stops before the branch, so both a refusal and a success leave no spinner
        // running.
        stopProgress();
        // The cast assumes task 23 always delivers a BaseResponse.
        BaseResponse response = (BaseResponse) result.value;
        // Only status OK finishes the activity. Any other status keeps the form open and shows
        // errorMessage through the host, which must implement ActivityDialogProvider or the cast
        // throws.
        if (response.status == ResponseStatus.OK) {
            Logger.INSTANCE.i("Profile details saved: back with result - OK");
            UiHelper.hideKeyboard(nameEditText);
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else {
            ((ActivityDialogProvider) getActivity()).showMessageFragment(response.errorMessage);
        }
    }

    @Override
    public void onTaskFailed(RestActionResult result, int taskId) {
        if (taskId != SAVE_PROFILE_DETAILS_TASK) {
            return;
        }
        stopProgress();
        // A failed request, as opposed to a refusal, is passed to the base class's connection
        // check after progress stops.
        onCheckWsConnectionProblem(result);
    }

    @Override
    public void onDestroy() {
        // Unregistering happens on every destroy. The model is released only when the activity
        // itself is finishing.
        profileModel.unregisterObserver(this);
        if (getActivity() != null && getActivity().isFinishing()) {
            profileModel.release();
        }
        super.onDestroy();
    }
}
