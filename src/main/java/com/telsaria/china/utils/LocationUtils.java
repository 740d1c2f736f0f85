/*
 * Tracks whether satellite positioning is currently usable and whether locations come from a mock
 * provider. The constructor injects dependencies, reads timing thresholds from shared preferences
 * and registers a GNSS status callback on the main looper. That callback updates the gpsAvailable
 * flag, which isGpsAvailable checks first before falling back to the age and provider of the last
 * location. finalize unregisters the callback. isMockProviderEnabled stores its answer in a field,
 * so an asynchronous last-location lookup can update it for later calls.
 */
package com.telsaria.china.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.location.GnssStatusCompat;
import androidx.core.location.LocationManagerCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.telsaria.china.gps.CurrentPositionProvider;
import com.telsaria.china.meta.MetaHelper;

import java.lang.ref.WeakReference;

import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

@Producer
public class LocationUtils {

    @Inject
    protected SharedPreferences prefs;
    @Inject
    protected CurrentPositionProvider currentPositionProvider;

    @Inject
    protected android.location.LocationManager locationManager;

    @Inject
    protected Application app;

    /**
     * Written by the main-looper status callback and by setIsGpsAvailable; isGpsAvailable returns
     * true at once when it is set.
     */
    private boolean gpsAvailable = false;
    protected boolean mockProviderEnabled = false;

    /**
     * Window in milliseconds, plus a one-second margin, within which the last fix counts as
     * recent; defaults to 5000.
     */
    private int minTime;
    /**
     * Only compared against zero in isGpsAvailable: any non-zero value, including the default 5,
     * turns off the recent-fix fallback.
     */
    private int minDistance;
    private GnssStatusCompat.Callback gpsStatusListener;

    @SuppressLint("MissingPermission")
    public LocationUtils() {
        // Must run first, since prefs and locationManager are injected fields that the following
        // lines read.
        MetaHelper.inject(this);

        minTime = prefs.getInt("POSITION_SERVICE_MIN_TIME", 5000);
        minDistance = prefs.getInt("POSITION_SERVICE_MIN_DISTANCE", 5);

        // The callback holds this object only weakly, so being registered with the location
        // manager does not by itself keep it reachable, and finalize can still run to unregister
        // it.
        gpsStatusListener = newGpsStatusListener(new WeakReference<>(this));

        LocationManagerCompat.registerGnssStatusCallback(locationManager, gpsStatusListener, new Handler(Looper.getMainLooper()));
    }

    private static GnssStatusCompat.Callback newGpsStatusListener(final WeakReference<LocationUtils> ref) {
        return new GnssStatusCompat.Callback() {
            @Override
            public void onFirstFix(int ttffMillis) {
                LocationUtils utils = ref.get();
                if (utils != null) {
                    utils.gpsAvailable = true;
                }
            }

            @Override
            public void onSatelliteStatusChanged(@NonNull GnssStatusCompat status) {
                LocationUtils utils = ref.get();
                if (utils == null) {
                    return;
                }
                long now = SystemClock.elapsedRealtime();
                long lastLocationTime = utils.currentPositionProvider.getLastLocationElapsedRealtime();

                // With minTime 5000, a fix 5500 ms old is under the 6000 ms limit and marks GPS
                // available; a fix 6500 ms old clears the flag.
                if (now - lastLocationTime < utils.minTime + 1000) {
                    if (!utils.gpsAvailable) {
                        utils.gpsAvailable = true;
                    }
                } else if (utils.gpsAvailable) {
                    utils.gpsAvailable = false;
                }
            }
        };
    }

    public boolean isGpsProviderEnabled() {
        return locationManager != null && locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
    }

    public boolean isGpsAvailable() {
        if (gpsAvailable) {
            return true;
        }
        Location current = currentPositionProvider.getLocation();
        long now = SystemClock.elapsedRealtime();
        // Fallback when the flag is false. With minTime 5000 and minDistance 0, a last fix 4000 ms
        // ago is recent because it is within 6000 ms; a non-zero minDistance makes this always
        // false.
        boolean recentFix = minDistance == 0L
                && (now < currentPositionProvider.getLastLocationElapsedRealtime() + minTime + 1000L);

        // A known location must also come from the GPS or fused provider; with no location at all,
        // recency alone decides.
        if (current != null) {
            String locationProvider = current.getProvider();
            boolean isGpsOrFusedAndRecent = recentFix && (locationProvider.equals(android.location.LocationManager.GPS_PROVIDER)
                    || locationProvider.equals(LocationManager.FUSED_PROVIDER));
            return isGpsOrFusedAndRecent;
        } else {
            return recentFix;
        }
    }

    @Override
    public void finalize() throws Throwable {
        if (gpsStatusListener != null && locationManager != null) {
            LocationManagerCompat.unregisterGnssStatusCallback(locationManager, gpsStatusListener);
        }
        super.finalize();
    }


    @SuppressLint("MissingPermission")
    public boolean isMockProviderEnabled(@Nullable Location location) {
        // Sources are tried in order: the given location, then the provider's current location,
        // then the fused client's cached last location.
        if (location == null) {
            Location current = currentPositionProvider.getLocation();
            if (current == null) {
                FusedLocationProviderClient providerClient = LocationServices.getFusedLocationProviderClient(app);
                Task<Location> locationTask = providerClient.getLastLocation();

                try {
                    // getResult throws while the task is still running. In that case this call
                    // returns the previously stored value, and the listener below updates it for
                    // later calls.
                    Location resultLocation = locationTask.getResult();

                    mockProviderEnabled = resultLocation != null && resultLocation.isFromMockProvider();
                } catch (Throwable exception) {
                    // the task is not complete yet, so wait for its result
                    locationTask.addOnSuccessListener(lastLocation -> {

                        mockProviderEnabled = lastLocation != null && lastLocation.isFromMockProvider();

                    });
                }

            } else {
                mockProviderEnabled = current.isFromMockProvider();
            }
        } else {
            mockProviderEnabled = location.isFromMockProvider();
        }
        return mockProviderEnabled;
    }

    /**
     * The flag keeps this value only until the next satellite-status or first-fix callback
     * rewrites it.
     */
    public void setIsGpsAvailable(boolean isGpsAvailable) {
        gpsAvailable = isGpsAvailable;
    }
}
