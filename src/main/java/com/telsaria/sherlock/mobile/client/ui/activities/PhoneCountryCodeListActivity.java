/*
 * Shows a country code list fragment under a search toolbar and sends every typed or submitted
 * query to that fragment. The fragment is added only on the first start and is always found again
 * by tag, so after a recreation the restored fragment gets the queries.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.os.Bundle;
import android.view.View;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.PhoneCountryCodeListFragment;
import com.telsaria.sherlock.mobile.client.ui.views.SearchToolbarView;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Producer;

/**
 * Picker of a phone country code: a search toolbar over PhoneCountryCodeListFragment, which
 * finishes this screen with RESULT_OK and the chosen PHONE_COUNTRY_CODE. The CUSTOMER_TYPE extra
 * colours the screen.
 */
@Producer
public class PhoneCountryCodeListActivity extends BaseFragmentActivity implements SearchToolbarView.OnQueryTextListener {

    /**
     * The same tag adds the list fragment and finds it again in searchCountryCode, so both uses
     * must agree.
     */
    private static final String LIST_FRAGMENT_TAG = "PHONE_COUNTRY_CODE_LIST_FRAGMENT";

    @FindView
    protected SearchToolbarView searchToolbarView;

    @Override
    public void initViews() {
        // The layout is set first because searchToolbarView is used right after super.initViews()
        // and must come from this layout.
        setContentView(R.layout.activity__phone_country_code_list);
        super.initViews();

        searchToolbarView.setTitle(R.string.phoneCountryCodeListActivity_title);
        searchToolbarView.setCustomerType(customerType);
        searchToolbarView.setLeftButtonImageResource(R.drawable.ic_navigation_back);
        searchToolbarView.setOnLeftActionButtonClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Toolbar back click");
                onBackPressed();
            }
        });
        searchToolbarView.setOnQueryTextListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the fragment under the same tag, and
        // adding another one would stack two lists.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.phoneCountryCodeListActivity_fragmentContainer, new PhoneCountryCodeListFragment(), LIST_FRAGMENT_TAG)
                    .commit();
        }
    }

    @Override
    public void onQueryTextSubmit(String query) {
        // Submit and change both run the same search, so the list filters as the user types.
        searchCountryCode(query);
    }

    @Override
    public void onQueryTextChange(String newText) {
        searchCountryCode(newText);
    }

    private void searchCountryCode(String text) {
        PhoneCountryCodeListFragment fragment =
                (PhoneCountryCodeListFragment) getSupportFragmentManager().findFragmentByTag(LIST_FRAGMENT_TAG);
        // A query that arrives before the fragment is found or has its view is dropped, not
        // queued.
        if (fragment != null && fragment.getView() != null) {
            fragment.searchCountryCode(text);
        }
    }
}
