package com.telsaria.sherlock.mobile.client.rest;

import android.content.SharedPreferences;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.telsaria.china.prefs.EncryptedSharedPreferencesProvider;
import com.telsaria.china.rest.ChinaOkHttpClientInterceptor;
import com.telsaria.china.utils.StringUtils;

import java.io.IOException;

import org.brooth.jeta.inject.Inject;

/**
 * The client's OkHttp interceptor. Besides the framework's work (enable/disable, cancelling on
 * disconnect, publishing unsuccessful responses), it sends the app's API keys, which the
 * registration stores in the encrypted preferences (SHERBOOK_PUBLIC_KEY,
 * SHERBOOK_AUTHENTICATION_TOKEN), as the {@value #PUBLIC_KEY_HEADER} and
 * {@value #AUTHENTICATION_TOKEN_HEADER} headers of every call through the client, Retrofit or
 * not. Keys that are not stored are not sent.
 */
public class ClientOkHttpClientInterceptor extends ChinaOkHttpClientInterceptor {

    public static final String PUBLIC_KEY_HEADER = "X-Sherbook-Public-Key";
    public static final String AUTHENTICATION_TOKEN_HEADER = "X-Sherbook-Authentication-Token";

    /**
     * Injected by the framework constructor, together with the framework fields.
     */
    @Inject
    protected EncryptedSharedPreferencesProvider encryptedPrefsProvider;

    @Override
    public Response process(Chain chain, Request request) throws IOException {
        SharedPreferences encryptedPrefs = encryptedPrefsProvider.getPrefs();
        String publicKey = encryptedPrefs.getString("SHERBOOK_PUBLIC_KEY", null);
        String authenticationToken = encryptedPrefs.getString("SHERBOOK_AUTHENTICATION_TOKEN", null);

        Request.Builder builder = request.newBuilder();
        if (StringUtils.isNotBlank(publicKey)) {
            builder.header(PUBLIC_KEY_HEADER, publicKey);
        }
        if (StringUtils.isNotBlank(authenticationToken)) {
            builder.header(AUTHENTICATION_TOKEN_HEADER, authenticationToken);
        }
        // A call replayed after a relogin (ChinaOkHttpClientInterceptor.intercept) sends the tokens stored since.
        replaceToken(builder, request, ClientRequestInterceptor.RETAIL_TOKEN_HEADER, encryptedPrefs.getString("LOGGED_IN_RETAIL", null));
        replaceToken(builder, request, ClientRequestInterceptor.CORPORATE_TOKEN_HEADER, encryptedPrefs.getString("LOGGED_IN_CORPORATE", null));
        return super.process(chain, builder.build());
    }

    private static void replaceToken(Request.Builder builder, Request request, String header, String token) {
        if (request.header(header) == null) {
            return;
        }
        if (StringUtils.isNotBlank(token)) {
            builder.header(header, token);
        } else {
            builder.removeHeader(header);
        }
    }
}
