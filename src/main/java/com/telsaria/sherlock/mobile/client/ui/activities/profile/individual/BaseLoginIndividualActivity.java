/*
 * Drives the retail login screen on top of LoginActivity by reacting to two background tasks and
 * two child screens. Loading initial settings either opens a terms screen for a result or applies
 * the settings at once. Accepting the terms comes back through onActivityResult with the same
 * settings. The requirePolicyAgreement flag set on that path is read later, when the retail login
 * task succeeds, so the agreement is recorded only once login itself works. Card-related settings
 * are written to the shared preferences. Each login outcome is shown by hiding the progress
 * overlay with a success or failure callback.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile.individual;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.InitialSettingsDto;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.RetailLoginResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.settings.InitialSettingsResponse;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.LoginActivity;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

public abstract class BaseLoginIndividualActivity extends LoginActivity {

    /**
     * The injection scope supplies the concrete class rather than code naming it directly.
     */
    @Inject
    protected Class<? extends RecoveryPasswordActivity> recoveryPasswordActivityClass;
    @Inject
    protected SharedPreferences prefs;

    /**
     * Set to true before the terms screen opens and saved and restored by the companion meta-code,
     * so it survives if the activity is recreated while the terms screen is in front.
     */
    @Retain
    protected boolean requirePolicyAgreement;

    @FindView
    protected ConstraintLayout parentLayout;

    @Override
    public CustomerType getCustomerType() {
        return CustomerType.RETAIL;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.INSTANCE.i("onActivityResult (requestCode = %d; resultCode = %d)", requestCode, resultCode);

        // 39 - recovery password screen, 73 - policy agreement screen
        if (requestCode == 39 && resultCode == RESULT_OK) {
            Logger.INSTANCE.i("On recovery password result: back with result - OK");
            // A successful recovery counts as a finished login for the caller, so the OK result is
            // passed up and this screen closes.
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 73 && resultCode == RESULT_OK) {
            // Expects the terms screen to hand back the settings under INITIAL_SETTINGS. From here
            // they take the same path as when no agreement is needed.
            onPolicyAgreementAccepted((InitialSettingsDto) data.getSerializableExtra("INITIAL_SETTINGS"));
        } else {
            // Cancelled results and any other request code go to the parent's handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onTaskStarted(int taskId) {
        // 12 - retail login, 100 - initial settings
        if (taskId == 12) {
            // Login uses the inline overlay on parentLayout instead of a dialog. The settings task
            // shows no indicator, and every other task id falls back to the modal dialog.
            showLoginProgress();
        } else if (taskId != 100) {
            showProgressDialog();
        }
    }

    @Override
    public void onTaskSucceeded(RestActionResult result, int taskId) {
        switch (taskId) {
            case 100: {
                dismissProgressDialog();
                final InitialSettingsResponse response = (InitialSettingsResponse) result.value;
                // A non-OK status and missing settings both end in response.errorMessage being
                // shown.
                if (response.status == ResponseStatus.OK && response.initialSettings != null) {
                    if (response.initialSettings.requirePolicyAgreement) {
                        requirePolicyAgreement = true;
                        Intent intent = new Intent(this, baseActionActivityClass);
                        intent.putExtra("FRAGMENT_CONTENT_TAG", "TERMS_AND_CONDITIONS_FRAGMENT");
                        intent.putExtra("INITIAL_SETTINGS", response.initialSettings);
                        // The answer returns through onActivityResult under request code 73.
                        startActivityForResult(intent, 73);
                    } else {
                        onPolicyAgreementAccepted(response.initialSettings);
                    }
                } else {
                    showMessageFragment(response.errorMessage);
                }
                break;
            }
            case 12:
                final RetailLoginResponse retailLoginResponse = (RetailLoginResponse) result.value;

                if (retailLoginResponse.status == ResponseStatus.OK) {
                    // The stored favourite-address update time is cleared on every successful
                    // login, before the screen moves on.
                    prefs.edit().remove("RETAIL_FAVOURITE_ADDRESS_LAST_UPDATE_DATE").apply();
                    if (requirePolicyAgreement) {
                        // This runs only if the terms screen was shown during this flow.
                        loginModel.acceptAgreementPolicy();
                    }
                    // The main screen opens only after the overlay has finished hiding, through
                    // the callback.
                    dismissLoginProgress(true, () -> startMainActivity());
                } else {
                    dismissLoginProgress(false, () -> showMessageFragment(retailLoginResponse.errorMessage));
                }
                break;
        }
    }

    @Override
    public void onTaskFailed(RestActionResult result, int taskId) {
        if (taskId == 12) {
            // A failed login also waits for the overlay to hide before the connection check runs.
            // Other task ids use the parent's failure handling.
            dismissLoginProgress(false, () -> onCheckWsConnectionProblem(result));
        } else {
            super.onTaskFailed(result, taskId);
        }
    }

    public void showLoginProgress() {
        UiHelper.showLoginProgressLayout(this, parentLayout, CustomerType.RETAIL);
    }

    public void dismissLoginProgress(boolean success, Runnable callback) {
        UiHelper.hideLoginProgressLayout(this, parentLayout, CustomerType.RETAIL, success, callback);
    }

    public void loadInitialSettings(String organizationId) {
        loginModel.loadInitialSettings(organizationId);
    }

    /**
     * Both paths meet here: settings that need no agreement, and settings returned after the terms
     * were accepted.
     */
    public void onPolicyAgreementAccepted(InitialSettingsDto initialSettings) {
        updateAddCardPrefs(initialSettings);
    }

    public void updateAddCardPrefs(InitialSettingsDto initialSettings) {
        Integer initialCreditCardScreenMode = initialSettings.initialCreditCardScreenMode;
        // A missing mode is treated as -1. For example, null gives a flag of false and stores -1,
        // 0 gives true and 0, and 30 gives true and 30.
        if (initialCreditCardScreenMode == null) initialCreditCardScreenMode = -1;
        prefs.edit()
                .putBoolean("REGISTRATION_ADD_CARD_ENABLED", initialCreditCardScreenMode > -1)
                .putInt("SKIP_REGISTRATION_ADD_CARD_AVAILABLE_AFTER_SEC", initialCreditCardScreenMode)
                .apply();
    }
}
