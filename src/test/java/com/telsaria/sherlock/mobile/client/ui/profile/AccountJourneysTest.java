/*
 * Tests the account screen, the saved payment methods and the discount screens by driving them as
 * a user would, against the backend that the base classes supply. A modal opens as its own
 * activity, and the result it returns is handed back by hand to the screen that opened it. For
 * that reason each modal's starting intent is kept in a shared field, which later calls read when
 * they route the result back. The Stripe and backend approval switches are turned on by one test
 * and reset after every test.
 */
package com.telsaria.sherlock.mobile.client.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.stripe.android.Stripe;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.login.LoginRetailAction;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.activities.SplashScreenActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.AccountInfoActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.ProfilePaymentTypeActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileDiscountListActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileDiscountsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileReferralProgramActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The account screen's jobs, the saved payment methods and the discount lists, driven through their screens. */
public class AccountJourneysTest extends ScreenTestBase {

    /**
     * The account screen each test starts from, opened freshly by openAccount before every test.
     */
    private AccountInfoActivity account;
    /**
     * Intent of the modal opened most recently through modal(), or assigned directly. back() needs
     * it to return the modal's result, so it must be set again each time a new modal opens.
     */
    private Intent started;

    @Before
    public void openAccount() {
        // The customer must be logged in before the account screen opens, because the screen loads
        // that customer's profile.
        loggedInRetail();
        account = open(intent(AccountInfoActivity.class, CustomerType.RETAIL));
    }

    @After
    public void declinePayments() {
        Stripe.setCardsApproved(false);
        backend.setPaymentsAccepted(false);
    }

    @Test
    public void detailsAndPasswordAreChanged() {
        // Each modal is submitted and its result handed back to the account screen by done(). Only
        // after that does the name view show the new value.
        BaseActionActivity edit = modal(account, R.id.accountInfoActivity_editProfileTextView);
        type(edit, R.id.editIndividualAccountModalFragment_nameEditText, "Ann Smith");
        type(edit, R.id.editIndividualAccountModalFragment_emailEditText, "ann@example.com");
        done(edit);
        assertEquals("Ann Smith", text(account, R.id.accountInfoActivity_nameTextView));
        BaseActionActivity change = modal(account, R.id.accountInfoActivity_changePasswordLayout);
        type(change, R.id.changeIndividualPasswordModalFragment_currentPasswordEditText, PASSWORD);
        type(change, R.id.changeIndividualPasswordModalFragment_newPasswordEditText, "secret2");
        type(change, R.id.changeIndividualPasswordModalFragment_confirmPasswordEditText, "secret2");
        done(change);
        // After the password change, the account screen starts a message modal. Its text is read
        // from the DIALOG_MESSAGE extra, without opening the modal.
        assertEquals(app().getString(R.string.accountInfoActivity_passwordChanged),
                next(BaseActionActivity.class).getStringExtra("DIALOG_MESSAGE"));
        // Logging in again with the new password checks that the backend stored it, not just that
        // the screen accepted it.
        assertEquals(ResponseStatus.OK, execute(new LoginRetailAction("secret2", PHONE)).value.status);
    }

    @Test
    public void logoutRestartsTheApp() {
        BaseActionActivity logout = modal(account, R.id.accountInfoActivity_logoutButton);
        click(logout, R.id.baseConfirmModalFragment_positiveButton);
        // The confirm modal's positive answer goes back to the account screen, which then starts
        // the splash screen, and the stored login is cleared.
        back(account, started, logout);
        next(SplashScreenActivity.class);
        assertFalse(ProfileUtils.checkRetailLogin());
    }

