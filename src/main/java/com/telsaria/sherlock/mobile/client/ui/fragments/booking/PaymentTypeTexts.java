package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.content.Context;

import androidx.annotation.DrawableRes;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.orm.entity.PaymentType;

/**
 * How the booking screens name a payment type and which icon they show for it, by its code.
 */
final class PaymentTypeTexts {

    private PaymentTypeTexts() {
    }

    /**
     * Cash, card, PayPal, Google Pay and account have their own names; another type is shown by its
     * code.
     */
    static String getName(Context context, PaymentType paymentType) {
        if (AppUtils.isCashPayment(paymentType.code)) {
            return context.getString(R.string.bookingPaymentType_cash);
        }
        if (AppUtils.isCreditCardPayment(paymentType.code) || paymentType.creditCardsAvailable) {
            return context.getString(R.string.bookingPaymentType_creditCard);
        }
        if (AppUtils.isPayPalPayment(paymentType.code)) {
            return context.getString(R.string.bookingPaymentType_payPal);
        }
        if (AppUtils.isGooglePayPayment(paymentType.code)) {
            return context.getString(R.string.bookingPaymentType_googlePay);
        }
        if ("ACCOUNT".equalsIgnoreCase(paymentType.code)) {
            return context.getString(R.string.bookingPaymentType_account);
        }
        return paymentType.code;
    }

    @DrawableRes
    static int getIconResId(PaymentType paymentType) {
        if (AppUtils.isCashPayment(paymentType.code)) {
            return R.drawable.ic_payment_cash;
        }
        if (AppUtils.isPayPalPayment(paymentType.code)) {
            return R.drawable.ic_payment_paypal;
        }
        return R.drawable.ic_credit_card;
    }
}
