/*
 * Tests the payment-methods screen: adding, confirming and removing cards, and linking PayPal
 * accounts. The provider pages are played by browse, not by a real web view. A test opens the
 * screen and picks an add-menu entry through addMethod. It then fills the card form or walks the
 * redirect page, and hands each finished screen's result back with back; the started and last
 * fields remember which intent and which page screen are due a result. Results are read from the
 * card rows through labels, or from the backend through actions, and after each test newBackend
 * replaces the server and turns card approval off.
 */
package com.telsaria.sherlock.mobile.client.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stripe.android.Stripe;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.login.LoginCorporateAction;
import com.telsaria.sherlock.mobile.client.actions.paypal.GetAvailablePayPalAccountListAction;
import com.telsaria.sherlock.mobile.client.actions.profile.LoadProfilePaymentTypeListAction;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.host.HostShadowApplication;
import com.telsaria.sherlock.mobile.client.ui.activities.CaymanRedirectActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.RedirectActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.ProfilePaymentTypeActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

/** The saved payment methods: cards from the in-app form, 3-D Secure and Cayman pages, PayPal linking, removal. */
public class PaymentMethodsTest extends ScreenTestBase {

    /**
     * The payments screen of the current test, read by addMethod, submitCard, labels and cards.
     */
    private ProfilePaymentTypeActivity payments;

    /** Each test starts with no payment methods saved, and declined payments. */
    @After
    public void newBackend() {
        // Card approval is turned off again, so a test that does not call acceptedPaymentsScreen
        // starts with cards refused.
        Stripe.setCardsApproved(false);
        backend.stop();
        // A new server replaces the stopped one, so saved methods and payment acceptance do not
        // reach the next test.
        backend = BackendServer.start();
        // The host application's server url is pointed at the new server, not left on the stopped
        // one.
        HostShadowApplication.serverUrl = backend.url();
    }

    @Test
    public void cardsAreLabelledFromTheirNumbersAndRemoved() {
        acceptedPaymentsScreen(CustomerType.RETAIL);
        // Neither number ends in 3220, so submitCard closes each form and hands its result to the
        // payments screen.
        submitCard(addMethod(0), "4242424242424242");
        submitCard(addMethod(0), "378282246310005");
        // Each row shows the brand and the last four digits, in the order the cards were added.
        waitFor(() -> labels().equals(List.of("Visa **** 4242", "American Express **** 0005")));
        // Tapping the first row opens a confirmation screen for removing that card.
        cards().findViewHolderForAdapterPosition(0).itemView.performClick();
        // started is reassigned here, so back hands the confirmation result to the payments
        // screen.
        BaseActionActivity remove = open(started = next(BaseActionActivity.class));
        click(remove, R.id.baseConfirmModalFragment_positiveButton);
        back(payments, started, remove);
        waitFor(() -> labels().equals(List.of("American Express **** 0005")));
        // The backend must also hold one card, not only the screen's list.
        assertEquals(1, execute(new LoadProfilePaymentTypeListAction(CustomerType.RETAIL)).value.creditCards.size());
    }

    @Test
    public void cardThatNeedsThreeDSecureIsKeptOnlyWhenTheBankConfirms() {
        acceptedPaymentsScreen(CustomerType.RETAIL);
        BaseActionActivity card = addMethod(0);
        // A number ending in 3220 leaves the form open, because the bank page is expected next.
        submitCard(card, "4000000000003220");
        Intent page = next(RedirectActivity.class);
        browse(open(page), "Fail authentication");
        // last is the page screen that browse drove; its result goes to the card form, which
        // started it.
        back(card, page, last);
        waitFor(() -> card.findViewById(R.id.messageModalFragment_messageTextView) != null);
        // The form reports the bank's refusal in a message before it lets the card be entered
        // again.
        assertEquals("Your bank did not confirm the card.", text(card, R.id.messageModalFragment_messageTextView));
        click(card, R.id.messageModalFragment_positiveButton);
        waitFor(() -> card.findViewById(R.id.addCreditCardModalFragment_cardNumberEditText) != null);
        // The form is sent again with the fields as they stand; no number is retyped.
        submit(card);
        page = next(RedirectActivity.class);
        browse(open(page), "Complete authentication");
        back(card, page, last);
        // started still holds the card form's intent from addMethod, so the form's result reaches
        // the payments screen.
        back(payments, started, card);
        waitFor(() -> labels().equals(List.of("Visa **** 3220")));
    }

