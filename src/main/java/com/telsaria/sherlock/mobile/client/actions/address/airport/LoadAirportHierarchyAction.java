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

import java.util.Collections;

import org.brooth.jeta.inject.Inject;

/**
 * Loads the airports (AIRPORT places) and keeps them in the database; a list loaded less than
 * {@link #PLACES_MAX_AGE_MS} ago is answered from there.
 */
public class LoadAirportHierarchyAction extends BaseGetAddressListAction<LoadRelatedAddressesResponse> {

    public static final String LOADED_TIME_KEY = "AIRPORT_HIERARCHY_LOADED_TIME";

    @Inject
    protected SharedPreferences prefs;

    @Inject
    protected DbManager dbManager;

    @Override
    public LoadRelatedAddressesResponse execute(final ClientRestManager restManager) throws RestError {
        return loadPlaces(prefs, LOADED_TIME_KEY, Collections.singletonList(AddressSource.AIRPORT), null, new PlacesCall() {
            @Override
            public LoadRelatedAddressesResponse call() throws RestError {
                return restManager.getService(AddressRestService.class).loadAirports(new LoadRelatedAddressesRequest());
            }
        });
    }
}
