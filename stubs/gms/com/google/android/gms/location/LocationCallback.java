// Stand-in for Google Play services location: receives location updates.
package com.google.android.gms.location;

public abstract class LocationCallback {

    /**
     * Called with each new location; subclasses override it (the base does nothing with it).
     */
    public void onLocationResult(LocationResult result) {
    }
}
