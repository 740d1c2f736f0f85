package com.telsaria.sherlock.mobile.client.meta;

import com.telsaria.sherlock.mobile.client.rest.ClientOkHttpRestClientProvider;
import com.telsaria.sherlock.mobile.client.rest.ClientRequestInterceptor;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;

import org.brooth.jeta.inject.Producer;

import retrofit.RequestInterceptor;
import retrofit.client.Client;

/**
 * The client's REST plumbing. ClientAppScope gives these in place of the framework's Client,
 * RequestInterceptor and RestManager producers.
 */
public class ClientAppProviders {

    /**
     * The framework OkHttp client with the client's timeouts.
     */
    @Producer
    public static class ClientProvider {
        public static Client get() {
            return new ClientOkHttpRestClientProvider().get();
        }
    }

    /**
     * Adds the language, device, app and customer token headers to every request.
     */
    @Producer
    public static class RequestInterceptorProvider {
        public static RequestInterceptor get() {
            return new ClientRequestInterceptor();
        }
    }

    /**
     * RestManager on the server address kept in the preferences.
     */
    @Producer
    public static class RestManagerProvider {
        public static ClientRestManager get() {
            return new ClientRestManager();
        }
    }
}
