/*
 * Wires LocationUtils into the app scope. The nested producer creates one LocationUtils on the
 * first request and returns that same object afterwards. inject copies shared preferences, the
 * position provider, the location manager and the application from the scope's producers into the
 * instance's fields. There is no static state to inject.
 */
package com.telsaria.china.utils;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LocationUtils_Metacode implements Metacode<LocationUtils>, InjectMetacode<LocationUtils> {

    public static class MetaProducerImpl implements ChinaAppScope_Metacode.com_telsaria_china_utils_LocationUtils_MetaProducer {

        private volatile LocationUtils _INSTANCE_ = null;
        public ChinaAppScope __scope__;

        public MetaProducerImpl(ChinaAppScope scope) {
            this.__scope__ = scope;
        }

        @Override
        public LocationUtils getInstance() {
            // The unlocked check skips synchronization once the instance exists. The second check
            // inside the lock stops two threads that both saw null from each constructing one, and
            // volatile makes the finished object visible to threads that read without the lock.
            if (_INSTANCE_ == null) {
                synchronized (this) {
                    if (_INSTANCE_ == null) {
                        _INSTANCE_ = new LocationUtils();
                    }
                }
            }
            return _INSTANCE_;
        }

        @Override
        public Class<? extends LocationUtils> getEntityClass() {
            return LocationUtils.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }

    @Override
    public Class<LocationUtils> getMasterClass() {
        return LocationUtils.class;
    }

    @Override
    public void inject(MetaScope<?> scope, LocationUtils instance) {
        // Scopes of any other type leave all four fields untouched.
        if (scope.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl<?> meta = (ChinaAppScope_Metacode.MetaScopeImpl<?>)scope;
            instance.prefs = meta.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
            instance.currentPositionProvider = meta.com_telsaria_china_gps_CurrentPositionProvider_ChinaAppScope_MetaProducer().getInstance();
            instance.locationManager = meta.android_location_LocationManager_ChinaAppScope_MetaProducer().getInstance();
            instance.app = meta.android_app_Application_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }
}
