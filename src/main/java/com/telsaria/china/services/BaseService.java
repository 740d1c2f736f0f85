package com.telsaria.china.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.meta.MetaHelper;

import org.brooth.jeta.inject.Inject;

/**
 * Base of the application's services. Binding gives a {@link LocalBinder} of the service.
 */
public abstract class BaseService extends Service {

    @Inject
    protected ActionExecutor actionExecutor;

    public BaseService() {
        MetaHelper.inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder<>(this);
    }
}
