package com.telsaria.sherlock.mobile.client.ui.activities;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseArrivalDetailsActivity;

import org.brooth.jeta.inject.Producer;

/**
 * The train a train station pickup meets: train number, where it arrives from and the arrival
 * time.
 */
@Producer
public class TrainStationDetailsActivity extends BaseArrivalDetailsActivity {

    @Override
    protected int getTitleResId() {
        return R.string.trainStationDetailsActivity_title;
    }

    @Override
    protected int getNumberHintResId() {
        return R.string.trainStationDetailsActivity_numberHint;
    }

    @Override
    protected int getDateTitleResId() {
        return R.string.trainStationDetailsActivity_dateTitle;
    }
}
