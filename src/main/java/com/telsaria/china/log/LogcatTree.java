package com.telsaria.china.log;

import android.content.Context;
import android.util.Log;

import timber.log.Timber;

/**
 * Writes log lines to logcat. Lines without an explicit tag are tagged with the application's
 * package name.
 */
public class LogcatTree extends Timber.Tree {

    private final String defaultTag;

    public LogcatTree(Context context) {
        this.defaultTag = context.getPackageName();
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // Timber has already appended the stack trace of t to the message.
        Log.println(priority, tag != null ? tag : defaultTag, message);
    }
}
