/*
 * Wires LocationUtils through Jeta: inject fills an instance's prefs and app fields from a
 * ChinaAppScope, while static injection does nothing. MetaProducerImpl serves LocationUtils for
 * the client scope, creating one instance per producer on the first request and returning that
 * same instance afterwards.
 */
package com.telsaria.sherlock.mobile.client.app.utils;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LocationUtils_Metacode implements Metacode<LocationUtils>, InjectMetacode<LocationUtils> {

    @Override
    public void inject(MetaScope<?> scope, LocationUtils object) {
        // Other scope types leave both fields untouched.
        if (scope.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl<?> scopeImpl = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
            object.prefs = scopeImpl.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
            object.app = scopeImpl.android_app_Application_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

    public Class<LocationUtils> getMasterClass() {
        return LocationUtils.class;
    }

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_app_utils_LocationUtils_MetaProducer {

        /**
         * volatile makes the fully constructed instance visible to threads that skip the
         * synchronized block in getInstance.
         */
        private volatile LocationUtils instance;
        public ClientAppScope __scope__;

        @Override
        public LocationUtils getInstance() {
            // Double-checked locking: the outer check avoids locking once the instance exists, and
            // the inner check stops two threads that both saw null from creating two instances.
            if (instance == null) {
                synchronized (this) {
                    if (instance == null) {
                        // Created with its constructor alone; this method does not run inject on
                        // it.
                        instance = new LocationUtils();
                    }
                }
            }
            return instance;
        }

        @Override
        public Class<? extends LocationUtils> getEntityClass() {
            return LocationUtils.class;
        }

        @Override
        public boolean isImplemented() {
            // Always true, marking this producer as an implemented one.
            return true;
        }

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }

    }

}
