package com.telsaria.sherlock.mobile.client.app.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;

import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * Client location helpers. One instance per application scope.
 */
@Producer
public class LocationUtils {

    /**
     * Preference set by the passenger ("show my location to the driver"); off until the passenger
     * turns it on.
     */
    public static final String SHOW_PASSENGER_LOCATION_KEY = "SHOW_PASSENGER_LOCATION";

    @Inject
    protected SharedPreferences prefs;
    @Inject
    protected Application app;

    public LocationUtils() {
        MetaHelper.inject(this);
    }

    /**
     * Location fixes of the passenger while subscribed, each passed to callback.onSuccess on an
     * I/O thread (the callback may do network calls). A subscription starts location updates from
     * the enabled GPS and network providers, at most one fix per POSITION_SERVICE_MIN_TIME ms
     * (5000) and POSITION_SERVICE_MIN_DISTANCE m (5); unsubscribing stops them. The setting and the
     * location permission are checked on each subscription: without either the observable
     * completes at once. A failure (permission withdrawn) goes to callback.onError and ends the
     * stream without an error, so a bare subscribe() is safe.
     */
    public Observable<Location> createShowPassengerLocationObservable(final Callback<Location> callback) {
        return Observable.create(new Observable.OnSubscribe<Location>() {
            @SuppressLint("MissingPermission")
            @Override
            public void call(final Subscriber<? super Location> subscriber) {
                if (!prefs.getBoolean(SHOW_PASSENGER_LOCATION_KEY, false)) {
                    Logger.INSTANCE.d("passenger location is not shown");
                    subscriber.onCompleted();
                    return;
                }
                if (!PermissionsUtils.isPermissionGranted(app, Manifest.permission.ACCESS_FINE_LOCATION)
                        && !PermissionsUtils.isPermissionGranted(app, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    Logger.INSTANCE.d("no location permission for passenger location");
                    subscriber.onCompleted();
                    return;
                }

                final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
                final LocationListener listener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        subscriber.onNext(location);
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                };
                subscriber.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        locationManager.removeUpdates(listener);
                    }
                }));

                long minTime = prefs.getInt("POSITION_SERVICE_MIN_TIME", 5000);
                float minDistance = prefs.getInt("POSITION_SERVICE_MIN_DISTANCE", 5);
                try {
                    for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                        if (locationManager.isProviderEnabled(provider)) {
                            // The main looper delivers the fixes whatever thread subscribes.
                            locationManager.requestLocationUpdates(provider, minTime, minDistance, listener, Looper.getMainLooper());
                        }
                    }
                } catch (SecurityException e) {
                    subscriber.onError(e);
                }
            }
        })
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<Location>() {
                    @Override
                    public void call(Location location) {
                        callback.onSuccess(location);
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<Location>>() {
                    @Override
                    public Observable<Location> call(Throwable throwable) {
                        Logger.INSTANCE.w("passenger location failed: %s", throwable.toString());
                        callback.onError();
                        return Observable.empty();
                    }
                });
    }

    public interface Callback<T> {
        void onSuccess(T result);

        void onError();
    }
}
