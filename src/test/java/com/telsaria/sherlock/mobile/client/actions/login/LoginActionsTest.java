/*
 * Tests the login actions against the test backend, running each through the app scope's
 * ActionExecutor and checking the tokens kept in the encrypted shared preferences. Most tests
 * first log customers in with loggedInRetail or loggedInBoth. They then run LoginAction and read
 * the LOGGED_IN_RETAIL and LOGGED_IN_CORPORATE keys to see whether each token was replaced,
 * removed or kept. Two tests replace the backend with a local HttpServer through serve. The last
 * two cover LoginRetailAction's argument checks and what a relogin stores compared with a first
 * login.
 */
package com.telsaria.sherlock.mobile.client.actions.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.sun.net.httpserver.HttpServer;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.sherlock.mobile.client.actions.ChangeServerUrlAction;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.host.AppTestBase;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.activities.SettingsActivity;

import org.junit.Test;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * LoginAction (the start's relogin of every activated profile) and LoginRetailAction against the backend stand-in.
 */
public class LoginActionsTest extends AppTestBase {

    /**
     * Casts the app meta scope to its generated implementation to reach the encrypted prefs
     * provider, the store that every test here reads tokens and profile keys from.
     */
    private SharedPreferences secure() {
        return ((ChinaAppScope_Metacode.MetaScopeImpl<?>) MetaHelper.appMetaScope())
                .com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer().getInstance().getPrefs();
    }

    /**
     * Logs in retail, then corporate. Each assertNotNull checks that a token landed before the
     * next step, so a failure later in a test points at the action under test and not at its
     * setup.
     */
    private void loggedInBoth() {
        loggedInRetail();
        assertNotNull(secure().getString("LOGGED_IN_RETAIL", null));
        // The null third value matches the null passed to buildCorporateAuthFields below, so the
        // login's fields agree with the registered account.
        backend.setCorporateAccount("ACME1", "Acme Ltd", null);
        execute(new LoginCorporateAction(ProfileUtils.buildCorporateAuthFields("ACME1", "Bob Lee", null),
                "+447700900777", "bob@acme.test", false));
        assertNotNull(secure().getString("LOGGED_IN_CORPORATE", null));
    }

    /** Points the app's server setting at a local server answering every call with the code and body, as the settings screen does. */
    private HttpServer serve(int code, String body) throws IOException {
        // Port 0 lets the system pick a free port, which is read back through
        // getAddress().getPort() to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A single context on "/" catches every path, so each endpoint the app calls gets the same
        // code and body.
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // The length passed here becomes a fixed Content-Length, so exactly bytes.length bytes
            // must be written next.
            exchange.sendResponseHeaders(code, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // Changing the setting alone is not enough: the event published next makes the REST
        // manager read it again; without it, calls would still go to the test backend.
        execute(new ChangeServerUrlAction("http://127.0.0.1:" + server.getAddress().getPort() + "/"));
        MetaHelper.bus().publish(new SettingsActivity.OnServerUriChangedEvent());
        return server;
    }

    @Test
    public void loginActionReloginsBothActivatedProfiles() {
        loggedInBoth();
        String retail = secure().getString("LOGGED_IN_RETAIL", null);
        String corporate = secure().getString("LOGGED_IN_CORPORATE", null);

        RestActionResult<BaseResponse> result = execute(new LoginAction());

        assertEquals(ResponseStatus.OK, result.value.status);
        // Using the old token as the default makes this fail both when the key is gone and when it
        // is unchanged, so it passes only for a new token.
        assertNotEquals(retail, secure().getString("LOGGED_IN_RETAIL", retail));
        assertNotEquals(corporate, secure().getString("LOGGED_IN_CORPORATE", corporate));
    }

    @Test
    public void refusedRetailReloginRemovesOnlyTheRetailToken() {
        loggedInBoth();
        // Registering the same phone again with another password makes the stored password wrong,
        // so the backend refuses the retail relogin.
        backend.registerRetailCustomer(PHONE, "changed1", "Ann Rider");

        RestActionResult<BaseResponse> result = execute(new LoginAction());

        // A refusal comes back as a response with a status and a message, not as a failed action.
        assertEquals(ResponseStatus.OPERATION_UNAVAILABLE, result.value.status);
        assertNotNull(result.value.errorMessage);
        assertFalse(secure().contains("LOGGED_IN_RETAIL"));
        assertTrue(secure().contains("LOGGED_IN_CORPORATE"));
    }

    @Test
    public void reloginAnswerWithoutTokenRemovesTheToken() throws IOException {
        loggedInRetail();
        assertTrue(secure().contains("LOGGED_IN_RETAIL"));
        // A 200 OK body with no token field.
        HttpServer server = serve(200, "{\"status\":\"OK\"}");
        try {
            assertEquals(ResponseStatus.OK, execute(new LoginAction()).value.status);
            // Even with status OK, an answer without a token removes the stored one.
            assertFalse(secure().contains("LOGGED_IN_RETAIL"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void serverErrorFailsTheActionWithRestServerErrorAndKeepsTheToken() throws IOException {
        loggedInRetail();
        String token = secure().getString("LOGGED_IN_RETAIL", null);
        assertNotNull(token);
        // Answers every call with HTTP 500 and an empty JSON object.
        HttpServer server = serve(500, "{}");
        try {
            RestActionResult<BaseResponse> result = execute(new LoginAction());
            // A server error leaves value null and fills serverError instead, and the stored token
            // is kept.
            assertNull(result.value);
            assertNotNull(result.serverError);
            assertEquals(token, secure().getString("LOGGED_IN_RETAIL", null));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void retailLoginNeedsPhoneAndPassword() {
        backend.registerRetailCustomer(PHONE, PASSWORD, "Ann Rider");
        // Arguments are password then phone: first the phone is empty, then the password; both
        // make execute throw.
        assertThrows(IllegalStateException.class, () -> execute(new LoginRetailAction(PASSWORD, "")));
        assertThrows(IllegalStateException.class, () -> execute(new LoginRetailAction("", PHONE)));
        assertFalse(secure().contains("LOGGED_IN_RETAIL"));
    }

    @Test
    public void firstLoginStoresTheProfileReloginOnlyTheToken() {
        backend.registerRetailCustomer(PHONE, PASSWORD, "Ann Rider");
        // The relogin flag is set before execute, so this first call for the customer already
        // behaves as a relogin.
        LoginRetailAction relogin = new LoginRetailAction(PASSWORD, PHONE, false);
        relogin.relogin = true;
        assertEquals(ResponseStatus.OK, execute(relogin).value.status);
        assertNotNull(secure().getString("LOGGED_IN_RETAIL", null));
        // A relogin stores only the token and no profile keys.
        assertFalse(secure().contains("RETAIL_PROFILE_ACTIVATED"));
        assertFalse(secure().contains("INDIVIDUAL_PROFILE_PASSWORD"));

        // A plain login stores the activation flag, phone, password and name along with the token.
        assertEquals(ResponseStatus.OK, execute(new LoginRetailAction(PASSWORD, PHONE)).value.status);
        assertTrue(secure().getBoolean("RETAIL_PROFILE_ACTIVATED", false));
        assertEquals(PHONE, secure().getString("INDIVIDUAL_PROFILE_MOBILE_PHONE", null));
        assertEquals(PASSWORD, secure().getString("INDIVIDUAL_PROFILE_PASSWORD", null));
        assertEquals("Ann Rider", secure().getString("INDIVIDUAL_PROFILE_NAME", null));
    }
}
