/*
 * Draws one booking on the map. onMapReady puts the stop markers and the road route in place. A
 * JobUpdatedEvent for the same booking replaces it and redraws the markers; when the stop
 * coordinates differ it also clears routeDrawn and cameraFitted and fetches the route again.
 * updateDriverPosition and removeDriver are called from outside to move or drop the driver and the
 * driver's way. routeDrawn is shared with NetworkConnectionReceiver, which is registered only
 * between onResume and onPause and asks for the route again when connectivity returns while no
 * route is drawn. cameraFitted lets the first driver update frame the map once.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.item;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.telsaria.china.actions.map.GetMapRouteAction;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.os.ChinaAsyncTask;
import com.telsaria.china.utils.RouteUtils;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.map.GetDirectionDataAction;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;
import com.telsaria.sherlock.mobile.client.services.HistoryItemActivitySubscriptionService;
import com.telsaria.sherlock.mobile.client.ui.fragments.ClientMapFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.brooth.jeta.Provider;
import org.brooth.jeta.eventbus.Subscribe;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The map of the booking screen: the stops (those the driver has passed faded), the road route
 * through them and, while the driver is followed, the driver with the way to the next stop. The
 * route is drawn from Google directions leg by leg, or from the server when those fail; a route
 * that could not be got is asked again as soon as the network comes back. A new copy of the booking
 * with other stops redraws the route.
 */
@Producer
public class HistoryItemMapFragment extends ClientMapFragment {

    @Inject
    protected SharedPreferences prefs;
    @Inject
    protected RouteUtils routeUtils;
    @Inject
    protected GetDirectionDataAction getDirectionDataAction;

    @Inject
    protected static Provider<HistoryItemMapFragment> provider;

    static {
        MetaHelper.injectStatic(HistoryItemMapFragment.class);
    }

    protected BookingDetails bookingDetails;

    /**
     * Every drawStops removes these markers and adds a fresh set, so no stop marker is drawn
     * twice.
     */
    private final List<Marker> stopMarkers = new ArrayList<>();
    /**
     * Replaced, not updated, by each showBookingRoute, and removed when fewer than two stops have
     * coordinates.
     */
    private Polyline routePolyline;
    private Marker driverMarker;
    private Polyline driverRoutePolyline;
    /**
     * Kept so fitCamera frames the driver together with the stops; null when there is no driver.
     */
    private LatLng driverPosition;
    /**
     * True once a route is on the map, or once none is needed. False means the receiver should
     * fetch it again when the network returns.
     */
    private boolean routeDrawn;
    /**
     * Once true, later driver updates leave the camera alone until the stops change.
     */
    private boolean cameraFitted;
    private NetworkConnectionReceiver networkConnectionReceiver;

    public static HistoryItemMapFragment newInstance(BookingDetails bookingDetails) {
        HistoryItemMapFragment fragment = provider.get();
        fragment.bookingDetails = bookingDetails;
        Bundle args = new Bundle();
        args.putSerializable("BOOKING_HISTORY_ITEM", bookingDetails);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (bookingDetails == null) {
            // Recreated by the system: the booking comes from the arguments.
            bookingDetails = (BookingDetails) getArguments().getSerializable("BOOKING_HISTORY_ITEM");
        }
        // One receiver per fragment instance, registered and unregistered in step with resume and
        // pause.
        networkConnectionReceiver = new NetworkConnectionReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed. It is paired with the unregister in onPause, since
        // unregistering a receiver that is not registered throws IllegalArgumentException.
        getActivity().registerReceiver(networkConnectionReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onPause() {
        getActivity().unregisterReceiver(networkConnectionReceiver);
        super.onPause();
    }

    @Override
    public int getMapStyleRes() {
        return R.raw.map_history_style;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // super runs first so getMap returns the map when drawStops and drawRoute need it.
        super.onMapReady(googleMap);
        drawStops();
        drawRoute();
    }

    @Subscribe
    public void onJobUpdatedEvent(final HistoryItemActivitySubscriptionService.JobUpdatedEvent event) {
        final BookingDetails booking = event.getBookingDetails();
        // The event may arrive off the main thread, so the map work is posted to the UI thread.
        if (booking == null || getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked again on the UI thread, since the fragment may have been detached
                // meanwhile. Events for any other booking are ignored.
                if (!isAdded() || bookingDetails == null || !booking.id.equals(bookingDetails.id)) {
                    return;
                }
                // Compares the located stop coordinates in order, so reordered stops count as a
                // change, while a change in captions only redraws the markers.
                boolean stopsChanged = !getStopPoints(booking).equals(getStopPoints(bookingDetails));
                bookingDetails = booking;
                drawStops();
                if (stopsChanged) {
                    Logger.INSTANCE.d("Booking stops changed: redraw route");
                    // Both flags are reset so the new route is fetched and the camera reframes to
                    // it.
                    cameraFitted = false;
                    routeDrawn = false;
                    drawRoute();
                }
            }
        });
    }

