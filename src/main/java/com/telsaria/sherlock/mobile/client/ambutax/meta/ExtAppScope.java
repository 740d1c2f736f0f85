/*
 * Defines the application-level Jeta scope, extending ClientAppScope, plus a nested
 * ChinaAppScope.Provider that builds one from the Application.
 */
package com.telsaria.sherlock.mobile.client.ambutax.meta;

import android.app.Application;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;

import org.brooth.jeta.inject.Scope;
import org.brooth.jeta.util.Implementation;

@Scope
public class ExtAppScope extends ClientAppScope {

    public ExtAppScope(Application application) {
        super(application);
    }

    @Implementation
    public static class ProviderImpl implements ChinaAppScope.Provider
    {
        @Override
        public ChinaAppScope get(final Application application) {
            // Each call returns a new ExtAppScope, typed as ChinaAppScope to satisfy the provider
            // interface.
            return new ExtAppScope(application);
        }
    }
}
