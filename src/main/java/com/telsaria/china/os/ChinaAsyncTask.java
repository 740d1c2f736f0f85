package com.telsaria.china.os;

import android.os.AsyncTask;

/**
 * AsyncTask that can also run in parallel with other tasks.
 */
public abstract class ChinaAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    /**
     * Runs the task on the shared thread pool instead of the serial executor that execute() uses.
     */
    @SafeVarargs
    public final AsyncTask<Params, Progress, Result> executeFromPool(Params... params) {
        return executeOnExecutor(THREAD_POOL_EXECUTOR, params);
    }
}
