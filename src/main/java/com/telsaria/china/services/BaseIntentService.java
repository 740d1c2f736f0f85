package com.telsaria.china.services;

import android.app.IntentService;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.meta.MetaHelper;

import org.brooth.jeta.inject.Inject;

/**
 * Base of the application's intent services.
 */
public abstract class BaseIntentService extends IntentService {

    @Inject
    protected ActionExecutor actionExecutor;

    /**
     * @param name names the worker thread
     */
    public BaseIntentService(String name) {
        super(name);
        MetaHelper.inject(this);
    }
}
