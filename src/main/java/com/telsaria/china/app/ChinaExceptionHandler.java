package com.telsaria.china.app;

import android.content.SharedPreferences;
import android.os.Process;
import android.util.Log;

import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;

import org.brooth.jeta.eventbus.BaseMessage;
import org.brooth.jeta.inject.Inject;

/**
 * Default uncaught-exception handler of the application: logs the failure, keeps it in the
 * preferences, publishes a {@link FatalErrorEvent} and then hands over to the handler it replaced.
 */
public class ChinaExceptionHandler implements Thread.UncaughtExceptionHandler {

    public static final String LAST_FATAL_ERROR = "LAST_FATAL_ERROR";
    public static final String LAST_FATAL_ERROR_TIME = "LAST_FATAL_ERROR_TIME";

    @Inject
    protected SharedPreferences prefs;

    private final Thread.UncaughtExceptionHandler defaultHandler;

    public ChinaExceptionHandler(Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
        MetaHelper.inject(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            Logger.INSTANCE.e("uncaught exception in thread '" + thread.getName() + "'", throwable);
            // commit, not apply: the process is about to die.
            prefs.edit()
                    .putString(LAST_FATAL_ERROR, Log.getStackTraceString(throwable))
                    .putLong(LAST_FATAL_ERROR_TIME, System.currentTimeMillis())
                    .commit();
            MetaHelper.bus().publish(new FatalErrorEvent(thread, throwable));
        } catch (Throwable e) {
            Logger.INSTANCE.e("fatal error handling failed", e);
        } finally {
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, throwable);
            } else {
                Process.killProcess(Process.myPid());
            }
        }
    }

    public Thread.UncaughtExceptionHandler getDefaultHandler() {
        return defaultHandler;
    }

    /**
     * An exception no code caught; the process ends after the event is handled.
     */
    public static class FatalErrorEvent extends BaseMessage {
        private final Thread thread;
        private final Throwable throwable;

        public FatalErrorEvent(Thread thread, Throwable throwable) {
            this.thread = thread;
            this.throwable = throwable;
        }

        public Thread getThread() {
            return thread;
        }

        public Throwable getThrowable() {
            return throwable;
        }
    }
}
