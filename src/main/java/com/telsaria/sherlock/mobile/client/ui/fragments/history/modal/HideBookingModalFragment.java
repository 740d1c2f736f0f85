/*
 * A confirmation dialog for hiding a booking, built on BaseBookingConfirmModalFragment. The
 * subclass supplies the title, message and icon, starts hideBooking on confirm, and gives the base
 * class result code 106 and task id 68.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal;

import com.telsaria.china.log.Logger;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;

public class HideBookingModalFragment extends BaseBookingConfirmModalFragment {

    /**
     * bookingDetails must not be null, since its customerType is read here.
     */
    public static HideBookingModalFragment newInstance(BookingDetails bookingDetails) {
        HideBookingModalFragment instance = new HideBookingModalFragment();
        instance.bookingDetails = bookingDetails;
        instance.customerType = bookingDetails.customerType;
        return instance;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.historyActionMenuFragment_hideDialog_title);
    }

    @Override
    public String getMessageText() {
        return getString(R.string.historyActionMenuFragment_hideDialog_msg);
    }

    @Override
    public void onPositiveButtonClick() {
        Logger.INSTANCE.d("Hide booking confirmation click");
        // This only starts the request. No result is set and the dialog is not closed in this
        // method.
        jobHistoryModel.hideBooking(bookingDetails);
    }

    @Override
    public int getResultCode() {
        return 106;
    }

    @Override
    public int getTaskId() {
        return 68;
    }

    @Override
    public int getTitleIconImageResId() {
        return R.drawable.ic_history_item_action_hide;
    }
}
