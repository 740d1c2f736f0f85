/*
 * Clears the three airport levels through the static helpers of BaseGetAddressListAction, then
 * removes their load-time preference keys.
 */
package com.telsaria.sherlock.mobile.client.actions.address.airport;

import android.content.SharedPreferences;

import com.telsaria.china.actions.Action;
import com.telsaria.china.orm.DbManager;
import com.telsaria.sherlock.mobile.client.actions.address.BaseGetAddressListAction;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSource;

import java.sql.SQLException;
import java.util.Arrays;

import org.brooth.jeta.inject.Inject;

/**
 * Deletes the stored airports, terminals and airport meeting points and forgets when they were
 * loaded, so the next load asks the server.
 */
public class DeleteAirportHierarchyAction extends Action<Void> {

    @Inject
    protected DbManager dbManager;

    @Inject
    protected SharedPreferences prefs;

    @Override
    public Void execute() {
        try {
            // A null parent list matches any parent, and false keeps address search results of
            // these sources. Rows that booking stops point to are left out by the helper's query.
            BaseGetAddressListAction.deleteStoredAddresses(dbManager, Arrays.asList(AddressSource.AIRPORT,
                    AddressSource.AIRPORT_TERMINAL, AddressSource.AIRPORT_MEETING_POINT), null, false);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        // removePrefs matches keys by prefix, so the terminal prefix removes the key of every
        // airport's terminal list.
        BaseGetAddressListAction.removePrefs(prefs, LoadAirportHierarchyAction.LOADED_TIME_KEY,
                LoadAirportTerminalListAction.LOADED_TIME_KEY_PREFIX);
        return null;
    }
}
