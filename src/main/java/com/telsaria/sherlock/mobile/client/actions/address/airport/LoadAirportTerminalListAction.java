package com.telsaria.sherlock.mobile.client.actions.address.airport;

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
import java.util.Arrays;
import java.util.UUID;

import org.brooth.jeta.inject.Inject;

/**
 * Loads the terminals of an airport with their meeting points (AIRPORT_TERMINAL places below the
 * airport, AIRPORT_MEETING_POINT places below each terminal) and keeps them in the database; a list
 * loaded less than {@link #PLACES_MAX_AGE_MS} ago is answered from there. The answer names the
 * airport in parentAddress.
 */
public class LoadAirportTerminalListAction extends BaseGetAddressListAction<LoadRelatedAddressesResponse> {

    /**
     * Followed by the airport's id: when its terminal list was loaded.
     */
    public static final String LOADED_TIME_KEY_PREFIX = "AIRPORT_TERMINALS_LOADED_TIME_";

    @Inject
    protected DbManager dbManager;

    @Inject
    protected SharedPreferences prefs;

    private UUID airportId;

    public LoadAirportTerminalListAction() {
    }

    public LoadAirportTerminalListAction(UUID airportId) {
        this.airportId = airportId;
    }

    @Override
    public LoadRelatedAddressesResponse execute(final ClientRestManager restManager) throws RestError {
        final UUID airportId = getAirportId();
        LoadRelatedAddressesResponse response = loadPlaces(prefs, LOADED_TIME_KEY_PREFIX + airportId,
                Arrays.asList(AddressSource.AIRPORT_TERMINAL, AddressSource.AIRPORT_MEETING_POINT), airportId,
                new PlacesCall() {
                    @Override
                    public LoadRelatedAddressesResponse call() throws RestError {
                        LoadRelatedAddressesRequest request = new LoadRelatedAddressesRequest();
                        request.parentId = airportId;
                        return restManager.getService(AddressRestService.class).loadAirportTerminals(request);
                    }
                });
        if (response.status == ResponseStatus.OK) {
            prepareResponse(response);
        }
        return response;
    }

    /**
     * The airport whose terminals are loaded.
     */
    public UUID getAirportId() {
        return airportId;
    }

    /**
     * Completes an OK answer before it is returned: an answer without the airport (one taken from
     * the database) gets the stored airport.
     */
    public void prepareResponse(LoadRelatedAddressesResponse response) {
        if (response.parentAddress == null) {
            try {
                response.parentAddress = getStoredPlace(AddressSource.AIRPORT, getAirportId());
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
