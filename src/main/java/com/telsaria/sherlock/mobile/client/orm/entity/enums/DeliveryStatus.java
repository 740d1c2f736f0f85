/*
 * Lists the delivery states of a parcel, each stored under a string id equal to its constant name,
 * and turns a state into a display label and a text color as Android resource ids. getTextByStatus
 * gives every state its own label, and the in-progress label also depends on whether the stop is a
 * pickup. getTextColorByStatus sorts the states into three color groups: finished, in progress and
 * error. Both helpers switch on the status, so a null status throws NullPointerException.
 */
package com.telsaria.sherlock.mobile.client.orm.entity.enums;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.telsaria.china.IdEnum;
import com.telsaria.sherlock.mobile.client.R;

public enum DeliveryStatus implements IdEnum<String> {

    PENDING("PENDING"),
    IN_PROGRESS("IN_PROGRESS"),
    PARCEL_TAKEN("PARCEL_TAKEN"),
    PARCEL_DELIVERED("PARCEL_DELIVERED"),
    PARCEL_NOT_TAKEN("PARCEL_NOT_TAKEN"),
    PARCEL_NOT_DELIVERED("PARCEL_NOT_DELIVERED"),
    UNDEFINED("UNDEFINED")
    ;

    private String id;

    DeliveryStatus(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }

    @StringRes
    public static int getTextByStatus(DeliveryStatus deliveryStatus, StopOperationType type) {
        @StringRes int textRes;
        switch (deliveryStatus) {
            case PENDING:
                textRes = R.string.historyMoreDetailsFragment_deliveryStatus_pending;
                break;
            case IN_PROGRESS:
                // Only PICKUP gets the pick-up wording; DROP and a null type both fall to the
                // drop-off label.
                if (type == StopOperationType.PICKUP) {
                    textRes = R.string.historyMoreDetailsFragment_deliveryStatus_inProgress_pickUp;
                } else {
                    textRes = R.string.historyMoreDetailsFragment_deliveryStatus_inProgress_dropOff;
                }
                break;
            case PARCEL_TAKEN:
                textRes = R.string.historyMoreDetailsFragment_deliveryStatus_parcelTaken;
                break;
            case PARCEL_DELIVERED:
                textRes = R.string.historyMoreDetailsFragment_deliveryStatus_parcelDelivered;
                break;
            case PARCEL_NOT_TAKEN:
                textRes = R.string.historyMoreDetailsFragment_deliveryStatus_parcelNotTaken;
                break;
            case PARCEL_NOT_DELIVERED:
                textRes = R.string.historyMoreDetailsFragment_deliveryStatus_parcelNotDelivered;
                break;
            // This branch also catches any constant added to the enum later without its own case,
            // so such a state shows the undefined label.
            default: // UNDEFINED
                textRes = R.string.historyMoreDetailsFragment_deliveryStatus_undefined;
        }
        return textRes;
    }

    @ColorRes
    public static int getTextColorByStatus(DeliveryStatus deliveryStatus) {
        @ColorRes int textColorRes;
        switch (deliveryStatus) {
            case PARCEL_TAKEN:
            case PARCEL_DELIVERED:
                textColorRes = R.color.history_delivery_item_status_finished_color;
                break;
            case PENDING:
            case IN_PROGRESS:
                textColorRes = R.color.history_delivery_item_status_in_progress_color;
                break;
            // PARCEL_NOT_TAKEN, PARCEL_NOT_DELIVERED and UNDEFINED all land here and get the error
            // color.
            default:
                textColorRes = R.color.history_delivery_item_status_error_color;
        }
        return textColorRes;
    }
}