    @Test
    public void payPalAccountIsLinkedOnPayPalsPageAndStoredForBookings() {
        acceptedPaymentsScreen(CustomerType.RETAIL);
        // Item 1 opens no form, so addMethod returns null and the PayPal page is the next started
        // screen.
        addMethod(1);
        Intent page = next(RedirectActivity.class);
        // Arguments after the button label are name and value pairs filled into that page's form.
        browse(open(page), "Link account", "email", "ann@example.com", "name", "Ann Rider");
        back(payments, page, last);
        RecyclerView accounts = payments.findViewById(R.id.profilePaymentTypeActivity_payPalAccountsRecyclerView);
        // Both the screen's list and the backend's list must hold exactly one linked account.
        waitFor(() -> accounts.getAdapter().getItemCount() == 1
                && execute(new GetAvailablePayPalAccountListAction(CustomerType.RETAIL)).size() == 1);
        assertEquals("ann@example.com", execute(new GetAvailablePayPalAccountListAction(CustomerType.RETAIL)).get(0).email);
    }

    @Test
    public void corporateCardIsTakenOnTheCaymanPageOnceThePaymentsAreAccepted() {
        backend.setCorporateAccount("ACME1", "Acme Ltd", null);
        // The corporate login is made through the action, so the screen opens already logged in as
        // a corporate caller.
        execute(new LoginCorporateAction(ProfileUtils.buildCorporateAuthFields("ACME1", "Bob Lee", null),
                "+447700900777", "bob@acme.test", true));
        payments = open(intent(ProfilePaymentTypeActivity.class, CustomerType.CORPORATE));
        // The first pass expects the decline message, because payments are not yet accepted; on
        // the second pass null means no dialog, and the card is saved.
        for (String expected : new String[]{"Your card was declined.", null}) {
            // The result is unused: item 0 starts the Cayman page here, not the form, so addMethod
            // returns null.
            addMethod(0);
            Intent page = next(CaymanRedirectActivity.class);
            browse(open(page), "Save card", "number", "5555555555554444", "expiry", "12/39", "holder", "Bob Lee");
            back(payments, page, last);
            if (expected != null) {
                // The decline is shown in a BaseActionActivity whose DIALOG_MESSAGE extra carries
                // the text.
                assertEquals(expected, next(BaseActionActivity.class).getStringExtra("DIALOG_MESSAGE"));
                // Accepting payments now lets the second pass save the card.
                backend.setPaymentsAccepted(true);
            }
        }
        waitFor(() -> labels().equals(List.of("Mastercard **** 4444")));
    }

    /**
     * The intent of the last BaseActionActivity opened, for back to hand its result to the screen
     * that started it.
     */
    private Intent started;
    /**
     * The page screen that browse last drove, handed to back as the finished screen.
     */
    private Activity last;

    private void acceptedPaymentsScreen(CustomerType customerType) {
        loggedInRetail();
        Stripe.setCardsApproved(true);
        backend.setPaymentsAccepted(true);
        payments = open(intent(ProfilePaymentTypeActivity.class, customerType));
    }

    /** Opens the add-method list and picks its item; the card form, when the item opens it. */
    private BaseActionActivity addMethod(int item) {
        // An empty list shows only the empty-layout button, a list with entries shows the add
        // layout, so either one counts.
        waitFor(() -> payments.findViewById(R.id.profilePaymentTypeActivity_addPaymentLayout).isShown()
                || payments.findViewById(R.id.profileRecyclerEmptyLayout_actionButton).isShown());
        click(payments, payments.findViewById(R.id.profilePaymentTypeActivity_addPaymentLayout).isShown()
                ? R.id.profilePaymentTypeActivity_addPaymentLayout : R.id.profileRecyclerEmptyLayout_actionButton);
        // The add-method menu opens as its own screen, and its intent is kept in started.
        BaseActionActivity method = open(started = next(BaseActionActivity.class));
        ((ViewGroup) method.findViewById(R.id.menuModalFragment_menuItemsLayout)).getChildAt(item).performClick();
        // The menu's result goes to the payments screen, which then starts what the picked item
        // leads to.
        back(payments, started, method);
        // Idling lets the payments screen act on the menu result before the next started activity
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // peek leaves the intent queued, so a page intent is still there for the caller's next.
        Intent form = shadowOf(app()).peekNextStartedActivity();
        // Only a BaseActionActivity counts as the card form; any other started screen makes this
        // return null.
        return form != null && form.getComponent().getClassName().equals(BaseActionActivity.class.getName())
                ? open(started = next(BaseActionActivity.class)) : null;
    }

