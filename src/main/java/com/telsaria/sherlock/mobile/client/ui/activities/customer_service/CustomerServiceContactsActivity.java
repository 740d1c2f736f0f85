/*
 * Builds a contact screen once, in initViews. Each of the three contact values is read from the
 * injected SharedPreferences. Its row is then either hidden, or filled in and given a click
 * handler that hands the value to the dialer, a mail app or the browser. The phone and email rows
 * are hidden when their value is blank, and the website row when the stored value is not a valid
 * address. The listeners capture the values as final locals, so a later change to the settings
 * only shows on a new screen.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.customer_service;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * Customer service contacts from the stored settings: a phone row that opens the dialer
 * (CUSTOMER_SERVICE_PHONE), an email row that opens a mail app (CUSTOMER_SERVICE_EMAIL) and a
 * website row that opens the browser (CUSTOMER_SERVICE_WEBSITE). A contact that is not set hides
 * its row.
 */
@Producer
public class CustomerServiceContactsActivity extends BaseFragmentActivity {

    @Inject
    protected SharedPreferences prefs;

    @FindView
    protected ToolbarView toolbarView;
    @FindView
    protected ImageView emailImageView;
    @FindView
    protected TextView websiteTextView;
    @FindView
    protected LinearLayout emailLayout;
    @FindView
    protected LinearLayout phoneLayout;
    @FindView
    protected ImageView websiteImageView;
    @FindView
    protected TextView phoneTextView;
    @FindView
    protected LinearLayout websiteLayout;
    @FindView
    protected ImageView logoImageView;
    @FindView
    protected ImageView phoneImageView;
    @FindView
    protected TextView emailTextView;

    @Override
    public void initViews() {
        // The layout must be set before super.initViews() so that the @FindView fields used below
        // can be bound from it.
        setContentView(R.layout.activity__customer_service_contacts);
        super.initViews();

        toolbarView.setTitleText(getString(R.string.customerServiceContactsActivity_title));
        toolbarView.addLeftButton(R.drawable.ic_navigation_back, new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Toolbar back button click");
                finish();
            }
        });

        // The logo is fixed; only the three row icons follow the customer type's colour.
        logoImageView.setImageResource(R.drawable.company_logo);
        int iconColor = UiHelper.getCustomerTypeImageColor(customerType);
        phoneImageView.setColorFilter(iconColor);
        emailImageView.setColorFilter(iconColor);
        websiteImageView.setColorFilter(iconColor);

        // The empty default lets StringUtils.isBlank hide the row when the key is missing; the
        // same default is used for email and website.
        final String phone = prefs.getString("CUSTOMER_SERVICE_PHONE", "");
        if (StringUtils.isBlank(phone)) {
            phoneLayout.setVisibility(View.GONE);
        } else {
            // The number is shown exactly as stored and passed to AppUtils.call unchanged.
            phoneTextView.setText(phone);
            phoneLayout.setOnClickListener(new OnOneClickAdapter() {
                @Override
                public void onOneClick(View v) {
                    Logger.INSTANCE.d("Customer service phone click");
                    AppUtils.call(CustomerServiceContactsActivity.this, phone, false);
                }
            });
        }

        final String email = prefs.getString("CUSTOMER_SERVICE_EMAIL", "");
        if (StringUtils.isBlank(email)) {
            emailLayout.setVisibility(View.GONE);
        } else {
            emailTextView.setText(email);
            emailLayout.setOnClickListener(new OnOneClickAdapter() {
                @Override
                public void onOneClick(View v) {
                    Logger.INSTANCE.d("Customer service email click");
                    sendEmail(email);
                }
            });
        }

        final String website = prefs.getString("CUSTOMER_SERVICE_WEBSITE", "");
        // isValidUrl also rejects the empty default, so a missing website hides its row without a
        // separate null or blank check.
        if (!URLUtil.isValidUrl(website)) {
            websiteLayout.setVisibility(View.GONE);
        } else {
            // Only the host is shown, so a stored address with a path appears without its scheme
            // and path; the click still opens the full address.
            websiteTextView.setText(Uri.parse(website).getHost());
            websiteLayout.setOnClickListener(new OnOneClickAdapter() {
                @Override
                public void onOneClick(View v) {
                    Logger.INSTANCE.d("Customer service website click");
                    AppUtils.openWebBrowser(CustomerServiceContactsActivity.this, website);
                }
            });
        }
    }

    private void sendEmail(String email) {
        // ACTION_SENDTO with a mailto Uri limits the choice to apps that handle mail;
        // Uri.fromParts puts the address in as the scheme-specific part.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
        // Checked first because startActivity throws when no activity matches the intent; in that
        // case a message naming the address is shown instead.
        if (AppUtils.isIntentHandleable(intent)) {
            startActivity(intent);
        } else {
            Logger.INSTANCE.w("No email application");
            showMessageFragment(getString(R.string.customerServiceContactsActivity_noEmailApp, email));
        }
    }
}
