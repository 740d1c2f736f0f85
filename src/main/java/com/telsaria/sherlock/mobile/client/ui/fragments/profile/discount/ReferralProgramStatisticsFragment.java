/*
 * onViewCreated reads both values from the injected preferences once, so a value stored later
 * shows only when the view is created again. A missing count shows 0, and a missing earned value
 * shows the nothing-earned text.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile.discount;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telsaria.china.ui.fragments.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

/**
 * The referral program's statistics tab: how many friends joined with the customer's code
 * (REFERRAL_INVITED_FRIENDS) and what the customer earned with it (REFERRAL_EARNED), as stored in
 * the settings.
 */
public class ReferralProgramStatisticsFragment extends ChinaFragment {

    @Inject
    protected SharedPreferences prefs;

    @FindView
    protected TextView invitedFriendsTextView;
    @FindView
    protected TextView earnedTextView;

    /**
     * Takes no arguments, since everything shown comes from the preferences.
     */
    public static ReferralProgramStatisticsFragment newInstance() {
        return new ReferralProgramStatisticsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment__referral_program_statistics, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // String.valueOf is needed because setText with an int would be taken as a string resource
        // id.
        invitedFriendsTextView.setText(String.valueOf(prefs.getInt("REFERRAL_INVITED_FRIENDS", 0)));
        // The earned value is shown exactly as stored, with no formatting here.
        earnedTextView.setText(prefs.getString("REFERRAL_EARNED", getString(R.string.referralProgramStatisticsFragment_nothingEarned)));
    }
}
