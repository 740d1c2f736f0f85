/*
 * Checks that the RestManager endpoint follows the server-URL preference set on the settings
 * screen. The test starts a second backend, registers a customer on it and calls the preference's
 * change listener with two values. The first value changes only the URL's scheme, and the endpoint
 * stays on the first backend. The second is the second backend's own URL, and the endpoint moves
 * to it. A login against the new endpoint then shows that calls reach the second server.
 */
package com.telsaria.sherlock.mobile.client.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.preference.Preference;

import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.actions.login.LoginRetailAction;
import com.telsaria.sherlock.mobile.client.host.AppTestBase;
import com.telsaria.sherlock.mobile.client.prefs.SherlockClientSharedPreferencesInitializer;
import com.telsaria.sherlock.mobile.client.ui.activities.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.BackendServer;

/**
 * ClientRestManager takes its endpoint from the server-URL setting and moves when the settings screen changes it.
 */
public class ServerAddressTest extends AppTestBase {

    @Test
    public void restCallsGoToTheServerAddressSetOnTheSettingsScreen() {
        RestManager rest = (RestManager) MetaHelper.appMetaScope().getMetaProducer(RestManager.class).getInstance();
        assertEquals(backend.url(), rest.getEndpoint());
        // A second server is started so the endpoint change can be told apart from the first
        // backend; the finally block stops it whatever the outcome.
        BackendServer other = BackendServer.start();
        try {
            other.registerRetailCustomer("+447700900888", PASSWORD, "Otto Other");
            Preference serverUri = Robolectric.setupActivity(SettingsActivity.class)
                    .findPreference(SherlockClientSharedPreferencesInitializer.SERVER_URI_KEY);

            // The listener is called directly, as the settings screen would on a change;
            // substring(4) drops the URL's first four characters so only the scheme differs.
            serverUri.getOnPreferenceChangeListener().onPreferenceChange(serverUri, "ftp" + other.url().substring(4));
            assertEquals(backend.url(), rest.getEndpoint());
            serverUri.getOnPreferenceChangeListener().onPreferenceChange(serverUri, other.url());
            assertEquals(other.url(), rest.getEndpoint());
            // The customer exists only on the second server, so getting a token here shows the
            // login went there.
            assertNotNull(execute(new LoginRetailAction(PASSWORD, "+447700900888")).value.token);
        } finally {
            other.stop();
        }
    }
}
