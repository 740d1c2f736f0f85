package com.telsaria.china.ui;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops clicks arriving sooner than the minimum interval after the last
 * accepted one, so a double tap does not run the action twice.
 */
public abstract class OnOneClickAdapter implements View.OnClickListener {
    private static final long DEFAULT_MIN_TIME_BETWEEN_CLICKS = 500;

    private final long minTimeBetweenClicks;
    /**
     * Starts one interval in the past, so the first click always passes.
     */
    private volatile long lastClickTime;

    public OnOneClickAdapter() {
        this(DEFAULT_MIN_TIME_BETWEEN_CLICKS);
    }

    public OnOneClickAdapter(long minTimeBetweenClicks) {
        this.minTimeBetweenClicks = minTimeBetweenClicks;
        this.lastClickTime = -minTimeBetweenClicks;
    }

    @Override
    public final void onClick(View v) {
        if (SystemClock.elapsedRealtime() - lastClickTime < minTimeBetweenClicks) return;
        lastClickTime = SystemClock.elapsedRealtime();
        onOneClick(v);
    }

    public abstract void onOneClick(View v);
}
