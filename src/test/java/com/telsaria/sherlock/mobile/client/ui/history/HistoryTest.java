/*
 * Runs the booking history screens for a retail customer who is logged in before each test. Trips
 * are booked with book(), moved along by the backend's advanceBooking, found in the list by
 * searching for their pickup, and acted on from the booking screen and its action sheet. The
 * helpers chain screens through next() and back() and return the screen reached, so each step
 * works on the screen the previous step opened.
 */
package com.telsaria.sherlock.mobile.client.ui.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.activities.HistoryListActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.LostPropertyListActivity;
import com.telsaria.sherlock.mobile.client.ui.address.UiTestBase;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.item.HistoryItemMapFragment;
import com.willy.ratingbar.ScaleRatingBar;

import org.junit.Before;
import org.junit.Test;

/** The customer's bookings: each test's trips start at a place no other test uses, as the list is searched by it. */
public class HistoryTest extends UiTestBase {

    @Before
    public void login() {
        loggedInRetail();
    }

    private Activity history() {
        return open(new Intent(app(), HistoryListActivity.class).putExtra("CUSTOMER_TYPE", CustomerType.RETAIL));
    }

    /** The screen of the newest booking from the place, opened from its row in the list searched by the place. */
    private Activity booking(Activity list, String place) {
        // The search narrows the list to the given place before its row is tapped; a place also
        // booked by another test would match more than one row.
        type(list, R.id.searchToolbarView_searchEditText, place);
        tap(list, place);
        return next(list);
    }

    /** The booking's action sheet with the action tapped. */
    private Activity menu(Activity item, String action) {
        // The caller gets the action sheet itself and takes the screen the action opens with
        // next().
        click(item, R.id.historyItemActivity_actionMenuButton);
        Activity actions = next(item);
        tap(actions, action);
        return actions;
    }

    /** A trip booked and driven to its end. */
    private void finishedTrip(String pickup, String dropOff) {
        String number = book(pickup, dropOff);
        String status;
        // advanceBooking returns the status the booking has reached; it is called at least once
        // and then repeatedly until that status is COMPLETED.
        do {
            status = backend.advanceBooking(number);
        } while (!status.equals("COMPLETED"));
    }

    @Test
    public void finishedTripRatedWithATipThenHidden() {
        finishedTrip("Camden Market", "Hyde Park Corner");
        Activity list = history();
        Activity item = booking(list, "Camden Market");
        click(item, R.id.historyMoreDetailsFragment_journeyRateLayout);
        Activity survey = next(item);
        View stars = waitFor(() -> survey.findViewById(R.id.surveyModalFragment_journeyRateRatingBar));
        // A tap made of a down event and then an up event, both at 70% of the bar's width and y =
        // 1, with times of 0; the rating read back afterwards is 4.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, stars.getWidth() * 0.7f, 1, 0));
        tap(survey, "No tip");
        tap(survey, "£2.00");
        // After "No tip" and then "£2.00", the survey must show £2.00 as the tip.
        see(survey, "Tip: £2.00");
        tap(survey, "Send");
        back(survey);
        // Back on the booking screen, the sent rating must be exactly 4 (tolerance 0).
        assertEquals(4, ((ScaleRatingBar) item.findViewById(R.id.historyMoreDetailsFragment_journeyRateRatingBar)).getRating(), 0);
        Activity hide = next(menu(item, "Remove from history"));
        click(hide, R.id.baseConfirmModalFragment_positiveButton);
        back(back(hide));
        // With its only booking removed, the search for Camden Market finds nothing.
        see(list, "No booking matches your search.");
    }

    @Test
    public void lostPropertyReportedForAFinishedTripAndRemoved() {
        finishedTrip("221B Baker Street", "Hyde Park Corner");
        Activity trips = open(new Intent(app(), LostPropertyListActivity.class).putExtra("CUSTOMER_TYPE", CustomerType.RETAIL));
        tap(trips, "221B Baker Street");
        Activity lost = next(trips);
        tap(lost, "Report lost property");
        type(lost, R.id.addLostPropertyModalFragment_editText, "Black umbrella");
        click(lost, R.id.submitGroupButtonsContainer_positiveButton);
        // The report is listed with the status Searching as soon as it is sent.
        see(lost, "Searching");
        click(lost, R.id.viewHolder_removeButton);
        click(lost, R.id.baseConfirmModalFragment_positiveButton);
        see(lost, "Nothing reported");
    }

