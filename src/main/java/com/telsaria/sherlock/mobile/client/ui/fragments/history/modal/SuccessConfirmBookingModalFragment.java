/*
 * Builds a booking confirmation from four values that newInstance sets directly on the fields,
 * with no arguments bundle. onViewCreated chooses header and message from operationType and
 * specialRoute, tints them with the customer type's colour, and wires three buttons. Each button
 * ends in closeWithResult, which sets RESULT_OK on the host and finishes it. When the fragment is
 * removed as the last back-stack entry, onDestroy finishes the host as well.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.BookingOperationType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;

/**
 * Shown once a booking is made or changed: its number and what happens next. OK returns RESULT_OK
 * to the booking screen. For a new booking the customer can also book it again (repeat) or book
 * the way back (return, not for a special route): the result then carries JOB_OPERATION_TYPE.
 */
public class SuccessConfirmBookingModalFragment extends ChinaFragment {

    @Retain
    protected String number;
    @Retain
    protected boolean specialRoute;
    @Retain
    protected BookingOperationType operationType;
    @Retain
    protected CustomerType customerType;

    @FindView
    protected TextView headerTextView;
    @FindView
    protected ImageView titleIconImageView;
    @FindView
    protected TextView titleTextView;
    @FindView
    protected TextView messageTextView;
    @FindView
    protected LinearLayout bookingActionLayout;
    @FindView
    protected LinearLayout repeatButton;
    @FindView
    protected TextView repeatTextView;
    @FindView
    protected LinearLayout returnButton;
    @FindView
    protected TextView returnTextView;
    @FindView
    protected CustomerTypeButton positiveButton;

    /**
     * Fields are set straight on the new instance, so they must be assigned before the view is
     * created.
     */
    public static SuccessConfirmBookingModalFragment newInstance(CustomerType customerType, String bookingNumber,
                                                                 BookingOperationType operationType,
                                                                 boolean specialRoute) {
        SuccessConfirmBookingModalFragment fragment = new SuccessConfirmBookingModalFragment();
        fragment.customerType = customerType;
        fragment.number = bookingNumber;
        fragment.operationType = operationType;
        fragment.specialRoute = specialRoute;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment__modal_success_confirm_booking, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only AMEND counts as amended; any other value, null included, takes the new-booking
        // texts and shows the action layout.
        boolean amended = operationType == BookingOperationType.AMEND;
        int color = UiHelper.getCustomerTypePrimaryColor(customerType);

        headerTextView.setText(amended ? R.string.successConfirmBookingModalFragment_amendedHeader
                : R.string.successConfirmBookingModalFragment_header);
        titleIconImageView.setColorFilter(color);
        // The booking number is formatted into the shared job number string.
        titleTextView.setText(getString(R.string.common_jobNumberFormat, number));
        // The special-route message takes precedence over the amended one; for example, an amended
        // special route shows the special-route message with the action layout hidden.
        if (specialRoute) {
            messageTextView.setText(R.string.successConfirmBookingModalFragment_specialRouteMessage);
        } else {
            messageTextView.setText(amended ? R.string.successConfirmBookingModalFragment_amendedMessage
                    : R.string.successConfirmBookingModalFragment_message);
        }

        // Repeating or returning starts from the booking just made, so an amendment offers neither.
        bookingActionLayout.setVisibility(amended ? View.GONE : View.VISIBLE);
        // Only return is hidden for a special route; repeat stays unless the whole layout is
        // hidden for an amendment.
        returnButton.setVisibility(specialRoute ? View.GONE : View.VISIBLE);
        repeatTextView.setTextColor(color);
        returnTextView.setTextColor(color);
        repeatButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Repeat booking click: back with result - OK");
                // REPEAT and RETURN differ from the plain OK only by the JOB_OPERATION_TYPE extra.
                closeWithResult(BookingOperationType.REPEAT);
            }
        });
        returnButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Return booking click: back with result - OK");
                closeWithResult(BookingOperationType.RETURN);
            }
        });

        // The positive button takes the customer type's own styling.
        positiveButton.setCustomerType(customerType);
        positiveButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Positive button click: back with result - OK");
                closeWithResult(null);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Activity and manager are read before super.onDestroy runs.
        FragmentActivity activity = getActivity();
        FragmentManager fm = getFragmentManager();
        // The host is finished only when this fragment is being removed with no back-stack entries
        // left; a host that is already finishing or being recreated for a configuration change is
        // left alone.
        boolean lastModal = isRemoving() && fm != null && fm.getBackStackEntryCount() == 0
                && !activity.isFinishing() && !activity.isChangingConfigurations();
        super.onDestroy();
        // Closed with back: the host closes too, and the booking screen treats it as OK.
        if (lastModal) {
            activity.finish();
        }
    }

    /**
     * A null operation is the plain OK.
     */
    private void closeWithResult(@Nullable BookingOperationType nextOperationType) {
        // A fresh intent per call, so the plain OK carries no JOB_OPERATION_TYPE extra.
        Intent data = new Intent();
        if (nextOperationType != null) {
            data.putExtra("JOB_OPERATION_TYPE", nextOperationType);
        }
        // All three buttons report RESULT_OK; the receiver tells them apart only by the extra.
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }
}
