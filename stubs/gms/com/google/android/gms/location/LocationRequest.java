// Stand-in for Google Play services location: how often location updates are wanted.
package com.google.android.gms.location;

public final class LocationRequest {
    /** Milliseconds between updates; one hour unless set. */
    long interval = 3600000L;

    public LocationRequest() {
    }

    public LocationRequest setInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("invalid interval: " + millis);
        }
        interval = millis;
        return this;
    }
}
