package com.telsaria.sherlock.mobile.client.ui.activities;

import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseArrivalDetailsActivity;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Producer;

/**
 * The ship a cruise terminal pickup meets: the ship, the port it arrives from and the
 * disembarkation time.
 */
@Producer
public class ShipTerminalDetailsActivity extends BaseArrivalDetailsActivity {

    @FindView
    protected TextView dateTitleTextView;

    @Override
    protected int getTitleResId() {
        return R.string.shipTerminalDetailsActivity_title;
    }

    @Override
    protected int getNumberHintResId() {
        return R.string.shipTerminalDetailsActivity_numberHint;
    }

    @Override
    protected int getDateTitleResId() {
        return R.string.shipTerminalDetailsActivity_dateTitle;
    }

    @Override
    public void initViews() {
        super.initViews();
        // A ship is met when its passengers leave it, not when it docks.
        dateTitleTextView.setText(R.string.shipTerminalDetailsActivity_dateTitle);
    }
}
