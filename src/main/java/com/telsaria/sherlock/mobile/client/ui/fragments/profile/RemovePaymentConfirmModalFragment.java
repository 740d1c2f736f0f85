/*
 * Supplies the texts, danger icon, icon tint and positive-button label for the payment-removal
 * confirmation to BaseConfirmModalFragment. The choice is passed back only through the host
 * activity's result code, so the screen that opened it has to handle the removal itself.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.telsaria.china.log.Logger;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseConfirmModalFragment;

/**
 * Asks whether to remove a saved payment method (REMOVE_PAYMENT_METHOD_FRAGMENT). Confirming
 * finishes the host activity with RESULT_OK; the payment methods screen, which knows the card or
 * account, then removes it. Cancel just closes.
 */
public class RemovePaymentConfirmModalFragment extends BaseConfirmModalFragment {

    /**
     * The customer type is written straight into the inherited field of the new instance.
     */
    public static RemovePaymentConfirmModalFragment newInstance(CustomerType customerType) {
        RemovePaymentConfirmModalFragment fragment = new RemovePaymentConfirmModalFragment();
        fragment.customerType = customerType;
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super so that the base view exists before its positive-button label is
        // changed.
        setPositiveButtonText(getString(R.string.removePaymentConfirmModalFragment_positiveButton));
    }

    @Override
    public String getTitleText() {
        return getString(R.string.removePaymentConfirmModalFragment_title);
    }

    @Override
    public int getTitleIconImageResId() {
        return R.drawable.ic_danger;
    }

    @Override
    public int getTitleIconColorFilter() {
        // Tints the danger icon with the remove-profile modal colour. The colour is resolved
        // through requireContext, so this needs the fragment to be attached.
        return ContextCompat.getColor(requireContext(), R.color.remove_profile_modal_fragment_icon_tint);
    }

    @Override
    public CharSequence getMessageText() {
        return getString(R.string.removePaymentConfirmModalFragment_message);
    }

    @Override
    public void onPositiveButtonClick() {
        Logger.INSTANCE.i("Remove payment method confirmed: back with result - OK");
        // The result is set before finish() so the opener receives RESULT_OK. finish() ends the
        // whole host activity.
        requireActivity().setResult(Activity.RESULT_OK);
        requireActivity().finish();
    }
}
