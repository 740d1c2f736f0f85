/*
 * Wraps an OkHttp Response so the event bus can pass a failed call to subscribers, who mark it
 * handled through two tri-state flags.
 */
package com.telsaria.china.rest;

import androidx.annotation.Nullable;

import com.squareup.okhttp.Response;

import org.brooth.jeta.eventbus.BaseMessage;

public class UnsuccessfulResponseEvent extends BaseMessage {
    private Response response;
    /**
     * Null means no subscriber has decided yet; the getters return null as is.
     */
    private Boolean resolved = null;
    private Boolean resolvedAll = null;

    public UnsuccessfulResponseEvent(Response response) {
        // Passes the HTTP status code, for example 401, to BaseMessage; a null response throws
        // here.
        super(response.code());
        this.response = response;
    }

    public void setResolved(boolean resolved) {
        this.resolved = resolved;
    }

    public void setResolvedAll(boolean resolvedAll) {
        // Both flags take the same value, so unresolvedAll() also clears an earlier resolved().
        setResolved(resolvedAll);
        this.resolvedAll = resolvedAll;
    }

    public void resolvedAll() {
        setResolvedAll(true);
    }

    public void unresolvedAll() {
        setResolvedAll(false);
    }

    public Response getResponse() {
        return response;
    }
    @Nullable
    public Boolean isResolved() {
        return resolved;
    }
    @Nullable
    public Boolean isResolvedAll() {
        return resolvedAll;
    }
    /**
     * Unlike setResolvedAll, this leaves resolvedAll unchanged.
     */
    public void resolved() {
        resolved = true;
    }
}
