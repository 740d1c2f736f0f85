package com.telsaria.china.services;

import android.content.Intent;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Class for scheduled services, that performs some action within given time
 * interval in a separate thread.
 */
public abstract class ScheduleService extends BaseService implements Runnable {

    protected volatile ScheduledExecutorService scheduler = null;
    private Thread schedulerThread = null;
    private String serviceName;
    protected Future<?> future;
    private Thread.UncaughtExceptionHandler appExceptionHandler;

    /**
     * Constructs a new {@link ScheduleService} with a name and {@link
     * Thread.UncaughtExceptionHandler} which used by the current {@link Thread}.
     *
     * @param name the name to identify a service.
     */
    public ScheduleService(String name) {
        this(name, Thread.currentThread().getUncaughtExceptionHandler());
    }

    /**
     * Constructs a new {@link ScheduleService} with a name and application
     * wide {@link Thread.UncaughtExceptionHandler} which will be used in the case
     * of an unprocessed exception in the {@link #execute()} method.
     *
     * @param name                  the name to identify a service
     * @param appExceptionHandler an application wide exception handler
     */
    public ScheduleService(String name, Thread.UncaughtExceptionHandler appExceptionHandler) {
        this.serviceName = name;
        this.appExceptionHandler = appExceptionHandler;
    }

    @Override
    public final void run() {
        // The first run records the executor thread and names it. startScheduler resets this field
        // so a new executor's thread is named as well.
        if (schedulerThread == null) {
            schedulerThread = Thread.currentThread();
            schedulerThread.setName(serviceName);
        }
        // Skips the body once stopScheduler has cleared or terminated the executor, or has
        // interrupted its thread.
        if (scheduler == null || scheduler.isTerminated() || schedulerThread.isInterrupted()) {
            return;
        }
        try {
            execute();
        } catch (Throwable e) {
            appExceptionHandler.uncaughtException(Thread.currentThread(), e);
        }
    }

    /**
     * Starts scheduler with parameters: initial delay and delay between two
     * consecutive executions.
     *
     * @param initialDelay the time to delay first execution
     * @param delay        the delay between the termination of one execution and
     *                     the commencement of the next
     * @param timeUnit     the time unit of the initialDelay and delay parameters
     * @throws IllegalStateException if scheduler already started
     * @see java.util.concurrent.ScheduledExecutorService#scheduleWithFixedDelay
     * (Runnable, long, long, TimeUnit)
     */
    public void startScheduler(long initialDelay, long delay, TimeUnit timeUnit) {
        // stopScheduler sets the field back to null, so the scheduler can be started again after a
        // stop.
        if (scheduler != null) {
            throw new IllegalStateException("already started");
        }
        scheduler = Executors.newSingleThreadScheduledExecutor();
        future = scheduler.scheduleWithFixedDelay(this, initialDelay, delay, timeUnit);
        schedulerThread = null;
    }

    /**
     * Stops scheduler if started. The {@link #future} is cancelled by calling
     * {@link Future#cancel(boolean)} with the parameter <code>true</code> and
     * the executor is shut down, then the method waits up to 5 seconds until
     * the current execution is completed.
     * <p/>
     * If the scheduler is still not terminated after that, the executor thread
     * is interrupted.
     */
    public synchronized void stopScheduler() {
        if (!isStarted()) {
            return;
        }
        // Cancels and shuts down only once. An executor that was already shut down only needs the
        // wait below.
        if (!scheduler.isShutdown()) {
            future.cancel(true);
            scheduler.shutdownNow();
        }
        // An interrupt during the wait is swallowed, and the method still goes on to the interrupt
        // check.
        try {
            // wait until done or interrupt thread
            scheduler.awaitTermination(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
        }
        // schedulerThread is null when no run has started since startScheduler, so there is
        // nothing to interrupt.
        if (!scheduler.isTerminated() && (schedulerThread != null)) {
            schedulerThread.interrupt();
        }
        // Clearing the field makes run return early and allows startScheduler again.
        scheduler = null;
    }

    /**
     * Stops Scheduler service if it started.
     */
    public void stopService() {
        if (!isStarted()) {
            return;
        }
        stopScheduler();
    }

    /**
     * Call {@link #scheduleExecute(long)} method with 0 parameter.
     *
     * @return true if scheduler is active and execute command was scheduled,
     * false otherwise
     */
    @Deprecated
    public boolean forceExecute() {
        return scheduleExecute(0);
    }

    /**
     * Submit {@link #execute()} method immediately if parameter is 0, otherwise
     * schedule it with defined parameter delay.
     *
     * @param delay execution delay time in millis
     * @return true if scheduler is active and execute command was scheduled,
     * false otherwise
     */
    public boolean scheduleExecute(long delay) {
        if (!isStarted()) {
            return false;
        }
        try {
            // A delay of 0 submits one extra run at once. Any other value schedules it after that
            // many milliseconds. Either way, future still refers to the periodic task.
            if (delay == 0) {
                scheduler.submit(this);
            } else {
                scheduler.schedule(this, delay, TimeUnit.MILLISECONDS);
            }
        } catch (RejectedExecutionException e) {
            return false;
        }
        return true;
    }

    public abstract void execute();

    /**
     * @return true if scheduler started, false if not started
     */
    public boolean isStarted() {
        // An executor that has terminated but not yet been cleared counts as not started.
        return (scheduler != null) && !scheduler.isTerminated();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Unbinding always stops the scheduler before the superclass handles the unbind.
        stopScheduler();
        return super.onUnbind(intent);
    }

    public void setExceptionHandler(Thread.UncaughtExceptionHandler appExceptionHandler) {
        this.appExceptionHandler = appExceptionHandler;
    }
}
