package com.telsaria.sherlock.mobile.client.meta;

import android.app.Application;

import com.telsaria.china.meta.ChinaAppScope;

import org.brooth.jeta.inject.Scope;
import org.brooth.jeta.util.Implementation;

/**
 * Application scope of the client. ClientAppScope_Metacode adds the client producers to the ones of
 * ChinaAppScope and replaces the china producers the client overrides.
 */
@Scope
public class ClientAppScope extends ChinaAppScope {

    public ClientAppScope(Application application) {
        super(application);
    }

    /**
     * Used as a ChinaAppScope.Provider implementation (priority 10 in its metacode). Each get call
     * returns a new ClientAppScope.
     */
    @Implementation
    public static class ProviderImpl implements ChinaAppScope.Provider {
        @Override
        public ChinaAppScope get(final Application application) {
            return new ClientAppScope(application);
        }
    }
}
