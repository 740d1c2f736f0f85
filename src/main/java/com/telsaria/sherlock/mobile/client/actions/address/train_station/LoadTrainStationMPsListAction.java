/*
 * Loads the meeting points of one station through loadPlaces, with the station id as parent and no
 * preference key. It then fills in the response's parent address from the stored TRAIN place when
 * the server answered OK without one.
 */
package com.telsaria.sherlock.mobile.client.actions.address.train_station;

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
 * Loads the meeting points of a train station (TRAIN_MEETING_POINT places below it) from the
 * server and keeps them in the database in place of the stored ones. The answer names the station
 * in parentAddress.
 */
public class LoadTrainStationMPsListAction extends BaseGetAddressListAction<LoadRelatedAddressesResponse> {

    @Inject
    protected DbManager dbManager;

    /**
     * The parent of the meeting points. It is used both for the level passed to loadPlaces and for
     * the server request.
     */
    private UUID stationId;

    public LoadTrainStationMPsListAction(UUID stationId) {
        this.stationId = stationId;
    }

    @Override
    public LoadRelatedAddressesResponse execute(final ClientRestManager restManager) throws RestError {
        // Null preferences and a null key mean no load time is passed for this level, unlike the
        // station list.
        LoadRelatedAddressesResponse response = loadPlaces(null, null,
                Collections.singletonList(AddressSource.TRAIN_MEETING_POINT), stationId, new PlacesCall() {
                    @Override
                    public LoadRelatedAddressesResponse call() throws RestError {
                        LoadRelatedAddressesRequest request = new LoadRelatedAddressesRequest();
                        // parentId tells the server which station's meeting points to send.
                        request.parentId = stationId;
                        return restManager.getService(AddressRestService.class).loadTrainStationMeetingPoints(request);
                    }
                });
        // Only an OK answer is completed. A failed answer is returned unchanged, and a
        // parentAddress supplied by the server is kept.
        if (response.status == ResponseStatus.OK && response.parentAddress == null) {
            try {
                // Reads the station from the stored TRAIN level by its id.
                response.parentAddress = getStoredPlace(AddressSource.TRAIN, stationId);
            } catch (SQLException e) {
                // Database errors become unchecked, because execute only declares RestError.
                throw new RuntimeException(e);
            }
        }
        return response;
    }
}
