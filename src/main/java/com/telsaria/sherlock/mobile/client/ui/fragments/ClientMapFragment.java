/*
 * Map fragment that wraps a Google map with camera helpers, auto-centering on the user's location,
 * route fetching and route drawing. onActivityCreated requests the map, and onMapReady stores it,
 * configures gestures and style, and starts location updates when myLocationEnable is set and both
 * location permissions are granted. Each location fix moves the camera while autoCentering stays
 * true. A touch release or any moveCamera call turns it off. Camera idle events update
 * positionZoomLevel and report positions to overridable hooks, filtered through MapMovementState.
 * Helpers that read getMap do nothing or fail until onMapReady has run.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.ui.fragments.ChinaFragmentDelegator;
import com.telsaria.china.utils.ArrayUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.map.GetMapRouteAction;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.app.utils.PermissionsUtils;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.booking.CoordinateDto;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;
import com.telsaria.sherlock.mobile.client.rest.pojo.map.RouteResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.brooth.jeta.eventbus.SubscriptionHandler;
import org.brooth.jeta.inject.Inject;

/**
 * Default map fragment. This is base fragment for most maps in application.
 * You can provide map style by overriding {@link #getMapStyleRes()}.
 * Class include next logic:
 * <li>Auto centering for user current location. Work for specified zoom level {@link #positionZoomLevel}.</li>
 * <li>Route drawing {@link #getRoute(LatLng[], GetRouteCallback)}</li>
 * <li>And so on...</li>
 */
public class ClientMapFragment extends SupportMapFragment implements GoogleMap.CancelableCallback, OnMapReadyCallback, GoogleMap.OnCameraMoveStartedListener {

    /**
     * Filled from the application-wide scope during injection; used only by getRoute to run the
     * route request.
     */
    @Inject
    protected ActionExecutor executor;

    /**
     * Null until onMapReady runs, and getMap returns this field, so map helpers called earlier see
     * no map.
     */
    private GoogleMap googleMap;
    private FusedLocationProviderClient locationClient;
    private LocationCallback locationCallback;

    /**
     * Filled from the activity scope; onAttach injects and attaches it again when an existing
     * instance joins a new activity.
     */
    @Inject
    protected ChinaFragmentDelegator delegator;

    protected SubscriptionHandler subscriptionHandler;

    /**
     * Auto centering for user current location. Work for specified zoom level {@link #positionZoomLevel}.
     */
    public volatile boolean autoCentering = true;
    /**
     * True from the start of an animated gotoLocation until its onFinish or onCancel; location
     * fixes that arrive meanwhile are ignored.
     */
    public volatile boolean cameraAnimating = false;
    /**
     * Opt-in flag, false by default; when false, no location updates are ever requested by this
     * class.
     */
    public volatile boolean myLocationEnable = false;

    /**
     * Zoom used when auto-centering; starts at 14 and is replaced by the zoom seen at each camera
     * idle, so the user's own zoom is kept.
     */
    protected float positionZoomLevel = 14f;
    protected MapMovementState mapMovementState = new MapMovementState();

