/*
 * Lists the payment types given to newInstance as menu rows, marks the one the job already uses,
 * and turns a tap into a result or a nested list. Types that take cards and PayPal types push a
 * card list or account list onto the back stack, in place of this menu. Any other type sets
 * RESULT_OK on the hosting activity and finishes it. The customer type, job and lists are set once
 * in newInstance and are only read afterwards.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.ArrayUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.paypal.GetAvailablePayPalAccountListAction;
import com.telsaria.sherlock.mobile.client.actions.settings.GetCreditCardSettingsAction;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.dto.booking.CreditCardDto;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.PaymentType;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.CreditCardSettings;
import com.telsaria.sherlock.mobile.client.ui.fragments.credit_card.CreditCardListModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseMenuModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.paypal.PayPalAccountListModalFragment;

import java.util.ArrayList;

import org.brooth.androjeta.retain.Retain;
import org.brooth.jeta.inject.Inject;

/**
 * The ways the booking can be paid, the current one marked: a payment type that takes cards opens
 * the saved cards (with adding a new one), PayPal opens the linked accounts, any other type is
 * chosen at once. The choice returns to the booking screen under
 * "PAYMENT_METHOD" (with "CREDIT_CARD" or "PAYPAL_ACCOUNT" from the lists).
 */
public class BookingPaymentMethodModalFragment extends BaseMenuModalFragment {

    @Inject
    protected ActionExecutor actionExecutor;

    /**
     * Set only by newInstance. Read by the toolbar, addMenuItems and onPaymentTypeClick.
     */
    @Retain
    protected CustomerType customerType;
    @Retain
    protected JobContext job;
    @Retain
    protected ArrayList<PaymentType> paymentTypes;
    @Retain
    protected ArrayList<CreditCardDto> creditCards;

    /**
     * Null lists are replaced with empty ones, so later code never sees null. The parameters are
     * raw ArrayList types, so their element types are not checked at this call.
     */
    public static BookingPaymentMethodModalFragment newInstance(CustomerType customerType, JobContext job,
                                                                ArrayList paymentTypes, ArrayList creditCards) {
        BookingPaymentMethodModalFragment fragment = new BookingPaymentMethodModalFragment();
        fragment.customerType = customerType;
        fragment.job = job;
        fragment.paymentTypes = paymentTypes != null ? paymentTypes : new ArrayList<PaymentType>();
        fragment.creditCards = creditCards != null ? creditCards : new ArrayList<CreditCardDto>();
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbarView.setTitleText(R.string.bookingPaymentMethodModalFragment_title);
        toolbarView.addLeftButton(R.drawable.ic_navigation_close, new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Toolbar close button click");
                getActivity().onBackPressed();
            }
        });
        // The close button's color follows the customer type; any type other than CORPORATE gets
        // the individual color.
        toolbarView.setLeftButtonColor(customerType == CustomerType.CORPORATE
                ? R.color.corporate_toolbar_button_color : R.color.individual_toolbar_button_color);
    }

    @Override
    public void addMenuItems(LinearLayout menuItemsLayout) {
        int colorResId = customerType == CustomerType.CORPORATE ? R.color.corporate_primary_color : R.color.individual_primary_color;
        // With no payment types, a single row that only closes the menu is shown, and the return
        // skips the loop.
        if (ArrayUtils.isEmpty(paymentTypes)) {
            addMenuItem(menuItemsLayout, getString(R.string.bookingPaymentMethodModalFragment_noPaymentTypes),
                    R.drawable.ic_credit_card, colorResId, false, new OnOneClickAdapter() {
                        @Override
                        public void onOneClick(View v) {
                            getActivity().onBackPressed();
                        }
                    });
            return;
        }
        for (final PaymentType paymentType : paymentTypes) {
            // Codes are compared ignoring case, so "CASH" matches "cash". A null code on either
            // side never marks a row as current.
            boolean current = job != null && job.paymentType != null && paymentType.code != null
                    && paymentType.code.equalsIgnoreCase(job.paymentType.code);
            String name = PaymentTypeTexts.getName(getContext(), paymentType);
            addMenuItem(menuItemsLayout,
                    current ? getString(R.string.bookingPaymentMethodModalFragment_current, name) : name,
                    PaymentTypeTexts.getIconResId(paymentType), colorResId, true, new OnOneClickAdapter() {
                        @Override
                        public void onOneClick(View v) {
                            onPaymentTypeClick(paymentType);
                        }
                    });
        }
    }

    public void onPaymentTypeClick(PaymentType paymentType) {
        // The card check comes before the PayPal check, so a type that takes cards opens the card
        // list even if its code is a PayPal code.
        if (paymentType.creditCardsAvailable) {
            Logger.INSTANCE.d("Card payment type click: show cards");
            CreditCardSettings creditCardSettings = actionExecutor.execute(new GetCreditCardSettingsAction(customerType));
            // With no stored settings, a default settings object carrying this customer type is
            // passed on instead.
            if (creditCardSettings == null) {
                creditCardSettings = new CreditCardSettings();
                creditCardSettings.customerType = customerType;
            }
            showList(CreditCardListModalFragment.newInstance(customerType, paymentType, creditCards, creditCardSettings));
        } else if (AppUtils.isPayPalPayment(paymentType.code)) {
            Logger.INSTANCE.d("PayPal payment type click: show accounts");
            showList(PayPalAccountListModalFragment.newInstance(customerType, paymentType,
                    actionExecutor.execute(new GetAvailablePayPalAccountListAction(customerType))));
        } else {
            Logger.INSTANCE.d("Payment type click: back with result - OK");
            Intent data = new Intent();
            data.putExtra("PAYMENT_METHOD", paymentType);
            // The result is set before finish so that the calling screen receives it.
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    }

    private void showList(Fragment fragment) {
        // The list replaces this menu in the activity's fragment container. The last two
        // animations run on pop, so back slides the other way. addToBackStack means back returns
        // to this menu rather than closing the screen.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.animation__slide_enter_rtl, R.anim.animation__slide_exit_rtl,
                R.anim.animation__slide_enter_ltr, R.anim.animation__slide_exit_ltr);
        transaction.replace(R.id.baseActionActivity_fragmentContainer, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
