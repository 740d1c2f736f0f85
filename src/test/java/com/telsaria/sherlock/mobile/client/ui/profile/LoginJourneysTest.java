/*
 * Drives the start, login, registration and password-recovery screens as a user would, through
 * ScreenTestBase's open, next, click, type and back helpers, against the inherited backend. A
 * journey opens a screen and waits with next for the intent that screen starts. It opens that
 * intent as the following screen, and when that screen finishes, back hands its result to the
 * screen that started it, since Robolectric records started activities without running them. The
 * private helpers at the end are reusable steps: passwordStep is enterPhone then acceptTerms, and
 * verifyCode completes a recovery screen. Each journey ends by checking a screen's result, the
 * login state read through ProfileUtils, or a fresh login action.
 */
package com.telsaria.sherlock.mobile.client.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.login.LoginRetailAction;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.activities.MainActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.WelcomeActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.LoginActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.corporate.LoginCorporateActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.LoginIndividualActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.RecoveryPasswordActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.RegisterIndividualActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.SuccessRegistrationActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.corporate.LoginCorporateAccountNumberFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.corporate.LoginCorporateAuthFieldValueFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.corporate.LoginCorporateCallerFragment;
import com.telsaria.sherlock.mobile.client.ui.views.PasswordView;
import com.telsaria.sherlock.mobile.client.ui.views.PhoneNumberEditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

/** Start, individual login, registration, password recovery and corporate login, driven through their screens. */
public class LoginJourneysTest extends ScreenTestBase {

    /**
     * The full registered number; passwordStep enters it without its leading 44, and the recovery
     * code typed later is its last four digits.
     */
    private static final String MOBILE = "447911123456";

    @Test
    public void launcherOpensMainScreenWhenLoggedIn() {
        loggedInRetail();
        // The launcher intent is the one the package manager gives for the app's own package, so
        // this starts the app as the home screen would.
        open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        // next fails if any other screen is started first, and its message shows the started
        // screen's fragment tag and dialog text.
        next(MainActivity.class);
    }

    @Test
    public void launcherSendsCustomerOnHoldToWelcomeWithTheReason() {
        backend.registerRetailCustomer("447911123458", PASSWORD, "Hal Hold");
        execute(new LoginRetailAction(PASSWORD, "447911123458"));
        // The login is made through the action first and only then is the number banned, so the
        // app holds a stored login that the backend now refuses.
        backend.ban("447911123458");
        open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        Intent welcome = next(WelcomeActivity.class);
        // The reason travels as the LOGIN_DETAILS_MESSAGE extra of the intent that starts the
        // welcome screen.
        assertEquals("Your account is on hold. Please call customer service.", welcome.getStringExtra("LOGIN_DETAILS_MESSAGE"));
        // The refused login must also be dropped, not only bypassed.
        assertFalse(ProfileUtils.checkRetailLogin());
    }

