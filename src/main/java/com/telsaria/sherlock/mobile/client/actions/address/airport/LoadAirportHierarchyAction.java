/*
 * Runs loadPlaces with a single AIRPORT level and no parent. The server is asked only when no list
 * was loaded in the last day or none is stored. An OK answer replaces the stored airports, and it
 * also replaces the stored airlines when it carries them. An answer taken from the database holds
 * only the addresses; its airlines are not filled in.
 */
package com.telsaria.sherlock.mobile.client.actions.address.airport;

import android.content.SharedPreferences;

import com.j256.ormlite.dao.Dao;
import com.telsaria.china.orm.DbManager;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.address.BaseGetAddressListAction;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSource;
import com.telsaria.sherlock.mobile.client.orm.entity.Airline;
import com.telsaria.sherlock.mobile.client.rest.AddressRestService;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.LoadRelatedAddressesRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.LoadRelatedAddressesResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.brooth.jeta.inject.Inject;

/**
 * Loads the airports (AIRPORT places) and keeps them in the database; a list loaded less than
 * {@link #PLACES_MAX_AGE_MS} ago is answered from there.
 */
public class LoadAirportHierarchyAction extends BaseGetAddressListAction<LoadRelatedAddressesResponse> {

    /**
     * Holds the time in milliseconds of the last OK load. DeleteAirportHierarchyAction removes it.
     */
    public static final String LOADED_TIME_KEY = "AIRPORT_HIERARCHY_LOADED_TIME";

    @Inject
    protected SharedPreferences prefs;

    @Inject
    protected DbManager dbManager;

    @Override
    public LoadRelatedAddressesResponse execute(final ClientRestManager restManager) throws RestError {
        // A null parent means airports of any parent are read and deleted.
        return loadPlaces(prefs, LOADED_TIME_KEY, Collections.singletonList(AddressSource.AIRPORT), null, new PlacesCall() {
            @Override
            public LoadRelatedAddressesResponse call() throws RestError {
                // The request is sent without a parentId.
                LoadRelatedAddressesResponse response = restManager.getService(AddressRestService.class)
                        .loadAirports(new LoadRelatedAddressesRequest());
                // This runs inside loadPlaces before it replaces the stored airports, so the
                // airlines are replaced first. An answer with null airlines, or one that is not
                // OK, leaves the stored airlines as they were.
                if (response.status == ResponseStatus.OK && response.airlines != null) {
                    storeAirlines(response.airlines);
                }
                return response;
            }
        });
    }

    /**
     * The airlines of the airports answer in place of the ones stored before (AirlinesFragment
     * lists the stored ones).
     */
    private void storeAirlines(List<Airline> airlines) {
        try {
            Dao<Airline, UUID> dao = dbManager.getDao(Airline.class);
            // A delete builder with no where clause removes every airline row. After the loop the
            // table holds exactly the answered list, and it is empty when that list is empty.
            dao.deleteBuilder().delete();
            for (Airline airline : airlines) {
                dao.create(airline);
            }
        } catch (SQLException e) {
            // SQLException is rethrown unchecked, so it leaves execute as a RuntimeException
            // rather than a RestError.
            throw new RuntimeException(e);
        }
    }
}
