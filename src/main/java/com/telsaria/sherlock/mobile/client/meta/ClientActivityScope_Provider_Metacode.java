/*
 * Registers ClientActivityScope.Provider as an implementation of
 * ActivityScope.ActivityScopeProvider with priority 10.
 */
package com.telsaria.sherlock.mobile.client.meta;

import com.telsaria.china.meta.ActivityScope;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.util.ImplementationMetacode;

public class ClientActivityScope_Provider_Metacode implements Metacode<ClientActivityScope.Provider>, ImplementationMetacode<ActivityScope.ActivityScopeProvider> {
    @Override
    public ActivityScope.ActivityScopeProvider getImplementation() {
        // Each call builds a new Provider; nothing is cached here.
        return new ClientActivityScope.Provider();
    }

    @Override
    public Class<ActivityScope.ActivityScopeProvider> getImplementationOf() {
        return ActivityScope.ActivityScopeProvider.class;
    }

    @Override
    public int getImplementationPriority() {
        return 10;
    }

    @Override
    public Class<ClientActivityScope.Provider> getMasterClass() {
        return ClientActivityScope.Provider.class;
    }
}