    @Test
    public void individualLogsInWithPhoneTermsAndPassword() {
        backend.registerRetailCustomer(MOBILE, PASSWORD, "Ann Rider");
        WelcomeActivity welcome = open(new Intent(app(), WelcomeActivity.class));
        click(welcome, R.id.welcomeActivity_individualButton);
        // The login screen's intent is kept because back needs it to deliver the login screen's
        // result to the welcome screen.
        Intent started = next(LoginIndividualActivity.class);
        // passwordStep enters the registered number, ticks the phone agreement and accepts the
        // terms screen, leaving the password step showing.
        LoginIndividualActivity login = passwordStep(open(started));
        type(login, R.id.loginIndividualInputPasswordFragment_passwordEditText, PASSWORD);
        click(login, R.id.loginActivity_continueButton);
        // back waits for the login screen to finish, then delivers its result code and intent to
        // the welcome screen, as Android would on returning to it.
        back(welcome, started, login);
        // The main screen is expected only after that result has reached the welcome screen.
        next(MainActivity.class);
        assertTrue(ProfileUtils.checkRetailLogin());
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCode() {
        backend.registerRetailCustomer(MOBILE, PASSWORD, "Ann Rider");
        // The login screen is opened directly with a RETAIL customer type extra, skipping the
        // welcome screen.
        LoginIndividualActivity login = passwordStep(open(intent(LoginIndividualActivity.class, CustomerType.RETAIL)));
        click(login, R.id.loginIndividualInputPasswordFragment_forgotPasswordTextView);
        Intent recovery = next(RecoveryPasswordActivity.class);
        // The recovery screen gets the code and the new password; back then returns its result to
        // the login screen that started it.
        back(login, recovery, verifyCode(open(recovery), "3456", "newpass1"));
        // waitFor polls for up to 15 seconds while idling the main looper, so the login screen's
        // handling of the result can run.
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The new password must work through the login action itself, not only through the
        // screens.
        assertEquals(ResponseStatus.OK, execute(new LoginRetailAction("newpass1", MOBILE)).value.status);
    }

    @Test
    public void newPhoneRegistersWithSmsCode() throws IOException {
        LoginIndividualActivity login = open(intent(LoginIndividualActivity.class, CustomerType.RETAIL));
        // This number is not registered in this test, so continuing leads to registration instead
        // of the password step.
        enterPhone(login, "7911123457");
        Intent started = next(RegisterIndividualActivity.class);
        RegisterIndividualActivity registration = open(started);
        // Here the terms screen is started from the registration screen, so its result goes back
        // there.
        acceptTerms(registration);
        pickPhoto(registration);
        type(registration, R.id.registerIndividualActivity_nameEditText, "Bob Rider");
        type(registration, R.id.registerIndividualActivity_emailEditText, "bob@example.com");
        click(registration, R.id.loginActivity_continueButton);
        // After the details, the new number is confirmed on a recovery screen before the account
        // exists.
        Intent recovery = next(RecoveryPasswordActivity.class);
        // Two results are handed back in turn: recovery to registration here, then registration to
        // login on the next line.
        back(registration, recovery, verifyCode(open(recovery), "3457", "bobpass1"));
        back(login, started, registration);
        waitFor(login::isFinishing);
        // The login screen's result intent carries SUCCESS_REGISTRATION set to true.
        assertTrue(shadowOf(login).getResultIntent().getBooleanExtra("SUCCESS_REGISTRATION", false));
        assertEquals(ResponseStatus.OK, execute(new LoginRetailAction("bobpass1", "447911123457")).value.status);
        // The success screen gets the extras of the login screen's result intent and must then
        // show the avatar.
        SuccessRegistrationActivity created = open(new Intent(app(), SuccessRegistrationActivity.class)
                .putExtras(shadowOf(login).getResultIntent()));
        waitFor(created.findViewById(R.id.successRegistrationActivity_avatarImageView)::isShown);
    }

    @Test
    public void corporateCallerLogsInWithAccountCallerAndContact() {
        backend.setCorporateAccount("ACME1", "Acme Ltd", null);
        // The helper leaves the login on the caller's contact step, so only the email and phone
        // remain to enter.
        LoginCorporateActivity login = corporateLoginOnTheCallerStep();
        field(login, R.id.loginCorporateCallerFragment_emailEditText).setText("carl@acme.example");
        ((PhoneNumberEditText) login.findViewById(R.id.loginCorporateCallerFragment_phoneNumberEditText))
                .getPhoneEditText().setText("7911123999");
        // Continuing on the contact step must close the login with RESULT_OK and a stored
        // corporate login.
        click(login, R.id.loginActivity_continueButton);
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(ProfileUtils.checkCorporateLogin());
    }

    /** Back on the first step, another account number starts anew: what was entered for the first account is not kept. */
    @Test
    public void corporateAccountChangedOnTheFirstStepAsksForItsCallerAnew() {
        // Two accounts exist, so that the second can replace the first after going back.
        backend.setCorporateAccount("ACME1", "Acme Ltd", null);
        backend.setCorporateAccount("BETA2", "Beta plc", null);
        LoginCorporateActivity login = corporateLoginOnTheCallerStep();
        // Two back presses are expected to reach the account number step, from the contact step
        // through the caller name step.
        login.onBackPressed();
        login.onBackPressed();
        waitFor(() -> login.getCurrentStep() instanceof LoginCorporateAccountNumberFragment);
        // field searches the current step, here the account number step, which uses the auth-field
        // view id.
        field(login, R.id.loginCorporateAuthFieldValueFragment_authFieldEditText).setText("BETA2");
        click(login, R.id.loginActivity_continueButton);
        // The account number step also passes the first instanceof check, so it must be excluded
        // to see that the next step has come.
        waitFor(() -> login.getCurrentStep() instanceof LoginCorporateAuthFieldValueFragment
                && !(login.getCurrentStep() instanceof LoginCorporateAccountNumberFragment));
        // An empty field on the next step shows that the caller name typed for the first account
        // was not carried over.
        assertEquals("", field(login, R.id.loginCorporateAuthFieldValueFragment_authFieldEditText).getText().toString());
    }

    /** The phone check done and the login screen closed: the check's thread ends with the screen. */
    @Test
    public void closedLoginScreenLeavesNoRequestThreadBehind() {
        backend.registerRetailCustomer(MOBILE, PASSWORD, "Ann Rider");
        // checkPhone threads that already exist, left by other tests, are taken out of what this
        // test checks.
        Set<Thread> before = threads("checkPhone");
        // The controller is kept, unlike in open, so the test can drive the screen's lifecycle
        // down to destroy.
        ActivityController<LoginIndividualActivity> screen = Robolectric.buildActivity(LoginIndividualActivity.class,
                intent(LoginIndividualActivity.class, CustomerType.RETAIL)).setup();
        passwordStep(screen.get());
        // Of the checkPhone threads now alive, only those begun by this screen's phone check
        // remain once the earlier ones are removed.
        Set<Thread> checks = threads("checkPhone");
        checks.removeAll(before);
        // At least one such thread must exist, otherwise the final wait would pass without
        // checking anything.
        assertFalse(checks.isEmpty());
        screen.get().finish();
        // Under Robolectric, finish only marks the activity as finishing, so pause, stop and
        // destroy are driven here.
        screen.pause().stop().destroy();
        // Every thread begun by the check must end within waitFor's 15 seconds once the screen is
        // destroyed.
        waitFor(() -> checks.stream().noneMatch(Thread::isAlive));
    }

    /** A wait that begins and ends while the login screen is away shows no progress over it when it comes back. */
    @Test
    public void progressBegunAndEndedWhileAwayIsNotShownOnReturn() {
        ActivityController<LoginIndividualActivity> screen = Robolectric.buildActivity(LoginIndividualActivity.class,
                intent(LoginIndividualActivity.class, CustomerType.RETAIL)).setup();
        // State is saved after stop, the point after which Android no longer lets fragment
        // transactions commit normally.
        screen.pause().stop().saveInstanceState(new Bundle());
        screen.get().showProgressDialog();
        screen.get().dismissProgressDialog();
        screen.restart().resume();
        // Idling the main looper runs whatever the screen posted on its return before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // No fragment tagged CLIENT_PROGRESS_DIALOG may be left in the fragment manager.
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("CLIENT_PROGRESS_DIALOG"));
    }

