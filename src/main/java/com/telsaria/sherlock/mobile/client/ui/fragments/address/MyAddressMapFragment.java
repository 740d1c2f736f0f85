package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.sherlock.mobile.client.ui.fragments.ClientMapFragment;

import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The map of a favourite address's screen, under the pin of MyAddressMapContainerFragment. It
 * tells the screen (an {@link OnMyAddressMapListener}) when the map is ready, when the customer
 * starts moving it and where it came to rest.
 */
@Producer
public class MyAddressMapFragment extends ClientMapFragment {

    @Inject
    protected static Provider<MyAddressMapFragment> provider;

    private OnMyAddressMapListener listener;

    static {
        MetaHelper.injectStatic(MyAddressMapFragment.class);
    }

    public static MyAddressMapFragment newInstance() {
        return provider.get();
    }

    public interface OnMyAddressMapListener {
        void onMyAddressMapReady(MyAddressMapFragment mapFragment, GoogleMap map);

        /**
         * The customer started to move the map.
         */
        void onMyAddressMapMoveStarted();

        /**
         * The map came to rest with its centre here.
         */
        void onMyAddressMapPositionChanged(CameraPosition cameraPosition);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = context instanceof OnMyAddressMapListener ? (OnMyAddressMapListener) context : null;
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
            listener.onMyAddressMapReady(this, readyMap);
        }
    }

    @Override
    public void onCameraStartEvent(int reason) {
        super.onCameraStartEvent(reason);
        // Moves made by the screen itself end without a new look-up.
        if (listener != null && reason != GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION) {
            listener.onMyAddressMapMoveStarted();
        }
    }

    @Override
    public void onCameraPositionChange(CameraPosition cameraPosition) {
        super.onCameraPositionChange(cameraPosition);
        if (listener != null) {
            listener.onMyAddressMapPositionChanged(cameraPosition);
        }
    }
}
