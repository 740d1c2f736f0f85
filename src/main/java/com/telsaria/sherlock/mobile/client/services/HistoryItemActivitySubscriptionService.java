/*
 * Polls the server for one job in two independent RxJava loops and turns the results into event
 * bus messages. The job-version loop fetches the job's version at a period taken from system
 * settings, loads full job details only when the version differs from the last one seen, and
 * publishes JobUpdatedEvent or JobUpdateFailedEvent. The driver-position loop reads the job from
 * the local store, requests driver details, remembers the last passed stop in SharedPreferences
 * and publishes ReceivedDriverPositionEvent. Each loop is built by its init method from a Bundle,
 * started by its start method and ended by its stop method, after which it can be started again.
 */
package com.telsaria.sherlock.mobile.client.services;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.actions.history.GetDriverDetailsAction;
import com.telsaria.sherlock.mobile.client.actions.history.GetJobVersionAction;
import com.telsaria.sherlock.mobile.client.actions.history.LoadJobDetailsAction;
import com.telsaria.sherlock.mobile.client.actions.history.LoadJobDetailsDbAction;
import com.telsaria.sherlock.mobile.client.actions.settings.GetSystemSettingsAction;
import com.telsaria.sherlock.mobile.client.dto.driver.DriverRouteData;
import com.telsaria.sherlock.mobile.client.dto.enums.BookingStatus;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.SystemSettings;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.history.BookingDetailsResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.history.BookingVersionResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.history.DriverPositionResponse;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.brooth.jeta.eventbus.BaseMessage;
import org.brooth.jeta.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HistoryItemActivitySubscriptionService {
    @Inject
    protected ActionExecutor actionExecutor;
    @Inject
    protected SharedPreferences prefs;

    /**
     * Built by initJobVersionObservable; emits null on every poll round where no details were
     * loaded.
     */
    private Observable<RestActionResult<BookingDetailsResponse>> jobVersionObservable;
    private Subscription jobVersionSubscription;
    /**
     * Last version known to be shown, seeded from the Bundle and advanced by the map step, which
     * runs on the poll thread.
     */
    private int jobVersion;
    private Observable<RestActionResult<DriverPositionResponse>> driverPositionObservable;
    private Subscription driverPositionSubscription;
    /**
     * Default period in seconds for both loops when system settings give no value.
     */
    private final int JOB_VERSION_UPDATE_PERIOD = 3; //in seconds

    public HistoryItemActivitySubscriptionService() {
        MetaHelper.inject(this);
    }

    public void initJobVersionObservable(Bundle arguments) {
        // getSerializable returns null for a missing key, and that null is passed straight into
        // the actions.
        final CustomerType customerType = (CustomerType) arguments.getSerializable("CUSTOMER_TYPE");
        final UUID jobId = (UUID) arguments.getSerializable("MONITOR_SERVICE_JOB_ID");
        // A missing key yields 0, so the first OK poll with any non-zero version loads details.
        jobVersion = arguments.getInt("MONITOR_SERVICE_JOB_VERSION");
        // fromCallable makes one version request per subscription; repeatWhen resubscribes after
        // each completion, which turns it into a poll.
        jobVersionObservable = Observable.fromCallable(new Callable<RestActionResult<BookingVersionResponse>>() {
            @Override
            public RestActionResult<BookingVersionResponse> call() throws Exception {
                GetJobVersionAction action = new GetJobVersionAction(customerType, jobId);
                return actionExecutor.execute(action);
            }
        }).repeatWhen(new Func1<Observable<? extends Void>, Observable<?>>() {
            @Override
            public Observable<?> call(Observable<? extends Void> observable) {
                // Settings are read when repeatWhen calls this function at subscribe time, so the
                // period stays fixed for that subscription: a value of 10 gives a request 10 s
                // after each previous one, and null settings give 3 s.
                SystemSettings systemSettings = actionExecutor.execute(new GetSystemSettingsAction());
                long jobDetailsRefreshPeriod = JOB_VERSION_UPDATE_PERIOD;
                if (systemSettings != null && systemSettings.jobDetailsRefreshPeriod != null) {
                    jobDetailsRefreshPeriod = systemSettings.jobDetailsRefreshPeriod.longValue();
                }
                // delay shifts each completion, so the next request starts that many seconds after
                // the previous one finished rather than on a fixed clock.
                return observable.delay(jobDetailsRefreshPeriod, TimeUnit.SECONDS);
            }
        }).map(new Func1<RestActionResult<BookingVersionResponse>, RestActionResult<BookingDetailsResponse>>() {
            @Override
            public RestActionResult<BookingDetailsResponse> call(RestActionResult<BookingVersionResponse> result) {
                // Example: jobVersion 4 and a successful OK poll returning 5 loads details; once
                // those load OK, jobVersion becomes 5 and a later poll returning 5 loads nothing.
                if (result.isSuccessful()
                        && result.value != null
                        && result.value.status == ResponseStatus.OK
                        && result.value.version != jobVersion) {
                    RestActionResult<BookingDetailsResponse> details = actionExecutor.execute(new LoadJobDetailsAction(customerType, jobId));
                    if (details != null && details.isSuccessful() && details.value != null
                            && details.value.status == ResponseStatus.OK) {
                        // jobVersion advances only after an OK details load, so a failed load is
                        // retried on the next poll because the versions still differ.
                        jobVersion = result.value.version;
                    }
                    // A non-OK details result is still returned, but doOnNext below publishes only
                    // OK ones.
                    return details;
                }
                // A successful call with a non-OK status is reported as a failure; an unsuccessful
                // call publishes nothing and simply waits for the next round.
                if (result.isSuccessful() && result.value != null && result.value.status != ResponseStatus.OK) {
                    MetaHelper.bus().publish(new JobUpdateFailedEvent(result.value.status, result.value.errorMessage));
                }
                // Null means nothing to publish this round.
                return null;
            }
        }).subscribeOn(Schedulers.newThread())
                .doOnNext(new Action1<RestActionResult<BookingDetailsResponse>>() {
                    @Override
                    public void call(RestActionResult<BookingDetailsResponse> result) {
                        // Null rounds and failed or non-OK details are skipped, so JobUpdatedEvent
                        // carries only freshly loaded bookings.
                        if (result != null
                                && result.isSuccessful()
                                && result.value != null
                                && result.value.status == ResponseStatus.OK) {
                            MetaHelper.bus().publish(new JobUpdatedEvent(result.value.booking));
                        }
                    }
                });
    }

    public void startJobVersionSubscription() {
        // Does nothing if already running or if initJobVersionObservable was never called, so
        // repeated start calls never create a second poll.
        if (jobVersionSubscription == null && jobVersionObservable != null) {
            // Subscribed without handlers, so all work happens in the operators; an error from any
            // step ends the loop.
            jobVersionSubscription = jobVersionObservable.delaySubscription(0, TimeUnit.SECONDS).subscribe();
        }
    }

    public void stopJobVersionSubscription() {
        // Clearing the field lets a later start subscribe again to the same observable, keeping
        // the current jobVersion.
        if (jobVersionSubscription != null) {
            jobVersionSubscription.unsubscribe();
            jobVersionSubscription = null;
        }
    }

    public void initDriverPositionObservable(Bundle arguments) {
        final UUID jobId = (UUID) arguments.getSerializable("MONITOR_SERVICE_JOB_ID");
        final CustomerType customerType = (CustomerType) arguments.getSerializable("CUSTOMER_TYPE");
        driverPositionObservable = Observable.fromCallable(() -> {
            // The job is read through LoadJobDetailsDbAction; if it holds no booking, this round
            // emits null and no driver request is made.
            RestActionResult<BookingDetailsResponse> jobDetailsResponse = actionExecutor.execute(new LoadJobDetailsDbAction(jobId));
            BookingDetailsResponse bookingDetailsResponse = jobDetailsResponse.value;
            if (bookingDetailsResponse != null
                    && bookingDetailsResponse.booking != null) {
                GetDriverDetailsAction action;
                // Only with the passenger on board does the request carry the last passed stop
                // saved by doOnNext below, plus the true flag; any other status uses the
                // two-argument action.
                if (bookingDetailsResponse.booking.status == BookingStatus.PASSENGER_ON_BOARD) {
                    UUID lastPassedStopId = null;
                    String lastPassedStopIdStr = prefs.getString("JOB_DRIVER_PASSED_STOP_ID_" + jobId, null);
                    // A blank or missing saved value leaves lastPassedStopId null instead of being
                    // parsed.
                    if (StringUtils.isNotBlank(lastPassedStopIdStr)) {
                        lastPassedStopId = UUID.fromString(lastPassedStopIdStr);
                    }
                    action = new GetDriverDetailsAction(customerType, jobId, lastPassedStopId, true);
                } else {
                    action = new GetDriverDetailsAction(customerType, jobId);
                }
                return actionExecutor.execute(action);
            }
            return null;
        }).repeatWhen(observable -> {
            // Same period logic as the job-version loop, but from driverPositionRefreshPeriod,
            // falling back to 3 seconds.
            SystemSettings systemSettings = actionExecutor.execute(new GetSystemSettingsAction());
            long driverPositionRefreshPeriod = JOB_VERSION_UPDATE_PERIOD;
            if (systemSettings != null && systemSettings.driverPositionRefreshPeriod != null) {
                driverPositionRefreshPeriod = systemSettings.driverPositionRefreshPeriod.longValue();
            }
            return observable.delay(driverPositionRefreshPeriod, TimeUnit.SECONDS);
        }).subscribeOn(Schedulers.newThread())
                .doOnNext(result -> {
                    // Nothing is stored or published unless the result is OK and has both
                    // coordinates.
                    if (result != null
                            && result.isSuccessful()
                            && result.value != null
                            && result.value.status == ResponseStatus.OK
                            && result.value.latitude != null
                            && result.value.longitude != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        // A null passedStop leaves the previously saved stop in place; it is
                        // removed only in stopDriverPositionSubscription.
                        if (result.value.passedStop != null) {
                            editor.putString("JOB_DRIVER_PASSED_STOP_ID_" + jobId, result.value.passedStop.toString());
                        }
                        // apply updates the in-memory preferences at once, so the next round's
                        // getString already sees the new stop.
                        editor.apply();
                        MetaHelper.bus().publish(new ReceivedDriverPositionEvent(result.value.latitude, result.value.longitude, result.value.passedStop, result.value.driverRoute));
                    }
                });
    }

    public void startDriverPositionSubscription() {
        // initDriverPositionObservable must have run first, because driverPositionObservable is
        // used here without a null check.
        if (driverPositionSubscription == null) {
            driverPositionSubscription = driverPositionObservable
                    .delaySubscription(0, TimeUnit.SECONDS)
                    .subscribe();
        }
    }

    public void stopDriverPositionSubscription(@Nullable UUID jobId) {
        // The saved stop is removed only when a subscription was running and jobId is given; a
        // null jobId keeps it for a later restart.
        if (driverPositionSubscription != null) {
            driverPositionSubscription.unsubscribe();
            driverPositionSubscription = null;
            if (jobId != null) {
                prefs.edit().remove("JOB_DRIVER_PASSED_STOP_ID_" + jobId).apply();
            }
        }
    }

    /**
     * Returns the same cold observable, so each new subscription starts its own poll loop,
     * separate from driverPositionSubscription.
     */
    public Observable<RestActionResult<DriverPositionResponse>> getDriverPositionObservable() {
        return driverPositionObservable;
    }

    /**
     * Carries the booking from a fresh details load; the private constructor means only this
     * service creates it.
     */
    public static class JobUpdatedEvent extends BaseMessage {
        private BookingDetails bookingDetails;

        private JobUpdatedEvent(BookingDetails bookingDetails) {
            this.bookingDetails = bookingDetails;
        }

        public BookingDetails getBookingDetails() {
            return bookingDetails;
        }
    }

    /**
     * Holds the non-OK status and error message of a version poll.
     */
    public static class JobUpdateFailedEvent extends BaseMessage {
        private ResponseStatus responseStatus;
        private String errorMessage;

        private JobUpdateFailedEvent(ResponseStatus responseStatus, String errorMessage) {
            this.responseStatus = responseStatus;
            this.errorMessage = errorMessage;
        }
    }

    @SuppressWarnings("unused")
    public static class ReceivedDriverPositionEvent extends BaseMessage {
        private double latitude;
        private double longitude;
        @Nullable
        private UUID lastPassedStopId;
        @Nullable
        public List<DriverRouteData> driverRoute;

        /**
         * The response coordinates are unboxed here; the non-null checks in doOnNext keep this
         * from throwing a NullPointerException.
         */
        private ReceivedDriverPositionEvent(double latitude, double longitude, @Nullable UUID lastPassedStopId, @Nullable List<DriverRouteData> driverRoute) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.lastPassedStopId = lastPassedStopId;
            this.driverRoute = driverRoute;
        }

        @Nullable
        public List<DriverRouteData> getDriverRoute() {
            return driverRoute;
        }

        @Nullable
        public UUID getLastPassedStopId() {
            return lastPassedStopId;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
