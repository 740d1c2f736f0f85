/*
 * Confirmation dialog that offers to phone the support centre. The message is supplied at
 * creation, and the positive button reads a phone number from shared preferences and starts a call
 * through AppUtils. The message is stored both in a field and in the fragment arguments. After the
 * system re-creates the fragment the field starts null, and getMessageText reloads it from the
 * arguments on first read.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.telsaria.china.log.Logger;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseConfirmModalFragment;

import org.brooth.jeta.inject.Inject;

public class CallSupportCenterConfirmModalFragment extends BaseConfirmModalFragment {
    @Inject
    protected SharedPreferences prefs;

    protected String message;

    private static final String ARG_MESSAGE = "message";

    public static CallSupportCenterConfirmModalFragment newInstance(CustomerType customerType, String message) {
        CallSupportCenterConfirmModalFragment modalFragment = new CallSupportCenterConfirmModalFragment();
        modalFragment.customerType = customerType;
        modalFragment.message = message;
        // Reuses an existing arguments bundle if there is one, so entries already in it are kept
        // next to the message.
        Bundle args = modalFragment.getArguments() != null ? modalFragment.getArguments() : new Bundle();
        args.putString(ARG_MESSAGE, message);
        modalFragment.setArguments(args);
        return modalFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setPositiveButtonText(getString(R.string.favouriteAddressFragment_editCorporateAddressDialog_positive));
    }

    @Override
    public void onPositiveButtonClick() {
        Logger.INSTANCE.d("Call button click");

        // prefs is only filled when injection runs with a scope assignable to ChinaAppScope; with
        // any other scope it is still unset at this point.
        String phone = prefs.getString("CUSTOMER_SERVICE_PHONE", "");
        AppUtils.call(getActivity(), phone, false);
    }

    @Override
    public String getMessageText() {
        // This lazy reload covers re-creation: the field is null again, so the message is read
        // back from the arguments and cached for later calls.
        if (message == null && getArguments() != null) {
            message = getArguments().getString(ARG_MESSAGE);
        }
        return message;
    }

    @Override
    public String getTitleText() {
        // No title text is supplied to the base dialog.
        return null;
    }
}