    /**
     * Moves the driver to the position and shows the way to the next stop.
     */
    public void updateDriverPosition(LatLng position, @Nullable UUID lastPassedStopId,
                                     @Nullable GetDirectionDataAction.DirectionData directionData) {
        GoogleMap map = getMap();
        // With no map yet, the position is dropped and not kept for later.
        if (map == null) {
            return;
        }
        driverPosition = position;
        if (driverMarker != null) {
            driverMarker.remove();
        }
        driverMarker = map.addMarker(new MarkerOptions()
                .position(position)
                .icon(UiHelper.createBitmapDescriptorFromVector(getContext(), R.drawable.ic_map_driver, 1f)));

        if (driverRoutePolyline != null) {
            driverRoutePolyline.remove();
            driverRoutePolyline = null;
        }
        // A line needs at least two points, so a route of zero or one point draws no driver way.
        if (directionData != null && directionData.route.size() > 1) {
            driverRoutePolyline = createRoutePolyline(bookingDetails.customerType);
            driverRoutePolyline.setColor(ContextCompat.getColor(getContext(), R.color.history_item_driver_route_color));
            driverRoutePolyline.setPoints(directionData.route);
        }
        // The id only triggers a redraw of the markers. drawStops takes the passed stop from
        // shared preferences, so that value must already be stored.
        if (lastPassedStopId != null) {
            drawStops();
        }
        // Only the first driver update frames the camera; later positions leave the camera as it
        // is.
        if (!cameraFitted) {
            fitCamera();
        }
    }

    /**
     * Takes the driver off the map (the booking has ended).
     */
    public void removeDriver() {
        // Cleared so fitCamera no longer frames the driver.
        driverPosition = null;
        if (driverMarker != null) {
            driverMarker.remove();
            driverMarker = null;
        }
        if (driverRoutePolyline != null) {
            driverRoutePolyline.remove();
            driverRoutePolyline = null;
        }
    }

    private List<LatLng> getStopPoints(BookingDetails booking) {
        List<LatLng> points = new ArrayList<>();
        if (booking.stops != null) {
            for (Stop stop : booking.stops) {
                // Stops without both coordinates are skipped, so the list can be shorter than the
                // stops.
                if (stop.getStopLatitude() != null && stop.getStopLongitude() != null) {
                    points.add(new LatLng(stop.getStopLatitude(), stop.getStopLongitude()));
                }
            }
        }
        return points;
    }

    /**
     * The stop markers; the stops up to the last one the driver passed are faded.
     */
    private void drawStops() {
        GoogleMap map = getMap();
        if (map == null || bookingDetails == null || bookingDetails.stops == null) {
            return;
        }
        for (Marker marker : stopMarkers) {
            marker.remove();
        }
        stopMarkers.clear();

        List<Stop> stops = bookingDetails.getStops();
        // With passed index 1, stops 0 and 1 are drawn faded (0.5) and the rest at 1. Index -1
        // fades none.
        int passedIndex = getLastPassedStopIndex(stops);
        for (int i = 0; i < stops.size(); i++) {
            Stop stop = stops.get(i);
            if (stop.getStopLatitude() == null || stop.getStopLongitude() == null) {
                continue;
            }
            MarkerOptions options = new MarkerOptions()
                    .position(new LatLng(stop.getStopLatitude(), stop.getStopLongitude()))
                    .icon(getStopDrawable(stops, i, i <= passedIndex ? 0.5f : 1f));
            if (stop.address != null && StringUtils.isNotEmpty(stop.address.getCaption())) {
                options.title(stop.address.getCaption());
            }
            stopMarkers.add(map.addMarker(options));
        }
    }

