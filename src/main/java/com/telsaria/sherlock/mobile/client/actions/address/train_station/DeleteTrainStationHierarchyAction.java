package com.telsaria.sherlock.mobile.client.actions.address.train_station;

import android.content.SharedPreferences;

import com.telsaria.china.actions.Action;
import com.telsaria.china.orm.DbManager;
import com.telsaria.sherlock.mobile.client.actions.address.BaseGetAddressListAction;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSource;

import java.sql.SQLException;
import java.util.Arrays;

import org.brooth.jeta.inject.Inject;

/**
 * Deletes the stored train stations and their meeting points and forgets when they were loaded, so
 * the next load asks the server.
 */
public class DeleteTrainStationHierarchyAction extends Action<Void> {

    @Inject
    protected SharedPreferences prefs;

    @Inject
    protected DbManager dbManager;

    @Override
    public Void execute() {
        try {
            BaseGetAddressListAction.deleteStoredAddresses(dbManager,
                    Arrays.asList(AddressSource.TRAIN, AddressSource.TRAIN_MEETING_POINT), null, false);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        BaseGetAddressListAction.removePrefs(prefs, LoadTrainStationHierarchyAction.LOADED_TIME_KEY);
        return null;
    }
}
