/*
 * Holds the most recent Location set on it, together with the elapsed-realtime stamp of when it
 * was set.
 */
package com.telsaria.china.gps;

import android.location.Location;
import android.os.SystemClock;

import org.brooth.jeta.inject.Producer;

@Producer
public class CurrentPositionProvider {
    protected Location location;
    /**
     * Zero until setLocation is first called. The stamp is taken even when the location passed is
     * null.
     */
    private long lastLocationElapsedRealtime = 0;

    public void setLocation(Location location) {
        lastLocationElapsedRealtime = SystemClock.elapsedRealtime();
        this.location = location;
    }

    public long getLastLocationElapsedRealtime() {
        return lastLocationElapsedRealtime;
    }

    public Location getLocation() {
        return location;
    }
}
