/*
 * Supplies a SharedPreferences instance backed by AndroidX encrypted preferences. When the
 * encrypted store cannot be built, it falls back to the plain injected preferences. Construction
 * injects application and prefs, then opens the store, and getPrefs returns whichever instance
 * resulted.
 */
package com.telsaria.china.prefs;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.telsaria.china.meta.MetaHelper;

import java.io.IOException;
import java.security.GeneralSecurityException;

import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

@Producer()
public class EncryptedSharedPreferencesProvider {

    @Inject
    protected Application application;

    @Inject
    protected SharedPreferences prefs;

    private SharedPreferences encryptedPrefs;

    public EncryptedSharedPreferencesProvider() {
        // Injection must run before initPrefs, which reads application and, on failure, prefs.
        MetaHelper.inject(this);
        initPrefs();
    }

    private void initPrefs() {
        try {
            final MasterKey masterKey = new MasterKey.Builder(application).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
            encryptedPrefs = EncryptedSharedPreferences.create(application, application.getPackageName() + "_encrypted_preferences",
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (IOException | GeneralSecurityException e) {
            // On a key or I/O error, callers silently get the unencrypted preferences.
            encryptedPrefs = prefs;
        }
    }

    public SharedPreferences getPrefs() {
        return encryptedPrefs;
    }
}
