package com.telsaria.sherlock.mobile.client.actions;

import android.content.SharedPreferences;

import com.telsaria.china.actions.Action;
import com.telsaria.china.log.Logger;
import com.telsaria.china.orm.DbManager;
import com.telsaria.sherlock.mobile.client.prefs.SherlockClientSharedPreferencesInitializer;

import org.brooth.jeta.inject.Inject;

/**
 * Points the app at another server. The new address is stored under
 * {@link SherlockClientSharedPreferencesInitializer#SERVER_URI_KEY}, where ClientRestManager reads
 * its endpoint. What the app keeps of the old server's data goes with it: the database (bookings,
 * addresses, settings and lists loaded from that server) is dropped, and so is the date of the
 * last favourite address update, so everything is loaded again from the new server.
 * <p/>
 * Returns true when the address changed, false when it was already the stored one.
 */
public class ChangeServerUrlAction extends Action<Boolean> {

    @Inject
    protected DbManager dbManager;
    @Inject
    protected SharedPreferences prefs;

    private String serverUri;

    public ChangeServerUrlAction(String serverUri) {
        this.serverUri = serverUri;
    }

    @Override
    public Boolean execute() {
        String oldServerUri = prefs.getString(SherlockClientSharedPreferencesInitializer.SERVER_URI_KEY, null);
        if (serverUri.equals(oldServerUri)) {
            return false;
        }

        Logger.INSTANCE.i("change server uri: %s -> %s", oldServerUri, serverUri);
        // commit, not apply: the REST layer reads the address as soon as this action returns.
        prefs.edit()
                .putString(SherlockClientSharedPreferencesInitializer.SERVER_URI_KEY, serverUri)
                .remove("RETAIL_FAVOURITE_ADDRESS_LAST_UPDATE_DATE")
                .commit();
        dbManager.dropDatabase();
        return true;
    }
}