    @Test
    public void removedProfileCannotLogInAgain() {
        BaseActionActivity verification = modal(account, R.id.accountInfoActivity_deleteAccountLayout);
        type(verification, R.id.identityVerificationModalFragment_currentPasswordEditText, PASSWORD);
        done(verification);
        // The final confirmation appears as a fragment inside the account screen itself, not as a
        // new modal activity. That is why it is looked up on account.
        waitFor(() -> account.findViewById(R.id.baseConfirmModalFragment_positiveButton) != null);
        click(account, R.id.baseConfirmModalFragment_positiveButton);
        next(SplashScreenActivity.class);
        assertFalse(ProfileUtils.checkRetailLogin());
        // The backend refuses the deleted profile with OPERATION_UNAVAILABLE, rather than treating
        // it as a wrong password.
        assertEquals(ResponseStatus.OPERATION_UNAVAILABLE, execute(new LoginRetailAction(PASSWORD, PHONE)).value.status);
    }

    @Test
    public void cardIsDeclinedUntilTheProviderAccepts() {
        ProfilePaymentTypeActivity payments = open(intent(ProfilePaymentTypeActivity.class, CustomerType.RETAIL));
        // With no saved cards, the empty-list layout shows its action button. The test waits until
        // that button is actually visible.
        waitFor(() -> payments.findViewById(R.id.profileRecyclerEmptyLayout_actionButton).isShown());
        int[] add = new int[2];
        payments.findViewById(R.id.profileRecyclerEmptyLayout_actionButton).getLocationInWindow(add);
        assertTrue(add[1] < payments.getWindow().getDecorView().getHeight()); // the header leaves room for the list
        BaseActionActivity method = modal(payments, R.id.profileRecyclerEmptyLayout_actionButton);
        ((ViewGroup) method.findViewById(R.id.menuModalFragment_menuItemsLayout)).getChildAt(0).performClick();
        // The menu modal's result goes back to the payments screen, which starts the card modal.
        // Reassigning started lets the later back() return the card modal's result to payments.
        back(payments, started, method);
        BaseActionActivity card = open(started = next(BaseActionActivity.class));
        type(card, R.id.addCreditCardModalFragment_cardNumberEditText, "4242424242424242");
        type(card, R.id.addCreditCardModalFragment_holderNameEditText, "Ann Rider");
        type(card, R.id.addCreditCardModalFragment_expiryDateEditText, "1239");
        type(card, R.id.addCreditCardModalFragment_securityCodeEditText, "123");
        submit(card);
        // The decline message replaces the form inside the same card modal. Pressing its button
        // brings the form back, so the second submit reuses the card details already typed.
        waitFor(() -> card.findViewById(R.id.messageModalFragment_messageTextView) != null);
        assertEquals("Your card was declined.", text(card, R.id.messageModalFragment_messageTextView));
        click(card, R.id.messageModalFragment_positiveButton);
        waitFor(() -> card.findViewById(R.id.addCreditCardModalFragment_cardNumberEditText) != null);
        // Both the card provider and the backend must accept before the card is saved. With both
        // on, the modal closes and its result reaches the payments list.
        Stripe.setCardsApproved(true);
        backend.setPaymentsAccepted(true);
        submit(card);
        back(payments, started, card);
        RecyclerView cards = payments.findViewById(R.id.profilePaymentTypeActivity_creditCardsRecyclerView);
        waitFor(() -> cards.getAdapter().getItemCount() == 1);
    }

    @Test
    public void discountListsShowTheCustomersVouchersAndLoyaltyCards() {
        ProfileDiscountsActivity discounts = open(intent(ProfileDiscountsActivity.class, CustomerType.RETAIL));
        ViewGroup rows = discounts.findViewById(R.id.profileDiscountsActivity_discountListLayout);
        // Expected item counts for the first two rows, in order: 2 vouchers and 1 loyalty card.
        int[] expected = {2, 1};
        for (int row = 0; row < expected.length; row++) {
            rows.getChildAt(row).performClick();
            ProfileDiscountListActivity list = open(next(ProfileDiscountListActivity.class));
            RecyclerView items = list.findViewById(R.id.baseRecyclerFragment_list);
            // Copied into a local because the lambda can only capture an effectively final
            // variable, and row changes on every pass.
            int count = expected[row];
            waitFor(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == count);
        }
    }

    @Test
    public void whatsAppSwitchShowsTheServersValue() {
        SwitchCompat whatsApp = account.findViewById(R.id.accountInfoActivity_whatsAppNotificationsSwitch);
        // The switch starts unchecked and becomes checked once the server's value has loaded.
        waitFor(whatsApp::isChecked);
    }

