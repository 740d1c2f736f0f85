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

import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.dto.InitialSettingsDto;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.views.BottomButton;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * Policy agreement shown before the first login: the terms and privacy policy links, an agree
 * switch and a continue button. Continue is enabled only while the switch is on; it finishes the
 * host activity with RESULT_OK and the INITIAL_SETTINGS extra (request 73 of the login screen).
 */
@Producer
public class TermsAndConditionsModalFragment extends BaseModalFragment {

    @Inject
    protected static Provider<TermsAndConditionsModalFragment> provider;

    @Retain
    protected InitialSettingsDto initialSettings;

    @FindView
    protected SwitchCompat agreeSwitcher;
    @FindView
    protected BottomButton positiveButton;
    @FindView
    protected CustomFontTextView messageTextView;

    static {
        MetaHelper.injectStatic(TermsAndConditionsModalFragment.class);
    }

    public static TermsAndConditionsModalFragment newInstance(InitialSettingsDto initialSettings) {
        TermsAndConditionsModalFragment fragment = provider.get();
        // The agreement is asked by the individual login, so the screen takes the individual look.
        fragment.customerType = CustomerType.RETAIL;
        fragment.initialSettings = initialSettings;
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment__modal_terms_and_conditions;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        messageTextView.setText(Html.fromHtml(AppUtils.createPrivacyPolicyLink(initialSettings,
                getString(R.string.termsAndConditionsModalFragment_message),
                getString(R.string.termsAndConditionsModalFragment_privacyPolicy),
                getString(R.string.termsAndConditionsModalFragment_termsAndConditions))));
        // Lets the user open the policy pages from the links in the text.
        messageTextView.setMovementMethod(LinkMovementMethod.getInstance());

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
                onAgreeButtonClick();
            }
        });
    }

    public void onAgreeButtonClick() {
        if (!agreeSwitcher.isChecked()) {
            return;
        }
        Logger.INSTANCE.i("Terms and conditions accepted: back with result - OK");
        Intent intent = new Intent();
        intent.putExtra("INITIAL_SETTINGS", initialSettings);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
