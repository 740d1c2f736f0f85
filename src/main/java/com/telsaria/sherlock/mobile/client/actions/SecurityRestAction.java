package com.telsaria.sherlock.mobile.client.actions;

import android.app.Application;
import android.content.SharedPreferences;

import com.telsaria.china.actions.rest.RestAction;
import com.telsaria.china.rest.RestManager;

import org.brooth.jeta.inject.Inject;

/**
 * Base of the REST actions made for the device and the app rather than for a logged-in customer.
 * They get the application and the plain preferences (device and app identity) and talk to the
 * server through the RestManager injected here.
 */
public abstract class SecurityRestAction<R> extends RestAction<R> {

    @Inject
    protected SharedPreferences prefs;
    /**
     * The app scope's RestManager, the same instance RestAction.execute() passes to execute(RestManager).
     */
    @Inject
    protected RestManager rest;
    @Inject
    protected Application app;
}
