package com.telsaria.china.rest;

/**
 * Failure of a REST call. {@link RestNetworkError} and {@link RestServerError} tell the two kinds
 * apart.
 */
public class RestError extends Exception {

    public RestError() {
    }

    public RestError(String message) {
        super(message);
    }

    public RestError(Throwable cause) {
        super(cause);
    }

    public RestError(String message, Throwable cause) {
        super(message, cause);
    }
}
