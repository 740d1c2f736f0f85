/*
 * Shows the outdated-version modal. newInstance stores the customer type (RETAIL when null) and
 * the server's store URL in retained fields. onViewCreated colours the placeholder image and the
 * button for that type and writes the installed version, and the one-click button hands off to
 * openStorePage. The version comes from preferences first and the package manager second. The
 * store intent falls back to a message modal when no installed app can handle it.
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

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.views.BottomButton;
import com.telsaria.sherlock.mobile.client.ui.views.CircleImageWithCityBackgroundView;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

/**
 * Blocks the app when the server says this version is no longer supported. It shows the installed
 * version and a button that opens the app's store page. BaseActionActivity ignores back for this
 * screen, so the user can only update.
 */
public class ApplicationOutdatedModalFragment extends BaseModalFragment {

    @Inject
    protected SharedPreferences prefs;

    @Retain
    protected String url;
    @Retain
    protected CustomerType customerType;

    @FindView
    protected CircleImageWithCityBackgroundView placeholderImageView;
    @FindView
    protected TextView versionTextView;
    @FindView
    protected BottomButton positiveButton;

    public static ApplicationOutdatedModalFragment newInstance(CustomerType customerType, String appGooglePlayUrl) {
        ApplicationOutdatedModalFragment fragment = new ApplicationOutdatedModalFragment();
        // A null customer type falls back to RETAIL, so the views coloured in onViewCreated always
        // get a type.
        fragment.customerType = customerType != null ? customerType : CustomerType.RETAIL;
        fragment.url = appGooglePlayUrl;
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment__modal_application_outdated;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        placeholderImageView.setCustomerType(customerType);
        placeholderImageView.setImageResource(R.drawable.ic_application_outdated);
        // The version name is formatted into the resource string; an unknown version gives an
        // empty string here, never null.
        versionTextView.setText(getString(R.string.applicationOutdatedModalFragment_version, getInstalledVersionName()));
        positiveButton.setCustomerType(customerType);
        positiveButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Update application click");
                openStorePage();
            }
        });
    }

    private String getInstalledVersionName() {
        // The value stored under APP_VERSION_NAME wins; a missing or blank value (the default is
        // "") makes it ask the package manager for this package's own versionName.
        String versionName = prefs.getString("APP_VERSION_NAME", "");
        if (StringUtils.isBlank(versionName)) {
            try {
                versionName = requireContext().getPackageManager()
                        .getPackageInfo(requireContext().getPackageName(), 0).versionName;
            } catch (Exception e) {
                // Any lookup failure is only logged and leaves the blank preference value in
                // place.
                Logger.INSTANCE.e("Application version not found", e);
            }
        }
        // PackageInfo.versionName may be null, so null is mapped to "" before formatting.
        return versionName != null ? versionName : "";
    }

    /**
     * Opens the URL the server gave; without one, the store page of this package.
     */
    public void openStorePage() {
        // A blank URL (null, empty or whitespace only) falls back to the store page built from
        // this package name.
        String storeUrl = StringUtils.isNotBlank(url)
                ? url
                : "https://play.google.com/store/apps/details?id=" + requireContext().getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl));
        // The check runs first so no intent is started that no installed app can handle; instead a
        // message modal in the customer type's colours is shown.
        if (AppUtils.isIntentHandleable(intent)) {
            startActivity(intent);
        } else {
            Logger.INSTANCE.w("No application opens %s", storeUrl);
            AppUtils.showMessageFragment(requireActivity(), R.string.applicationOutdatedModalFragment_noStore, customerType);
        }
    }
}
