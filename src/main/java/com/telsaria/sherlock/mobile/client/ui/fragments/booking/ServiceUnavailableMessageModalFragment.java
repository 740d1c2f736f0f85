/*
 * Shows the server's message about an unavailable service with the service-unavailable icon and no
 * title. newInstance also stores whether another service is available. When it is, onViewCreated
 * turns the positive button into a "select another service" button that finishes the host with
 * RESULT_OK and no data. Otherwise the button keeps the behaviour set by MessageModalFragment.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.MessageModalFragment;

import org.brooth.androjeta.retain.Retain;

/**
 * Tells that the chosen service cannot take the booking (the server's reason). When another
 * service is available, the button offers to choose it: the booking screen gets RESULT_OK and
 * opens the service list. Otherwise the button only closes the message.
 */
public class ServiceUnavailableMessageModalFragment extends MessageModalFragment {

    /**
     * Retained across recreation. It decides the positive button's role.
     */
    @Retain
    protected boolean availableServiceExist;

    public static ServiceUnavailableMessageModalFragment newInstance(CustomerType customerType, String message,
                                                                     boolean availableServiceExist) {
        ServiceUnavailableMessageModalFragment fragment = new ServiceUnavailableMessageModalFragment();
        fragment.customerType = customerType;
        fragment.iconResId = R.drawable.ic_service_unavailable;
        fragment.title = null;
        fragment.message = message;
        fragment.availableServiceExist = availableServiceExist;
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When false, nothing here touches the button, so the base class's text and handler stand.
        if (availableServiceExist) {
            positiveButton.setText(R.string.serviceUnavailableMessageModalFragment_selectServiceButton);
            positiveButton.setOnClickListener(new OnOneClickAdapter() {
                @Override
                public void onOneClick(View v) {
                    Logger.INSTANCE.d("Select other service click: back with result - OK");
                    // No Intent data is attached. RESULT_OK alone signals that the caller should
                    // open the service list.
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            });
        }
    }
}
