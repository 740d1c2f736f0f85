/*
 * Loads the SHIP_TERMINAL places through the base class's loadPlaces. The action passes four
 * things to loadPlaces: the injected preferences, this class's load-time key, the single address
 * level, and a callback that runs the server request.
 */
package com.telsaria.sherlock.mobile.client.actions.address.ship_terminal;

import android.content.SharedPreferences;

import com.telsaria.china.orm.DbManager;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.address.BaseGetAddressListAction;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSource;
import com.telsaria.sherlock.mobile.client.rest.AddressRestService;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.LoadRelatedAddressesRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.LoadRelatedAddressesResponse;

import java.util.Collections;

import org.brooth.jeta.inject.Inject;

/**
 * Loads the cruise terminals (SHIP_TERMINAL places) and keeps them in the database; a list loaded
 * less than {@link #PLACES_MAX_AGE_MS} ago is answered from there.
 */
public class LoadShipTerminalHierarchyAction extends BaseGetAddressListAction<LoadRelatedAddressesResponse> {

    /**
     * Preference key under which the time of the last terminal load is kept. It is public so other
     * classes can refer to the same preference.
     */
    public static final String LOADED_TIME_KEY = "SHIP_TERMINAL_HIERARCHY_LOADED_TIME";

    @Inject
    protected DbManager dbManager;

    @Inject
    protected SharedPreferences prefs;

    @Override
    public LoadRelatedAddressesResponse execute(final ClientRestManager restManager) throws RestError {
        // The null parent puts the terminals at the top level, not below one place.
        return loadPlaces(prefs, LOADED_TIME_KEY, Collections.singletonList(AddressSource.SHIP_TERMINAL), null, new PlacesCall() {
            @Override
            public LoadRelatedAddressesResponse call() throws RestError {
                // The request is sent without a parentId, so it does not name a parent to load
                // below.
                return restManager.getService(AddressRestService.class).loadShipTerminals(new LoadRelatedAddressesRequest());
            }
        });
    }
}
