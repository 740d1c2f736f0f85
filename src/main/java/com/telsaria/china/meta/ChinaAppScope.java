package com.telsaria.china.meta;

import android.app.Application;

import org.brooth.jeta.inject.MetaScope;
import org.brooth.jeta.inject.MetaScopeController;
import org.brooth.jeta.inject.Scope;
import org.brooth.jeta.util.Implementation;
import org.brooth.jeta.util.ImplementationController;

/**
 * Application-wide scope. Its producers live for the whole process, since MetaHelper keeps one
 * meta scope of it.
 */
@Scope
public class ChinaAppScope {

    private final Application application;

    public ChinaAppScope(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * Builds the meta scope of the highest-priority Provider implementation, so an app that
     * registers its own scope provider gets its own scope class. Called while MetaHelper is being
     * set up, so it uses only the metasitory and never MetaHelper.getInstance.
     */
    public static MetaScope<ChinaAppScope> getMetaScope(Application application) {
        Provider provider = new ImplementationController<Provider>(MetaHelper.metasitory(), Provider.class).getImplementation();
        return new MetaScopeController<ChinaAppScope>(MetaHelper.metasitory(), provider.get(application)).get();
    }

    public interface Provider {
        ChinaAppScope get(Application application);
    }

    @Implementation
    public static class ProviderImpl implements Provider {
        @Override
        public ChinaAppScope get(Application application) {
            return new ChinaAppScope(application);
        }
    }
}
