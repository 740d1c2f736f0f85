/*
 * Confirmation dialog that removes the user's profile through ProfileModel when the positive
 * button is pressed, and follows the request as task 137 through the observer callbacks. When the
 * task starts, a progress indicator is shown. An OK response sets RESULT_OK and backs out of the
 * activity, while any other status shows the server's errorMessage through the host activity,
 * which must implement ActivityDialogProvider. A failed task stops the progress and passes the
 * result to onCheckWsConnectionProblem.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.ProfileModel;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseConfirmModalFragment;
import com.telsaria.sherlock.mobile.client.ui.listeners.ActivityDialogProvider;

public class RemoveProfileModalFragment extends BaseConfirmModalFragment implements ActiveModel.Observer {
    protected ProfileModel profileModel = new ProfileModel();

    public static RemoveProfileModalFragment newInstance(final CustomerType customerType) {
        RemoveProfileModalFragment fragment = new RemoveProfileModalFragment();

        // The value is set directly on the inherited field rather than through fragment arguments.
        // The retained instance from onCreate keeps it across configuration changes.
        fragment.customerType = customerType;

        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retaining the instance keeps the observer registration alive, so a removal still running
        // during recreation reports back to this same fragment.
        setRetainInstance(true);

        profileModel.registerObserver(this);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setPositiveButtonText(getString(R.string.removeProfileModalFragment_positive_button));
        setNegativeButtonText(getString(R.string.removeProfileModalFragment_negative_button));
    }

    @Override
    public int getTitleIconImageResId() {
        return R.drawable.ic_danger;
    }

    @Override
    public int getTitleIconColorFilter() {
        return ContextCompat.getColor(requireContext(), R.color.remove_profile_modal_fragment_icon_tint);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.removeProfileModalFragment_title);
    }

    @Override
    public CharSequence getMessageText() {
        return getString(R.string.removeProfileModalFragment_message);
    }

    @Override
    public void onPositiveButtonClick() {
        removeProfile();
    }

    private void removeProfile() {
        profileModel.removeProfile();
    }

    // 137 is the task code of the profile removal request
    @Override
    public void onTaskStarted(final int taskId) {
        switch (taskId) {
            case 137: {
                startProgress();

                break;
            }
        }
    }

    @Override
    public void onTaskSucceeded(final RestActionResult result, final int taskId) {
        switch (taskId) {
            case 137: {
                stopProgress();

                final BaseResponse baseResponse = (BaseResponse)result.value;

                if (baseResponse.status == ResponseStatus.OK) {
                    // The result is set before onBackPressed closes the screen, so the caller sees
                    // RESULT_OK.
                    requireActivity().setResult(Activity.RESULT_OK);
                    requireActivity().onBackPressed();
                } else {
                    // On a non-OK status the progress is already stopped and the dialog stays
                    // open, so the user can try again.
                    showMessageFragment(baseResponse.errorMessage);
                }

                break;
            }
        }
    }

    /**
     * The cast throws ClassCastException if the host activity does not implement
     * ActivityDialogProvider.
     */
    private void showMessageFragment(final String message) {
        ((ActivityDialogProvider) getActivity()).showMessageFragment(message);
    }

    @Override
    public void onTaskFailed(final RestActionResult result, final int taskId) {
        switch (taskId) {
            case 137: {
                stopProgress();

                break;
            }
        }

        // This runs for every failed task, not only for task 137.
        onCheckWsConnectionProblem(result);
    }

    @Override
    public void onDestroy() {
        profileModel.unregisterObserver(this);

        // requireActivity throws if the fragment is no longer attached at this point.
        if (requireActivity().isFinishing()) {
            profileModel.release();
        }

        super.onDestroy();
    }
}
