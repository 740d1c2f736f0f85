/*
 * Shows the terms-updated modal. onViewCreated renders the message HTML with privacy policy and
 * terms links, and keeps the accept button enabled only while the agree switch is on. A click asks
 * the fragment's LoginModel to accept the agreement. The fragment observes that model from
 * onCreate to onDestroy, so the task callbacks disable the button while the request runs and then
 * either finish the host with the result or re-enable the button according to the switch. The
 * model is released only when the host activity is finishing.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.dto.InitialSettingsDto;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.LoginModel;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.listeners.ActivityDialogProvider;
import com.telsaria.sherlock.mobile.client.ui.views.BottomButton;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;

/**
 * Tells a logged-in user that the terms or the privacy policy changed. The user has to turn on the
 * agree switch and accept: the acceptance is sent to the server, then the host activity finishes
 * with RESULT_OK and the INITIAL_SETTINGS extra. The back button is ignored by BaseActionActivity
 * for this screen, so there is no other way out.
 */
public class ApplicationTermsUpdatedModalFragment extends BaseModalFragment implements ActiveModel.Observer {

    /**
     * This object is the source of the policy links and is returned unchanged in the
     * INITIAL_SETTINGS extra on success.
     */
    @Retain
    protected InitialSettingsDto initialSettings;

    @FindView
    protected BottomButton positiveButton;
    @FindView
    protected CustomFontTextView subHeaderTextView;
    @FindView
    protected SwitchCompat agreeSwitcher;
    @FindView
    protected CustomFontTextView messageTextView;

    /**
     * Retained with the fragment, so an acceptance request in flight survives a rotation.
     */
    protected LoginModel loginModel = new LoginModel();

    public static ApplicationTermsUpdatedModalFragment newInstance(InitialSettingsDto initialSettings) {
        ApplicationTermsUpdatedModalFragment fragment = new ApplicationTermsUpdatedModalFragment();
        // The inherited customerType is fixed to RETAIL, so this screen always uses the retail
        // colours.
        fragment.customerType = CustomerType.RETAIL;
        fragment.initialSettings = initialSettings;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance skips onCreate and onDestroy on a configuration change, so
        // loginModel and its observer registration live on across a rotation.
        setRetainInstance(true);
        loginModel.registerObserver(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment__modal_application_terms_updated;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        subHeaderTextView.setText(getString(R.string.applicationTermsUpdatedModalFragment_subHeader, getString(R.string.app_name)));
        messageTextView.setText(Html.fromHtml(AppUtils.createPrivacyPolicyLink(initialSettings,
                getString(R.string.applicationTermsUpdatedModalFragment_message),
                getString(R.string.termsAndConditionsModalFragment_privacyPolicy),
                getString(R.string.termsAndConditionsModalFragment_termsAndConditions))));
        // LinkMovementMethod makes the anchors in the HTML message clickable.
        messageTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // The button starts in step with the switch, and the listener below keeps it that way.
        positiveButton.setEnabled(agreeSwitcher.isChecked());
        agreeSwitcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                positiveButton.setEnabled(isChecked);
            }
        });
        positiveButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Accept updated terms click");
                // The request goes out only while the switch is on, whatever the button's enabled
                // state.
                if (agreeSwitcher.isChecked()) {
                    loginModel.acceptAgreementPolicy();
                }
            }
        });
    }

    /**
     * The fragment's own model runs only the acceptance request, so every task here is that one.
     */
    @Override
    public void onTaskStarted(int taskId) {
        // The null check covers callbacks that arrive while the button field is not set.
        if (positiveButton != null) {
            positiveButton.setEnabled(false);
        }
    }

    @Override
    public void onTaskSucceeded(RestActionResult result, int taskId) {
        // The result value is cast to BaseResponse; status OK means accepted, and any other status
        // carries an errorMessage that is shown in a message modal.
        BaseResponse response = (BaseResponse) result.value;
        if (response.status == ResponseStatus.OK) {
            Logger.INSTANCE.i("Updated terms accepted: back with result - OK");
            Intent intent = new Intent();
            intent.putExtra("INITIAL_SETTINGS", initialSettings);
            // The caller receives RESULT_OK together with the same InitialSettingsDto it passed
            // in.
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            // After a refusal the button follows the switch again, so the user can retry.
            positiveButton.setEnabled(agreeSwitcher.isChecked());
            ((ActivityDialogProvider) getActivity()).showMessageFragment(response.errorMessage);
        }
    }

    @Override
    public void onTaskFailed(RestActionResult result, int taskId) {
        // On a network or server failure the button is re-enabled according to the switch, and the
        // base class reports the problem through the host.
        positiveButton.setEnabled(agreeSwitcher.isChecked());
        onCheckWsConnectionProblem(result);
    }

    @Override
    public void onDestroy() {
        // The observer is always removed; the model is released only when the activity is
        // finishing, so a request in flight is not cut off by a non-final destroy.
        loginModel.unregisterObserver(this);
        if (getActivity() != null && getActivity().isFinishing()) {
            loginModel.release();
        }
        super.onDestroy();
    }
}
