package com.telsaria.sherlock.mobile.client.meta;

import android.app.Activity;

import com.telsaria.china.meta.ActivityScope;

import org.brooth.jeta.inject.Scope;
import org.brooth.jeta.util.Implementation;

/**
 * Activity scope of the client. It adds nothing to ActivityScope, but it gives
 * ClientActivityScope_Metacode a class of its own to match.
 */
@Scope
public class ClientActivityScope extends ActivityScope {

    public ClientActivityScope(Activity activity) {
        super(activity);
    }

    /**
     * Used as an ActivityScopeProvider implementation (priority 10 in its metacode). Each get call
     * wraps the given activity in a new ClientActivityScope.
     */
    @Implementation
    public static class Provider implements ActivityScope.ActivityScopeProvider {
        @Override
        public ActivityScope get(Activity activity) {
            return new ClientActivityScope(activity);
        }
    }
}