    private static Set<Thread> threads(String name) {
        Set<Thread> named = new HashSet<>();
        // getAllStackTraces holds the threads alive at this moment; names must match exactly.
        for (Thread thread : Thread.getAllStackTraces().keySet())
            if (name.equals(thread.getName()))
                named.add(thread);
        return named;
    }

    /** The corporate login with account ACME1 and caller Carl Caller entered, showing the caller's contact step. */
    private LoginCorporateActivity corporateLoginOnTheCallerStep() {
        // The corporate login starts on the account number step.
        LoginCorporateActivity login = open(intent(LoginCorporateActivity.class, CustomerType.CORPORATE));
        field(login, R.id.loginCorporateAuthFieldValueFragment_authFieldEditText).setText("ACME1");
        click(login, R.id.loginActivity_continueButton);
        // The caller name step uses the same field id as the account step, so an empty field shows
        // the step has changed before the name is typed.
        waitFor(() -> field(login, R.id.loginCorporateAuthFieldValueFragment_authFieldEditText).length() == 0);
        field(login, R.id.loginCorporateAuthFieldValueFragment_authFieldEditText).setText("Carl Caller");
        click(login, R.id.loginActivity_continueButton);
        // The contact step comes after the caller name is accepted.
        waitFor(() -> login.getCurrentStep() instanceof LoginCorporateCallerFragment);
        return login;
    }

