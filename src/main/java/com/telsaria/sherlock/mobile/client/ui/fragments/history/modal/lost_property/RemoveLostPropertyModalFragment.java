/*
 * Confirmation modal for withdrawing one lost property report, whose message names the report. Yes
 * hands the booking id, customer type and report to a LostPropertyActiveModel. The fragment
 * observes that model from onCreate to onDestroy and only reacts to the remove task's id for
 * progress and result. An OK response goes back, another status shows the server's error message,
 * and a failure goes to the connection check.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.lost_property;

import android.os.Bundle;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.dto.lost_property.LostPropertyDto;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.LostPropertyActiveModel;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseConfirmModalFragment;
import com.telsaria.sherlock.mobile.client.ui.listeners.ActivityDialogProvider;

import java.util.UUID;

import org.brooth.androjeta.retain.Retain;

/**
 * Asks whether to withdraw one lost property report of a booking. On yes the report is removed on
 * the server and, once it is gone, the modal goes back to the booking's lost property list, which
 * loads the list again.
 */
public class RemoveLostPropertyModalFragment extends BaseConfirmModalFragment implements ActiveModel.Observer {

    @Retain
    protected LostPropertyDto lostProperty;
    @Retain
    protected UUID bookingId;

    /**
     * One model per fragment instance, released in onDestroy only when the activity is finishing.
     */
    protected LostPropertyActiveModel lostPropertyModel = new LostPropertyActiveModel();

    public static RemoveLostPropertyModalFragment newInstance(CustomerType customerType, UUID bookingId,
                                                              LostPropertyDto lostProperty) {
        RemoveLostPropertyModalFragment fragment = new RemoveLostPropertyModalFragment();
        fragment.customerType = customerType;
        fragment.bookingId = bookingId;
        fragment.lostProperty = lostProperty;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. Callbacks for other task ids of the model are
        // ignored below.
        lostPropertyModel.registerObserver(this);
    }

    @Override
    public void onDestroy() {
        lostPropertyModel.unregisterObserver(this);
        // A fragment destroyed while its activity lives on leaves the model unreleased, and only a
        // finishing activity releases it.
        if (getActivity().isFinishing()) {
            lostPropertyModel.release();
        }
        super.onDestroy();
    }

    @Override
    public String getTitleText() {
        return getString(R.string.removeLostPropertyModalFragment_title);
    }

    @Override
    public CharSequence getMessageText() {
        // The report's name fills the placeholder of the message string.
        return getString(R.string.removeLostPropertyModalFragment_msg, lostProperty.property);
    }

    @Override
    public int getTitleIconImageResId() {
        return R.drawable.ic_lost_property;
    }

    @Override
    public void onPositiveButtonClick() {
        Logger.INSTANCE.d("Remove lost property confirmation click");
        // Only starts the request. Progress and the outcome arrive later through the observer
        // callbacks below.
        lostPropertyModel.removeLostProperty(bookingId, customerType, lostProperty);
    }

    @Override
    public void onTaskStarted(int taskId) {
        if (taskId == LostPropertyActiveModel.REMOVE_LOST_PROPERTY_TASK_ID) {
            startProgress();
        }
    }

    @Override
    public void onTaskSucceeded(RestActionResult result, int taskId) {
        // Results of the model's other tasks are not for this modal.
        if (taskId != LostPropertyActiveModel.REMOVE_LOST_PROPERTY_TASK_ID) {
            return;
        }
        stopProgress();
        BaseResponse response = (BaseResponse) result.value;
        if (response.status == ResponseStatus.OK) {
            Logger.INSTANCE.i("On remove lost property result: back");
            // Closing goes through the activity's back handling instead of the fragment closing
            // itself, so the activity decides what is shown next.
            getActivity().onBackPressed();
        } else {
            ((ActivityDialogProvider) getActivity()).showMessageFragment(response.errorMessage);
        }
    }

    @Override
    public void onTaskFailed(RestActionResult result, int taskId) {
        if (taskId == LostPropertyActiveModel.REMOVE_LOST_PROPERTY_TASK_ID) {
            stopProgress();
        }
        // Progress is stopped only for the remove task, but the connection check runs for every
        // failed task.
        onCheckWsConnectionProblem(result);
    }
}
