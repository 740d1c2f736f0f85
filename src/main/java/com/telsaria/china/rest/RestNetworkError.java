package com.telsaria.china.rest;

/**
 * The server could not be reached or the connection broke: no answer was received.
 */
public class RestNetworkError extends RestError {

    public RestNetworkError() {
    }

    public RestNetworkError(String message) {
        super(message);
    }

    public RestNetworkError(Throwable cause) {
        super(cause);
    }

    public RestNetworkError(String message, Throwable cause) {
        super(message, cause);
    }
}
