/*
 * Wires RouteUtils into the app scope. The nested producer lazily creates one shared RouteUtils.
 * inject fills its action executor and resources from the scope and gives it a factory for route
 * actions. No static fields are injected.
 */
package com.telsaria.china.utils;

import com.google.android.gms.maps.model.LatLng;
import com.telsaria.china.actions.map.GetMapRouteAction;
import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class RouteUtils_Metacode implements Metacode<RouteUtils>, InjectMetacode<RouteUtils> {

    public static class MetaProducerImpl implements ChinaAppScope_Metacode.com_telsaria_china_utils_RouteUtils_MetaProducer {

        private volatile RouteUtils _INSTANCE_ = null;
        public ChinaAppScope __scope__;

        public MetaProducerImpl(ChinaAppScope scope) {
            this.__scope__ = scope;
        }

        @Override
        public RouteUtils getInstance() {
            // Same double-checked pattern as the other producers: a volatile field, an unlocked
            // check, then a second check under the lock so that only one RouteUtils gets built.
            if (_INSTANCE_ == null) {
                synchronized (this) {
                    if (_INSTANCE_ == null) {
                        _INSTANCE_ = new RouteUtils();
                    }
                }
            }
            return _INSTANCE_;
        }

        @Override
        public Class<? extends RouteUtils> getEntityClass() {
            return RouteUtils.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }

    @Override
    public Class<RouteUtils> getMasterClass() {
        return RouteUtils.class;
    }

    @Override
    public void inject(MetaScope<?> scope, RouteUtils instance) {
        // Scopes that are not ChinaAppScope leave all three fields unset.
        if (scope.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl meta = (ChinaAppScope_Metacode.MetaScopeImpl)scope;
            instance.executor = meta.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
            instance.resources = meta.android_content_res_Resources_ChinaAppScope_MetaProducer().getInstance();
            // The factory captures this scope and asks its route-action producer on every call, so
            // RouteUtils gets actions for the given from and to points without holding the scope
            // itself.
            instance.meta = new RouteUtils.MetaFactory() {
                @Override
                public GetMapRouteAction getMapRouteAction(LatLng from, LatLng to) {
                    return meta.com_telsaria_china_actions_map_GetMapRouteAction_ChinaAppScope_MetaProducer().getInstance(from, to);
                }
            };
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }
}
