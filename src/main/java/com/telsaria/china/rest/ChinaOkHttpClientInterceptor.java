/*
 * OkHttp interceptor that can block outgoing calls, times and logs each call, and lets event
 * subscribers retry failed ones. A static enabled flag is shared by every instance; while it is
 * false, calls without the force-enabled header fail with an IOException. Registered clients are
 * kept in a weak set, so disable, a network-disconnect broadcast and the cookie helpers can reach
 * all of them. A non-200 response is published as an UnsuccessfulResponseEvent, and the
 * subscribers' answer decides whether the request is sent again.
 */
package com.telsaria.china.rest;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;

import com.telsaria.china.events.EventBus;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.os.SimpleAsyncTask;
import com.telsaria.china.utils.BooleanUtils;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * Interceptor for {@link OkHttpClient}:
 * <p/>
 * {@link UnsuccessfulResponseEvent} will be sent with response if it has unsuccessful code.
 * <p/>
 * Can disables all clients {@link #disable()} with force excluding.
 * To exclude header specify configured {@link #FORCE_ENABLED_HEADER} header.
 * So \"You shall not pass interceptor\"
 * <p/>
 */
@Producer
public class ChinaOkHttpClientInterceptor implements Interceptor {

    private static final String DO_NOT_RESOLVE_ERRORS_HEADER_KEY = "no-resolved-error-codes";
    /**
     * A request with this header skips the unsuccessful-response event and the replay. Only the
     * key's presence is tested, not its value.
     */
    public static final String DO_NOT_RESOLVE_ERRORS_HEADER = DO_NOT_RESOLVE_ERRORS_HEADER_KEY + ": 1";
    private static final String FORCE_ENABLED_HEADER_KEY = "force-enabled";
    /**
     * Requests carrying this key pass even while interception is disabled; any value counts.
     */
    public static final String FORCE_ENABLED_HEADER = FORCE_ENABLED_HEADER_KEY + ": 1";

    @Inject
    protected EventBus bus;
    @Inject
    protected Application app;

    /**
     * Static, so enable and disable affect every interceptor instance and every client at once.
     */
    protected static boolean enabled = true;
    /**
     * Maps a pending non-200 response to the resolution chosen for it; null means no answer yet.
     */
    protected final Map<Response, Boolean> unresolvedResponses = Collections.synchronizedMap(new HashMap<>());
    /**
     * Weak keys let a client that nothing else references drop out without being removed.
     * Iterating over the set must hold its lock.
     */
    protected final Set<OkHttpClient> clients = Collections
            .synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    /**
     * True after the last call failed with an IOException; false after the last call got any
     * response, even a non-200 one.
     */
    protected volatile boolean networkProblems = false;

    public ChinaOkHttpClientInterceptor() {
        MetaHelper.inject(this);
        MetaHelper.registerSubscriber(this);

        // Listens for connectivity changes on the application context. Only the DISCONNECTED state
        // triggers work; the other states just log.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getExtras() != null) {
                    final NetworkInfo ni = (NetworkInfo) intent.getExtras().get(ConnectivityManager.EXTRA_NETWORK_INFO);
                    if (ni == null) {
                        return;
                    } else if (ni.getState() == NetworkInfo.State.CONNECTED) {
                        Logger.INSTANCE.i("connected to connection provider: " + ni.getTypeName() + "/" + ni.getSubtypeName());
                    } else if (ni.getState() == NetworkInfo.State.DISCONNECTED) {
                        Logger.INSTANCE.i("disconnected from connection provider: " + ni.getTypeName() + "/" + ni.getSubtypeName());
                        // On the main thread the cancel is moved to a pooled background task; on
                        // any other thread it runs inline.
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            new SimpleAsyncTask() {
                                @Override
                                public Void doInBackground(Object... params) {
                                    closeActiveConnections();
                                    return null;
                                }
                            }.executeFromPool();
                        } else {
                            closeActiveConnections();
                        }
                    }
                }

            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void enable() {
        Logger.INSTANCE.i("enable");
        enabled = true;
    }

    public void disable() {
        Logger.INSTANCE.i("disable");
        enabled = false;
        closeActiveConnections();
    }

    public void closeConnections(Object tag) {
        Logger.INSTANCE.i("closeConnections");
        synchronized (clients) {
            for (OkHttpClient client : clients) {
                client.cancel(tag);
            }
        }
    }

    public void closeActiveConnections() {
        Logger.INSTANCE.i("closeActiveConnections");
        // This tag's equals returns true for any argument, so a cancel that matches calls through
        // the tag's equals reaches every call of every client.
        closeConnections(new Object() {
            @Override
            public boolean equals(Object o) {
                return true;
            }
        });
    }

    public void clearCookies() {
        Logger.INSTANCE.i("clearCookies()");
        synchronized (clients) {
            for (OkHttpClient client : clients) {
                CookieHandler cookieHandler = client.getCookieHandler();
                if (cookieHandler instanceof CookieManager) {
                    ((CookieManager) cookieHandler).getCookieStore().removeAll();
                }
            }
        }
    }

    /**
     * Cookies are gathered only from clients whose cookie handler is a CookieManager. An empty
     * list can also mean that no such client is registered.
     */
    public List<HttpCookie> getCookies() {
        Logger.INSTANCE.i("getCookies()");
        List<HttpCookie> result = new ArrayList<>();
        synchronized (clients) {
            for (OkHttpClient client : clients) {
                CookieHandler cookieHandler = client.getCookieHandler();
                if (cookieHandler instanceof CookieManager) {
                    result.addAll(((CookieManager) cookieHandler).getCookieStore().getCookies());
                }
            }
        }
        return result;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!isEnabled(request)) {
            throw new IOException("disabled");
        }

        long startNs = SystemClock.elapsedRealtime();
        Logger.INSTANCE.rest(String.format("> %s %s", request.method(), request.url().toString()));
        Response response;
        try {
            response = process(chain, request);
        } catch (IOException e) {
            networkProblems = true;
            throw e;
        }
        networkProblems = false;

        long tookMs = SystemClock.elapsedRealtime() - startNs;

        Logger.INSTANCE.rest(String.format(Locale.US, "< %d, %dms", response.code(), tookMs));

        if (response.code() != 200) {
            boolean recursiveCall = false;
            if (request.header(DO_NOT_RESOLVE_ERRORS_HEADER_KEY) == null) {
                // The null marker registers this response, so a concurrent resolve-all for the
                // same code can fill it in.
                unresolvedResponses.put(response, null);
                synchronized (this) {
                    // Inside the lock, a value set meanwhile by another request's resolve-all
                    // means the event is not published again. Example: two 401 responses arrive
                    // together; the first publishes, a subscriber sets resolvedAll true, both
                    // entries become true, and the second skips publishing and is replayed.
                    if (unresolvedResponses.get(response) == null) {
                        UnsuccessfulResponseEvent event = new UnsuccessfulResponseEvent(response);
                        bus.publish(event);
                        if (event.isResolvedAll() != null) {
                            synchronized (unresolvedResponses) {
                                for (Response r : unresolvedResponses.keySet()) {
                                    if (r.code() == response.code()) {
                                        unresolvedResponses.put(r, event.isResolvedAll());
                                    }
                                }
                            }
                        } else {
                            // A null isResolved counts as false, so when no subscriber answers,
                            // the response is returned as is.
                            unresolvedResponses.put(response, BooleanUtils.isTrue(event.isResolved()));
                        }
                    }
                }
                // The entry is read and then removed, so the map holds only responses still
                // waiting.
                recursiveCall = unresolvedResponses.get(response);
                unresolvedResponses.remove(response);
            }
            if (recursiveCall) {
                // True replays the request through this interceptor on the same chain; the earlier
                // response is closed and discarded.
                response.body().close();
                return intercept(chain);
            }
        }
        return response;
    }

    public boolean isEnabled(Request request) {
        return enabled || request.header(FORCE_ENABLED_HEADER_KEY) != null;
    }

    public Response process(Chain chain, Request request) throws IOException {
        // Sends the request down the chain. Overriding this changes how the call is made while
        // keeping the logging and replay logic.
        return chain.proceed(request);
    }

    /**
     * Only clients added here are cancelled or have their cookies read; this method does not
     * attach the interceptor to the client.
     */
    public void addOkHttpClient(OkHttpClient client) {
        clients.add(client);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public boolean hasNetworkProblems() {
        return networkProblems;
    }

}
