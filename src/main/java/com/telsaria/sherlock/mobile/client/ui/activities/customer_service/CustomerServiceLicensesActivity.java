/*
 * Shows a fixed screen with a back button and one text view. Its content is the licenses string
 * resource parsed as HTML, with the links made tappable.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.customer_service;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Producer;

/**
 * Lists the open source libraries the app is built with and their licenses.
 */
@Producer
public class CustomerServiceLicensesActivity extends BaseFragmentActivity {

    @FindView
    protected ToolbarView toolbarView;

    @Override
    public void initViews() {
        setContentView(R.layout.activity__customer_service_licenses);
        super.initViews();

        toolbarView.setTitleText(getString(R.string.customerServiceLicensesActivity_title));
        toolbarView.addLeftButton(R.drawable.ic_navigation_back, new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Toolbar back button click");
                finish();
            }
        });

        // Looked up by id rather than through @FindView; the cast relies on this view being a
        // TextView in the layout.
        TextView licensesTextView = (TextView) findViewById(R.id.customerServiceLicensesActivity_licensesTextView);
        // Html.fromHtml turns the markup in the string resource into styled text; the links in it
        // only react to taps because of the movement method set on the next line.
        licensesTextView.setText(Html.fromHtml(getString(R.string.customerServiceLicensesActivity_licenses)));
        licensesTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
