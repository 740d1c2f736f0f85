/*
 * Shows the root-detected warning as a modal over the host activity. newInstance captures the last
 * active customer type, and onViewCreated uses it to style the danger image and the two buttons
 * before wiring them. Both buttons report through the host activity's result code rather than
 * through a callback, so whoever started that activity reads the choice from the result.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseModalFragment;
import com.telsaria.sherlock.mobile.client.ui.views.CircleImageWithCityBackgroundView;
import com.telsaria.sherlock.mobile.client.ui.views.SubmitGroupButtonsContainer;

import org.brooth.androjeta.ui.FindView;

/**
 * Warns that the device is rooted. Continue returns RESULT_OK to the caller and closes the
 * warning; exit returns RESULT_CANCELED and closes it, so the caller can stop.
 */
public class RootDetectedModalFragment extends BaseModalFragment {

    @FindView
    protected CircleImageWithCityBackgroundView placeholderImageView;
    @FindView
    protected SubmitGroupButtonsContainer submitGroupButtonsContainer;

    public static RootDetectedModalFragment newInstance() {
        RootDetectedModalFragment fragment = new RootDetectedModalFragment();
        // Read once when the fragment is built; it is a plain field, not an argument, and
        // onViewCreated passes it to both views.
        fragment.customerType = ProfileUtils.getLastActiveCustomerType();
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment__modal_root_detected;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        placeholderImageView.setCustomerType(customerType);
        // The danger icon replaces the view's default image and is centered in it.
        placeholderImageView.setImageResource(R.drawable.ic_danger);
        placeholderImageView.setImageGravity(Gravity.CENTER, 0);

        submitGroupButtonsContainer.setCustomerType(customerType);
        submitGroupButtonsContainer.setPositiveButtonText(getString(R.string.rootDetectedModalFragment_continueButton));
        submitGroupButtonsContainer.setNegativeButtonText(getString(R.string.rootDetectedModalFragment_exitButton));
        submitGroupButtonsContainer.setOnPositiveButtonClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Root detected: continue");
                // The result is set on the activity, not on this fragment, so the caller receives
                // it only when that activity later finishes.
                getActivity().setResult(Activity.RESULT_OK);
                closeModal();
            }
        });
        submitGroupButtonsContainer.setOnNegativeButtonClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Root detected: exit");
                // Unlike continue, exit finishes the host activity at once, so RESULT_CANCELED
                // reaches the caller straight away.
                getActivity().setResult(Activity.RESULT_CANCELED);
                getActivity().finish();
            }
        });
    }
}
