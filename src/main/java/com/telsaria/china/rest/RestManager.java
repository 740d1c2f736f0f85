/*
 * Builds Retrofit service proxies for one endpoint and caches them per interface. Converter,
 * request interceptor, client and error handler are injected and may be null, in which case
 * Retrofit's defaults apply; constructor arguments override them. The RestAdapter is created on
 * the first getService call, and setEndpoint drops both it and the cached services so the next
 * call rebuilds with the new endpoint.
 */
package com.telsaria.china.rest;

import androidx.annotation.Nullable;

import com.telsaria.china.meta.MetaHelper;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import org.brooth.jeta.inject.Inject;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.converter.Converter;

public class RestManager {

    @Nullable
    @Inject
    protected Converter converter;

    @Nullable
    @Inject
    protected RequestInterceptor requestInterceptor;

    @Nullable
    @Inject
    protected Client client;

    @Nullable
    @Inject
    protected ErrorHandler errorHandler;

    protected RestAdapter restAdapter;

    /**
     * Weak keys let an entry disappear once its interface class is no longer referenced. The map
     * is synchronized, and getService also locks this.
     */
    protected Map<Class, Object> services = Collections.synchronizedMap(new WeakHashMap());

    private String endpoint;

    public RestManager(String endpoint) {
        MetaHelper.inject(this);
        MetaHelper.registerSubscriber(this);
        this.endpoint = endpoint;
    }

    public RestManager(String endpoint, @Nullable Client client) {
        // The delegated constructor injects first, so the explicit client replaces the injected
        // one, even when it is null.
        this(endpoint);
        this.client = client;
    }

    public RestManager(String endpoint, @Nullable Converter converter) {
        this(endpoint);
        this.converter = converter;
    }

    public RestManager(String endpoint, @Nullable Client client, @Nullable Converter converter) {
        this(endpoint);
        this.client = client;
        this.converter = converter;
    }

    public synchronized <S> S getService(Class<S> serviceClass) {
        // Returns the cached proxy if present; otherwise it creates the adapter if needed, then
        // creates a proxy and stores it.
        if (services.containsKey(serviceClass)) {
            return (S) services.get(serviceClass);
        } else {
            restAdapter = getRestAdapter();
            S service = restAdapter.create(serviceClass);
            services.put(serviceClass, service);
            return service;
        }
    }

    public RestAdapter getRestAdapter() {
        if (restAdapter == null) {
            initRestAdapter();
        }
        return restAdapter;
    }

    public void initRestAdapter() {
        final RestAdapter.Builder builder = new RestAdapter.Builder().setEndpoint(getEndpoint());
        if (requestInterceptor != null) builder.setRequestInterceptor(requestInterceptor);
        if (converter != null) builder.setConverter(converter);
        if (client != null) builder.setClient(client);
        if (errorHandler != null) builder.setErrorHandler(errorHandler);
        restAdapter = builder.build();
    }

    public synchronized void setEndpoint(String endpoint) {
        // Clearing under the same lock as getService keeps a concurrent lookup from returning a
        // proxy bound to the old endpoint.
        services.clear();
        restAdapter = null;
        this.endpoint = endpoint;
    }

    @Nullable
    public Client getClient() {
        return client;
    }

    public String getEndpoint() {
        return endpoint;
    }

    @Nullable
    public RequestInterceptor getRequestInterceptor() {
        return requestInterceptor;
    }
}
