/*
 * Requests the Sherbook public key and authentication token, sending device info from AppUtils,
 * and stores both in the encrypted preferences on an OK response. Connectivity is checked first.
 * Without an active, connected network no request is made and a RestNetworkError is thrown.
 */
package com.telsaria.sherlock.mobile.client.actions.registration;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.telsaria.china.prefs.EncryptedSharedPreferencesProvider;
import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestNetworkError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.RegistrationRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.registration.LoadSherbookApiKeysRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.registration.LoadSherbookApiKeysResponse;

import org.brooth.jeta.inject.Inject;

/**
 * Loads the Sherbook API keys of the app and stores them in the encrypted preferences
 * (SHERBOOK_PUBLIC_KEY, SHERBOOK_AUTHENTICATION_TOKEN). Without a network connection it fails at
 * once with a network error.
 */
public class LoadSherbookApiKeysAction extends ClientRestAction<LoadSherbookApiKeysResponse> {

    @Inject
    protected ConnectivityManager connectivityManager;
    @Inject
    protected EncryptedSharedPreferencesProvider encryptedPrefsProvider;

    @Override
    public LoadSherbookApiKeysResponse execute(ClientRestManager restManager) throws RestError {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network. A network that
        // exists but is not connected, such as one still connecting, also fails this check.
        if (networkInfo == null || !networkInfo.isConnected()) {
            throw new RestNetworkError("no network connection");
        }

        LoadSherbookApiKeysRequest request = new LoadSherbookApiKeysRequest();
        request.device = AppUtils.getDeviceInfo();

        LoadSherbookApiKeysResponse response = restManager.getService(RegistrationRestService.class).loadSherbookApiKeys(request);
        if (response != null && response.status == ResponseStatus.OK) {
            // Both values go through one editor and are applied once. A null value from the server
            // removes that key instead of storing it.
            encryptedPrefsProvider.getPrefs().edit()
                    .putString("SHERBOOK_PUBLIC_KEY", response.publicKey)
                    .putString("SHERBOOK_AUTHENTICATION_TOKEN", response.authenticationToken)
                    .apply();
        }
        // The response is returned whatever its status, and the caller has to check it.
        return response;
    }
}
