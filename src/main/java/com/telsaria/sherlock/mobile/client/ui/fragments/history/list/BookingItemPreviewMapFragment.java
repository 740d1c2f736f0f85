/*
 * Shows a booking's stops on a lite-mode map preview. It draws one marker per stop, then either
 * zooms to a single location or fetches a road route through the parent's getRoute and fits the
 * camera around it. updateRoute asks isNewRoute whether the booking's stops still match the drawn
 * markers, so an unchanged booking only has its polyline recoloured. currentRoute and
 * currentRouteMarkers hold what is on the map and are cleared before a new route is drawn. Code
 * that needs the map before it exists queues a callback through getMap(callback), and onMapReady
 * runs and empties that queue under a shared monitor.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.list;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.common.collect.Lists;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.utils.ArrayUtils;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;
import com.telsaria.sherlock.mobile.client.ui.fragments.ClientMapFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

@Producer
public class BookingItemPreviewMapFragment extends ClientMapFragment {
    /**
     * Zoom used when a booking resolves to one location: a single stop, or two stops at identical
     * coordinates.
     */
    public static final float NO_ROUTE_ZOOM = 16f;
    /**
     * Lock shared by getMap(callback), which adds to onMapReadyCallbacks, and onMapReady, which
     * drains it.
     */
    private final Object onMapReadyCallbacksMonitor = new Object();
    /**
     * Filled by the static injection block below; newInstance calls get() on it, so it must be set
     * before the first instance is made.
     */
    @Inject
    protected static Provider<BookingItemPreviewMapFragment> provider;
    @Inject
    protected SharedPreferences prefs;

    /**
     * Callbacks waiting for the map; each is invoked once in onMapReady and then removed.
     */
    private List<OnMapReadyCallback> onMapReadyCallbacks = Lists.newArrayList();

    /**
     * Polyline of the fetched road route; null when nothing is drawn or when the stop points were
     * shown without a road route.
     */
    private Polyline currentRoute;
    /**
     * One entry per stop in stop order; isNewRoute compares their positions with the next
     * booking's stops.
     */
    protected Marker[] currentRouteMarkers;

    static {
        // Runs at class load so that provider is assigned before any static call such as
        // newInstance.
        MetaHelper.injectStatic(BookingItemPreviewMapFragment.class);
    }

    /**
     * Changes the caller's options object itself, forcing lite mode and hiding the map toolbar,
     * then stores it in the fragment arguments under the key MapOptions.
     */
    public static BookingItemPreviewMapFragment newInstance(GoogleMapOptions options) {
        BookingItemPreviewMapFragment result = provider.get();
        options.liteMode(true);
        options.mapToolbarEnabled(false);
        Bundle args = new Bundle();
        args.putParcelable("MapOptions", options);
        result.setArguments(args);

        return result;
    }

    /**
     * Each path reports through callback: a null booking or missing map cancels, an unchanged
     * route or a single location finishes, and a fetched route finishes once the camera move ends.
     * The short points fallback hands callback to showRoute(points, callback), which returns
     * without calling it when the map is gone.
     */
    public void updateRoute(BookingDetails booking, final int mapWidth, final int mapHeight, final GoogleMap.CancelableCallback callback) {
        GoogleMap mapToUse = getMap();
        if (booking == null || mapToUse == null) {
            callback.onCancel();
            return;
        }
        // Same stops as drawn: only the polyline colour is refreshed, retail customers getting the
        // individual colour and others the corporate colour.
        if (!isNewRoute(booking)) {
            if (currentRoute != null) {
                currentRoute.setColor(ContextCompat.getColor(MetaHelper.app(),
                        booking.customerType == CustomerType.RETAIL ? R.color.individual_route_color : R.color.corporate_route_color));
            }
            callback.onFinish();
            return;
        }
        Logger.INSTANCE.d("Get new route from Google API");
        // draw new route
        if (currentRouteMarkers != null) {
            for (Marker marker : currentRouteMarkers) {
                marker.remove();
            }
        }
        if (currentRoute != null) {
            currentRoute.remove();
            currentRoute = null;
        }

        final List<LatLng> points = new ArrayList<>(booking.stops.size());
        // One slot per stop; isNewRoute skips null slots when comparing.
        currentRouteMarkers = new Marker[booking.stops.size()];

        for (int i = 0; i < booking.stops.size(); i++) {
            Stop stop = booking.getStops().get(i);
            LatLng point = new LatLng(stop.getStopLatitude(), stop.getStopLongitude());
            points.add(point);

            MarkerOptions options = new MarkerOptions();
            options.position(point);
            // The marker scale comes from a fraction resource read with base 1, so the stored
            // fraction is used directly as the factor.
            options.icon(getStopDrawable(booking.getStops(), i, getResources().getFraction(R.fraction.mapPreviewMarkerScale, 1, 1)));
            if (StringUtils.isNotEmpty(stop.address.getCaption())) {
                options.title(stop.address.getCaption());
            }

            if (mapToUse != null) {
                currentRouteMarkers[i] = mapToUse.addMarker(options);
            }
        }

        // The && binds tighter than ||, so this reads as one point, or two points that are equal.
        // For example, a pickup and dropoff at the same coordinates skip routing and zoom to
        // NO_ROUTE_ZOOM.
        if (points.size() == 1 || points.size() == 2 && points.get(0).equals(points.get(1))) {
            gotoLocation(points.get(0), NO_ROUTE_ZOOM, false);
            callback.onFinish();
        } else {
            getRoute(points.toArray(new LatLng[points.size()]), new GetRouteCallback() {
                @Override
                public void callback(final List<LatLng> routePoints) {
                    // The route arrives asynchronously; if the fragment is no longer attached, the
                    // caller is told the update was cancelled.
                    if (isAdded() && getActivity() != null) {
                        // If the route has no more points than there are stops, no road path was
                        // added. The stops themselves are framed instead, and any previous
                        // polyline is dropped.
                        if (routePoints.size() <= points.size()) {
                            if (currentRoute != null) {
                                currentRoute.remove();
                                currentRoute = null;
                            }
                            showRoute(points, callback);
                        } else {
                            // The polyline is created empty; its points are set in onFinish only
                            // after the camera has moved to the route bounds.
                            currentRoute = createRoutePolyline(booking.customerType);
                            showRoute(routePoints, AppUtils.dpToPx(27), mapWidth, mapHeight, new GoogleMap.CancelableCallback() {
                                @Override
                                public void onFinish() {
                                    currentRoute.setPoints(routePoints);
                                    callback.onFinish();
                                }

                                @Override
                                public void onCancel() {
                                    callback.onCancel();
                                }
                            });
                        }
                    } else {
                        callback.onCancel();
                    }
                }
            });
        }
    }

    /**
     * Reports a new route when there are no markers, when the stop count differs, or when any
     * non-null marker's position differs exactly (double comparison) from its stop. For example, 3
     * markers against 2 stops gives true without comparing positions.
     */
    private boolean isNewRoute(BookingDetails booking) {
        if (currentRouteMarkers == null || currentRouteMarkers.length != booking.stops.size()) {
            return true;
        }
        for (int i = 0; i < currentRouteMarkers.length; i++) {
            Marker marker = currentRouteMarkers[i];
            if (marker != null) {
                Stop stop = booking.getStops().get(i);
                if (marker.getPosition().latitude != stop.getStopLatitude() ||
                        marker.getPosition().longitude != stop.getStopLongitude()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void showRoute(List<LatLng> points) {
        showRoute(points, null);
    }

    public void showRoute(List<LatLng> points, GoogleMap.CancelableCallback callback) {
        // Returns without calling callback when there are no points or no map.
        if (!ArrayUtils.isNotEmpty(points) || getMap() == null) { // check points
            return;
        }

        // Delegates to the parent's showRoute with the flag false and 27dp padding.
        super.showRoute(points, false, AppUtils.dpToPx(27), callback);
    }

    /**
     * Fits the camera to the bounds of every point. Explicit mapWidth and mapHeight let
     * newLatLngBounds work even if the map view has not been laid out.
     */
    public void showRoute(final List<LatLng> points, final int padding, final int mapWidth, final int mapHeight, final GoogleMap.CancelableCallback callback) {
        if (points == null) {
            throw new NullPointerException("points");
        }
        if (points.size() < 1) {
            throw new IllegalArgumentException("at least one point");
        }

        // The camera move waits for the map to finish loading; this replaces any other
        // OnMapLoadedCallback set on the map.
        getMap().setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                if (getMap() == null) {
                    callback.onCancel();
                    return;
                }

                // The listener is cleared so that a later load does not move the camera again.
                getMap().setOnMapLoadedCallback(null);

                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (LatLng point : points) {
                    builder.include(point);
                }

                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), mapWidth, mapHeight, padding);
                moveCamera(cu, false, callback);
            }
        });
    }

    /**
     * Runs callback at once when the map exists; otherwise queues it for onMapReady.
     */
    public void getMap(OnMapReadyCallback callback) {
        if (getMap() == null) {
            synchronized (onMapReadyCallbacksMonitor) {
                onMapReadyCallbacks.add(callback);
            }
        } else {
            callback.onMapReady(getMap());
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The parent's handling runs before any queued callback receives the map.
        super.onMapReady(googleMap);
        synchronized (onMapReadyCallbacksMonitor) {
            Iterator<OnMapReadyCallback> iterator = onMapReadyCallbacks.iterator();
            while (iterator.hasNext()) {
                OnMapReadyCallback callback = iterator.next();
                callback.onMapReady(googleMap);
                iterator.remove();
            }
        }
    }

    @Override
    public int getMapStyleRes() {
        // Selects the map style resource used for history previews.
        return R.raw.map_history_style;
    }
}
