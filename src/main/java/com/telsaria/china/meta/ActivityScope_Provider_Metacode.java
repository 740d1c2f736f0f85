/*
 * Registers ActivityScope.Provider as the implementation of ActivityScopeProvider, at priority 0.
 */
package com.telsaria.china.meta;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.util.ImplementationMetacode;

public class ActivityScope_Provider_Metacode implements Metacode<ActivityScope.Provider>, ImplementationMetacode<ActivityScope.ActivityScopeProvider>{
    @Override
    public ActivityScope.ActivityScopeProvider getImplementation() {
        return new ActivityScope.Provider();
    }

    @Override
    public Class<ActivityScope.ActivityScopeProvider> getImplementationOf() {
        return ActivityScope.ActivityScopeProvider.class;
    }

    @Override
    public int getImplementationPriority() {
        return 0;
    }

    @Override
    public Class<ActivityScope.Provider> getMasterClass() {
        return ActivityScope.Provider.class;
    }
}
