/*
 * Shows the options of one booking as read-only sections, built from the bookingDetails and
 * customerType that newInstance sets on a new instance. onViewCreated styles the toolbar and icons
 * by customer type and hides the passenger count buttons. It then fills passengers, caller, notes
 * and instructions in turn, and each section hides itself when it has nothing to show.
 * setTextOrHide is the shared rule for single text fields.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.item;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;
import com.telsaria.sherlock.mobile.client.orm.entity.SpecialInstruction;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseModalFragment;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

/**
 * The options a booking was made with (BaseActionActivity tag HISTORY_ITEM_OPTIONS_FRAGMENT), read
 * only: number of passengers and who they are, the caller, the note to the driver and the special
 * instructions. Sections without a value are hidden; the close button goes back.
 */
public class HistoryOptionsModalFragment extends BaseModalFragment {

    @Inject
    protected ActionExecutor actionExecutor;

    @Retain
    protected BookingDetails bookingDetails;

    @FindView
    protected FloatingActionButton increasePassengerCountButton;
    @FindView
    protected TextView passengerCountTextView;
    @FindView
    protected LinearLayout callerLayout;
    @FindView
    protected TextView notesTextView;
    @FindView
    protected LinearLayout driverNoteLayout;
    @FindView
    protected TextView callerPhoneTextView;
    @FindView
    protected LinearLayout instructionListLayout;
    @FindView
    protected FloatingActionButton decreasePassengerCountButton;
    @FindView
    protected TextView callerNameTextView;
    @FindView
    protected TextView callerEmailTextView;
    @FindView
    protected ImageView passengersImageView;
    @FindView
    protected LinearLayout passengerListLayout;
    @FindView
    protected ImageView callerImageView;
    @FindView
    protected ToolbarView toolbarView;
    @FindView
    protected ImageView notesImageView;
    @FindView
    protected TextView callerTitleTextView;
    @FindView
    protected LinearLayout passengerCountLayout;
    @FindView
    protected LinearLayout passengersLayout;

    public static HistoryOptionsModalFragment newInstance(CustomerType customerType, BookingDetails bookingDetails) {
        HistoryOptionsModalFragment fragment = new HistoryOptionsModalFragment();
        // An explicit customer type wins; a null one falls back to the booking's own type, which
        // then decides the toolbar button and icon colours.
        fragment.customerType = customerType != null ? customerType : bookingDetails.customerType;
        fragment.bookingDetails = bookingDetails;
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment__modal_history_options;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbarView.setTitleText(R.string.historyOptionsModalFragment_title);
        toolbarView.addLeftButton(R.drawable.ic_navigation_close, new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Booking options: close click");
                closeModal();
            }
        });
        // CORPORATE gets the corporate colour, and any other type, including null, gets the
        // individual one.
        toolbarView.setLeftButtonColor(customerType == CustomerType.CORPORATE
                ? R.color.corporate_primary_color : R.color.individual_primary_color);

        int iconColor = UiHelper.getCustomerTypeImageColor(customerType);
        passengersImageView.setColorFilter(iconColor);
        callerImageView.setColorFilter(iconColor);
        notesImageView.setColorFilter(iconColor);
        // The booking is made: its passenger count is shown, not changed.
        increasePassengerCountButton.setVisibility(View.GONE);
        decreasePassengerCountButton.setVisibility(View.GONE);

        showPassengers();
        showCaller();
        showNotes();
        showInstructions();
    }

    private void showPassengers() {
        // Same count rule as the details panel: the stored number wins over the size of the
        // passenger list, and a null number with three contacts gives 3.
        int passengerCount = bookingDetails.numberOfPassengers != null ? bookingDetails.numberOfPassengers
                : (bookingDetails.passengers != null ? bookingDetails.passengers.size() : 0);
        passengerCountLayout.setVisibility(passengerCount > 0 ? View.VISIBLE : View.GONE);
        passengerCountTextView.setText(String.valueOf(passengerCount));

        // The list is independent of the count, so numberOfPassengers 2 with no contacts shows the
        // count row but hides the list.
        passengerListLayout.removeAllViews();
        if (bookingDetails.passengers == null || bookingDetails.passengers.isEmpty()) {
            passengersLayout.setVisibility(View.GONE);
            return;
        }
        passengersLayout.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Each passenger becomes a row with the name as title and the phone below; an empty phone
        // hides only its own line.
        for (Contact passenger : bookingDetails.passengers) {
            View item = inflater.inflate(R.layout.layout__item_history_option, passengerListLayout, false);
            ((TextView) item.findViewById(R.id.historyOptionItem_titleTextView)).setText(passenger.name);
            setTextOrHide((TextView) item.findViewById(R.id.historyOptionItem_valueTextView), passenger.phone);
            passengerListLayout.addView(item);
        }
    }

    private void showCaller() {
        Contact caller = bookingDetails.contact;
        // No contact hides the whole caller block. Otherwise name, phone and email each hide on
        // their own when empty.
        if (caller == null) {
            callerLayout.setVisibility(View.GONE);
            return;
        }
        callerLayout.setVisibility(View.VISIBLE);
        callerTitleTextView.setText(R.string.historyOptionsModalFragment_caller);
        setTextOrHide(callerNameTextView, caller.name);
        setTextOrHide(callerPhoneTextView, caller.phone);
        setTextOrHide(callerEmailTextView, caller.email);
    }

    private void showNotes() {
        // isBlank is used here rather than isEmpty, so a note made only of spaces hides the
        // section even though its text is still set.
        driverNoteLayout.setVisibility(StringUtils.isBlank(bookingDetails.notes) ? View.GONE : View.VISIBLE);
        notesTextView.setText(bookingDetails.notes);
    }

    private void showInstructions() {
        // Cleared first so a repeated call does not add rows twice. Instruction rows reuse the
        // passenger row layout, with the name as title and the value below.
        instructionListLayout.removeAllViews();
        if (bookingDetails.instructions == null || bookingDetails.instructions.isEmpty()) {
            instructionListLayout.setVisibility(View.GONE);
            return;
        }
        instructionListLayout.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (SpecialInstruction instruction : bookingDetails.instructions) {
            View item = inflater.inflate(R.layout.layout__item_history_option, instructionListLayout, false);
            ((TextView) item.findViewById(R.id.historyOptionItem_titleTextView)).setText(instruction.name);
            setTextOrHide((TextView) item.findViewById(R.id.historyOptionItem_valueTextView), instruction.value);
            instructionListLayout.addView(item);
        }
    }

    /**
     * Sets the text first, then hides the view when StringUtils.isEmpty holds for the text, so a
     * hidden view never keeps an older value.
     */
    private void setTextOrHide(TextView textView, @Nullable String text) {
        textView.setText(text);
        textView.setVisibility(StringUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
