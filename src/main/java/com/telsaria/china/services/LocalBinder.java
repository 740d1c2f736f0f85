package com.telsaria.china.services;

import android.app.Service;
import android.os.Binder;

/**
 * Binder of a service bound from the same process: it hands out the service itself.
 *
 * @see LocalBinderServiceConnection
 */
public class LocalBinder<S extends Service> extends Binder {

    private final S service;

    public LocalBinder(S service) {
        this.service = service;
    }

    public S getService() {
        return service;
    }
}