    /** Fills the card form and sends it; a card saved without a page closes it, its result to the payments screen. */
    private void submitCard(BaseActionActivity card, String number) {
        type(card, R.id.addCreditCardModalFragment_cardNumberEditText, number);
        type(card, R.id.addCreditCardModalFragment_holderNameEditText, "Ann Rider");
        type(card, R.id.addCreditCardModalFragment_expiryDateEditText, "1239");
        // Numbers starting with 37, such as the one the first test expects labelled American
        // Express, get a four-digit security code; the others get three digits.
        type(card, R.id.addCreditCardModalFragment_securityCodeEditText, number.startsWith("37") ? "1234" : "123");
        submit(card);
        // The 3220 card waits for its bank page, so its form is not closed here.
        if (!number.endsWith("3220")) {
            back(payments, started, card);
        }
    }

    private RecyclerView cards() {
        return payments.findViewById(R.id.profilePaymentTypeActivity_creditCardsRecyclerView);
    }

    private List<String> labels() {
        // Idling first lets pending updates of the list reach its rows.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> labels = new ArrayList<>();
        // A RecyclerView's children are only the rows laid out, in screen order.
        for (int i = 0; i < cards().getChildCount(); i++) {
            labels.add(((TextView) cards().getChildAt(i).findViewById(R.id.creditCardItem_numberTextView)).getText().toString());
        }
        return labels;
    }

    /**
     * Plays the web view's part on the provider's page the screen loaded (the host's web view loads nothing): gets it
     * as the screen's client lets it (its own request, else a plain one), sends the form of the button with the
     * fields, and ends on the job/payment/mirror page as the screen's page script does, with the page's body.
     */
    private void browse(RedirectActivity screen, String button, String... fields) {
        last = screen;
        WebView view = screen.findViewById(R.id.redirectActivity_webView);
        ShadowWebView web = shadowOf(view);
        String url = web.getLastLoadedUrl();
        // Each match is one form: its action, and its inner HTML matched lazily up to the first
        // closing tag.
        Matcher form = Pattern.compile("<form action=\"([^\"]+)\">(.*?)</form>").matcher(get(view, url));
        while (form.find() && !form.group(2).contains(">" + button + "<")) ;
        StringBuilder query = new StringBuilder();
        // The form's hidden name and value pairs are copied as they stand, without encoding.
        Matcher hidden = Pattern.compile("name=\"(\\w+)\" value=\"([^\"]*)\"").matcher(form.group(2));
        while (hidden.find()) {
            query.append(hidden.group(1)).append('=').append(hidden.group(2)).append('&');
        }
        // The fields must come in pairs; an odd count fails on the missing value.
        for (int i = 0; i < fields.length; i += 2) {
            query.append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8)).append('&');
        }
        // The action is resolved against the loaded page's folder; for a page at /pay/start and
        // the action save, this gives /pay/save?name=value&.
        String mirror = url.substring(0, url.lastIndexOf('/') + 1) + form.group(1) + "?" + query;
        // The screen's WebViewClient is told of the page start as a web view would tell it.
        web.getWebViewClient().onPageStarted(view, mirror, null);
        // With DOTALL, everything outside the body tags is dropped; a page without them is kept
        // whole.
        String body = get(view, mirror).replaceAll("(?s).*<body>(.*)</body>.*", "$1");
        web.getWebViewClient().onPageFinished(view, mirror);
        // A second of main-looper time lets the screen handle the finished page before the script
        // call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((RedirectActivity.RedirectJavaScriptInterface) web.getJavascriptInterface("HtmlViewer")).getResponseParameter(body);
        // Passing the page's answer must end the page screen.
        assertTrue(screen.isFinishing());
    }

    private static String get(WebView view, String url) {
        // A GET main-frame request for the url, offered to the screen's client as the web view
        // would offer it.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        // The client may serve the page itself; a null answer means the page is fetched from the
        // url.
        WebResourceResponse response = shadowOf(view).getWebViewClient().shouldInterceptRequest(view, request);
        try (InputStream in = response != null ? response.getData() : new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // A read failure is rethrown unchecked, so browse needs no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