    @Test
    public void promoCodeAddsItsDiscountAndAnUnknownOneShowsTheServersMessage() {
        ProfileDiscountsActivity discounts = open(intent(ProfileDiscountsActivity.class, CustomerType.RETAIL));
        // The rows show 2 vouchers and 1 loyalty card before any code is entered. Waiting for this
        // first ensures the lists have loaded.
        waitFor(() -> count(discounts, 0).equals("2") && count(discounts, 1).equals("1"));
        enterCode(discounts, "NOPE42");
        // An unknown code opens a message modal carrying the server's text for that code.
        assertEquals("The code NOPE42 is not valid.", next(BaseActionActivity.class).getStringExtra("DIALOG_MESSAGE"));
        enterCode(discounts, "club5");
        // The accepted code adds to row 1, so its count rises from 1 to 2.
        waitFor(() -> count(discounts, 1).equals("2"));
    }

    @Test
    public void friendUsingTheReferralCodeGetsAVoucherAndCountsInTheStatistics() {
        // Reads the first customer's own code from the referral screen, once that customer's 2
        // vouchers have loaded.
        String code = text(referralProgram("2"), R.id.profileReferralProgramActivity_shareCodeTextView);
        backend.registerRetailCustomer("+447700900777", PASSWORD, "Bob Friend");
        // This switches the stored login to the friend, so the next discounts screen belongs to
        // the friend.
        execute(new LoginRetailAction(PASSWORD, "+447700900777"));
        ProfileDiscountsActivity friend = open(intent(ProfileDiscountsActivity.class, CustomerType.RETAIL));
        enterCode(friend, code);
        // Entering the referral code raises the friend's voucher count to 3.
        waitFor(() -> count(friend, 0).equals("3"));
        // Logs back in as the first customer to read that customer's statistics: 1 invited friend
        // and 5.00 GBP earned.
        execute(new LoginRetailAction(PASSWORD, PHONE));
        ProfileReferralProgramActivity referral = referralProgram("2");
        assertEquals("1", text(referral, R.id.referralProgramStatisticsFragment_invitedFriendsTextView));
        assertEquals("5.00 GBP", text(referral, R.id.referralProgramStatisticsFragment_earnedTextView));
    }

    /** The referral program, from its row once the discounts screen shows the number of vouchers loaded. */
    private ProfileReferralProgramActivity referralProgram(String vouchers) {
        ProfileDiscountsActivity discounts = open(intent(ProfileDiscountsActivity.class, CustomerType.RETAIL));
        ViewGroup rows = discounts.findViewById(R.id.profileDiscountsActivity_discountListLayout);
        // The referral row is the third of three rows. Waiting for the voucher count also ensures
        // the rows are filled before the tap.
        waitFor(() -> rows.getChildCount() == 3 && count(discounts, 0).equals(vouchers));
        rows.getChildAt(2).performClick();
        return open(next(ProfileReferralProgramActivity.class));
    }

    private void enterCode(ProfileDiscountsActivity discounts, String code) {
        EditText entry = discounts.findViewById(R.id.profileDiscountsActivity_enterCodeEditText);
        entry.setText(code);
        // Sends the keyboard's done action, which the entry field treats as submitting the code.
        entry.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private String count(ProfileDiscountsActivity discounts, int row) {
        ViewGroup rows = discounts.findViewById(R.id.profileDiscountsActivity_discountListLayout);
        // Returns the count text shown in the given row; row 0 is vouchers, row 1 is loyalty
        // cards.
        return ((TextView) rows.getChildAt(row).findViewById(R.id.profileDiscountItem_countTextView)).getText().toString();
    }

    private BaseActionActivity modal(Activity caller, int id) {
        click(caller, id);
        // Stores the modal's intent in started so a later back() can return its result to the
        // caller.
        return open(started = next(BaseActionActivity.class));
    }

    private void done(BaseActionActivity modal) {
        submit(modal);
        // Only for modals opened from the account screen, since the result always goes back to
        // account.
        back(account, started, modal);
    }
}
