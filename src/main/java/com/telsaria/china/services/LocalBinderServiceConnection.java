/*
 * Keeps the service taken from a LocalBinder once the system connects. Requests made before that
 * are queued and run when the connection arrives. Subclasses get onServiceConnected(T) before the
 * queued callbacks run. A disconnect clears the service, so later requests queue again.
 */
package com.telsaria.china.services;

import android.app.Service;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Base implementation of {@link ServiceConnection} that allows easy retrieve
 * binder service both when it is already connected and when it is need to wait
 * for callback.
 *
 * @param <T> type of local service
 */
public abstract class LocalBinderServiceConnection<T extends Service> implements ServiceConnection {
    /**
     * Created lazily as a synchronized list by the first request that has to wait.
     */
    private List<OnConnectedCallback> callbacks;
    public T service = null;

    @SuppressWarnings("unchecked")
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The binder must be a LocalBinder; any other IBinder throws ClassCastException.
        service = (T) ((LocalBinder) iBinder).getService();
        onServiceConnected(service);

        List<OnConnectedCallback> callbacks = this.callbacks;
        if (callbacks != null) {
            synchronized (callbacks) {
                Iterator<OnConnectedCallback> iterator = callbacks.iterator();
                while (iterator.hasNext()) {
                    iterator.next().connected(service);
                    // Each callback is removed after it runs, so it fires once and the list ends
                    // empty.
                    iterator.remove();
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void getService(OnConnectedCallback<T> connectedCallback) {
        // When already connected, the callback runs at once on the caller's thread.
        if (service != null) {
            connectedCallback.connected(service);
        } else {
            if (callbacks == null) {
                callbacks = Collections
                        .synchronizedList(new ArrayList<OnConnectedCallback>());
            }
            callbacks.add(connectedCallback);
        }
    }

    public T getService() {
        return service;
    }

    public abstract void onServiceConnected(T service);

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        service = null;
    }

    public interface OnConnectedCallback<T> {
        void connected(T service);
    }
}
