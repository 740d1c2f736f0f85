package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

/**
 * The pin in the middle of the main map. Its head shows the minutes until a car can be at the
 * pinned place, dots while an address or a delay is being looked up, or a short word when the
 * place cannot be used. While the map moves the pin is lifted; it drops when the look-up ends.
 */
public class MapPositionPinView extends PositionPinView {

    private static final int LIFT_DP = 12;
    private static final long LIFT_DURATION = 150L;

    private View headLayout;
    private View stickView;
    private TextView delayTextView;
    private TextView delayUnitTextView;
    private TextView stateTextView;
    private DilatingDotsProgressBar dotsProgressBar;

    private boolean dotsProgressEnable = true;

    public MapPositionPinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapPositionPinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        LayoutInflater.from(context).inflate(R.layout.view__map_position_pin, this, true);
        headLayout = findViewById(R.id.mapPositionPin_headLayout);
        stickView = findViewById(R.id.mapPositionPin_stickView);
        delayTextView = findViewById(R.id.mapPositionPin_delayTextView);
        delayUnitTextView = findViewById(R.id.mapPositionPin_delayUnitTextView);
        stateTextView = findViewById(R.id.mapPositionPin_stateTextView);
        dotsProgressBar = findViewById(R.id.mapPositionPin_dotsProgressBar);
        dotsProgressBar.hideNow();
        setDelayValue(null);
    }

    @Override
    public void setFailedState(FailedState failedState) {
        stopProgress();
        delayTextView.setVisibility(View.GONE);
        delayUnitTextView.setVisibility(View.GONE);
        stateTextView.setVisibility(View.VISIBLE);
        switch (failedState) {
            case JOB_DATE_PREBOOK:
                stateTextView.setText(R.string.mapPositionPin_state_prebook);
                break;
            case SERVICE_UNAVAILABLE:
                stateTextView.setText(R.string.mapPositionPin_state_serviceUnavailable);
                break;
            case ADDRESS_NOT_FOUND:
                stateTextView.setText(R.string.mapPositionPin_state_addressNotFound);
                break;
            case NO_INTERNET_CONNECTION:
                stateTextView.setText(R.string.mapPositionPin_state_noInternet);
                break;
        }
    }

    @Override
    public void startProgress() {
        super.startProgress();
        delayTextView.setVisibility(View.GONE);
        delayUnitTextView.setVisibility(View.GONE);
        stateTextView.setVisibility(View.GONE);
        if (dotsProgressEnable) {
            dotsProgressBar.showNow();
        }
    }

    @Override
    public void stopProgress() {
        super.stopProgress();
        dotsProgressBar.hideNow();
        setLifted(false);
    }

    /**
     * Ends the look-up and shows the delay (or the plain pickup mark when it is null).
     */
    @Override
    public void stopProgress(@Nullable Integer delay) {
        super.stopProgress(delay);
        setDelayValue(delay);
    }

    /**
     * The map started to move: the pin is lifted and waits for the new address.
     */
    @Override
    public void startAddressSearch() {
        setLifted(true);
        startProgress();
    }

    @Override
    public void setDotsProgressEnable(boolean enable) {
        dotsProgressEnable = enable;
        if (!enable) {
            dotsProgressBar.hideNow();
        } else if (isProgressing) {
            dotsProgressBar.showNow();
        }
    }

    /**
     * A null delay shows the word for a plain pickup point instead of minutes.
     */
    @Override
    public void setDelayValue(Integer delay) {
        stateTextView.setVisibility(View.GONE);
        delayTextView.setVisibility(View.VISIBLE);
        if (delay != null) {
            delayTextView.setText(String.valueOf(delay));
            delayUnitTextView.setVisibility(View.VISIBLE);
        } else {
            delayTextView.setText(R.string.mapPositionPin_pickupLabel);
            delayUnitTextView.setVisibility(View.GONE);
        }
    }

    private void setLifted(boolean lifted) {
        float translation = lifted ? -AppUtils.dpToPx(LIFT_DP) : 0f;
        headLayout.animate().translationY(translation).setDuration(LIFT_DURATION).start();
        stickView.animate().translationY(translation).setDuration(LIFT_DURATION).start();
    }
}
