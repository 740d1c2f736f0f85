/*
 * Tests the app's reaction to sessions the backend no longer accepts. Each test logs customers in
 * through the login actions, then either overwrites the stored tokens with random ones or bans a
 * phone on the backend, and calls LoadBookingSettingsAction. The outcome is read from the action
 * result, the encrypted prefs and the next activity Robolectric recorded as started.
 */
package com.telsaria.sherlock.mobile.client.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.sherlock.mobile.client.actions.login.LoginCorporateAction;
import com.telsaria.sherlock.mobile.client.actions.login.LoginRetailAction;
import com.telsaria.sherlock.mobile.client.actions.settings.LoadBookingSettingsAction;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.host.AppTestBase;
import com.telsaria.sherlock.mobile.client.rest.pojo.settings.LoadBookingSettingsResponse;

import org.junit.Test;

import java.util.Arrays;
import java.util.UUID;

/**
 * App.on401Response: a REST call the backend answers 401 makes the app log its customers in again and retry, or log
 * out a customer the backend put on hold.
 */
public class AppReloginTest extends AppTestBase {

    /**
     * The exact text expected in the welcome intent's LOGIN_DETAILS_MESSAGE extra.
     */
    private static final String ON_HOLD = "Your account is on hold. Please call customer service.";

    private SharedPreferences prefs() {
        return app().encryptedPrefsProvider.getPrefs();
    }

    /**
     * Each ban test uses its own phone. The backend is started once per class, so a ban on the
     * shared PHONE would carry over into later tests.
     */
    private void loggedInRetail(String phone) {
        backend.registerRetailCustomer(phone, PASSWORD, "Rita Banned");
        execute(new LoginRetailAction(PASSWORD, phone));
    }

    private void loggedInCorporate() {
        // The same account, code and name are passed to buildCorporateAuthFields below, so the
        // login matches the registered account.
        backend.setCorporateAccount("ACC7", "Acme Care", "2468", "Bob Caller");
        execute(new LoginCorporateAction(ProfileUtils.buildCorporateAuthFields("ACC7", "Bob Caller", "2468"),
                "+447700900456", "bob@acme.test", true));
    }

    /**
     * The given customer types become the list whose booking settings are loaded; this call is
     * what meets the backend's refusal.
     */
    private RestActionResult<LoadBookingSettingsResponse> loadSettings(CustomerType... types) {
        return execute(new LoadBookingSettingsAction(Arrays.asList(types)));
    }

    @Test
    public void lostSessionsAreRenewedRetailThenCorporateAndTheCallRetried() {
        loggedInRetail();
        loggedInCorporate();
        // Random UUIDs serve as tokens the backend never issued.
        String lostRetail = UUID.randomUUID().toString();
        String lostCorporate = UUID.randomUUID().toString();
        // commit writes synchronously, unlike apply, so the action reads the replaced tokens.
        prefs().edit().putString("LOGGED_IN_RETAIL", lostRetail).putString("LOGGED_IN_CORPORATE", lostCorporate).commit();

        RestActionResult<LoadBookingSettingsResponse> result = loadSettings(CustomerType.CORPORATE, CustomerType.RETAIL);

        assertTrue(result.isSuccessful());
        // One booking setting comes back for each requested type, so both sessions were renewed
        // before the retry succeeded.
        assertEquals(2, result.value.bookingSettings.size());
        // The old value as default means this passes only if a new token was stored.
        assertNotEquals(lostRetail, prefs().getString("LOGGED_IN_RETAIL", lostRetail));
        assertNotEquals(lostCorporate, prefs().getString("LOGGED_IN_CORPORATE", lostCorporate));
    }

    @Test
    public void bannedRetailIsLoggedOutAndWelcomeOpensWithTheOnHoldMessage() {
        loggedInRetail("+447700900601");
        // The ban comes after login, so a token and password are stored and must be removed.
        backend.ban("+447700900601");

        assertFalse(loadSettings(CustomerType.RETAIL).isSuccessful());

        Intent welcome = shadowOf(app()).getNextStartedActivity();
        assertEquals(app().welcomeActivityClass.getName(), welcome.getComponent().getClassName());
        assertTrue(welcome.getBooleanExtra("LOGIN_PROBLEM", false));
        assertEquals(ON_HOLD, welcome.getStringExtra("LOGIN_DETAILS_MESSAGE"));
        assertEquals(CustomerType.RETAIL, welcome.getSerializableExtra("CUSTOMER_TYPE"));
        // The token and password are removed, while the phone is kept (next line).
        assertFalse(prefs().contains("LOGGED_IN_RETAIL") || prefs().contains("INDIVIDUAL_PROFILE_PASSWORD"));
        assertEquals("+447700900601", prefs().getString("INDIVIDUAL_PROFILE_MOBILE_PHONE", null));
    }

    @Test
    public void bannedRetailBesideCorporateLeavesCorporateLoggedInWithoutWelcome() {
        loggedInRetail("+447700900602");
        loggedInCorporate();
        String corporateToken = prefs().getString("LOGGED_IN_CORPORATE", null);
        backend.ban("+447700900602");

        assertFalse(loadSettings(CustomerType.RETAIL).isSuccessful());

        // With a corporate customer still logged in, no welcome screen is started.
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(prefs().contains("LOGGED_IN_RETAIL"));
        assertEquals(corporateToken, prefs().getString("LOGGED_IN_CORPORATE", null));
        // The corporate session still works after the retail logout.
        assertTrue(loadSettings(CustomerType.CORPORATE).isSuccessful());
    }
}
