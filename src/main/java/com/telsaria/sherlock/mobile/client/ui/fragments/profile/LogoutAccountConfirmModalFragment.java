/*
 * Supplies the logout texts, icon and positive-button label to BaseConfirmModalFragment, which
 * owns the dialog's layout and buttons. The result of the dialog reaches the caller only through
 * the host activity's result code.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telsaria.china.log.Logger;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseConfirmModalFragment;

/**
 * Asks whether to log out of the account (LOGOUT_FRAGMENT). Confirming finishes the host activity
 * with RESULT_OK; the account screen that opened it then logs out. Cancel just closes.
 */
public class LogoutAccountConfirmModalFragment extends BaseConfirmModalFragment {

    /**
     * The customer type is written straight into the inherited field of the new instance.
     */
    public static LogoutAccountConfirmModalFragment newInstance(CustomerType customerType) {
        LogoutAccountConfirmModalFragment fragment = new LogoutAccountConfirmModalFragment();
        fragment.customerType = customerType;
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super so that the base view exists before its positive-button label is
        // changed.
        setPositiveButtonText(getString(R.string.logoutAccountConfirmModalFragment_positiveButton));
    }

    @Override
    public String getTitleText() {
        return getString(R.string.logoutAccountConfirmModalFragment_title);
    }

    @Override
    public int getTitleIconImageResId() {
        return R.drawable.ic_logout;
    }

    @Override
    public CharSequence getMessageText() {
        return getString(R.string.logoutAccountConfirmModalFragment_message);
    }

    @Override
    public void onPositiveButtonClick() {
        Logger.INSTANCE.i("Logout confirmed: back with result - OK");
        // The result is set before finish() so the opener receives RESULT_OK. finish() closes the
        // whole host activity, not just this modal.
        requireActivity().setResult(Activity.RESULT_OK);
        requireActivity().finish();
    }
}