    /**
     * Keeps setMyLocationEnabled from registering the same callback twice; onStop clears it so
     * onStart can register again.
     */
    protected boolean locationUpdatesRequested = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On the first attach the delegator is still null and onCreate does the injection. A
        // retained instance that re-attaches to a new activity already has one, so it is injected
        // again with the new activity.
        if (delegator != null) {
            MetaHelper.inject(this, activity);
            delegator.attach(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the map, location client and flags across activity
        // re-creation.
        setRetainInstance(true);
        MetaHelper.inject(this);
        MetaHelper.inject(this, getActivity());
        subscriptionHandler = MetaHelper.registerSubscriber(this);
        delegator.attach(this);
        delegator.onCreate(savedInstanceState);

        // GPS state captured once here; the callback compares against it to detect GPS being
        // switched on after creation.
        final boolean isGpsEnabledOnCreate = AppUtils.isGpsProviderEnabled();

        locationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (ClientMapFragment.this.isAdded()) {
                    // Works on the UI thread because it touches the camera and map state.
                    ClientMapFragment.this.getActivity().runOnUiThread(() -> {
                        if (!cameraAnimating) {
                            // Marks the move as a go-to-my-location only when GPS was off at
                            // creation and is on now, so onCameraIdleEvent reports the
                            // developer-driven move.
                            mapMovementState.isGoToMyLocation = !isGpsEnabledOnCreate && AppUtils.isGpsProviderEnabled();
                            updatePosition(locationResult.getLastLocation());
                            // Removes the updates after the first fix handled while no animation
                            // runs, so each request centers the camera once; fixes that arrive
                            // mid-animation are dropped and updates continue.
                            locationClient.removeLocationUpdates(locationCallback);
                        }
                    });
                }
            }
        };
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        delegator.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Wraps the map view so touch events pass through TouchableWrapper before the map handles
        // them; if the map creates no view, nothing is returned.
        final FrameLayout wrapperLayout = new TouchableWrapper(getActivity());
        if (view != null) {
            wrapperLayout.addView(view);
            return wrapperLayout;
        }
        return null;
    }

    /**
     * Sees every touch before the map does, reports down and up to overridable hooks, and treats a
     * release as a user camera change.
     */
    public class TouchableWrapper extends FrameLayout {

        private final static long SCROLL_TIME_THRESHOLD = 0L;
        private long lastTouched = 0L;

        public TouchableWrapper(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    onUserTouchDown();
                    lastTouched = SystemClock.uptimeMillis();
                    break;

                case MotionEvent.ACTION_UP:
                    onUserTouchUp();

                    // With a threshold of 0, any release at least 1 ms after the press counts as a
                    // user camera change and turns off auto-centering.
                    if (SystemClock.uptimeMillis() - lastTouched > SCROLL_TIME_THRESHOLD) {
                        onUserCameraChange();
                    }
                    break;
            }
            return super.dispatchTouchEvent(event);
        }
    }

    public void onUserTouchDown() {}

    public void onUserTouchUp() {}

    /**
     * Method, that rose when map gesture detected.
     * Default implementation: {@link #autoCentering} = false.
     */
    public void onUserCameraChange() {
        if (autoCentering) {
            autoCentering = false;
        }
    }

    public void onCameraPositionChange(CameraPosition cameraPosition) {
        //for override
    }

    public void onCameraStartEvent(int i) {
        //for override
    }

    /**
     * Runs on each camera idle after the first. It keeps the current zoom, and reports the
     * position unless the move was a developer animation. A go-to-my-location move is reported
     * even when animated, and the flag is then cleared so it applies once.
     */
    public void onCameraIdleEvent(GoogleMap googleMap) {
        CameraPosition cameraPosition = googleMap.getCameraPosition();
        positionZoomLevel = cameraPosition.zoom;
        if (mapMovementState.mapMovementReason != GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION ||
                mapMovementState.isGoToMyLocation) {
            mapMovementState.isGoToMyLocation = false;
            onCameraPositionChange(cameraPosition);
        }
    }

    /**
     * Default implementation of moving camera from old location to new.
     * Override {@link #onFinish()} or {@link #onCancel()} to get notify about animations done.
     *
     * @param location - next location of point.
     * @param zoom     - next zoom level
     * @param animate  - if need animate or not
     */
    public void gotoLocation(LatLng location, float zoom, boolean animate) {
        gotoLocation(location, zoom, animate, 0f, 0f, 1000, null);
    }

    public void gotoLocation(LatLng location, float zoom) {
        gotoLocation(location, zoom, true);
    }

    public void gotoLocation(LatLng latLng, float zoom, boolean animate, GoogleMap.CancelableCallback cancelableCallback) {
        gotoLocation(latLng, zoom, animate, 0f, 0f, 1000, cancelableCallback);
    }

    public void gotoLocation(LatLng latLng, float zoom, boolean animate, int duration) {
        gotoLocation(latLng, zoom, animate, 0f, 0f, duration, null);
    }

    /**
     * Builds the full camera position and animates or jumps to it; does nothing before the map is
     * ready. Non-animated moves leave cameraAnimating unchanged.
     */
    public void gotoLocation(
            @NonNull LatLng location,
            float zoom,
            boolean animate,
            float bearing,
            float tilt,
            int duration,
            GoogleMap.CancelableCallback cancelableCallback) {

        CameraPosition cameraPosition = CameraPosition.builder()
                .target(location)
                .zoom(zoom)
                .bearing(bearing)
                .tilt(tilt)
                .build();

        GoogleMap googleMap = getMap();
        if (googleMap != null) {
            if (animate) {
                cameraAnimating = true;
                googleMap.animateCamera(
                        CameraUpdateFactory.newCameraPosition(cameraPosition),
                        duration,
                        cancelableCallback == null ? this : new GoogleMap.CancelableCallback() {
                            @Override
                            public void onFinish() {
                                ClientMapFragment.this.onFinish();
                                cancelableCallback.onFinish();
                            }

                            @Override
                            public void onCancel() {
                                ClientMapFragment.this.onCancel();
                                cancelableCallback.onCancel();
                            }
                        });
            } else {
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }
        }
    }

    /**
     * Go to location with zoom level 14 with default animation.
     *
     * @param location
     */
    public void gotoLocation(LatLng location) {
        gotoLocation(location, 14f, true);
    }

    /**
     * Go to user last known location with zoom level 14.
     */
    @SuppressLint("MissingPermission")
    public void gotoMyLocation() {
        // Uses the last known location; when none is available (null), the camera does not move.
        locationClient.getLastLocation().addOnSuccessListener(getActivity(), location -> {
            if (location != null) {
                // Flagging this move lets the following idle event report it even though it is a
                // developer animation.
                mapMovementState.isGoToMyLocation = true;
                gotoLocation(new LatLng(location.getLatitude(), location.getLongitude()));
            }
        });
    }

    /**
     * show route of given markers
     *
     * @param markers - array of marker that need to draw
     */
    public void showRoute(List<LatLng> markers) {
        showRoute(markers, true, 100);
    }

    public void showRoute(List<LatLng> markers, boolean animate, int padding) {
        showRoute(markers, animate, padding, null);
    }

    /**
     * Does nothing for an empty list. Otherwise it waits until the map has loaded, fits the camera
     * to a box containing every marker with the given padding in pixels, and forwards the callback
     * to moveCamera.
     */
    public void showRoute(List<LatLng> markers, boolean animate, int padding, GoogleMap.CancelableCallback callback) {

        if (ArrayUtils.isNotEmpty(markers)) {
            getMapAsync(readyMap -> readyMap.setOnMapLoadedCallback(() -> {
                if (getMap() == null) return;
                // Clears the loaded callback so this fit runs once per showRoute call.
                getMap().setOnMapLoadedCallback(null);
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (LatLng marker : markers) {
                    builder.include(marker);
                }
                moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding), animate, callback);
            }));
        }
    }

    /**
     * Any programmatic move disables auto-centering so later location fixes do not pull the camera
     * back.
     */
    public void moveCamera(CameraUpdate cameraUpdate, boolean animate, GoogleMap.CancelableCallback callback) {
        autoCentering = false;
        try {
            if (animate) {
                getMap().animateCamera(cameraUpdate, callback);
            } else {
                getMap().moveCamera(cameraUpdate);
                if (callback != null) {
                    // An instant move has already finished, so the callback is told at once.
                    callback.onFinish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure, including a map that is not ready, is reported to the caller as a
            // cancellation.
            if (callback != null) {
                callback.onCancel();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the map request; onMapReady receives the result.
        getMapAsync(this);
    }

    /**
     * For override when need.
     *
     * @param readyMap - readyMap to use.
     */
    public void initViews(GoogleMap readyMap) {
        delegator.initViews();

        final UiSettings settings = readyMap.getUiSettings();
        settings.setZoomControlsEnabled(false);                 // remove Zoom +/- button
        settings.setMapToolbarEnabled(false);                   // remove redirect button
        settings.setIndoorLevelPickerEnabled(false);            // remove levels of building
        settings.setMyLocationButtonEnabled(false);             // remove zoom my location button (to google map)
        settings.setTiltGesturesEnabled(false);                 // disable tilt gestures
        settings.setRotateGesturesEnabled(false);               // disable rotate gestures

        // set up camera start listener
        readyMap.setOnCameraMoveStartedListener(mapMovementReason -> mapMovementState.mapMovementReason = mapMovementReason);

        // On the first idle, switch to the regular camera start and idle listeners.
        readyMap.setOnCameraIdleListener(() -> {

            CameraPosition cameraPosition = readyMap.getCameraPosition();
            onCameraPositionChange(cameraPosition);

            positionZoomLevel = cameraPosition.zoom;
            readyMap.setOnCameraMoveStartedListener(this);
            onCameraIdleEvent(readyMap);
            readyMap.setOnCameraIdleListener(() -> onCameraIdleEvent(readyMap));
        });
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onStart() {
        super.onStart();
        delegator.onStart();

        GoogleMap googleMap = getMap();
        // Restores the my-location layer and location updates that onStop switched off, once the
        // map exists.
        if (myLocationEnable && googleMap != null && !googleMap.isMyLocationEnabled() && isLocationPermissionsGranted()) {
            setMyLocationEnabled();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        delegator.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        delegator.onPause();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onStop() {
        super.onStop();
        delegator.onStop();
        GoogleMap googleMap = getMap();
        // Switches off the layer and clears locationUpdatesRequested so onStart can request
        // updates again.
        if (myLocationEnable && googleMap != null && googleMap.isMyLocationEnabled() && isLocationPermissionsGranted()) {
            googleMap.setMyLocationEnabled(false);
            locationUpdatesRequested = false;
        }
        // Updates are removed on every stop, even when the layer was not turned off above.
        locationClient.removeLocationUpdates(locationCallback);
    }

    private boolean isLocationPermissionsGranted() {
        // Both fine and coarse location must be granted; either one alone returns false.
        return PermissionsUtils.isPermissionGranted(getContext(), "android.permission.ACCESS_FINE_LOCATION") &&
                PermissionsUtils.isPermissionGranted(getContext(), "android.permission.ACCESS_COARSE_LOCATION");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        delegator.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        delegator.onDestroy();
        // Drops the subscriptions registered in onCreate.
        subscriptionHandler.unregisterAll();
    }

    public int getMapStyleRes() {
        return R.raw.map_main_style;
    }

    /**
     * Set new position of map by new location.
     *
     * @param location - next position.
     */
    public void updatePosition(Location location) {

        // A fix that arrives after the fragment is detached is ignored.
        if (!isAdded()) return;

        // Uses the stored zoom, so a user who zoomed to 16 is re-centered at 16, not 14.
        if (location != null && autoCentering) {
            gotoLocation(new LatLng(location.getLatitude(), location.getLongitude()), positionZoomLevel);
        }
    }

    @Override
    public void onCancel() {
        cameraAnimating = false;
    }

    /**
     * Implementations of interfaces.
     */
    @Override
    public void onFinish() {
        cameraAnimating = false;
    }

    /**
     * Custom implementation of receiving route from server.
     *
     * @param points   - see {@link LatLng} - must be valid coordinate of location. Result return as array of coordinates.
     * @param callback - callback, that called after route calculated.
     */
    @SuppressLint("StaticFieldLeak")
    public void getRoute(LatLng[] points, @NonNull GetRouteCallback callback) {

        // Explicit checks despite the annotation, so a null argument fails here rather than inside
        // the background task.
        if (callback == null) {
            throw new NullPointerException("callback");
        }

        if (points == null) {
            throw new NullPointerException("points");
        }

        // Zero or one point needs no request: the callback runs immediately on the calling thread,
        // with an empty list or that single point.
        if (points.length == 0) {
            callback.callback(Collections.emptyList());
        } else if (points.length == 1) {
            callback.callback(Arrays.asList(points));
        } else {
            new AsyncTask<LatLng, LatLng[], List<LatLng>>() {
                @Override
                protected List<LatLng> doInBackground(LatLng[] points) {

                    Thread.currentThread().setName("calculate-route");

                    List<LatLng> latLngs = new ArrayList<>();

                    // Runs the route request on the background thread. A failed result, a null
                    // value or an empty route all yield an empty list instead of an error.
                    RestActionResult result = executor.execute(new GetMapRouteAction(points));
                    if (result.isSuccessful() && result.value != null
                            && ArrayUtils.isNotEmpty(((RouteResponse) result.value).route)) {
                        for (CoordinateDto coordinateDto : ((RouteResponse) result.value).route) {
                            latLngs.add(new LatLng(coordinateDto.latitude.doubleValue(), coordinateDto.longitude.doubleValue()));
                        }
                    }
                    return latLngs;
                }

                @Override
                protected void onPostExecute(List<LatLng> latLngs) {
                    // Delivers the result on the main thread, so the callback can touch the map.
                    callback.callback(latLngs);
                }
            }.execute(points);
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Must be stored before the calls below, because setMyLocationEnabled and other helpers
        // read it through the field.
        this.googleMap = googleMap;

        initViews(googleMap);

        setMapStyle(googleMap);

        if (myLocationEnable && !googleMap.isMyLocationEnabled() && isLocationPermissionsGranted()) {
            setMyLocationEnabled();
            // Jumps to the last known location right away instead of waiting up to 20 seconds for
            // the first update.
            if (autoCentering) {
                gotoMyLocation();
            }
        }
    }

    private void setMapStyle(GoogleMap googleMap) {
        try {
            boolean success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), getMapStyleRes()));
            // A style that fails to parse or a missing resource is only logged; the map keeps its
            // default style.
            if (!success) {
                Logger.INSTANCE.e("Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Logger.INSTANCE.e("Can't find style. Error: %s", e);
        }
    }

    @SuppressLint("MissingPermission")
    public void setMyLocationEnabled() {
        // The first call turns on the my-location layer and requests updates every 20 seconds,
        // delivered on the main looper. Later calls do nothing until onStop clears the flag.
        if (!locationUpdatesRequested){
            locationUpdatesRequested = true;
            googleMap.setMyLocationEnabled(true);
            final LocationRequest locationRequest = new LocationRequest();
            locationRequest.setInterval(20000); // 20 sec
            locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
        }
    }

    public BitmapDescriptor getStopDrawable(List<Stop> stops, int index) {
        return getStopDrawable(stops, index, 1.f);
    }

    /**
     * The first index is the pickup, the last is the drop-off and any other index is intermediate.
     * With 3 stops, index 0 is pickup, 1 intermediate and 2 drop-off; a single stop is shown as
     * pickup because index 0 is checked first.
     */
    public BitmapDescriptor getStopDrawable(List<Stop> stops, int index, float alpha) {
        int resId;
        if (index == 0) {
            resId = R.drawable.ic_map_pickup;
        } else if (index == stops.size() - 1) {
            resId = R.drawable.ic_map_dropoff;
        } else {
            resId = R.drawable.ic_map_intermediate;
        }
        return UiHelper.createBitmapDescriptorFromVector(getContext(), resId, alpha);
    }

    public void animatePolyLine(List<LatLng> pointList, Polyline polyline) {
        // Counts from 0 to 100 over 800 ms, after an 800 ms delay, at a linear rate.
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(800);
        animator.setStartDelay(800);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(ani -> {
            List<LatLng> currentPath = polyline.getPoints();
            int currentPathSize = currentPath.size();
            // Scales progress to a point count with integer division: for 50 points at value 40,
            // 40*50/100 = 20 points should be drawn.
            int currentMax = (Integer) ani.getAnimatedValue() * pointList.size() / 100;
            // Appends only the points not yet on the line, so frames with the same count add
            // nothing and 100 reaches the full list.
            if (currentPathSize < currentMax){
                currentPath.addAll(pointList.subList(currentPathSize, currentMax));
                polyline.setPoints(currentPath);
            }
        });
        animator.start();
    }

    public Polyline createRoutePolyline(CustomerType customerType) {
        final PolylineOptions options = new PolylineOptions();
        options.width(10);
        // RETAIL routes get one color; any other customer type, including null, gets the corporate
        // color.
        options.color(ContextCompat.getColor(MetaHelper.app(), customerType == CustomerType.RETAIL ? R.color.individual_route_color : R.color.corporate_route_color));
        options.startCap(new RoundCap());
        options.endCap(new RoundCap());
        options.jointType(JointType.ROUND);
        // Needs a ready map, since getMap returns null before onMapReady.
        return getMap().addPolyline(options);
    }

    public GoogleMap getMap() {
        return this.googleMap;
    }

    /**
     * Callback for getting route.
     */
    public interface GetRouteCallback {
        /**
         * Called when route is done.
         *
         * @param points - array of points of the route.
         */
        void callback(List<LatLng> points);
    }

    /**
     * Class for storing change camera state.
     */
    public class MapMovementState {
        /**
         * Reason code of the most recent camera move, as given by the move-started listener.
         */
        public int mapMovementReason;
        /**
         * Set when the next animated move targets the user's location, so onCameraIdleEvent still
         * reports it; cleared at that idle.
         */
        boolean isGoToMyLocation = false;
    }

    @Override
    public void onCameraMoveStarted(int i) {
        // Records the reason before the hook runs, so the following idle event can filter
        // developer animations.
        mapMovementState.mapMovementReason = i;
        onCameraStartEvent(i);
    }

    public void setGoogleWatermarkBottomPadding(int bottom) {
        // Looks the watermark up by tag under the fragment view and expects RelativeLayout
        // parameters; requires the view to exist.
        final View watermark = requireView().findViewWithTag("GoogleWatermark");
        final RelativeLayout.LayoutParams googleLogoParams = (RelativeLayout.LayoutParams) watermark.getLayoutParams();
        googleLogoParams.bottomMargin = bottom;
        watermark.setLayoutParams(googleLogoParams);
    }
}
