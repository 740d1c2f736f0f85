/*
 * Holds the outcome of a REST action: either a value or one of two error kinds, each set by its
 * own constructor.
 */
package com.telsaria.china.actions.rest;

import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestNetworkError;
import com.telsaria.china.rest.RestServerError;

import java.io.Serializable;

public class RestActionResult<T> implements Serializable {
    public T value;
    public RestServerError serverError;
    public RestNetworkError networkError;

    public RestActionResult(T value) {
        this.value = value;
    }

    public RestActionResult(RestNetworkError networkError) {
        this.networkError = networkError;
    }

    public RestActionResult(RestServerError serverError) {
        this.serverError = serverError;
    }

    public RestError getError() {
        // A network error takes precedence if both fields are set; the result is null when neither
        // is.
        return networkError != null ? networkError : serverError;
    }

    public boolean isSuccessful() {
        // Success is judged only by the error fields, so a result built with a null value still
        // counts as successful.
        return serverError == null && networkError == null;
    }
}
