/*
 * Builds a menu screen once, in initViews. It tints the row icons with the customer type's colour,
 * fills in the version label and gives each row a click handler that opens another screen or the
 * browser. The two page rows read their addresses from the injected SharedPreferences and go
 * through initPageRow, which either hides a row or wires it up. The other three rows start
 * activities through createIntent, which passes the current customer type along. Nothing is
 * refreshed later, so a changed stored address only shows when the screen is created again.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.customer_service;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.ui.activities.LostPropertyListActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.views.CityProfileHeaderView2;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * Customer service menu: privacy policy and terms and conditions (opened in the browser from the
 * stored PRIVACY_POLICY_URL / TERMS_AND_CONDITION_URL; a row without a page is hidden), open source
 * licenses, contacts, lost property, and the installed app version.
 */
@Producer
public class CustomerServiceActivity extends BaseFragmentActivity {

    /**
     * Holds the two page addresses and the fallback version name that getAppVersionName uses.
     */
    @Inject
    protected SharedPreferences prefs;
    /**
     * The target activity classes are injected, so each row starts whatever subclass the injector
     * supplies.
     */
    @Inject
    protected Class<? extends CustomerServiceLicensesActivity> customerServiceLicensesActivityClass;
    @Inject
    protected Class<? extends LostPropertyListActivity> lostPropertyActivityClass;
    @Inject
    protected Class<? extends CustomerServiceContactsActivity> customerServiceContactsActivityClass;

    @FindView
    protected ToolbarView toolbarView;
    @FindView
    protected ImageView licenseImageView;
    @FindView
    protected TextView appVersionTextView;
    @FindView
    protected LinearLayout privacyPolicyLayout;
    @FindView
    protected LinearLayout licenseLayout;
    @FindView
    protected LinearLayout contactsLayout;
    @FindView
    protected LinearLayout termsAndConditionsLayout;
    @FindView
    protected ImageView privacyPolicyImageView;
    @FindView
    protected CityProfileHeaderView2 cityProfileHeaderView;
    @FindView
    protected ImageView lostPropertyImageView;
    @FindView
    protected LinearLayout lostPropertyLayout;
    @FindView
    protected ImageView contactsImageView;
    @FindView
    protected ImageView termsAndConditionsImageView;

    @Override
    public void initViews() {
        // The layout is set before super.initViews() so that the @FindView fields used below,
        // which this class never assigns, can be bound from it.
        setContentView(R.layout.activity__customer_service);
        super.initViews();

        toolbarView.setTitleText(getString(R.string.customerServiceActivity_title));
        // The back button only closes this screen; no result is set for the caller.
        toolbarView.addLeftButton(R.drawable.ic_navigation_back, new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Toolbar back button click");
                finish();
            }
        });

        // customerType is inherited; the header and the icon tint below both follow it.
        cityProfileHeaderView.setCustomerType(customerType);
        cityProfileHeaderView.setTitleText(getString(R.string.app_name));
        cityProfileHeaderView.setImageResource(R.drawable.company_logo);

        // One colour, chosen by customer type, is applied to all five row icons.
        int iconColor = UiHelper.getCustomerTypeImageColor(customerType);
        privacyPolicyImageView.setColorFilter(iconColor);
        termsAndConditionsImageView.setColorFilter(iconColor);
        licenseImageView.setColorFilter(iconColor);
        contactsImageView.setColorFilter(iconColor);
        lostPropertyImageView.setColorFilter(iconColor);

        // The version name fills the placeholder of the string resource; for example, a version
        // 2.3.1 is shown inside that sentence.
        appVersionTextView.setText(getString(R.string.customerServiceActivity_appVersion, getAppVersionName()));

        // Both addresses default to null, which initPageRow handles like an invalid address by
        // hiding the row.
        initPageRow(privacyPolicyLayout, prefs.getString("PRIVACY_POLICY_URL", null));
        initPageRow(termsAndConditionsLayout, prefs.getString("TERMS_AND_CONDITION_URL", null));

        licenseLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Licenses click");
                startActivity(createIntent(customerServiceLicensesActivityClass));
            }
        });
        contactsLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Contacts click");
                startActivity(createIntent(customerServiceContactsActivityClass));
            }
        });
        lostPropertyLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Lost property click");
                startActivity(createIntent(lostPropertyActivityClass));
            }
        });
    }

    /**
     * Every screen opened from this menu receives CUSTOMER_TYPE, so it can keep showing the same
     * customer type.
     */
    private Intent createIntent(Class<?> activityClass) {
        Intent intent = new Intent(this, activityClass);
        intent.putExtra("CUSTOMER_TYPE", customerType);
        return intent;
    }

    /**
     * A row opens its page in the browser; without a valid page address it is hidden.
     */
    private void initPageRow(LinearLayout rowLayout, final String url) {
        // URLUtil.isValidUrl only accepts strings that start with a known scheme, so an address
        // stored without one, such as a bare host name, also hides the row.
        if (url == null || !URLUtil.isValidUrl(url)) {
            rowLayout.setVisibility(View.GONE);
            return;
        }
        // The row is made visible explicitly, so it shows regardless of the visibility set in the
        // layout.
        rowLayout.setVisibility(View.VISIBLE);
        rowLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Open page %s", url);
                // url is final so the listener can capture it; each row keeps the address it was
                // built with.
                AppUtils.openWebBrowser(CustomerServiceActivity.this, url);
            }
        });
    }

    /**
     * Prefers the version name of the installed package; the stored APP_VERSION_NAME is used only
     * when the lookup throws or returns a null name.
     */
    private String getAppVersionName() {
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            if (versionName != null) {
                return versionName;
            }
        } catch (Exception e) {
            Logger.INSTANCE.e("Application version not found", e);
        }
        // Blank when no version is stored either, so the label then shows the string resource with
        // an empty placeholder.
        return prefs.getString("APP_VERSION_NAME", "");
    }
}
