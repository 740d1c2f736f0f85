package com.telsaria.china.actions;

import org.brooth.jeta.inject.Inject;

/**
 * A unit of work run through {@link ActionExecutor}. The executor injects the action before it
 * runs, so injected fields are set when execute() is called.
 */
public abstract class Action<T> {

    /**
     * Lets an action run nested actions.
     */
    @Inject
    protected ActionExecutor actionExecutor;

    public abstract T execute();
}
