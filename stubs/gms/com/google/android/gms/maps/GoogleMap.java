// Stand-in for Google Play services maps: a map that keeps its camera, markers, polylines and settings and fires its listeners.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera moves made through this API report move-started with REASON_DEVELOPER_ANIMATION and an
 * idle afterwards, posted to the main looper; animations end on the next main-looper pass with
 * onFinish, or onCancel when another move starts first. The map counts as loaded once its view has
 * been laid out with a non-zero size; then the loaded callback and a first camera idle are posted.
 * A tap on a marker (48 dp box above its point) goes to the marker click listener.
 */
public final class GoogleMap {
    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;
    private static final float TILE_DP = 256f;
    private static final float MARKER_DP = 48f;

    /**
     * Everything is posted to the main looper, and no method checks its thread. The public
     * GoogleMap throws IllegalStateException when most of its methods are called off the main
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<SnapshotReadyCallback> pendingSnapshots = new ArrayList<>();

    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0f, 0f);
    private boolean myLocationEnabled;
    private MapStyleOptions mapStyle;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    private OnCameraMoveStartedListener onCameraMoveStartedListener;
    private OnCameraIdleListener onCameraIdleListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapLoadedCallback onMapLoadedCallback;

    private View view;
    private boolean loadPosted;
    private boolean loaded;
    private boolean idlePosted;
    private Animation animation;

    GoogleMap() {
    }

    /**
     * Binds the map to its (new) view; the map loads again once that view is laid out.
     */
    void attach(View mapView) {
        view = mapView;
        loaded = false;
        loadPosted = false;
        mapView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (v == view && !loadPosted && v.getWidth() > 0 && v.getHeight() > 0) {
                loadPosted = true;
                handler.post(this::onLoaded);
            }
        });
        final float[] down = new float[2];
        final int touchSlop = ViewConfiguration.get(mapView.getContext()).getScaledTouchSlop();
        mapView.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                down[0] = event.getX();
                down[1] = event.getY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                    && Math.abs(event.getX() - down[0]) <= touchSlop && Math.abs(event.getY() - down[1]) <= touchSlop) {
                onTap(event.getX(), event.getY());
            }
            return true;
        });
    }

    void detach(View mapView) {
        if (view == mapView) {
            view = null;
            loaded = false;
        }
    }

    private void onLoaded() {
        if (view == null) {
            return;
        }
        loaded = true;
        if (onMapLoadedCallback != null) {
            onMapLoadedCallback.onMapLoaded();
        }
        postIdle();
        List<SnapshotReadyCallback> snapshots = new ArrayList<>(pendingSnapshots);
        pendingSnapshots.clear();
        for (SnapshotReadyCallback callback : snapshots) {
            callback.onSnapshotReady(drawView());
        }
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition target = resolve(update);
        startMove(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        cameraPosition = target;
        postIdle();
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        animate(resolve(update), callback, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        if (durationMs <= 0) {
            throw new IllegalArgumentException("durationMs must be positive");
        }
        // durationMs is only validated here. The move still ends on the next main-looper pass,
        // unlike the public map, which animates over that many milliseconds.
        animate(resolve(update), callback, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    private void animate(CameraPosition target, CancelableCallback callback, int reason) {
        startMove(reason);
        final Animation started = new Animation(callback);
        animation = started;
        handler.post(() -> {
            if (animation != started) {
                return;
            }
            animation = null;
            cameraPosition = target;
            if (callback != null) {
                callback.onFinish();
            }
            postIdle();
        });
    }

    /**
     * Cancels a running animation (its callback gets onCancel) and reports the new move.
     */
    private void startMove(int reason) {
        Animation running = animation;
        animation = null;
        if (running != null && running.callback != null) {
            running.callback.onCancel();
        }
        if (onCameraMoveStartedListener != null) {
            onCameraMoveStartedListener.onCameraMoveStarted(reason);
        }
    }

    private void postIdle() {
        if (idlePosted) {
            return;
        }
        idlePosted = true;
        handler.post(() -> {
            idlePosted = false;
            if (animation == null && onCameraIdleListener != null) {
                onCameraIdleListener.onCameraIdle();
            }
        });
    }

    private CameraPosition resolve(CameraUpdate update) {
        if (update.position != null) {
            CameraPosition p = update.position;
            return new CameraPosition(p.target, clampZoom(p.zoom), p.tilt, p.bearing);
        }
        int width = update.width;
        int height = update.height;
        if (width == 0 && height == 0) {
            if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
                throw new IllegalStateException("Map size can't be 0. Most likely, layout has not yet occured for the map view.");
            }
            width = view.getWidth() - paddingLeft - paddingRight;
            height = view.getHeight() - paddingTop - paddingBottom;
        }
        LatLngBounds bounds = update.bounds;
        double north = mercatorY(bounds.northeast.latitude);
        double south = mercatorY(bounds.southwest.latitude);
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        if (lngSpan < 0) {
            lngSpan += 360;
        }
        double tile = TILE_DP * density();
        double zoomX = lngSpan == 0 ? MAX_ZOOM : log2(Math.max(1, width - 2 * update.padding) / (tile * lngSpan / 360));
        double zoomY = south == north ? MAX_ZOOM : log2(Math.max(1, height - 2 * update.padding) / (tile * (south - north)));
        LatLng center = new LatLng(latitudeOf((north + south) / 2),
                bounds.southwest.longitude + lngSpan / 2);
        return new CameraPosition(center, clampZoom((float) Math.min(zoomX, zoomY)), 0f, 0f);
    }

    /** 0 at the north edge of the world, 1 at the south edge. */
    private static double mercatorY(double latitude) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double latitudeOf(double mercatorY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * mercatorY))));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    private static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private float density() {
        return view == null ? 1f : view.getResources().getDisplayMetrics().density;
    }

    /**
     * The first marker (topmost first) whose 48 dp box above its point holds the tap gets the
     * click; unless the listener consumes it, the camera centres on the marker.
     */
    private void onTap(float x, float y) {
        double world = TILE_DP * density() * Math.pow(2, cameraPosition.zoom);
        double centerX = paddingLeft + (view.getWidth() - paddingLeft - paddingRight) / 2.0;
        double centerY = paddingTop + (view.getHeight() - paddingTop - paddingBottom) / 2.0;
        // One fixed 48 dp square stands in for every marker. The public map hit-tests each
        // marker's own icon size and anchor.
        double box = MARKER_DP * density();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            // This projection ignores the camera's tilt and bearing, which the public map takes
            // into account when placing markers on screen.
            double dx = (marker.getPosition().longitude - cameraPosition.target.longitude) / 360 * world;
            double dy = (mercatorY(marker.getPosition().latitude) - mercatorY(cameraPosition.target.latitude)) * world;
            double offsetX = x - (centerX + dx);
            double offsetY = y - (centerY + dy);
            if (Math.abs(offsetX) <= box / 2 && offsetY <= 0 && offsetY >= -box) {
                if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
                    // Centring the camera is the only default reaction here. The public map also
                    // opens the marker's info window when the marker has a title.
                    animate(new CameraPosition(marker.getPosition(), cameraPosition.zoom, cameraPosition.tilt, cameraPosition.bearing),
                            null, OnCameraMoveStartedListener.REASON_API_ANIMATION);
                }
                return;
            }
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    /**
     * Removes all markers and polylines.
     */
    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * Only the flag is stored. The public map throws SecurityException unless a location
     * permission is held, and it draws a my-location dot, which is never drawn here.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    /**
     * @return false when the style is not a JSON array; the previous style is then kept.
     */
    public boolean setMapStyle(MapStyleOptions style) {
        if (style != null) {
            try {
                new JSONArray(style.getJson());
            } catch (JSONException | NullPointerException e) {
                return false;
            }
        }
        mapStyle = style;
        return true;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        onCameraMoveStartedListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /**
     * Once the map has loaded, a callback set later is called on the next main-looper pass, if it
     * is still the one set by then.
     */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        onMapLoadedCallback = callback;
        if (callback != null && loaded) {
            handler.post(() -> {
                if (onMapLoadedCallback == callback) {
                    callback.onMapLoaded();
                }
            });
        }
    }

    /**
     * Draws the map view into a bitmap of its size, once the map has loaded.
     */
    public void snapshot(SnapshotReadyCallback callback) {
        if (loaded) {
            handler.post(() -> {
                if (view != null) {
                    callback.onSnapshotReady(drawView());
                } else {
                    pendingSnapshots.add(callback);
                }
            });
        } else {
            pendingSnapshots.add(callback);
        }
    }

    private Bitmap drawView() {
        // Markers and polylines are not drawn into this bitmap, unlike the public snapshot, which
        // shows them over the rendered map.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static final class Animation {
        final CancelableCallback callback;

        Animation(CancelableCallback callback) {
            this.callback = callback;
        }
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }
}
