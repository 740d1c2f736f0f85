package com.telsaria.china.actions.rest;

import com.telsaria.china.actions.Action;
import com.telsaria.china.log.Logger;
import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.china.rest.RestNetworkError;
import com.telsaria.china.rest.RestServerError;

import java.lang.reflect.UndeclaredThrowableException;

import org.brooth.jeta.inject.Inject;

import retrofit.RetrofitError;

/**
 * An action that talks to the server through the injected {@link RestManager}. Its result is
 * always a {@link RestActionResult}: the value on success, otherwise the network or server error.
 */
public abstract class RestAction<T> extends Action<RestActionResult<T>> {

    @Inject
    protected RestManager rest;

    @Override
    public RestActionResult<T> execute() {
        try {
            return new RestActionResult<T>(execute(rest));
        } catch (RestError e) {
            return toResult(e);
        } catch (RetrofitError e) {
            // Without an error handler Retrofit throws its own error: a transport failure counts
            // as a network error, anything else (HTTP status, conversion) as a server error.
            return toResult(e.getKind() == RetrofitError.Kind.NETWORK
                    ? new RestNetworkError(e.getMessage(), e)
                    : new RestServerError(e.getMessage(), e));
        } catch (UndeclaredThrowableException e) {
            // A RestError returned by the error handler for a service method that does not
            // declare it arrives wrapped.
            if (e.getUndeclaredThrowable() instanceof RestError) {
                return toResult((RestError) e.getUndeclaredThrowable());
            }
            throw e;
        }
    }

    private RestActionResult<T> toResult(RestError e) {
        Logger.INSTANCE.w("%s failed: %s", getClass().getSimpleName(), e.toString());
        if (e instanceof RestNetworkError) {
            return new RestActionResult<T>((RestNetworkError) e);
        }
        if (e instanceof RestServerError) {
            return new RestActionResult<T>((RestServerError) e);
        }
        return new RestActionResult<T>(new RestServerError(e.getMessage(), e));
    }

    public abstract T execute(RestManager restManager) throws RestError;
}
