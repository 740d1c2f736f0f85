package com.telsaria.china.log;

import timber.log.Timber;

/**
 * Application log. Messages with arguments are formatted with String.format; a message without
 * arguments is logged as it is. Output goes to the planted Timber trees.
 */
public final class Logger {

    public static final Logger INSTANCE = new Logger();

    /**
     * Tag of the REST traffic lines.
     */
    public static final String REST_TAG = "REST";

    private Logger() {
    }

    public void v(String message, Object... args) {
        Timber.v(message, args);
    }

    public void d(String message, Object... args) {
        Timber.d(message, args);
    }

    public void i(String message, Object... args) {
        Timber.i(message, args);
    }

    public void w(String message, Object... args) {
        Timber.w(message, args);
    }

    public void e(String message, Object... args) {
        Timber.e(message, args);
    }

    /**
     * Logs the message with the throwable's stack trace.
     */
    public void e(String message, Throwable throwable) {
        Timber.e(throwable, message);
    }

    public void rest(String message) {
        Timber.tag(REST_TAG).d(message);
    }
}
