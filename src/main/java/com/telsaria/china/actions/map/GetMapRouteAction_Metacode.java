/*
 * Registers GetMapRouteAction with the metacode layer and provides a producer that builds it from
 * two map coordinates. There is no inject method, so the action receives its data only through its
 * constructor arguments.
 */
package com.telsaria.china.actions.map;

import com.google.android.gms.maps.model.LatLng;
import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;

public class GetMapRouteAction_Metacode implements Metacode<GetMapRouteAction> {
    @Override
    public Class<GetMapRouteAction> getMasterClass() {
        return GetMapRouteAction.class;
    }

    public static class MetaProducerImpl implements ChinaAppScope_Metacode.com_telsaria_china_actions_map_GetMapRouteAction_MetaProducer {

        public MetaProducerImpl(ChinaAppScope __scope__) {
            this.__scope__ = __scope__;
        }

        @Override
        public GetMapRouteAction getInstance(LatLng latLngA, LatLng latLngB) {
            return new GetMapRouteAction(latLngA, latLngB);
        }

        @Override
        public Class<? extends GetMapRouteAction> getEntityClass() {
            return GetMapRouteAction.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }

        public ChinaAppScope __scope__;

    }
}
