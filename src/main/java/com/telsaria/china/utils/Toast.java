/*
 * Wraps the platform toast so it can be built and shown from any thread. The factory methods wrap
 * a platform toast, and some overloads fall back to the statically injected context. show()
 * forwards to the platform on the main thread, and the static show helpers combine building and
 * showing.
 */
package com.telsaria.china.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.StringRes;

import com.telsaria.china.meta.MetaHelper;

import org.brooth.jeta.inject.Inject;

public class Toast {
    @Inject
    protected static Context context;
    /**
     * These values match the platform toast's LENGTH_LONG and LENGTH_SHORT, so duration passes
     * straight through.
     */
    public static final int LENGTH_LONG = 1;
    public static final int LENGTH_SHORT = 0;

    static {
        // Sets the static context before the context-free overloads can use it.
        MetaHelper.injectStatic(Toast.class);
    }

    protected android.widget.Toast toast;

    public static Toast makeText(Context context, @StringRes int resId, int duration) {
        Toast t = new Toast();
        t.toast = android.widget.Toast.makeText(context, resId, duration);
        return t;
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        Toast t = new Toast();
        t.toast = android.widget.Toast.makeText(context, text, duration);
        return t;
    }

    public static Toast makeText(@StringRes int resId, int duration) {
        return makeText(context, resId, duration);
    }

    public static Toast makeText(CharSequence text, int duration) {
        return makeText(context, text, duration);
    }

    public static void show(@StringRes int resId, int duration) {
        Toast t = makeText(resId, duration);
        t.show();
    }

    public static void show(CharSequence text, int duration) {
        Toast t = makeText(text, duration);
        t.show();
    }

    public void show() {
        // On the main thread the toast is shown immediately; from any other thread it is posted to
        // the main looper, so the platform show call always runs there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    toast.show();
                }
            });
        }
    }

    public android.widget.Toast getBaseToast() {
        return toast;
    }
}