    private int getLastPassedStopIndex(List<Stop> stops) {
        // The id is read from shared preferences under a key that ends with the booking id.
        String passedStopId = prefs.getString("JOB_DRIVER_PASSED_STOP_ID_" + bookingDetails.id, null);
        if (StringUtils.isBlank(passedStopId)) {
            return -1;
        }
        for (int i = 0; i < stops.size(); i++) {
            // The string is compared with each stop id's toString. A stop with no id, or an id not
            // among the stops, leaves the result at -1.
            if (stops.get(i).id != null && passedStopId.equals(stops.get(i).id.toString())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Gets the road route through the stops off the main thread and draws it.
     */
    @SuppressLint("StaticFieldLeak")
    private void drawRoute() {
        if (getMap() == null || bookingDetails == null) {
            return;
        }
        final List<LatLng> stopPoints = getStopPoints(bookingDetails);
        // With fewer than two located stops there is no line to draw. The state is counted as
        // drawn so the receiver does not retry, and the camera frames the single point, if any.
        if (stopPoints.size() < 2) {
            if (routePolyline != null) {
                routePolyline.remove();
                routePolyline = null;
            }
            routeDrawn = true;
            fitCamera();
            return;
        }
        // Runs off the main thread because routeUtils.getRoute returns each leg's result directly.
        new ChinaAsyncTask<Void, Void, List<LatLng>>() {
            @Override
            protected List<LatLng> doInBackground(Void... params) {
                List<LatLng> route = new ArrayList<>();
                // One request per pair of neighbouring stops. With 3 stops the legs are 0→1 and
                // 1→2, and their points are joined in order.
                for (int i = 1; i < stopPoints.size(); i++) {
                    RestActionResult<GetMapRouteAction.Route> leg = routeUtils.getRoute(stopPoints.get(i - 1), stopPoints.get(i));
                    // Any failed or empty leg drops the whole directions result, so the fallback
                    // draws the entire route instead.
                    if (!leg.isSuccessful() || leg.value == null || leg.value.points == null || leg.value.points.isEmpty()) {
                        return null;
                    }
                    route.addAll(leg.value.points);
                }
                return route;
            }

            @Override
            protected void onPostExecute(List<LatLng> route) {
                // stopPoints holds the stops at the time of the request. If the booking's stops
                // changed while the task ran, this result is stale and is dropped.
                if (!isAdded() || !stopPoints.equals(getStopPoints(bookingDetails))) {
                    return;
                }
                if (route != null) {
                    showBookingRoute(route);
                } else {
                    Logger.INSTANCE.d("Directions failed: route from the server");
                    getRoute(stopPoints.toArray(new LatLng[stopPoints.size()]), new GetRouteCallback() {
                        @Override
                        public void callback(List<LatLng> points) {
                            if (!stopPoints.equals(getStopPoints(bookingDetails))) {
                                return;
                            }
                            // An empty result leaves routeDrawn false, so the receiver tries again
                            // when the network returns.
                            if (isAdded() && !points.isEmpty()) {
                                showBookingRoute(points);
                            } else {
                                // Asked again when the network comes back.
                                fitCamera();
                            }
                        }
                    });
                }
            }
        }.executeFromPool();
    }

    private void showBookingRoute(List<LatLng> route) {
        // The map may have gone while the route was fetched.
        if (getMap() == null) {
            return;
        }
        if (routePolyline != null) {
            routePolyline.remove();
        }
        // The line style follows the customer type.
        routePolyline = createRoutePolyline(bookingDetails.customerType);
        routePolyline.setPoints(route);
        routeDrawn = true;
        fitCamera();
    }

    /**
     * Frames the stops and the driver.
     */
    private void fitCamera() {
        // getStopPoints returns a new list, so adding the driver does not touch the booking.
        List<LatLng> points = getStopPoints(bookingDetails);
        if (driverPosition != null) {
            points.add(driverPosition);
        }
        if (points.isEmpty() || getMap() == null) {
            return;
        }
        cameraFitted = true;
        // One point is centred at zoom 15. Two or more points are framed together with a 48 dp
        // margin.
        if (points.size() == 1) {
            gotoLocation(points.get(0), 15f, false);
        } else {
            showRoute(points, false, AppUtils.dpToPx(48));
        }
    }

    /**
     * Draws the route again when the network comes back and it could not be got before.
     */
    public class NetworkConnectionReceiver extends BroadcastReceiver {

        @Inject
        protected ConnectivityManager connectivityManager;

        public NetworkConnectionReceiver() {
            // The receiver is made with new, not through a provider, so it injects its own fields
            // here.
            MetaHelper.inject(this);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            boolean connected = networkInfo != null && networkInfo.isConnected();
            // Fetches again only when the network is up, no route is drawn yet and the fragment is
            // still added.
            if (connected && !routeDrawn && isAdded()) {
                Logger.INSTANCE.d("Network connected: draw route");
                drawRoute();
            }
        }
    }
}
