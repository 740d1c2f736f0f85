/*
 * Shows a card payment flow in the inherited web view while sending the app's REST headers with
 * every GET to the app's own server. loadRedirectPage handles the first page and
 * onShouldInterceptRequest handles the pages loaded after it. Both ask isServerUrl whether a URL
 * lies under the REST endpoint, and both take their headers from getServerHeaders, which runs the
 * REST request interceptor into a map. Intercepted pages are fetched with HttpURLConnection in
 * loadServerPage and handed back as a WebResourceResponse; a redirect status or an IOException
 * leaves the load to the response the web view was given.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.telsaria.china.log.Logger;
import com.telsaria.sherlock.mobile.client.dto.booking.RedirectDto;
import com.telsaria.sherlock.mobile.client.dto.enums.RedirectMethod;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

import retrofit.RequestInterceptor;

/**
 * The payment page flow of the Cayman card provider. It is RedirectActivity, except that the pages
 * of the app's own server (the card pages the server hands out and its job/payment/mirror page)
 * are requested with the same headers as the app's REST calls, so the server knows the device and
 * the logged-in customer.
 */
@Producer
public class CaymanRedirectActivity extends RedirectActivity {

    /**
     * Supplies the endpoint that marks server URLs and the interceptor that produces the headers;
     * both are read on every check, so their current values apply to each request.
     */
    @Inject
    protected ClientRestManager clientRestManager;

    @Override
    public void loadRedirectPage(RedirectDto redirectInfo) {
        // A POST is left to the parent, since loadUrl with headers issues a GET and would drop the
        // form body.
        if (redirectInfo.method != RedirectMethod.POST && isServerUrl(redirectInfo.url)) {
            webView.loadUrl(redirectInfo.url, getServerHeaders());
        } else {
            super.loadRedirectPage(redirectInfo);
        }
    }

    /**
     * GET requests to the app's server are made here with the app's headers; everything else is
     * loaded by the web view as usual.
     */
    @Override
    public WebResourceResponse onShouldInterceptRequest(WebView view, WebResourceRequest request,
                                                        WebResourceResponse response) {
        String url = request.getUrl().toString();
        // Only GETs can be replayed here, because the intercept callback gives the method and
        // headers but no request body; other methods and foreign URLs keep the given response.
        if (!"GET".equalsIgnoreCase(request.getMethod()) || !isServerUrl(url)) {
            return response;
        }
        try {
            WebResourceResponse page = loadServerPage(url, request.getRequestHeaders());
            // A null page means a 3xx status; the given response is used instead, just as after an
            // IOException.
            return page != null ? page : response;
        } catch (IOException e) {
            Logger.INSTANCE.e("Server page failed: " + url, e);
            return response;
        }
    }

    /**
     * A URL counts as a server URL when it starts with the endpoint and the match ends at a
     * boundary: the URL ends there, the endpoint ends with a slash, or the next character is '/',
     * '?' or '#'. With an endpoint ending in /api, /api/jobs and /api?x match but /apis does not;
     * a null URL or endpoint never matches.
     */
    private boolean isServerUrl(String url) {
        String endpoint = clientRestManager.getEndpoint();
        return url != null && endpoint != null && url.startsWith(endpoint)
                && (url.length() == endpoint.length() || endpoint.endsWith("/")
                || "/?#".indexOf(url.charAt(endpoint.length())) >= 0);
    }

    private Map<String, String> getServerHeaders() {
        final Map<String, String> headers = new HashMap<>();
        // The interceptor is driven with a facade that keeps only headers, and path and query
        // parameters are dropped; a fresh map on each call picks up the interceptor's current
        // values.
        clientRestManager.getRequestInterceptor().intercept(new RequestInterceptor.RequestFacade() {
            @Override
            public void addHeader(String name, String value) {
                headers.put(name, value);
            }

            @Override
            public void addPathParam(String name, String value) {
            }

            @Override
            public void addEncodedPathParam(String name, String value) {
            }

            @Override
            public void addQueryParam(String name, String value) {
            }

            @Override
            public void addEncodedQueryParam(String name, String value) {
            }
        });
        return headers;
    }

    private WebResourceResponse loadServerPage(String url, Map<String, String> requestHeaders) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (requestHeaders != null) {
            for (Map.Entry<String, String> header : requestHeaders.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        // The page's own headers go on first and the server headers after, so where names clash
        // the app's value wins, as setRequestProperty replaces an earlier value.
        for (Map.Entry<String, String> header : getServerHeaders().entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }

        int statusCode = connection.getResponseCode();
        // A 3xx that reaches here yields null, so the caller hands the load back to the web view.
        if (statusCode >= 300 && statusCode < 400) {
            connection.disconnect();
            return null;
        }
        // Error statuses carry their body on the error stream; getInputStream throws for them.
        InputStream body = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();

        // Content-Type is split on ';'. For example, "text/html; charset=ISO-8859-1" gives mime
        // type text/html and encoding ISO-8859-1, and without the header the defaults text/html
        // and UTF-8 stand.
        String contentType = connection.getContentType();
        String mimeType = "text/html";
        String encoding = "UTF-8";
        if (contentType != null) {
            String[] parts = contentType.split(";");
            mimeType = parts[0].trim();
            for (int i = 1; i < parts.length; i++) {
                String part = parts[i].trim();
                if (part.toLowerCase().startsWith("charset=")) {
                    encoding = part.substring("charset=".length());
                }
            }
        }

        Map<String, String> responseHeaders = new HashMap<>();
        // Only the first value of each header is kept, and the status-line entry, whose key is
        // null, is skipped.
        for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
            if (header.getKey() != null && header.getValue() != null && !header.getValue().isEmpty()) {
                responseHeaders.put(header.getKey(), header.getValue().get(0));
            }
        }
        // WebResourceResponse rejects an empty reason phrase, so "OK" is used when the server
        // sends none.
        String reason = connection.getResponseMessage();
        return new WebResourceResponse(mimeType, encoding, statusCode,
                reason != null && !reason.isEmpty() ? reason : "OK", responseHeaders, body);
    }
}
