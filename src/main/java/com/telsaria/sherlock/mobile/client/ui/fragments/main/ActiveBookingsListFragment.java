/*
 * Shows the active bookings in a list centred over a transparent background. The adapter comes
 * from MetaFactory and gets activeBookings, a remove listener and the caller's selection listener.
 * A swipe leads to showCancelBooking, which looks the booking up by number and opens
 * CancelBookingModalFragment with this fragment as target. Its answer in onActivityResult decides
 * whether the row goes or comes back. Poll events replace the data on the UI thread. An empty
 * poll, the last row cancelled and a tap outside the list all go through the activity's Back.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Lists;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.history.SearchHistoryBookingAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.dto.history.BookingListDto;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.rest.pojo.history.DetailedBookingsResponse;
import com.telsaria.sherlock.mobile.client.services.BaseSearchAddressOnMapSubscriptionService;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseRecyclerFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.SwipeToRemoveAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.CancelBookingModalFragment;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

import org.brooth.androjeta.retain.Retain;
import org.brooth.jeta.eventbus.Subscribe;
import org.brooth.jeta.inject.Inject;

/**
 * The customer's active bookings over the main screen, kept up to date while the main screen
 * polls them. Tapping a booking returns it to the caller; swiping it open offers to cancel it
 * (the cancel modal asks first). The list closes once no active booking is left.
 */
public class ActiveBookingsListFragment extends BaseRecyclerFragment<ActiveBookingsListAdapter> {

    /**
     * Marks the cancel modal's answer. It is set as the target request code in showCancelBooking
     * and checked in onActivityResult.
     */
    private static final int REQUEST_CODE_CANCEL_BOOKING = 69;

    @Inject
    protected ActionExecutor actionExecutor;

    @Inject
    protected MetaFactory factory;

    /**
     * Saved to and restored from the Bundle by the metacode, under keys prefixed with the class
     * name.
     */
    @Retain
    protected ArrayList<BookingListDto> activeBookings;

    @Retain
    protected CustomerType customerType;

    /**
     * Set only in newInstance and handed to the adapter in initAdapter.
     */
    protected OnListItemSelectedListener<BookingListDto> listItemSelectedListener;

    /**
     * Builds the list adapter through the scope's producer.
     */
    public interface MetaFactory {
        ActiveBookingsListAdapter getActiveBookingsListAdapter(List<BookingListDto> data,
                                                               SwipeToRemoveAdapter.OnItemRemoveListener<BookingListDto> listener,
                                                               OnListItemSelectedListener<BookingListDto> listItemSelectedListener);
    }

