package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.utils.ArrayUtils;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.fragments.ClientMapFragment;

import java.util.ArrayList;
import java.util.List;

import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * Background of the welcome screen: a map that shows the sample routes (GetWelcomeRouteListAction)
 * one after the other, each drawn as a growing route line; the last one stays.
 */
@Producer
public class WelcomeMapFragment extends ClientMapFragment {

    private static final long ROUTE_SHOW_DURATION = 4000L;

    @Inject
    protected static Provider<WelcomeMapFragment> provider;

    static {
        MetaHelper.injectStatic(WelcomeMapFragment.class);
    }

    /**
     * Kept with the retained fragment.
     */
    protected List<List<LatLng>> routes = new ArrayList<>();
    protected int routeIndex;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Polyline routePolyline;

    private final Runnable showNextRouteRunnable = new Runnable() {
        @Override
        public void run() {
            showNextRoute();
        }
    };

    public static WelcomeMapFragment newInstance() {
        return provider.get();
    }

    public void setRoutes(List<List<LatLng>> routes) {
        this.routes = routes;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);
        if (ArrayUtils.isNotEmpty(routes)) {
            showNextRoute();
        } else {
            gotoLocation(AppUtils.getDefaultMapPosition(), positionZoomLevel, false);
        }
    }

    /**
     * Fits the camera to the next route, draws it and schedules the one after, if any.
     */
    private void showNextRoute() {
        if (getMap() == null || !isAdded() || ArrayUtils.isEmpty(routes)) return;

        // After a recreation the route shown last is drawn again.
        if (routeIndex >= routes.size()) {
            routeIndex = routes.size() - 1;
        }
        List<LatLng> route = routes.get(routeIndex);
        routeIndex++;

        if (routePolyline != null) {
            routePolyline.remove();
        }
        routePolyline = createRoutePolyline(CustomerType.RETAIL);
        showRoute(route);
        animatePolyLine(route, routePolyline);

        if (routeIndex < routes.size()) {
            handler.postDelayed(showNextRouteRunnable, ROUTE_SHOW_DURATION);
        }
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(showNextRouteRunnable);
        routePolyline = null;
        super.onDestroyView();
    }
}
