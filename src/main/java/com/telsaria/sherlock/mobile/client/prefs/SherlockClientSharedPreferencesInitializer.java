package com.telsaria.sherlock.mobile.client.prefs;

import android.content.SharedPreferences;

import com.telsaria.china.log.Logger;
import com.telsaria.china.prefs.EncryptedSharedPreferencesProvider;
import com.telsaria.china.prefs.SharedPreferencesInitializer;
import com.telsaria.sherlock.mobile.client.R;

import java.util.Map;

import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * Runs at application start (ClientAppScope gives it in place of the framework initializer).
 * After the framework defaults (application id, version name) it:
 * <ul>
 * <li>stores the server address from the resource serverUri when none is stored yet, so a stored
 * address (a test server, one chosen in the settings) is kept;</li>
 * <li>moves login and profile values left in the plain preferences by an older version into the
 * encrypted preferences, where every reader looks for them.</li>
 * </ul>
 */
@Producer
public class SherlockClientSharedPreferencesInitializer extends SharedPreferencesInitializer {

    /**
     * Preference key of the server address, for example "http://127.0.0.1:8080/", which
     * ClientRestManager uses as its endpoint.
     */
    public static final String SERVER_URI_KEY = "SERVER_URI";

    /**
     * Keys that belong in the encrypted preferences.
     */
    private static final String[] ENCRYPTED_KEYS = {
            "LOGGED_IN_RETAIL", "LOGGED_IN_CORPORATE",
            "RETAIL_PROFILE_ACTIVATED", "CORPORATE_PROFILE_ACTIVATED",
            "INDIVIDUAL_PROFILE_NAME", "INDIVIDUAL_PROFILE_EMAIL",
            "INDIVIDUAL_PROFILE_MOBILE_PHONE", "INDIVIDUAL_PROFILE_PASSWORD",
            "PRIORITY_ACCOUNT_ACCOUNT_NUMBER", "PRIORITY_ACCOUNT_ACCOUNT_PIN", "PRIORITY_ACCOUNT_NAME",
            "PRIORITY_ACCOUNT_CALLER_NAME", "PRIORITY_ACCOUNT_EMAIL", "PRIORITY_ACCOUNT_MOBILE_PHONE",
            "SHERBOOK_PUBLIC_KEY", "SHERBOOK_AUTHENTICATION_TOKEN"
    };

    @Inject
    protected EncryptedSharedPreferencesProvider encryptedPrefsProvider;

    @Override
    public void init() {
        super.init();

        if (!prefs.contains(SERVER_URI_KEY)) {
            prefs.edit().putString(SERVER_URI_KEY, application.getString(R.string.serverUri)).apply();
        }

        moveToEncryptedPrefs();
    }

    /**
     * Does nothing when the encrypted preferences could not be created, since the provider then
     * hands out the plain ones.
     */
    private void moveToEncryptedPrefs() {
        SharedPreferences encryptedPrefs = encryptedPrefsProvider.getPrefs();
        if (encryptedPrefs == prefs) {
            return;
        }

        Map<String, ?> plainValues = prefs.getAll();
        SharedPreferences.Editor encryptedEditor = encryptedPrefs.edit();
        SharedPreferences.Editor plainEditor = prefs.edit();
        boolean moved = false;
        for (String key : ENCRYPTED_KEYS) {
            Object value = plainValues.get(key);
            if (value == null) {
                continue;
            }
            // A value already in the encrypted preferences is newer and is kept.
            if (!encryptedPrefs.contains(key)) {
                if (value instanceof Boolean) {
                    encryptedEditor.putBoolean(key, (Boolean) value);
                } else {
                    encryptedEditor.putString(key, value.toString());
                }
            }
            plainEditor.remove(key);
            moved = true;
        }
        if (moved) {
            Logger.INSTANCE.i("login values moved to the encrypted preferences");
            encryptedEditor.apply();
            plainEditor.apply();
        }
    }
}
