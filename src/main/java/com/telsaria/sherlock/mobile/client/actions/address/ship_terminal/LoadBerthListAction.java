/*
 * Gets the berths of one terminal through the inherited loadPlaces, passing it a per-terminal
 * prefs key, the BERTH source, the terminal id and a PlacesCall that asks the server. When the
 * answer is OK but names no parent, the terminal is filled in from the stored SHIP_TERMINAL place
 * with that id.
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
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;

import java.sql.SQLException;
import java.util.Collections;
import java.util.UUID;

import org.brooth.jeta.inject.Inject;

/**
 * Loads the berths of a cruise terminal (BERTH places below it) and keeps them in the database; a
 * list loaded less than {@link #PLACES_MAX_AGE_MS} ago is answered from there. The answer names
 * the terminal in parentAddress.
 */
public class LoadBerthListAction extends BaseGetAddressListAction<LoadRelatedAddressesResponse> {

    /**
     * Followed by the terminal's id: when its berths were loaded.
     */
    public static final String LOADED_TIME_KEY_PREFIX = "SHIP_TERMINAL_BERTHS_LOADED_TIME_";

    @Inject
    protected SharedPreferences prefs;

    @Inject
    protected DbManager dbManager;

    /**
     * Serves both as the parent id of the request and as the suffix of the load-time key, so each
     * terminal's berths age separately.
     */
    private UUID shipTerminalId;

    public LoadBerthListAction(UUID shipTerminalId) {
        this.shipTerminalId = shipTerminalId;
    }

    @Override
    public LoadRelatedAddressesResponse execute(final ClientRestManager restManager) throws RestError {
        // The key is the prefix followed by the UUID's string form;
        // DeleteShipTerminalHierarchyAction removes keys by that same prefix.
        LoadRelatedAddressesResponse response = loadPlaces(prefs, LOADED_TIME_KEY_PREFIX + shipTerminalId,
                Collections.singletonList(AddressSource.BERTH), shipTerminalId, new PlacesCall() {
                    @Override
                    public LoadRelatedAddressesResponse call() throws RestError {
                        LoadRelatedAddressesRequest request = new LoadRelatedAddressesRequest();
                        request.parentId = shipTerminalId;
                        return restManager.getService(AddressRestService.class).loadBerths(request);
                    }
                });
        // Any OK response without a parent gets the stored terminal, whichever way loadPlaces
        // obtained it; a response with any other status is left untouched.
        if (response.status == ResponseStatus.OK && response.parentAddress == null) {
            try {
                response.parentAddress = getStoredPlace(AddressSource.SHIP_TERMINAL, shipTerminalId);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
        return response;
    }
}
