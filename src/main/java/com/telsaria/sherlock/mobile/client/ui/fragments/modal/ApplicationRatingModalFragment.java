/*
 * Shows the rating modal. onViewCreated fills the app name into the message, colours the rate
 * button and the text button for the customer type, and wires three one-click handlers to two
 * outcomes. rateApplication records APP_RATED before leaving, tries a market: URI and then a web
 * store URL, and finishes the host activity. remindLater records the current time. Both paths
 * finish the host activity instead of popping the modal.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

/**
 * Asks the user to rate the app (opened by AppUtils.createApplicationRatingDialog). Rate opens the
 * store page and stores APP_RATED, so the question is not asked again. "Later" and the back arrow
 * store IN_APP_RATING_REMIND_ME_LATER (now), so it is asked again two months later.
 */
public class ApplicationRatingModalFragment extends BaseModalFragment {

    @Inject
    protected SharedPreferences prefs;

    @Retain
    protected CustomerType customerType;

    @FindView
    protected AppCompatImageView appIconImageView;
    @FindView
    protected AppCompatImageView backButtonImageView;
    @FindView
    protected TextView messageTextView;
    @FindView
    protected CustomFontTextView negativeButton;
    @FindView
    protected CustomerTypeButton rateButton;

    public static ApplicationRatingModalFragment newInstance(CustomerType customerType) {
        ApplicationRatingModalFragment fragment = new ApplicationRatingModalFragment();
        // A null customer type falls back to RETAIL so the button colours below always have a
        // type.
        fragment.customerType = customerType != null ? customerType : CustomerType.RETAIL;
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment__modal_application_rating;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        appIconImageView.setImageResource(R.mipmap.ic_launcher);
        messageTextView.setText(getString(R.string.applicationRatingModalFragment_message, getString(R.string.app_name)));
        rateButton.setCustomerType(customerType);
        // The "later" control is plain text, so only its text colour follows the customer type.
        negativeButton.setTextColor(UiHelper.getCustomerTypeActionTextColor(customerType));

        rateButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Rate application click");
                rateApplication();
            }
        });
        negativeButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Remind me later click");
                remindLater();
            }
        });
        // The back arrow counts as "later", not as a refusal, so it stores the same timestamp.
        backButtonImageView.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Rating back button click");
                remindLater();
            }
        });
    }

    public void rateApplication() {
        // The flag is written before any store lookup, so the app counts as rated even when no
        // store app opens; apply() saves asynchronously.
        prefs.edit().putBoolean("APP_RATED", true).apply();

        String packageName = requireContext().getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // When nothing handles the market: scheme, the https store page is tried; if that also
        // fails only a warning is logged.
        if (!AppUtils.isIntentHandleable(intent)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
        if (AppUtils.isIntentHandleable(intent)) {
            startActivity(intent);
        } else {
            Logger.INSTANCE.w("No application opens the store page");
        }
        // The host activity finishes in every case, whether the store opened or not.
        getActivity().finish();
    }

    public void remindLater() {
        // Stores milliseconds since the epoch; the next reminder is timed from this value.
        prefs.edit().putLong("IN_APP_RATING_REMIND_ME_LATER", System.currentTimeMillis()).apply();
        getActivity().finish();
    }
}