    public static ActiveBookingsListFragment newInstance(ArrayList<BookingListDto> activeBookings, CustomerType customerType,
                                                         OnListItemSelectedListener<BookingListDto> listItemSelectedListener) {
        ActiveBookingsListFragment fragment = new ActiveBookingsListFragment();
        // A null list is replaced by an empty one, so the adapter always receives a list.
        fragment.activeBookings = activeBookings != null ? activeBookings : new ArrayList<BookingListDto>();
        fragment.customerType = customerType;
        fragment.listItemSelectedListener = listItemSelectedListener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The list's layout is changed only when the base class returned a view. The cast expects
        // the list to sit in a RelativeLayout.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView != null) {
            RecyclerView list = (RecyclerView) rootView.findViewById(R.id.baseRecyclerFragment_list);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) list.getLayoutParams();
            // A short list stays in the middle of the screen instead of filling it.
            lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            // Wrapping the height lets the centring rule place the list in the middle.
            lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            list.setLayoutParams(lp);
            list.setBackgroundColor(Color.TRANSPARENT);
            // No overscroll glow is drawn past the ends of a list that does not fill the screen.
            list.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        return rootView;
    }

    /**
     * Leaving this list (back, or a chosen item) leaves nothing else in the host: it closes too.
     */
    @Override
    public void onDestroy() {
        FragmentActivity activity = getActivity();
        FragmentManager fm = getFragmentManager();
        // The host is finished only when all of these hold. This fragment is being removed, not
        // recreated for a configuration change. The activity is not already finishing. No back
        // stack entry is left to show.
        boolean finishHost = activity != null && fm != null && isRemoving()
                && !activity.isFinishing() && !activity.isChangingConfigurations()
                && fm.getBackStackEntryCount() == 0;
        // The activity and the decision are captured before super.onDestroy, and finish is called
        // after it.
        super.onDestroy();
        if (finishHost) {
            Logger.INSTANCE.d("List closed: finish host activity");
            activity.finish();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tapping the area around the list behaves like Back.
        listContainer.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Container click: back");
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    public ActiveBookingsListAdapter initAdapter() {
        // The remove listener does not drop the row itself. It opens the cancel flow, and the
        // row's fate is settled in showCancelBooking or onActivityResult.
        return factory.getActiveBookingsListAdapter(activeBookings, new SwipeToRemoveAdapter.OnItemRemoveListener<BookingListDto>() {
            @Override
            public void onRemove(BookingListDto item) {
                showCancelBooking(item);
            }
        }, listItemSelectedListener);
    }

    /**
     * A new poll of the main screen: the list shows the bookings active now.
     */
    @Subscribe
    public void onUpdateActiveJobsEvent(final BaseSearchAddressOnMapSubscriptionService.UpdateActiveJobsEvent event) {
        // The event may arrive on any thread, so the work is posted to the UI thread.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked again inside the Runnable, because the fragment may have been detached
                // or lost its adapter between posting and running.
                if (!isAdded() || adapter == null) {
                    return;
                }
                // The field takes the new list, so a later state save retains the latest poll.
                activeBookings = event.getActiveJobs();
                if (activeBookings.isEmpty()) {
                    Logger.INSTANCE.d("No active bookings left: back");
                    // An empty poll closes the list through Back instead of showing an empty list.
                    getActivity().onBackPressed();
                } else {
                    adapter.replaceData(activeBookings);
                }
            }
        });
    }

    /**
     * The cancel modal answers here: the swiped row goes when the booking was cancelled, else it
     * closes again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CANCEL_BOOKING && adapter != null) {
            // RESULT_OK removes the row, and any other result code restores it. The callback then
            // checks whether the list is empty.
            adapter.onItemRemoved(resultCode == Activity.RESULT_OK, true, new Runnable() {
                @Override
                public void run() {
                    // isAdded guards the callback in case it runs after the fragment has left.
                    if (isAdded() && adapter.getItemCount() == 0) {
                        getActivity().onBackPressed();
                    }
                }
            });
        }
    }

    /**
     * Opens the cancel modal for the booking over this list. A booking not stored any more cannot
     * be cancelled from here: its row closes again.
     */
    private void showCancelBooking(BookingListDto item) {
        // The lookup returns its result directly from the executor, so the modal opens only after
        // the search has finished.
        BookingDetails booking = findBooking(item);
        if (booking == null) {
            Logger.INSTANCE.w("Booking %s is not stored: cannot cancel", item.number);
            // false restores the swiped row, and no follow-up callback is needed.
            adapter.onItemRemoved(false, true, null);
            return;
        }
        CancelBookingModalFragment cancelFragment = CancelBookingModalFragment.newInstance(booking.id, booking.customerType,
                R.string.historyActionMenuFragment_cancelRideDialog_msg, null);
        // The target fragment and request code route the modal's result back to onActivityResult.
        cancelFragment.setTargetFragment(this, REQUEST_CODE_CANCEL_BOOKING);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom,
                0, R.anim.animation__slide_out_bottom);
        // The modal is added over this list and put on the back stack. Back closes the modal
        // first, and while it is open the back stack count is above zero, so onDestroy would not
        // finish the host.
        ft.add(R.id.baseActionActivity_fragmentContainer, cancelFragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * The stored booking with the list entry's number.
     */
    @Nullable
    private BookingDetails findBooking(BookingListDto item) {
        // The search is limited to the entry's customer type and its number.
        RestActionResult<DetailedBookingsResponse> result = actionExecutor.execute(
                new SearchHistoryBookingAction(Lists.newArrayList(item.customerType), item.number, false));
        if (result.isSuccessful() && result.value != null && result.value.bookings != null) {
            for (BookingDetails booking : result.value.bookings) {
                // Of the returned bookings, the first whose number equals the entry's number is
                // used. A null number never matches and yields null.
                if (item.number != null && item.number.equals(booking.number)) {
                    return booking;
                }
            }
        }
        return null;
    }
}
