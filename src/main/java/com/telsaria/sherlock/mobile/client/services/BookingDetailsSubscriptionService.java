package com.telsaria.sherlock.mobile.client.services;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.sherlock.mobile.client.actions.offer.CheckJobOfferAction;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;
import com.telsaria.sherlock.mobile.client.orm.entity.Price;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.JobOfferResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;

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
 * Polls the server, while the booking details screen is open, for a partner driver's offer for the
 * job being booked. The offer is published on the MetaHelper bus as a {@link CheckJobOfferEvent}
 * when it becomes available, not on every poll. The loop must be initialised before it is started.
 */
public class BookingDetailsSubscriptionService {
    @Inject
    protected ActionExecutor actionExecutor;

    private Observable<RestActionResult<JobOfferResponse>> jobOfferObservable;
    private Subscription jobOfferSubscription;
    /**
     * Whether the last answer had an offer; an offer is published only when this turns true.
     */
    private boolean offerAvailable;
    /**
     * Seconds between two checks.
     */
    private final int JOB_OFFER_UPDATE_PERIOD = 5;

    public BookingDetailsSubscriptionService() {
        MetaHelper.inject(this);
    }

    /**
     * Each check sends the job as it is at that moment, so changes made on the screen apply to the
     * next check.
     */
    public void initJobOfferObservable(final JobContext job, final CustomerType customerType) {
        offerAvailable = false;
        jobOfferObservable = Observable.fromCallable(new Callable<RestActionResult<JobOfferResponse>>() {
            @Override
            public RestActionResult<JobOfferResponse> call() throws Exception {
                return actionExecutor.execute(new CheckJobOfferAction(job, customerType));
            }
        }).repeatWhen(new Func1<Observable<? extends Void>, Observable<?>>() {
            @Override
            public Observable<?> call(Observable<? extends Void> observable) {
                return observable.delay(JOB_OFFER_UPDATE_PERIOD, TimeUnit.SECONDS);
            }
        }).subscribeOn(Schedulers.newThread())
                .doOnNext(new Action1<RestActionResult<JobOfferResponse>>() {
                    @Override
                    public void call(RestActionResult<JobOfferResponse> result) {
                        // A failed call or a non-OK answer changes nothing: the next check decides.
                        if (result != null
                                && result.isSuccessful()
                                && result.value != null
                                && result.value.status == ResponseStatus.OK) {
                            boolean available = result.value.offerAvailable;
                            if (available && !offerAvailable) {
                                MetaHelper.bus().publish(new CheckJobOfferEvent(result.value));
                            }
                            offerAvailable = available;
                        }
                    }
                });
    }

    /**
     * Does nothing if the loop is running or was not initialised.
     */
    public void startJobOfferSubscription() {
        if (jobOfferSubscription == null && jobOfferObservable != null) {
            jobOfferSubscription = jobOfferObservable.delaySubscription(0, TimeUnit.SECONDS).subscribe();
        }
    }

    public void stopJobOfferSubscription() {
        if (jobOfferSubscription != null) {
            jobOfferSubscription.unsubscribe();
            jobOfferSubscription = null;
        }
    }

    /**
     * A partner driver can take the job: the service, the price (and the price before discounts)
     * and whether the price may be shown.
     */
    public static class CheckJobOfferEvent extends BaseMessage {
        private JobOfferResponse offer;

        private CheckJobOfferEvent(JobOfferResponse offer) {
            this.offer = offer;
        }

        public JobService getService() {
            return offer.service;
        }

        public Price getPrice() {
            return offer.price;
        }

        public Price getExtPrice() {
            return offer.extPrice;
        }

        public boolean isShowPrice() {
            return offer.showPrice;
        }
    }
}
