/*
 * Builds the action menu for one booking and carries out each action. The booking arrives in the
 * bookingDetails field and is saved to and restored from the instance state under
 * BOOKING_HISTORY_ITEM. addMenuItems picks the items from the booking's status, flags, stops and
 * route. Rebooking items run QuickBookingAction and open the details screen that fits the new
 * pickup. The other actions open BaseActionActivity with a fragment tag and forward its result,
 * except adding a favourite, which swaps the menu for a modal in the same activity. Every menu
 * item except the favourite and the phone call finishes the menu's activity.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.BooleanUtils;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.history.QuickBookingAction;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.BookingOperationType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.ui.activities.BookingDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.FlightDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.ShipTerminalDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.TrainStationDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.CreateFavoriteBookingModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseMenuModalFragment;

import java.util.Collections;

import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The actions on one booking, as a menu sheet shown in a BaseActionActivity:
 * <ul>
 * <li>book again, book the return trip, change an amendable active booking: a new booking is made
 * from this one (QuickBookingAction) and its first screen opens (the flight, station or cruise
 * terminal details for such a pickup, else the booking details);</li>
 * <li>cancel (active bookings), remove from history, lost property (finished bookings), feedback:
 * the matching modal opens in a new BaseActionActivity that answers this screen's caller directly
 * (results 109 cancelled, 106 hidden);</li>
 * <li>add to favourites: the name modal replaces the menu (result 104);</li>
 * <li>call customer service, when its phone number is known.</li>
 * </ul>
 */
@Producer
public class HistoryActionMenuFragment extends BaseMenuModalFragment {

    /**
     * Read only for CUSTOMER_SERVICE_PHONE while the menu is built.
     */
    @Inject
    protected SharedPreferences prefs;
    /**
     * Runs QuickBookingAction; the JobContext it returns is the new booking that startNewBooking
     * changes and sends on.
     */
    @Inject
    protected ActionExecutor actionExecutor;
    /**
     * Target screens are injected as classes so the scope decides which subclass opens.
     * startNewBooking picks from the four details classes, and createActionIntent uses
     * baseActionActivityClass.
     */
    @Inject
    protected Class<? extends BookingDetailsActivity> bookingDetailsActivityClass;
    @Inject
    protected Class<? extends ShipTerminalDetailsActivity> shipTerminalDetailsActivityClass;
    @Inject
    protected Class<? extends FlightDetailsActivity> flightDetailsActivityClass;
    @Inject
    protected Class<? extends BaseActionActivity> baseActionActivityClass;
    @Inject
    protected Class<? extends TrainStationDetailsActivity> trainStationDetailsActivityClass;

    @Inject
    protected static Provider<HistoryActionMenuFragment> provider;

