// Stand-in for Google Play services maps: a camera move, applied by GoogleMap.moveCamera/animateCamera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    /** Set for a move to a fixed position; otherwise the move fits {@link #bounds}. */
    final CameraPosition position;
    final LatLngBounds bounds;
    /** 0 means the map's own size. */
    final int width;
    final int height;
    final int padding;

    CameraUpdate(CameraPosition position, LatLngBounds bounds, int width, int height, int padding) {
        this.position = position;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }
}
