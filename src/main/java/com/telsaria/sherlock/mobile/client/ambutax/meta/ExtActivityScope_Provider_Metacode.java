/*
 * Tells Jeta that ExtActivityScope.Provider implements ActivityScope.ActivityScopeProvider, and
 * returns a new Provider on each getImplementation call.
 */
package com.telsaria.sherlock.mobile.client.ambutax.meta;

import com.telsaria.china.meta.ActivityScope;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.util.ImplementationMetacode;

@SuppressWarnings("ALL")
public class ExtActivityScope_Provider_Metacode
        implements Metacode<ExtActivityScope.Provider>, ImplementationMetacode<ActivityScope.ActivityScopeProvider> {

    @Override
    public ActivityScope.ActivityScopeProvider getImplementation() {
        return new ExtActivityScope.Provider();
    }

    @Override
    public Class<ActivityScope.ActivityScopeProvider> getImplementationOf() {
        return ActivityScope.ActivityScopeProvider.class;
    }

    /**
     * This is the same value as ExtAppScope_ProviderImpl_Metacode uses; Jeta compares it with any
     * other implementation registered for the same interface.
     */
    @Override
    public int getImplementationPriority() {
        return 30;
    }

    public Class<ExtActivityScope.Provider> getMasterClass() {
        return ExtActivityScope.Provider.class;
    }
}