    /** The user picks a picture with the add-photo button; it is drawn in the photo's place. */
    private void pickPhoto(RegisterIndividualActivity registration) throws IOException {
        // A 200 by 200 PNG written to the app's cache directory serves as the picked picture.
        File picture = new File(app().getCacheDir(), "picture.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), gallery);
        click(registration, R.id.registerIndividualActivity_profileAddFloatingActionButton);
        // started() takes the intent the tap started; the picker's answer is the file's Uri,
        // delivered as a successful result.
        shadowOf(registration).receiveResult(started(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ImageView photo = registration.findViewById(R.id.registerIndividualActivity_profileImageView);
        // The photo view holds a BitmapDrawable once the picked file has been decoded and set.
        waitFor(() -> photo.getDrawable() instanceof BitmapDrawable);
    }

    private LoginIndividualActivity passwordStep(LoginIndividualActivity login) {
        // The number is MOBILE without its leading 44, so it is the registered one.
        enterPhone(login, "7911123456");
        acceptTerms(login);
        // Returns the same screen, so the call can wrap open.
        return login;
    }

    private void enterPhone(LoginIndividualActivity login, String digits) {
        ((PhoneNumberEditText) login.findViewById(R.id.loginIndividualInputPhoneFragment_phoneNumberEditText))
                .getPhoneEditText().setText(digits);
        // Tapping the agreement layout ticks the phone agreement before continuing.
        click(login, R.id.loginIndividualInputPhoneFragment_phoneAgreementLayout);
        click(login, R.id.loginActivity_continueButton);
    }

    private void acceptTerms(Activity caller) {
        // The terms are shown in a separate BaseActionActivity that the caller starts.
        Intent started = next(BaseActionActivity.class);
        BaseActionActivity terms = open(started);
        click(terms, R.id.termsAndConditionsModalFragment_agreeSwitcher);
        click(terms, R.id.termsAndConditionsModalFragment_positiveButton);
        // The terms result goes back to whichever screen started them, the login screen or the
        // registration screen.
        back(caller, started, terms);
    }

    private RecoveryPasswordActivity verifyCode(RecoveryPasswordActivity recovery, String code, String newPassword) {
        // Waits for the state the recovery screen shows after asking for the code: the resend link
        // disabled and the seconds countdown visible.
        waitFor(() -> !recovery.findViewById(R.id.recoveryPasswordActivity_resendTextView).isEnabled()
                && recovery.findViewById(R.id.recoveryPasswordActivity_resendAfterSecondsTextView).isShown());
        ((PasswordView) recovery.findViewById(R.id.recoveryPasswordActivity_passwordView)).getEditText().setText(code);
        // Entering the code brings up the new-password form; its fields exist only once it is
        // shown.
        waitFor(() -> recovery.findViewById(R.id.newIndividualPasswordModalFragment_newPasswordEditText) != null);
        type(recovery, R.id.newIndividualPasswordModalFragment_newPasswordEditText, newPassword);
        type(recovery, R.id.newIndividualPasswordModalFragment_confirmPasswordEditText, newPassword);
        // submit taps the positive button of the form's shared button group.
        submit(recovery);
        return recovery;
    }

    private TextView field(LoginActivity login, int id) {
        // Searching only the current step's view matters where steps share a view id, as the
        // account and caller name steps do.
        return (TextView) login.getCurrentStep().getView().findViewById(id);
    }
}
