/*
 * Abstract RelativeLayout base for pin views that show progress and failure states. Its
 * constructors hand setup to the subclass init (except in edit mode), and it tracks a progress
 * flag through startProgress and stopProgress. Failure display, address search, dots progress and
 * the delay value are left to subclasses.
 */
package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

public abstract class PositionPinView extends RelativeLayout {

    /**
     * True between startProgress and stopProgress; subclasses must call super for it to stay
     * accurate.
     */
    protected boolean isProgressing = false;

    public enum FailedState {
        JOB_DATE_PREBOOK,
        SERVICE_UNAVAILABLE,
        ADDRESS_NOT_FOUND,
        NO_INTERNET_CONNECTION
    }

    public PositionPinView(Context context) {
        super(context);
    }

    /**
     * Delegates to the three-argument constructor; only the one-argument constructor skips init.
     */
    public PositionPinView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PositionPinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            init(context, attrs, defStyleAttr, 0);
        }
    }

    public PositionPinView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            init(context, attrs, defStyleAttr, defStyleRes);
        }
    }

    /**
     * Runs inside the superclass constructor, before subclass field initializers run, so fields
     * with initializers that init assigns are overwritten afterwards.
     */
    public abstract void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes);

    public abstract void setFailedState(FailedState failedState);

    @CallSuper
    public void startProgress() {
        isProgressing = true;
    }

    @CallSuper
    public void stopProgress() {
        isProgressing = false;
    }

    @CallSuper
    public void stopProgress(@Nullable Integer delay) {
        stopProgress();
    }

    public abstract void startAddressSearch();

    public abstract void setDotsProgressEnable(boolean enable);

    public abstract void setDelayValue(Integer delay);
}
