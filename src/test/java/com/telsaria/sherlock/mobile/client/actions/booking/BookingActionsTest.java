package com.telsaria.sherlock.mobile.client.actions.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.common.collect.Lists;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.sherlock.mobile.client.actions.data.LoadAvailableServiceListAction;
import com.telsaria.sherlock.mobile.client.actions.history.GetSmallBookingDetailsListAction;
import com.telsaria.sherlock.mobile.client.actions.history.HideBookingAction;
import com.telsaria.sherlock.mobile.client.actions.history.LoadHistoryJobsAction;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.host.AppTestBase;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.CalculateModel;
import com.telsaria.sherlock.mobile.client.model.JobActiveModel;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.CalculateDelayResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.CalculatePriceResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.ConfirmJobResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.locks.LockSupport;
import java.util.function.Consumer;

/**
 * Price and delay as the booking screen asks them (CalculateModel), booking (JobActiveModel) and the stored copies of
 * bookings kept by the history load, cancel and hide, against the backend stand-in.
 */
public class BookingActionsTest extends AppTestBase {

    /**
     * Each pair is latitude then longitude, the order in which job reads them.
     */
    private static final double[] TRAFALGAR = {51.508, -0.1281};
    private static final double[] MUSEUM = {51.5194, -0.127};
    private static final double[] TOWER = {51.5081, -0.0759};
    /** Where the stand-in's free standard car waits. */
    private static final double[] STANDARD_CAR = {51.5155, -0.0922};
    /**
     * The customer types passed to the history actions: retail only, matching the login.
     */
    private static final List<CustomerType> RETAIL = Lists.newArrayList(CustomerType.RETAIL);

    private List<JobService> services;

    @Before
    public void login() {
        loggedInRetail();
        // Services are fetched from the server for each test, so job looks them up by caption
        // rather than holding fixed objects.
        services = execute(new LoadAvailableServiceListAction(CustomerType.RETAIL)).value.services;
    }

    private JobContext job(String serviceCaption, double[]... points) {
        JobContext job = new JobContext();
        // An unknown caption leaves job.service null; if captions repeat, the last match wins.
        for (JobService service : services)
            if (service.caption.equals(serviceCaption))
                job.service = service;
        for (double[] point : points) {
            Stop stop = new Stop();
            stop.address = new Address();
            stop.address.latitude = point[0];
            stop.address.longitude = point[1];
            // A stop's order is its position at insertion, so the points become stops 0, 1 and 2
            // in argument order.
            stop.order = job.stops.size();
            job.stops.add(stop);
        }
        return job;
    }

    /** Runs the model's task and waits on the main looper for the result its observers get. */
    private <M extends ActiveModel> RestActionResult<?> run(M model, Consumer<M> task) {
        // A one-element array lets the anonymous observer store a result that the enclosing method
        // can read.
        RestActionResult<?>[] result = new RestActionResult<?>[1];
        model.registerObserver(new ActiveModel.Observer() {
            public void onTaskStarted(int taskId) {
            }

            public void onTaskSucceeded(RestActionResult r, int taskId) {
                result[0] = r;
            }

            public void onTaskFailed(RestActionResult r, int taskId) {
                result[0] = r;
            }
        });
        task.accept(model);
        // Idles the main looper so posted observer callbacks run, then sleeps 20 ms between
        // rounds, for up to 10 seconds. On timeout the method returns null.
        for (long end = System.currentTimeMillis() + 10000; result[0] == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(20_000_000L);
        }
        return result[0];
    }

    private double price(JobContext job) {
        // Casts the untyped result to the price response and reads its numeric value; the job's
        // own date is passed as the last argument.
        return ((CalculatePriceResponse) run(new CalculateModel(),
                m -> m.calculatePrice(job, CustomerType.RETAIL, job.service, false, job.date)).value).price.value;
    }

    private Integer delay(JobContext job) {
        // Returns the delay boxed, as the server sent it.
        return ((CalculateDelayResponse) run(new CalculateModel(), m -> m.calculateDelay(job, CustomerType.RETAIL)).value).delay;
    }

    private BookingDetails book() {
        JobContext job = job("Standard car", TRAFALGAR, TOWER);
        // Confirms with the current time; the booking comes back inside the confirm response.
        ConfirmJobResponse response = (ConfirmJobResponse) run(new JobActiveModel(),
                m -> m.confirmJob(job, CustomerType.RETAIL, false, new Date())).value;
        assertEquals(ResponseStatus.OK, response.status);
        return response.booking;
    }

    private List<UUID> stored(boolean finishedOnly) {
        List<UUID> ids = new ArrayList<>();
        // The tests read finishedOnly=true as finished bookings only and false as every stored
        // booking.
        for (BookingDetails booking : execute(new GetSmallBookingDetailsListAction(RETAIL, finishedOnly)).value.bookings)
            ids.add(booking.id);
        return ids;
    }

    @Test
    public void priceGrowsWithTheRoute() {
        double direct = price(job("Standard car", TRAFALGAR, TOWER));
        double viaMuseum = price(job("Standard car", TRAFALGAR, MUSEUM, TOWER));
        assertTrue(direct > 0);
        // Going via the museum makes a longer route than going direct, so a route-priced service
        // must cost more.
        assertTrue(viaMuseum > direct);
    }

    @Test
    public void delayIsTheJobsServices() {
        // the standard car stands at the pickup (set-off time only), the wheelchair car is 4.4 km away
        assertEquals(Integer.valueOf(2), delay(job("Standard car", STANDARD_CAR)));
        // Same pickup with different services: 2 against 12 shows that the delay depends on the
        // chosen service, not only on the place.
        assertEquals(Integer.valueOf(12), delay(job("Wheelchair accessible", STANDARD_CAR)));
    }

    @Test
    public void historyLoadStoresTheServersBookings() {
        BookingDetails booking = book();
        assertTrue(stored(false).contains(booking.id));
        while (!"COMPLETED".equals(backend.advanceBooking(booking.number))) {
        }
        // The booking is completed on the server but not yet in the stored finished list; the
        // history load below brings it in.
        assertFalse(stored(true).contains(booking.id));

        assertTrue(execute(new LoadHistoryJobsAction(RETAIL, true)).isSuccessful());

        assertTrue(stored(true).contains(booking.id));
    }

    @Test
    public void cancelAndHideUpdateTheStoredCopy() {
        BookingDetails booking = book();
        // a driver is on the way: the first cancel only tells the charge and leaves the booking as it is
        assertEquals(ResponseStatus.CANCELLATION_CHARGE_CHANGED,
                execute(new CancelBookingAction(booking.id, CustomerType.RETAIL)).value.status);
        // After the charge notice, the stored copy is still not among the finished bookings.
        assertFalse(stored(true).contains(booking.id));
        // The second cancel of the same booking goes through, after which the booking is stored as
        // finished.
        assertEquals(ResponseStatus.OK, execute(new CancelBookingAction(booking.id, CustomerType.RETAIL)).value.status);
        assertTrue(stored(true).contains(booking.id));

        assertEquals(ResponseStatus.OK, execute(new HideBookingAction(booking)).value.status);
        // Hiding removes the booking from the whole stored list, not only from the finished part.
        assertFalse(stored(false).contains(booking.id));
        execute(new LoadHistoryJobsAction(RETAIL, false));
        // A later history load does not bring the hidden booking back.
        assertFalse(stored(false).contains(booking.id));
    }
}
