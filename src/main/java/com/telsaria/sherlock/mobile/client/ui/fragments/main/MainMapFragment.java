package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.telsaria.sherlock.mobile.client.ui.fragments.ClientMapFragment;

/**
 * The map under the pin of the map search screens (the main screen among them). It tells its
 * host when the map is ready, when the customer starts moving it and where it came to rest; the
 * host looks up the address under the pin. The host activity implements
 * {@link OnMapPositionListener}.
 */
public class MainMapFragment extends ClientMapFragment {

    private OnMapPositionListener listener;

    public interface OnMapPositionListener {
        void onMapReady(MainMapFragment mapFragment, GoogleMap map);

        /**
         * The customer started to move the map.
         */
        void onMapMoveStarted();

        /**
         * The map came to rest with its centre here.
         */
        void onMapPositionChanged(CameraPosition cameraPosition);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = context instanceof OnMapPositionListener ? (OnMapPositionListener) context : null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void initViews(GoogleMap readyMap) {
        super.initViews(readyMap);
        if (listener != null) {
            listener.onMapReady(this, readyMap);
        }
    }

    @Override
    public void onCameraStartEvent(int reason) {
        super.onCameraStartEvent(reason);
        // Moves made by the app itself end without a new look-up, so they do not lift the pin.
        if (listener != null && reason != GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION) {
            listener.onMapMoveStarted();
        }
    }

    @Override
    public void onCameraPositionChange(CameraPosition cameraPosition) {
        super.onCameraPositionChange(cameraPosition);
        if (listener != null) {
            listener.onMapPositionChanged(cameraPosition);
        }
    }
}
