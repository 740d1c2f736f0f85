/*
 * Confirmation dialog that cancels a booking through a JobHistoryModel, built either from full
 * BookingDetails or from a booking id and customer type. Instances come from a static Provider
 * that is injected when the class loads. The booking, the id, the message resource and the server
 * error are kept through state saves by @Retain. Confirming calls cancelBooking. Callbacks for
 * task 69 show progress and then either ask again with a server message, report to a target
 * fragment or the activity, or show the error. Declining also reports back when a target fragment
 * is set.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.JobHistoryModel;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.cancellation.CancelBookingResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseConfirmModalFragment;
import com.telsaria.sherlock.mobile.client.ui.listeners.ActivityDialogProvider;

import java.util.UUID;

import org.brooth.androjeta.retain.Retain;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

@Producer
public class CancelBookingModalFragment extends BaseConfirmModalFragment implements
        ActiveModel.Observer {

    @Retain
    protected BookingDetails bookingDetails;
    /**
     * Set only by the id-based newInstance. With the BookingDetails overload it stays null.
     */
    @Retain
    protected UUID bookingId;

    protected JobHistoryModel jobHistoryModel;
    /**
     * String resource for the prompt, replaced when the server reports a changed cancellation
     * charge.
     */
    @Retain
    protected int messageId;
    /**
     * Optional text shown above the prompt. When it is null, the prompt is shown alone.
     */
    @Retain
    protected String serverError;

    static {
        // Runs static injection when the class loads, so provider is assigned before any
        // newInstance call reads it.
        MetaHelper.injectStatic(CancelBookingModalFragment.class);
    }

    @Inject
    protected static Provider<CancelBookingModalFragment> provider;

    public CancelBookingModalFragment() {
        this.jobHistoryModel = new JobHistoryModel();
    }

    /**
     * bookingDetails must be non-null because its customerType is read here. bookingId stays null
     * on this path.
     */
    public static CancelBookingModalFragment newInstance(BookingDetails bookingDetails,
                                                         int messageId, String serverError) {
        CancelBookingModalFragment fragment = provider.get();
        fragment.bookingDetails = bookingDetails;
        fragment.customerType = bookingDetails.customerType;
        fragment.messageId = messageId;
        fragment.serverError = serverError;

        return fragment;
    }

    public static CancelBookingModalFragment newInstance(UUID bookingId,
                                                         CustomerType customerType, int messageId, String serverError) {
        CancelBookingModalFragment fragment = provider.get();
        fragment.bookingId = bookingId;
        fragment.customerType = customerType;
        fragment.messageId = messageId;
        fragment.serverError = serverError;

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        jobHistoryModel.registerObserver(this);
    }

    @Override
    public void onDestroy() {
        jobHistoryModel.unregisterObserver(this);
        if (getActivity().isFinishing()) {
            jobHistoryModel.release();
        }
        super.onDestroy();
    }

    @Override
    public String getTitleText() {
        return getString(R.string.historyActionMenuFragment_cancelRideDialog_title);
    }

    @Override
    public String getMessageText() {
        // Example: serverError "X" and a messageId resolving to "Y" give "X\nY". When serverError
        // is null, the result is only "Y".
        return serverError == null ? getString(messageId) : serverError +
                "\n" + getString(messageId);
    }

    @Override
    public void onPositiveButtonClick() {
        Logger.INSTANCE.d("Cancel booking confirmation click");
        // A null bookingDetails means the id-based newInstance was used, so the cancel call takes
        // the id and customer type instead.
        if (bookingDetails == null) {
            jobHistoryModel.cancelBooking(bookingId, customerType);
        } else {
            jobHistoryModel.cancelBooking(bookingDetails);
        }
    }

    @Override
    public int getTitleIconImageResId() {
        return R.drawable.ic_history_item_action_cancel;
    }

    @Override
    public int getTitleIconColorFilter() {
        return ContextCompat.getColor(getContext(), R.color.cancel_booking_modal_fragment_icon_tint);
    }

    @Override
    public void onNegativeButtonClick() {
        // With no target fragment, the base class handles dismissal. With one, the target receives
        // RESULT_CANCELED and the booking id in an intent, and this dialog is popped off the back
        // stack.
        Fragment targetFragment = getTargetFragment();
        if (targetFragment == null) {
            super.onNegativeButtonClick();
        } else {
            Logger.INSTANCE.d("Cancel booking with result: Cancelled");
            Intent intent = new Intent();
            intent.putExtra("BOOKING_HISTORY_ITEM_ID", bookingId);
            targetFragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, intent);
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onTaskStarted(int taskId) {
        // Only task 69 starts the progress indicator.
        switch (taskId) {
            case 69:
                startProgress();
                break;
        }
    }

    @Override
    public void onTaskSucceeded(RestActionResult result, int taskId) {
        // Progress stops for every task id before the switch is reached.
        stopProgress();
        switch (taskId) {
            case 69:
                CancelBookingResponse response = (CancelBookingResponse) result.value;
                // This status keeps the dialog open: the text is rebuilt from the server message
                // and the cancel-ride prompt, and the next confirm sends the cancellation again.
                if (response.status == ResponseStatus.CANCELLATION_CHARGE_CHANGED) {
                    // Show the server message above the prompt so the user can confirm again
                    messageId = R.string.historyActionMenuFragment_cancelRideDialog_msg;
                    serverError = ((CancelBookingResponse) result.value).errorMessage;
                    messageTextView.setText(getMessageText());
                } else {
                    stopProgress();
                    BaseFragmentActivity activity = (BaseFragmentActivity) getActivity();
                    // Without a target fragment, the activity finishes with result code 109 and
                    // the booking in the intent. With one, the target receives RESULT_OK and the
                    // booking id, and this dialog pops. Any status other than OK shows
                    // errorMessage through the host, which must implement ActivityDialogProvider.
                    if (response.status == ResponseStatus.OK) {
                        Logger.INSTANCE.i("On cancel booking result: back");
                        Fragment targetFragment = getTargetFragment();
                        if (targetFragment == null) {
                            Intent intent = new Intent();
                            intent.putExtra("BOOKING_HISTORY_ITEM", bookingDetails);
                            activity.setResult(109, intent);
                            activity.finish();
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("BOOKING_HISTORY_ITEM_ID", bookingId);
                            targetFragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                            getFragmentManager().popBackStack();
                        }
                    } else {
                        ((ActivityDialogProvider) getActivity()).showMessageFragment(
                                ((CancelBookingResponse) result.value).errorMessage);
                    }
                }
                break;
        }
    }

    @Override
    public void onTaskFailed(RestActionResult result, int taskId) {
        // Progress stops only for task 69, but the connection check runs for every failure.
        switch (taskId) {
            case 69:
                stopProgress();
                break;
        }
        onCheckWsConnectionProblem(result);
    }
}
