package com.telsaria.sherlock.mobile.client.rest;

import android.content.SharedPreferences;

import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.rest.OkHttpRestClientProvider;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.prefs.SherlockClientSharedPreferencesInitializer;
import com.telsaria.sherlock.mobile.client.ui.activities.SettingsActivity;

import org.brooth.jeta.eventbus.Subscribe;
import org.brooth.jeta.inject.Inject;

import retrofit.client.Client;

/**
 * The client's RestManager. Its endpoint is the server address kept in the preferences under
 * {@link SherlockClientSharedPreferencesInitializer#SERVER_URI_KEY} (the resource serverUri until
 * something else is stored), and it follows changes of that setting. ClientAppScope makes one
 * instance, which also serves every RestAction.
 */
public class ClientRestManager extends RestManager {

    @Inject
    protected static SharedPreferences prefs;

    static {
        // Fills prefs when the class loads, before any constructor reads the endpoint.
        MetaHelper.injectStatic(ClientRestManager.class);
    }

    public ClientRestManager() {
        super(getServerUri());
    }

    /**
     * The stored server address, or the resource default when none is stored.
     */
    public static String getServerUri() {
        return prefs.getString(SherlockClientSharedPreferencesInitializer.SERVER_URI_KEY,
                MetaHelper.app().getString(R.string.serverUri));
    }

    /**
     * Re-reads the server address. Services handed out before keep the old one; the next
     * getService builds them on the new address.
     */
    @Subscribe
    public void onServerUriChangedEvent(SettingsActivity.OnServerUriChangedEvent event) {
        String serverUri = getServerUri();
        Logger.INSTANCE.i("server uri changed: %s", serverUri);
        setEndpoint(serverUri);
    }

    /**
     * Cancels the calls made from the thread with this name (ActiveModel names the thread of each
     * task): the OkHttp client tags every call with the name of its thread.
     */
    public void closeConnections(String threadName) {
        Client client = getClient();
        if (client instanceof OkHttpRestClientProvider.OkHttpRestClient) {
            ((OkHttpRestClientProvider.OkHttpRestClient) client).getOkHttpClient().cancel(threadName);
        }
    }
}
