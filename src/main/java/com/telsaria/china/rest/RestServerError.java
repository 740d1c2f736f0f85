package com.telsaria.china.rest;

/**
 * The server answered, but with an error status or a body that could not be read.
 */
public class RestServerError extends RestError {

    public RestServerError() {
    }

    public RestServerError(String message) {
        super(message);
    }

    public RestServerError(Throwable cause) {
        super(cause);
    }

    public RestServerError(String message, Throwable cause) {
        super(message, cause);
    }
}
