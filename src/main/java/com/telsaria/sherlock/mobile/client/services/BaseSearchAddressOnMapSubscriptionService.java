package com.telsaria.sherlock.mobile.client.services;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.sherlock.mobile.client.actions.booking.GetBookingsByBookingStatus;
import com.telsaria.sherlock.mobile.client.actions.booking.LoadActiveBookingsAction;
import com.telsaria.sherlock.mobile.client.actions.history.BookingDetailsDbHelper;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.dto.InitialSettingsDto;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.dto.history.BookingListDto;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.ActiveBookingsResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.brooth.jeta.eventbus.BaseMessage;
import org.brooth.jeta.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Polls the server, while the map screen is open, for the active bookings of the logged-in
 * customer types. Each poll publishes an {@link UpdateActiveJobsEvent} with the stored active
 * bookings (after storing what the server sent; the stored ones alone when the server cannot be
 * reached). When the server asks the customer to accept changed terms, one
 * {@link CheckPolicyAgreementEvent} is published per start. The loop must be initialised before
 * it is started.
 */
public class BaseSearchAddressOnMapSubscriptionService {
    @Inject
    protected ActionExecutor actionExecutor;

    private Observable<ArrayList<BookingListDto>> activeJobsObservable;
    private Subscription activeJobsSubscription;
    private boolean policyAgreementRequested;
    /**
     * Seconds between two polls.
     */
    private final int ACTIVE_JOBS_UPDATE_PERIOD = 10;

    public BaseSearchAddressOnMapSubscriptionService() {
        MetaHelper.inject(this);
    }

    public void initActiveJobsObservable() {
        activeJobsObservable = Observable.fromCallable(new Callable<ArrayList<BookingListDto>>() {
            @Override
            public ArrayList<BookingListDto> call() throws Exception {
                // Read on every poll, so a login or logout on another screen applies at once.
                List<CustomerType> customerTypes = ProfileUtils.getLoginCustomerTypes();
                if (!customerTypes.isEmpty()) {
                    RestActionResult<ActiveBookingsResponse> result =
                            actionExecutor.execute(new LoadActiveBookingsAction(customerTypes));
                    if (result.isSuccessful()
                            && result.value != null
                            && result.value.status == ResponseStatus.OK
                            && result.value.initialSettings != null
                            && result.value.initialSettings.requirePolicyAgreement
                            && !policyAgreementRequested) {
                        policyAgreementRequested = true;
                        MetaHelper.bus().publish(new CheckPolicyAgreementEvent(result.value.initialSettings));
                    }
                }
                return new ArrayList<>(actionExecutor.execute(
                        new GetBookingsByBookingStatus(customerTypes, BookingDetailsDbHelper.ACTIVE_STATUSES)));
            }
        }).repeatWhen(new Func1<Observable<? extends Void>, Observable<?>>() {
            @Override
            public Observable<?> call(Observable<? extends Void> observable) {
                return observable.delay(ACTIVE_JOBS_UPDATE_PERIOD, TimeUnit.SECONDS);
            }
        }).subscribeOn(Schedulers.newThread())
                .doOnNext(new Action1<ArrayList<BookingListDto>>() {
                    @Override
                    public void call(ArrayList<BookingListDto> activeJobs) {
                        MetaHelper.bus().publish(new UpdateActiveJobsEvent(activeJobs));
                    }
                });
    }

    /**
     * Does nothing if the loop is running or was not initialised.
     */
    public void startActiveJobsSubscription() {
        if (activeJobsSubscription == null && activeJobsObservable != null) {
            policyAgreementRequested = false;
            activeJobsSubscription = activeJobsObservable.delaySubscription(0, TimeUnit.SECONDS).subscribe();
        }
    }

    public void stopActiveJobsSubscription() {
        if (activeJobsSubscription != null) {
            activeJobsSubscription.unsubscribe();
            activeJobsSubscription = null;
        }
    }

    /**
     * The active bookings of the logged-in customer types, earliest pickup time first; empty when
     * none (or nobody is logged in).
     */
    public static class UpdateActiveJobsEvent extends BaseMessage {
        private ArrayList<BookingListDto> activeJobs;

        private UpdateActiveJobsEvent(ArrayList<BookingListDto> activeJobs) {
            this.activeJobs = activeJobs;
        }

        public ArrayList<BookingListDto> getActiveJobs() {
            return activeJobs;
        }
    }

    /**
     * The customer must accept the changed terms before booking on; the settings carry the policy
     * and terms pages.
     */
    public static class CheckPolicyAgreementEvent extends BaseMessage {
        private InitialSettingsDto initialSettings;

        private CheckPolicyAgreementEvent(InitialSettingsDto initialSettings) {
            this.initialSettings = initialSettings;
        }

        public InitialSettingsDto getInitialSettings() {
            return initialSettings;
        }
    }
}
