package com.telsaria.sherlock.mobile.client.rest;

import android.content.SharedPreferences;

import com.squareup.okhttp.OkHttpClient;
import com.telsaria.china.rest.OkHttpRestClientProvider;

import java.util.concurrent.TimeUnit;

import org.brooth.jeta.inject.Inject;

/**
 * The client's Retrofit client: the framework one with the connect, read and write timeouts set
 * to the HTTP_TIMEOUT preference, in seconds (30 when not set).
 */
public class ClientOkHttpRestClientProvider extends OkHttpRestClientProvider {

    /**
     * Injected by the framework constructor.
     */
    @Inject
    protected SharedPreferences prefs;

    @Override
    protected OkHttpClient createOkHttpClient() {
        OkHttpClient client = super.createOkHttpClient();
        int timeout = prefs.getInt("HTTP_TIMEOUT", 30);
        client.setConnectTimeout(timeout, TimeUnit.SECONDS);
        client.setReadTimeout(timeout, TimeUnit.SECONDS);
        client.setWriteTimeout(timeout, TimeUnit.SECONDS);
        return client;
    }
}
