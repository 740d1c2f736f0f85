/*
 * Defines the activity-level Jeta scope as a subclass of ClientActivityScope, plus a nested
 * ActivityScope.ActivityScopeProvider that returns a new ExtActivityScope for a given Activity.
 */
package com.telsaria.sherlock.mobile.client.ambutax.meta;

import android.app.Activity;

import com.telsaria.china.meta.ActivityScope;
import com.telsaria.sherlock.mobile.client.meta.ClientActivityScope;

import org.brooth.jeta.inject.Scope;
import org.brooth.jeta.util.Implementation;

@Scope
public class ExtActivityScope extends ClientActivityScope {

    public ExtActivityScope(Activity activity) {
        super(activity);
    }

    @Implementation
    public static class Provider implements ActivityScope.ActivityScopeProvider
    {
        @Override
        public ActivityScope get(Activity activity) {
            // Each call builds a new scope, so no scope instance is shared between activities
            // here.
            return new ExtActivityScope(activity);
        }
    }
}