    /**
     * The booking the actions apply to.
     */
    protected BookingDetails bookingDetails;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A fragment recreated by the system has no bookingDetails, so the value is read back
        // under the key onSaveInstanceState writes. A value already set on the instance is kept.
        if (bookingDetails == null && savedInstanceState != null) {
            bookingDetails = (BookingDetails) savedInstanceState.getSerializable("BOOKING_HISTORY_ITEM");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads.
        outState.putSerializable("BOOKING_HISTORY_ITEM", bookingDetails);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbarView.setTitleText(getString(R.string.common_jobNumberFormat, bookingDetails.number));
        toolbarView.addLeftButton(R.drawable.ic_navigation_close, new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Actions menu: close click");
                getActivity().onBackPressed();
            }
        });
        toolbarView.setLeftButtonColor(getIconColorRes());
    }

    @Override
    public void addMenuItems(LinearLayout menuItemsLayout) {
        // Any non-null status counts as active. A null status is treated as finished, which shows
        // lost property and hide in place of amend and cancel.
        boolean active = bookingDetails.status != null;
        int iconColorRes = getIconColorRes();

        // Amend needs amendable to be exactly true; a null value hides it.
        if (active && BooleanUtils.isTrue(bookingDetails.amendable)) {
            addMenuItem(menuItemsLayout, R.string.historyActionMenuFragment_amend, R.drawable.ic_history_item_action_amend,
                    iconColorRes, new OnOneClickAdapter() {
                        @Override
                        public void onOneClick(View v) {
                            Logger.INSTANCE.d("Actions menu: amend click");
                            startNewBooking(BookingOperationType.AMEND);
                        }
                    });
        }
        // Repeat is offered for every booking.
        addMenuItem(menuItemsLayout, R.string.historyActionMenuFragment_repeat, R.drawable.ic_history_item_action_repeat,
                iconColorRes, new OnOneClickAdapter() {
                    @Override
                    public void onOneClick(View v) {
                        Logger.INSTANCE.d("Actions menu: repeat click");
                        startNewBooking(BookingOperationType.REPEAT);
                    }
                });
        if (isReturnAvailable()) {
            addMenuItem(menuItemsLayout, R.string.historyActionMenuFragment_return, R.drawable.ic_history_item_action_return,
                    iconColorRes, new OnOneClickAdapter() {
                        @Override
                        public void onOneClick(View v) {
                            Logger.INSTANCE.d("Actions menu: return click");
                            startNewBooking(BookingOperationType.RETURN);
                        }
                    });
        }
        if (!bookingDetails.favourite) {
            addMenuItem(menuItemsLayout, R.string.historyActionMenuFragment_favourite, R.drawable.ic_history_item_action_favourite,
                    iconColorRes, new OnOneClickAdapter() {
                        @Override
                        public void onOneClick(View v) {
                            Logger.INSTANCE.d("Actions menu: add to favourites click");
                            showInPlace(CreateFavoriteBookingModalFragment.newInstance(bookingDetails));
                        }
                    });
        }
        // Unlike amend, cancel shows unless cancellable is explicitly false, so an active booking
        // with cancellable null still offers it. The item also uses its own tint instead of the
        // customer colour.
        if (active && !BooleanUtils.isFalse(bookingDetails.cancellable)) {
            addMenuItem(menuItemsLayout, R.string.historyActionMenuFragment_cancel, R.drawable.ic_history_item_action_cancel,
                    R.color.cancel_booking_modal_fragment_icon_tint, new OnOneClickAdapter() {
                        @Override
                        public void onOneClick(View v) {
                            Logger.INSTANCE.d("Actions menu: cancel click");
                            Intent intent = createActionIntent("HISTORY_ITEM_CANCEL_RIDE_FRAGMENT");
                            // The confirmation text is passed as a string resource id.
                            intent.putExtra("MESSAGE_ID", R.string.historyActionMenuFragment_cancelRideDialog_msg);
                            openForCaller(intent);
                        }
                    });
        }
        if (!active) {
            addMenuItem(menuItemsLayout, R.string.historyActionMenuFragment_lostProperty, R.drawable.ic_lost_property,
                    iconColorRes, new OnOneClickAdapter() {
                        @Override
                        public void onOneClick(View v) {
                            Logger.INSTANCE.d("Actions menu: lost property click");
                            openForCaller(createActionIntent("LOST_PROPERTY_MODAL_FRAGMENT"));
                        }
                    });
        }
        addMenuItem(menuItemsLayout, R.string.historyItemActivity_feedbackAction, R.drawable.ic_history_item_action_feedback,
                iconColorRes, new OnOneClickAdapter() {
                    @Override
                    public void onOneClick(View v) {
                        Logger.INSTANCE.d("Actions menu: feedback click");
                        openForCaller(createActionIntent("HISTORY_ITEM_FEEDBACK_FRAGMENT"));
                    }
                });
        if (!active) {
            addMenuItem(menuItemsLayout, R.string.historyActionMenuFragment_hide, R.drawable.ic_history_item_action_hide,
                    iconColorRes, new OnOneClickAdapter() {
                        @Override
                        public void onOneClick(View v) {
                            Logger.INSTANCE.d("Actions menu: hide click");
                            openForCaller(createActionIntent("HISTORY_ITEM_HIDE_FRAGMENT"));
                        }
                    });
        }
        // Read each time the menu is built; a missing or blank number leaves out the call item.
        // The variable is final so the click listener can use it.
        final String supportPhone = prefs.getString("CUSTOMER_SERVICE_PHONE", null);
        if (StringUtils.isNotBlank(supportPhone)) {
            addMenuItem(menuItemsLayout, R.string.historyActionMenuFragment_callSupport, R.drawable.ic_phone,
                    iconColorRes, new OnOneClickAdapter() {
                        @Override
                        public void onOneClick(View v) {
                            Logger.INSTANCE.d("Actions menu: call customer service click");
                            AppUtils.call(getActivity(), supportPhone, false);
                        }
                    });
        }
    }

    private int getIconColorRes() {
        return bookingDetails.customerType == CustomerType.CORPORATE
                ? R.color.corporate_primary_color : R.color.individual_primary_color;
    }

    /**
     * The way back needs a plain route of at least two stops.
     */
    private boolean isReturnAvailable() {
        // For example, stops A and B with no routeInfo give true. Null stops, a single stop, or
        // three stops whose routeInfo is not simple give false.
        return bookingDetails.stops != null && bookingDetails.stops.size() >= 2
                && (bookingDetails.routeInfo == null || bookingDetails.routeInfo.isSimpleRoute());
    }

    /**
     * Makes the new booking from this one and opens its first screen; the menu closes.
     */
    private void startNewBooking(BookingOperationType operationType) {
        JobContext job = actionExecutor.execute(new QuickBookingAction(bookingDetails, operationType));
        // Only RETURN changes the order. The list is reversed in place, and it is the same job
        // that is sent in JOB_CONTEXT.
        if (operationType == BookingOperationType.RETURN) {
            // The way back runs through the stops in the opposite order.
            Collections.reverse(job.stops);
        }

        // The pickup is read after any reversal. For a return of a trip from A to an airport B,
        // the pickup is B, so flight details open. A job with no stops keeps booking details.
        Address pickup = job.stops.isEmpty() ? null : job.stops.get(0).address;
        Class<? extends Activity> target = bookingDetailsActivityClass;
        // A pickup without a source, or with a source outside the three groups below, keeps
        // booking details.
        if (pickup != null && pickup.source != null) {
            switch (pickup.source) {
                case AIRPORT:
                case AIRPORT_TERMINAL:
                case AIRPORT_MEETING_POINT:
                    target = flightDetailsActivityClass;
                    break;
                case TRAIN:
                case TRAIN_MEETING_POINT:
                    target = trainStationDetailsActivityClass;
                    break;
                case SHIP_TERMINAL:
                case BERTH:
                    target = shipTerminalDetailsActivityClass;
                    break;
                default:
                    break;
            }
        }
        Logger.INSTANCE.i("Open %s (%s)", target.getSimpleName(), operationType);
        Intent intent = new Intent(getActivity(), target);
        intent.putExtra("JOB_CONTEXT", job);
        intent.putExtra("CUSTOMER_TYPE", bookingDetails.customerType);
        startActivity(intent);
        // The menu activity finishes once the new screen has started, so going back from that
        // screen does not return to the menu.
        getActivity().finish();
    }

    /**
     * BaseActionActivity picks its fragment from FRAGMENT_CONTENT_TAG; the booking and customer
     * type go along for that fragment.
     */
    private Intent createActionIntent(String fragmentTag) {
        Intent intent = new Intent(getActivity(), baseActionActivityClass);
        intent.putExtra("FRAGMENT_CONTENT_TAG", fragmentTag);
        intent.putExtra("CUSTOMER_TYPE", bookingDetails.customerType);
        intent.putExtra("BOOKING_HISTORY_ITEM", bookingDetails);
        return intent;
    }

    /**
     * Opens the action's own screen in place of the menu; its result goes to whoever opened the
     * menu.
     */
    private void openForCaller(Intent intent) {
        // With this flag, the result of the new activity goes to the activity that started this
        // one for a result. The flag works only with a plain startActivity, as used here, and this
        // activity finishes at once so it does not sit between the two.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Shows a modal in place of the menu, in the same screen; going back returns to the menu.
     */
    private void showInPlace(Fragment fragment) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom,
                R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom);
        // Uses BaseActionActivity's container id, so the host layout must contain it. The back
        // stack entry is what returns the user to the menu.
        ft.replace(R.id.baseActionActivity_fragmentContainer, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }
}
