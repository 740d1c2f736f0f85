/*
 * Shows a referral screen whose two tabs share one content area: showTab switches between the
 * share layout and the fragment container, so exactly one of them is visible for position 0 or 1.
 * The statistics fragment is added once in onCreate and stays attached, being only shown or
 * hidden. initViews fills the invite part from the stored code and wires the toolbar, the share
 * button and the tabs.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile.discount;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.discount.ReferralProgramStatisticsFragment;
import com.telsaria.sherlock.mobile.client.ui.views.CityProfileHeaderView2;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The referral program: the "Invite" tab shows the customer's code (REFERRAL_CODE) and a button that
 * shares an invitation with it through any app that sends text; the "Statistics" tab shows
 * ReferralProgramStatisticsFragment.
 */
@Producer
public class ProfileReferralProgramActivity extends BaseFragmentActivity {

    /**
     * Positions follow the order in which initViews adds the tabs: the invite tab first, then
     * statistics.
     */
    private static final int INVITE_TAB = 0;
    private static final int STATISTICS_TAB = 1;

    @Inject
    protected SharedPreferences prefs;
    @Inject
    protected ActionExecutor actionExecutor;

    @FindView
    protected ToolbarView toolbarView;
    @FindView
    protected CityProfileHeaderView2 cityProfileHeaderView;
    @FindView
    protected TabLayout tabLayout;
    @FindView
    protected View centerGradientView;
    @FindView
    protected ViewGroup shareLayout;
    @FindView
    protected TextView inviteFriendDescTextView;
    @FindView
    protected TextView shareCodeTextView;
    @FindView
    protected CustomerTypeButton shareButton;
    @FindView
    protected FrameLayout fragmentContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment it already holds, so adding it
        // again would put a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.profileReferralProgramActivity_fragmentContainer, ReferralProgramStatisticsFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity__profile_referral_program);
        super.initViews();

        toolbarView.setTitleText(getString(R.string.profileReferralProgramActivity_title));
        toolbarView.addLeftButton(R.drawable.ic_navigation_back, new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Toolbar back button click");
                finish();
            }
        });

        cityProfileHeaderView.setCustomerType(customerType);
        cityProfileHeaderView.setImageResource(R.drawable.ic_discount_referral);

        // Without a stored code the default is an empty string, so the code label stays blank and
        // the shared text carries no code.
        final String referralCode = prefs.getString("REFERRAL_CODE", "");
        shareCodeTextView.setText(referralCode);
        inviteFriendDescTextView.setText(getString(R.string.profileReferralProgramActivity_inviteFriendDesc, getString(R.string.app_name)));
        shareButton.setCustomerType(customerType);
        shareButton.setText(R.string.profileReferralProgramActivity_share);
        shareButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Share referral code click");
                // The code read once during setup is captured here, so a code stored later is not
                // seen until the screen is built again.
                shareReferralCode(referralCode);
            }
        });

        tabLayout.addTab(tabLayout.newTab().setText(R.string.profileReferralProgramActivity_inviteTab));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.profileReferralProgramActivity_statisticsTab));
        // Only a selection changes the view: unselecting is always followed by the other tab's
        // selection, and reselecting leaves the shown part as it is.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The listener is added after the tabs, so TabLayout's automatic selection of the first
        // added tab never reaches it; this call sets the starting visibility instead.
        showTab(INVITE_TAB);
    }

    private void showTab(int position) {
        // For position 1, for example, the share layout is hidden and the statistics container is
        // shown.
        shareLayout.setVisibility(position == INVITE_TAB ? View.VISIBLE : View.GONE);
        fragmentContainer.setVisibility(position == STATISTICS_TAB ? View.VISIBLE : View.GONE);
    }

    private void shareReferralCode(String referralCode) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The invitation is the shareText string filled with the app name and then the code.
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.profileReferralProgramActivity_shareText,
                getString(R.string.app_name), referralCode));
        // The chooser lets the customer pick, each time, among the apps that accept plain text.
        startActivity(Intent.createChooser(intent, getString(R.string.profileReferralProgramActivity_share)));
    }
}
