/*
 * Answers a special-places request from the database when two things hold: the load time saved
 * under LOADED_TIME_KEY is recent, and at least one place type is stored. Otherwise it asks the
 * address service and replaces the stored types and both address levels with the answer. The
 * check, the stores and the new time stamp all use that one preference key. The stamp is written
 * only after every store has succeeded, so a non-OK answer or a database error never marks the
 * data as fresh.
 */
package com.telsaria.sherlock.mobile.client.actions.address.special_place;

import android.content.SharedPreferences;

import com.telsaria.china.orm.DbManager;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.address.BaseGetAddressListAction;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSource;
import com.telsaria.sherlock.mobile.client.orm.entity.SpecialPlaceType;
import com.telsaria.sherlock.mobile.client.rest.AddressRestService;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.LoadRelatedAddressesRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.LoadSpecialPlacesResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.brooth.jeta.inject.Inject;

/**
 * Loads all special places at once: the place types, the places (SPECIAL_PLACE, below their type)
 * and their meeting points (MEETING_POINT, below their place), and keeps them in the database; what
 * was loaded less than {@link #PLACES_MAX_AGE_MS} ago is answered from there.
 */
public class LoadSpecialPlaceFullAction extends BaseGetAddressListAction<LoadSpecialPlacesResponse> {

    public static final String LOADED_TIME_KEY = "SPECIAL_PLACES_LOADED_TIME";

    /**
     * Both levels are read and deleted together, with a null parent, so the places and their
     * meeting points are always replaced as one set.
     */
    private static final List<AddressSource> LEVELS = Arrays.asList(AddressSource.SPECIAL_PLACE, AddressSource.MEETING_POINT);

    @Inject
    protected DbManager dbManager;

    @Inject
    protected SharedPreferences prefs;

    @Override
    public LoadSpecialPlacesResponse execute(ClientRestManager restManager) throws RestError {
        try {
            Dao<SpecialPlaceType, UUID> typeDao = dbManager.getDao(SpecialPlaceType.class);

            // A missing preference reads as 0, meaning never loaded.
            long loadedTime = prefs.getLong(LOADED_TIME_KEY, 0);
            long age = System.currentTimeMillis() - loadedTime;
            // age >= 0 rejects a stored time that lies in the future. Example: a time saved 10
            // minutes ago gives an age of 600000 ms, which is fresh only if PLACES_MAX_AGE_MS is
            // larger.
            if (loadedTime > 0 && age >= 0 && age < PLACES_MAX_AGE_MS) {
                List<SpecialPlaceType> types = typeDao.queryForAll();
                // An empty type table falls through to the server, even when the stamp is fresh.
                if (!types.isEmpty()) {
                    LoadSpecialPlacesResponse response = new LoadSpecialPlacesResponse();
                    response.types = types;
                    response.addresses = getStoredLevels(LEVELS, null);
                    return response;
                }
            }

            LoadSpecialPlacesResponse response = restManager.getService(AddressRestService.class)
                    .loadSpecialPlaces(new LoadRelatedAddressesRequest());
            if (response.status == ResponseStatus.OK) {
                // All old types are deleted before the new ones are written, so types the server
                // no longer sends do not remain.
                typeDao.deleteBuilder().delete();
                // A null type list is replaced with an empty one, so the loop and the caller never
                // see null.
                if (response.types == null) {
                    response.types = new ArrayList<>();
                }
                for (SpecialPlaceType type : response.types) {
                    typeDao.createOrUpdate(type);
                }
                deleteStoredLevels(LEVELS, null);
                // The addresses returned by storeAddresses replace the response's own list.
                response.addresses = storeAddresses(response.addresses, false);
                prefs.edit().putLong(LOADED_TIME_KEY, System.currentTimeMillis()).apply();
            }
            return response;
        } catch (SQLException e) {
            // Database errors become unchecked, because execute only declares RestError.
            throw new RuntimeException(e);
        }
    }
}
