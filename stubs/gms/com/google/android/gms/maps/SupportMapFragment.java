// Stand-in for Google Play services maps: a fragment whose view is a plain coloured map area.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One GoogleMap per fragment instance, bound to each view the fragment creates. The options come
 * from the "MapOptions" argument. getMapAsync hands the map over at once when the view exists,
 * otherwise on the main-looper pass after the view is created.
 */
public class SupportMapFragment extends Fragment {
    private static final int MAP_COLOR = 0xffdde8d5;

    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private GoogleMap map;
    private View mapView;

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (map == null) {
            map = new GoogleMap();
            GoogleMapOptions options = getArguments() == null ? null : getArguments().getParcelable("MapOptions");
            if (options != null && options.mapToolbarEnabled != null) {
                map.getUiSettings().setMapToolbarEnabled(options.mapToolbarEnabled);
            }
        }
        RelativeLayout layout = new RelativeLayout(inflater.getContext());
        layout.setBackgroundColor(MAP_COLOR);
        TextView watermark = new TextView(inflater.getContext());
        watermark.setText("Google");
        watermark.setTag("GoogleWatermark");
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layout.addView(watermark, params);

        mapView = layout;
        map.attach(layout);
        if (!pendingCallbacks.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(this::deliverMap);
        }
        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (map != null) {
            map.detach(mapView);
        }
        mapView = null;
    }

    /**
     * Each callback gets the map once.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        pendingCallbacks.add(callback);
        if (mapView != null) {
            deliverMap();
        }
    }

    private void deliverMap() {
        if (mapView == null) {
            return;
        }
        List<OnMapReadyCallback> callbacks = new ArrayList<>(pendingCallbacks);
        pendingCallbacks.clear();
        for (OnMapReadyCallback callback : callbacks) {
            callback.onMapReady(map);
        }
    }
}
