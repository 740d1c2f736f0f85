package com.telsaria.china.actions;

import android.app.Application;

import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;

import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * Runs actions synchronously on the calling thread.
 */
@Producer
public class ActionExecutor {

    @Inject
    protected Application application;

    public ActionExecutor() {
        MetaHelper.inject(this);
    }

    /**
     * Injects the action from the application scope, then runs it and returns its result. Any
     * exception the action throws reaches the caller.
     */
    public <T> T execute(Action<T> action) {
        String name = action.getClass().getSimpleName();
        Logger.INSTANCE.d("execute %s", name);
        long t = System.currentTimeMillis();

        MetaHelper.inject(action);
        T result = action.execute();

        Logger.INSTANCE.d("%s done in %dms", name, System.currentTimeMillis() - t);
        return result;
    }
}
