package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.JobHistoryModel;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseConfirmModalFragment;
import com.telsaria.sherlock.mobile.client.ui.listeners.ActivityDialogProvider;

import org.brooth.androjeta.retain.Retain;

/**
 * A yes/no question about one booking whose positive answer runs a history task (subclasses start
 * it with jobHistoryModel). While the task runs the positive button shows progress; when the server
 * answers OK, the booking goes back to the host's caller under BOOKING_HISTORY_ITEM with the
 * subclass's result code and the host finishes.
 */
public abstract class BaseBookingConfirmModalFragment extends BaseConfirmModalFragment implements ActiveModel.Observer {

    @Retain
    protected BookingDetails bookingDetails;

    protected JobHistoryModel jobHistoryModel;

    public BaseBookingConfirmModalFragment() {
        jobHistoryModel = new JobHistoryModel();
    }

    /**
     * Result code the host activity finishes with after the task succeeded.
     */
    public abstract int getResultCode();

    /**
     * Id of the JobHistoryModel task the positive answer runs.
     */
    public abstract int getTaskId();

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
    public void onTaskStarted(int taskId) {
        if (taskId == getTaskId()) {
            startProgress();
        }
    }

    @Override
    public void onTaskSucceeded(RestActionResult result, int taskId) {
        if (taskId != getTaskId()) {
            return;
        }
        stopProgress();
        BaseResponse response = (BaseResponse) result.value;
        if (response.status == ResponseStatus.OK) {
            Logger.INSTANCE.i("Booking task %d done: back with result %d", taskId, getResultCode());
            Activity activity = getActivity();
            Intent intent = new Intent();
            intent.putExtra("BOOKING_HISTORY_ITEM", bookingDetails);
            activity.setResult(getResultCode(), intent);
            activity.finish();
        } else {
            ((ActivityDialogProvider) getActivity()).showMessageFragment(response.errorMessage);
        }
    }

    @Override
    public void onTaskFailed(RestActionResult result, int taskId) {
        if (taskId == getTaskId()) {
            stopProgress();
        }
        onCheckWsConnectionProblem(result);
    }
}
