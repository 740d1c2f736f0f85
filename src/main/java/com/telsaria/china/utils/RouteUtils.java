package com.telsaria.china.utils;

import android.content.res.Resources;

import com.google.android.gms.maps.model.LatLng;
import com.telsaria.china.R;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.map.GetMapRouteAction;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.meta.MetaHelper;

import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * Gets map routes with the application's Maps API key.
 */
@Producer
public class RouteUtils {

    @Inject
    protected ActionExecutor executor;

    @Inject
    protected Resources resources;

    @Inject
    protected MetaFactory meta;

    public RouteUtils() {
        MetaHelper.inject(this);
    }

    /**
     * Driving route between two points, run on the calling thread (it goes to the network).
     */
    public RestActionResult<GetMapRouteAction.Route> getRoute(LatLng from, LatLng to) {
        GetMapRouteAction action = meta.getMapRouteAction(from, to)
                .setApiKey(resources.getString(R.string.google_maps_key));
        return executor.execute(action);
    }

    public interface MetaFactory {
        GetMapRouteAction getMapRouteAction(LatLng from, LatLng to);
    }
}