    @Test
    public void returnTripAndChangedBookingStartFromTheBooking() {
        String number = book("Trafalgar Square", "British Museum");
        Activity item = booking(history(), "Trafalgar Square");
        Activity details = next(menu(item, "Book the return trip"));
        // The return trip swaps the stops: its first stop is the old drop-off and its second the
        // old pickup.
        JobContext job = (JobContext) details.getIntent().getSerializableExtra("JOB_CONTEXT");
        assertEquals("British Museum", job.stops.get(0).address.caption);
        assertEquals("Trafalgar Square", job.stops.get(1).address.caption);
        details.onBackPressed();
        back(details);
        // Changing the booking and confirming it keeps the booking's number.
        assertEquals(number, confirm(next(menu(item, "Change booking"))));
    }

    @Test
    public void activeBookingMadeFavouriteCommentedOnAndCancelled() {
        book("Buckingham Palace", "Hyde Park Corner");
        Activity list = history();
        Activity item = booking(list, "Buckingham Palace");
        Activity sheet = menu(item, "Add to favourites");
        type(sheet, R.id.createFavoriteBookingModalFragment_favoriteEditText, "Palace");
        click(sheet, R.id.submitGroupButtonsContainer_positiveButton);
        back(sheet);
        Activity feedback = next(menu(item, "Feedback"));
        type(feedback, R.id.bookingFeedbackModalFragment_feedbackEditText, "The driver was very kind");
        click(feedback, R.id.submitGroupButtonsContainer_positiveButton);
        back(feedback);
        Activity cancel = next(menu(item, "Cancel booking"));
        click(cancel, R.id.baseConfirmModalFragment_positiveButton);
        // Cancelling needs two confirmations, the second one after the cancellation fee is shown.
        see(cancel, "Cancelling now costs 5.00");
        click(cancel, R.id.baseConfirmModalFragment_positiveButton);
        back(back(cancel));
        // Back on the list, the cancelled booking shows as Finished and keeps its favourite star.
        see(list, "Finished");
        assertTrue(list.findViewById(R.id.viewHolder_favouriteStarImageView).isShown());
    }

    @Test
    public void bookingFoundInTheHistoryIsFollowedWithItsDriver() {
        String number = book("Greenwich Park", "Hyde Park Corner");
        book("Tower of London", "Hyde Park Corner");
        Activity list = history();
        // The lower-case search still finds "Greenwich Park", and although the Tower of London
        // booking exists too, the list must hold exactly one row.
        type(list, R.id.searchToolbarView_searchEditText, "greenwich");
        tap(list, "Greenwich Park");
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.baseRecyclerFragment_list)).getAdapter().getItemCount());
        Activity item = next(list);
        see(item, "Booking " + number);
        see(item, "Your driver is on the way");
        see(item, "Driver at the pickup in");
        Object map = ((FragmentActivity) item).getSupportFragmentManager().findFragmentByTag("HISTORY_ITEM_MAP");
        // Polls until the map's routePolyline field is set, then checks that it has more than two
        // points.
        assertTrue(waitFor(() -> line(map, HistoryItemMapFragment.class, "routePolyline")).getPoints().size() > 2);
        // One advance takes this new booking to PASSENGER_ON_BOARD, after which the screen turns
        // to the onward trip.
        assertEquals("PASSENGER_ON_BOARD", backend.advanceBooking(number));
        see(item, "You are on your way");
        TextView eta = item.findViewById(R.id.historyItemActivity_arrivalTextView);
        // The pickup countdown must be either hidden or showing other text.
        assertFalse(eta.isShown() && eta.getText().toString().startsWith("Driver at the pickup"));
        see(item, "Next stop in");
    }
}
