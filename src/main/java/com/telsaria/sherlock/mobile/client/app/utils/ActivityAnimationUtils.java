package com.telsaria.sherlock.mobile.client.app.utils;

import android.app.Activity;

import com.telsaria.sherlock.mobile.client.R;

/**
 * Activity transition animations.
 */
public class ActivityAnimationUtils {

    /**
     * To be called right after finish(): the closing screen slides out at the bottom, the screen
     * below stays still.
     */
    public static void finishActivityOutBottom(Activity activity) {
        activity.overridePendingTransition(0, R.anim.animation__slide_out_bottom);
    }
}
