package com.telsaria.china.meta;

import com.telsaria.china.R;
import com.telsaria.china.events.EventBus;
import com.telsaria.china.rest.JsonManagerConverter;
import com.telsaria.china.rest.OkHttpRestClientProvider;
import com.telsaria.china.rest.RestManager;
import com.telsaria.china.rest.RestNetworkError;
import com.telsaria.china.rest.RestServerError;

import org.brooth.jeta.inject.Producer;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;
import retrofit.RetrofitError;
import retrofit.client.Client;
import retrofit.converter.Converter;

/**
 * Application-scoped producers of the REST plumbing and the event bus. An app scope replaces any
 * of them by overriding the matching accessor of ChinaAppScope_Metacode.MetaScopeImpl.
 */
public class ChinaAppProviders {

    /**
     * The HTTP client behind Retrofit: OkHttp with the china interceptor.
     */
    @Producer
    public static class ClientProvider {
        public Client get() {
            return new OkHttpRestClientProvider().get();
        }
    }

    /**
     * Converts request and response bodies through the app's JsonManager.
     */
    @Producer
    public static class ConverterProvider {
        public Converter get() {
            return new JsonManagerConverter();
        }
    }

    /**
     * Turns a failed call into the framework's RestError: no answer from the server is a
     * RestNetworkError, anything else (an HTTP error, an unreadable body) is a RestServerError.
     */
    @Producer
    public static class ErrorHandlerProvider {
        public ErrorHandler get() {
            return new ErrorHandler() {
                @Override
                public Throwable handleError(RetrofitError cause) {
                    if (cause.getKind() == RetrofitError.Kind.NETWORK)
                        return new RestNetworkError(cause.getMessage(), cause);
                    return new RestServerError(cause.getMessage(), cause);
                }
            };
        }
    }

    /**
     * The framework adds nothing to requests; an app that needs headers overrides this producer.
     */
    @Producer
    public static class RequestInterceptorProvider {
        public RequestInterceptor get() {
            return RequestInterceptor.NONE;
        }
    }

    /**
     * RestManager on the server address configured in the app resources.
     */
    @Producer
    public static class RestManagerScheme {
        public RestManager get() {
            return new RestManager(MetaHelper.app().getString(R.string.serverUri));
        }
    }

    /**
     * Called while MetaHelper builds the application scope, so it must not go through MetaHelper.
     */
    @Producer
    public static class EventBusProvider {
        public static EventBus get() {
            return new EventBus();
        }
    }
}
