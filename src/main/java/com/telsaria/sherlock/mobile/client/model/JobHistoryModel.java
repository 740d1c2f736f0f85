package com.telsaria.sherlock.mobile.client.model;

import com.telsaria.china.actions.Action;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.sherlock.mobile.client.actions.booking.CancelBookingAction;
import com.telsaria.sherlock.mobile.client.actions.complaint.CreateComplaintAction;
import com.telsaria.sherlock.mobile.client.actions.history.CreateFavouriteBookingAction;
import com.telsaria.sherlock.mobile.client.actions.history.GetSmallBookingDetailsListAction;
import com.telsaria.sherlock.mobile.client.actions.history.HideBookingAction;
import com.telsaria.sherlock.mobile.client.actions.history.LoadHistoryJobsAction;
import com.telsaria.sherlock.mobile.client.actions.history.RemoveFavouriteBookingAction;
import com.telsaria.sherlock.mobile.client.actions.history.SearchHistoryBookingAction;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.cancellation.CancelBookingResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.history.CreateFavouriteBookingResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.history.DetailedBookingsResponse;

import java.util.UUID;

/**
 * Runs the booking history tasks. Each task reports to the observers under its id; the value of a
 * successful result is the response named on the method. The history lists cover every customer
 * type logged in when the task starts.
 */
public class JobHistoryModel extends ActiveModel {
    /** {@link DetailedBookingsResponse}: the history from the server, stored locally. */
    public static final int LOAD_WS_HISTORY_TASK_ID = 64;
    /** {@link BaseResponse}. */
    public static final int HIDE_BOOKING_TASK_ID = 68;
    /** {@link CancelBookingResponse}. */
    public static final int CANCEL_BOOKING_TASK_ID = 69;
    /** {@link BaseResponse}. */
    public static final int CREATE_COMPLAINT_TASK_ID = 71;
    /** {@link CreateFavouriteBookingResponse}. */
    public static final int CREATE_FAVOURITE_BOOKING_TASK_ID = 72;
    /** {@link DetailedBookingsResponse}: the stored history. */
    public static final int LOAD_DB_HISTORY_TASK_ID = 74;
    /** {@link BaseResponse}. */
    public static final int REMOVE_FAVOURITE_BOOKING_TASK_ID = 75;
    /** {@link DetailedBookingsResponse}: the stored bookings matching a text. */
    public static final int SEARCH_DB_HISTORY_TASK_ID = 76;

    /**
     * @param finishedOnly list only the bookings that are no longer active
     */
    public void loadWsHistoryList(boolean finishedOnly) {
        run(new LoadHistoryJobsAction(ProfileUtils.getLoginCustomerTypes(), finishedOnly), LOAD_WS_HISTORY_TASK_ID);
    }

    /**
     * @param finishedOnly list only the bookings that are no longer active
     */
    public void loadDbHistoryList(boolean finishedOnly) {
        run(new GetSmallBookingDetailsListAction(ProfileUtils.getLoginCustomerTypes(), finishedOnly), LOAD_DB_HISTORY_TASK_ID);
    }

    public void searchDbHistoryList(String query, boolean finishedOnly) {
        run(new SearchHistoryBookingAction(ProfileUtils.getLoginCustomerTypes(), query, finishedOnly), SEARCH_DB_HISTORY_TASK_ID);
    }

    public void hideBooking(BookingDetails booking) {
        run(new HideBookingAction(booking), HIDE_BOOKING_TASK_ID);
    }

    public void cancelBooking(BookingDetails booking) {
        cancelBooking(booking.id, booking.customerType);
    }

    public void cancelBooking(UUID bookingId, CustomerType customerType) {
        run(new CancelBookingAction(bookingId, customerType), CANCEL_BOOKING_TASK_ID);
    }

    public void createComplaint(BookingDetails booking, String text) {
        run(new CreateComplaintAction(booking, text), CREATE_COMPLAINT_TASK_ID);
    }

    public void createFavouriteBooking(BookingDetails booking, String name) {
        run(new CreateFavouriteBookingAction(booking, name), CREATE_FAVOURITE_BOOKING_TASK_ID);
    }

    public void removeFavouriteBooking(BookingDetails booking) {
        run(new RemoveFavouriteBookingAction(booking), REMOVE_FAVOURITE_BOOKING_TASK_ID);
    }

    private <R> void run(Action<RestActionResult<R>> action, int taskId) {
        // The thread name is unique to this model and task, so releasing this model closes only
        // its own connections.
        String threadName = getClass().getSimpleName() + "-" + System.identityHashCode(this) + "-" + taskId;
        execute(this, new ActiveModelTask<RestActionResult<R>>(action, threadName, taskId));
    }
}
