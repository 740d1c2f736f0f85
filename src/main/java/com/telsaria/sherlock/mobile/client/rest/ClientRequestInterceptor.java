package com.telsaria.sherlock.mobile.client.rest;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.prefs.EncryptedSharedPreferencesProvider;
import com.telsaria.china.utils.StringUtils;

import org.brooth.jeta.inject.Inject;

import retrofit.RequestInterceptor;

/**
 * Adds the client's headers to every Retrofit request:
 * <ul>
 * <li>{@value #LANGUAGE_HEADER}: the app's current locale as a BCP 47 tag, e.g. "en-US";</li>
 * <li>{@value #DEVICE_ID_HEADER}: the stored DEVICE_ID, or "AID:" and the platform ANDROID_ID;</li>
 * <li>{@value #APP_ID_HEADER}: the stored APP_ID, or the package name;</li>
 * <li>{@value #APP_VERSION_HEADER}: the stored APP_VERSION_NAME, when set;</li>
 * <li>{@value #RETAIL_TOKEN_HEADER} / {@value #CORPORATE_TOKEN_HEADER}: the session token of the
 * logged-in retail / corporate customer (encrypted preferences LOGGED_IN_RETAIL /
 * LOGGED_IN_CORPORATE), only while that customer is logged in.</li>
 * </ul>
 * Values are read on each request, so a login or logout applies to the next call.
 */
public class ClientRequestInterceptor implements RequestInterceptor {

    public static final String LANGUAGE_HEADER = "Accept-Language";
    public static final String DEVICE_ID_HEADER = "X-Device-Id";
    public static final String APP_ID_HEADER = "X-App-Id";
    public static final String APP_VERSION_HEADER = "X-App-Version";
    public static final String RETAIL_TOKEN_HEADER = "X-Retail-Token";
    public static final String CORPORATE_TOKEN_HEADER = "X-Corporate-Token";

    @Inject
    protected SharedPreferences prefs;
    @Inject
    protected EncryptedSharedPreferencesProvider encryptedPrefsProvider;
    @Inject
    protected Context context;

    public ClientRequestInterceptor() {
        MetaHelper.inject(this);
    }

    @Override
    public void intercept(RequestFacade request) {
        request.addHeader(LANGUAGE_HEADER, context.getResources().getConfiguration().locale.toLanguageTag());

        // Same rule as the device info sent in login requests.
        String deviceId = prefs.getString("DEVICE_ID", null);
        if (StringUtils.isBlank(deviceId)) {
            deviceId = "AID:" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        request.addHeader(DEVICE_ID_HEADER, deviceId);
        request.addHeader(APP_ID_HEADER, prefs.getString("APP_ID", context.getPackageName()));

        String appVersion = prefs.getString("APP_VERSION_NAME", null);
        if (StringUtils.isNotBlank(appVersion)) {
            request.addHeader(APP_VERSION_HEADER, appVersion);
        }

        SharedPreferences encryptedPrefs = encryptedPrefsProvider.getPrefs();
        String retailToken = encryptedPrefs.getString("LOGGED_IN_RETAIL", null);
        if (StringUtils.isNotBlank(retailToken)) {
            request.addHeader(RETAIL_TOKEN_HEADER, retailToken);
        }
        String corporateToken = encryptedPrefs.getString("LOGGED_IN_CORPORATE", null);
        if (StringUtils.isNotBlank(corporateToken)) {
            request.addHeader(CORPORATE_TOKEN_HEADER, corporateToken);
        }
    }
}
