/*
 * Builds a menu of payment methods the profile can add, derived from the payment types loaded for
 * the customer type, and finishes the host activity with the chosen one. addMenuItems picks at
 * most one credit-card type and at most one PayPal type from that list; each becomes a menu item
 * whose click calls selectPaymentType. The toolbar's close button and the fallback item both go
 * back through the activity without setting a result.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.data.GetAvailablePaymentTypeAction;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.PaymentType;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseMenuModalFragment;

import java.util.List;

import org.brooth.androjeta.retain.Retain;

/**
 * Asks which kind of payment method to add to the profile (ADD_PROFILE_PAYMENT_METHOD_FRAGMENT).
 * It offers a credit card when one of the customer type's payment types takes cards the app can
 * add, and PayPal when the customer type can pay with PayPal. Picking one finishes the host
 * activity with RESULT_OK and that payment type in PAYMENT_METHOD. With nothing to offer, a line
 * says so.
 */
public class AddProfilePaymentMethodModalFragment extends BaseMenuModalFragment {

    /**
     * Not null once built through newInstance; it picks the menu colors and which payment types
     * are loaded.
     */
    @Retain
    protected CustomerType customerType;

    public static AddProfilePaymentMethodModalFragment newInstance(CustomerType customerType) {
        AddProfilePaymentMethodModalFragment fragment = new AddProfilePaymentMethodModalFragment();
        // A null customer type falls back to RETAIL.
        fragment.customerType = customerType != null ? customerType : CustomerType.RETAIL;
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbarView.setTitleText(getString(R.string.addProfilePaymentMethodModalFragment_title));
        toolbarView.addLeftButton(R.drawable.ic_navigation_close, new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Toolbar close button click");
                // Close goes through the activity's back handling and sets no result here, so no
                // PAYMENT_METHOD is returned.
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    public void addMenuItems(LinearLayout menuItemsLayout) {
        ActionExecutor actionExecutor = new ActionExecutor();
        // The list is loaded each time the items are built, so the menu follows the payment types
        // as they stand at that moment.
        List<PaymentType> paymentTypes = actionExecutor.execute(new GetAvailablePaymentTypeAction(customerType));
        // Both conditions must hold: the profile check must allow cards and some loaded type must
        // accept them; otherwise the card item is left out.
        final PaymentType creditCardPaymentType = ProfileUtils.checkCreditCardAvailable(actionExecutor, customerType)
                ? getCreditCardPaymentType(paymentTypes)
                : null;
        final PaymentType payPalPaymentType = getPayPalPaymentType(paymentTypes);

        if (creditCardPaymentType != null) {
            addMenuItem(menuItemsLayout, R.string.addProfilePaymentMethodModalFragment_creditCard,
                    R.drawable.ic_credit_card, getCustomerTypeColorResId(), new OnOneClickAdapter() {
                        @Override
                        public void onOneClick(View v) {
                            Logger.INSTANCE.d("Add credit card item click: back with result - OK");
                            selectPaymentType(creditCardPaymentType);
                        }
                    });
        }
        if (payPalPaymentType != null) {
            addMenuItem(menuItemsLayout, R.string.addProfilePaymentMethodModalFragment_payPal,
                    R.drawable.ic_payment_paypal, getCustomerTypeColorResId(), new OnOneClickAdapter() {
                        @Override
                        public void onOneClick(View v) {
                            Logger.INSTANCE.d("Add PayPal account item click: back with result - OK");
                            selectPaymentType(payPalPaymentType);
                        }
                    });
        }
        // Shown only when neither item was added; tapping it just goes back.
        if (creditCardPaymentType == null && payPalPaymentType == null) {
            addMenuItem(menuItemsLayout, getString(R.string.addProfilePaymentMethodModalFragment_nothingToAdd),
                    R.drawable.ic_credit_card, getCustomerTypeColorResId(), false, new OnOneClickAdapter() {
                        @Override
                        public void onOneClick(View v) {
                            getActivity().onBackPressed();
                        }
                    });
        }
    }

    private int getCustomerTypeColorResId() {
        // CORPORATE gets the corporate color; every other type, RETAIL included, gets the
        // individual one.
        return customerType == CustomerType.CORPORATE ? R.color.corporate_primary_color : R.color.individual_primary_color;
    }

    @Nullable
    private static PaymentType getCreditCardPaymentType(List<PaymentType> paymentTypes) {
        if (paymentTypes == null) return null;
        for (PaymentType paymentType : paymentTypes) {
            if (paymentType.creditCardsAvailable) {
                return paymentType;
            }
        }
        return null;
    }

    @Nullable
    private static PaymentType getPayPalPaymentType(List<PaymentType> paymentTypes) {
        if (paymentTypes == null) return null;
        for (PaymentType paymentType : paymentTypes) {
            if (AppUtils.isPayPalPayment(paymentType.code)) {
                return paymentType;
            }
        }
        return null;
    }

    /**
     * Puts the whole PaymentType under PAYMENT_METHOD, sets RESULT_OK on the host activity and
     * finishes it, so the result reaches whatever started that activity, not a fragment.
     */
    private void selectPaymentType(PaymentType paymentType) {
        Intent intent = new Intent();
        intent.putExtra("PAYMENT_METHOD", paymentType);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
