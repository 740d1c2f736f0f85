package com.telsaria.china.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import androidx.annotation.StringRes;

import com.telsaria.china.app.BeforeKillAppEvent;
import com.telsaria.china.events.EventBus;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;

import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * Application-wide UI helpers that need no activity.
 */
@Producer
public class UiUtils {

    @Inject
    protected Resources resources;

    @Inject
    protected Application application;

    @Inject
    protected ActivityManager activityManager;

    @Inject
    protected EventBus bus;

    public UiUtils() {
        MetaHelper.inject(this);
    }

    /**
     * Shows a toast with the string; may be called from any thread.
     *
     * @param duration Toast.LENGTH_SHORT or Toast.LENGTH_LONG
     */
    public void showToast(@StringRes int resId, final int duration) {
        final CharSequence text = resources.getText(resId);
        // The toast is also built on the main thread: a thread without a looper can't build one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(application, text, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(application, text, duration).show();
                }
            });
        }
    }

    /**
     * Closes the application: publishes {@link BeforeKillAppEvent}, removes the application's
     * tasks and kills the process.
     */
    public void killApp() {
        Logger.INSTANCE.i("kill app");
        bus.publish(new BeforeKillAppEvent());
        for (ActivityManager.AppTask task : activityManager.getAppTasks()) {
            task.finishAndRemoveTask();
        }
        Process.killProcess(Process.myPid());
    }
}
