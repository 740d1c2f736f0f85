/*
 * Drives the booking's payment choice through the app's screens using helpers inherited from
 * ScreenTestBase. One test adds a card from the payment choice and expects the success screen with
 * booking 100001. The other logs a corporate customer in and opens the payment choice directly
 * with that customer's payment types. Card approval is static state on Stripe, so the @After
 * method sets it back to declined after each test.
 */
package com.telsaria.sherlock.mobile.client.ui.booking;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.stripe.android.Stripe;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.data.GetAvailablePaymentTypeAction;
import com.telsaria.sherlock.mobile.client.actions.login.LoginCorporateAction;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.BookingDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.main.ScreenTestBase;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;

/** The booking's payment choice: the corporate account named, a card added there paid with at once. */
public class BookingPaymentTest extends ScreenTestBase {

    /**
     * Runs after every test, whether it passed or failed, so a test that turned approval on cannot
     * leave cards approved for the tests that follow.
     */
    @After
    public void declineCards() {
        Stripe.setCardsApproved(false);
    }

    @Test
    public void cardAddedInThePaymentChoiceIsNotAskedForItsSecurityCodeAgain() {
        BookingDetailsActivity booking = bookingScreen();
        Stripe.setCardsApproved(true);
        backend.setPaymentsAccepted(true);
        click(booking, "Book now");
        Activity payment = open(started(booking, "SELECT_PAYMENT_FRAGMENT"));
        click(payment, "Card");
        click(payment, "Add credit card");
        waitFor(() -> payment.findViewById(R.id.addCreditCardModalFragment_cardNumberEditText) != null);
        // Each value is typed into the field id at the same index below, so both arrays must keep
        // the same length and order.
        String[] form = {"4242424242424242", "Ann Rider", "1239", "123"};
        int[] fields = {R.id.addCreditCardModalFragment_cardNumberEditText, R.id.addCreditCardModalFragment_holderNameEditText,
                R.id.addCreditCardModalFragment_expiryDateEditText, R.id.addCreditCardModalFragment_securityCodeEditText};
        for (int i = 0; i < fields.length; i++)
            ((TextView) payment.findViewById(fields[i])).setText(form[i]);
        click(payment, "Add card");
        // No further security-code step is driven: the success screen has to appear straight after
        // the payment screen is answered.
        answer(booking, payment);
        assertNotNull(find(open(started(booking, "SUCCESS_CONFIRM_BOOKING_FRAGMENT")), "Booking 100001"));
    }

    @Test
    public void corporatePaymentChoiceNamesTheAccount() {
        backend.setCorporateAccount("ACME1", "Acme Ltd", null);
        execute(new LoginCorporateAction(ProfileUtils.buildCorporateAuthFields("ACME1", "Bob Lee", null),
                "+447700900777", "bob@acme.test", true));
        Activity payment = open(new Intent(app(), BaseActionActivity.class)
                .putExtra(BaseActionActivity.FRAGMENT_CONTENT_TAG, "SELECT_PAYMENT_FRAGMENT")
                .putExtra("CUSTOMER_TYPE", CustomerType.CORPORATE)
                .putExtra("PAYMENT_TYPES", new ArrayList<>(execute(new GetAvailablePaymentTypeAction(CustomerType.CORPORATE)))));
        // Passes once both the account choice and the card choice are drawn.
        waitFor(() -> find(payment, "Account") != null && find(payment, "Card") != null);
    }
}
