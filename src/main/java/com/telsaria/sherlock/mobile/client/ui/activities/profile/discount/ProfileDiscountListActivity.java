/*
 * Shows a single discount-list fragment under a toolbar. The fragment is chosen from the
 * DISCOUNT_LIST_TYPE extra and gets the base class's customerType. The toolbar title names the
 * same list, and its back button closes the screen.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile.discount;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.discount.ProfileLoyaltyCardListFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.discount.ProfileVoucherListFragment;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * One list of the customer's discounts: the vouchers (DISCOUNT_LIST_TYPE "VOUCHERS", also when the
 * extra is missing) or the loyalty cards ("LOYALTY_CARDS"), in ProfileVoucherListFragment /
 * ProfileLoyaltyCardListFragment.
 */
@Producer
public class ProfileDiscountListActivity extends BaseFragmentActivity {

    public static final String DISCOUNT_LIST_TYPE = "DISCOUNT_LIST_TYPE";
    public static final String VOUCHERS = "VOUCHERS";
    public static final String LOYALTY_CARDS = "LOYALTY_CARDS";

    @Inject
    protected SharedPreferences prefs;
    @Inject
    protected ActionExecutor actionExecutor;

    @FindView
    protected ToolbarView toolbarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment it already holds, so one is
        // added only on a first start. Adding it again would stack a second list in the container.
        if (savedInstanceState == null) {
            Fragment fragment = isLoyaltyCardList()
                    ? ProfileLoyaltyCardListFragment.newInstance(customerType)
                    : ProfileVoucherListFragment.newInstance(customerType);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.profileDiscountListActivity_fragmentContainer, fragment)
                    .commit();
        }
    }

    @Override
    public void initViews() {
        // The layout is set first, because toolbarView, used below, is one of its views.
        setContentView(R.layout.activity__profile_discount_list);
        super.initViews();

        toolbarView.setTitleText(getString(isLoyaltyCardList()
                ? R.string.profileDiscountsActivity_loyaltyCards : R.string.profileDiscountsActivity_vouchers));
        toolbarView.addLeftButton(R.drawable.ic_navigation_back, new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Toolbar back button click");
                finish();
            }
        });
    }

    private boolean isLoyaltyCardList() {
        // equals is called on the constant, so a missing extra gives false instead of failing, and
        // the voucher list is chosen.
        return LOYALTY_CARDS.equals(getIntent().getStringExtra(DISCOUNT_LIST_TYPE));
    }
}
