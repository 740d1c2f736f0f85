/*
 * Clears the cached ship-terminal hierarchy: first the database rows whose source is SHIP_TERMINAL
 * or BERTH, then the load-time prefs of LoadShipTerminalHierarchyAction and LoadBerthListAction.
 */
package com.telsaria.sherlock.mobile.client.actions.address.ship_terminal;

import android.content.SharedPreferences;

import com.telsaria.china.actions.Action;
import com.telsaria.china.orm.DbManager;
import com.telsaria.sherlock.mobile.client.actions.address.BaseGetAddressListAction;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSource;

import java.sql.SQLException;
import java.util.Arrays;

import org.brooth.jeta.inject.Inject;

/**
 * Deletes the stored cruise terminals and berths and forgets when they were loaded, so the next
 * load asks the server.
 */
public class DeleteShipTerminalHierarchyAction extends Action<Void> {

    @Inject
    protected DbManager dbManager;

    @Inject
    protected SharedPreferences prefs;

    @Override
    public Void execute() {
        try {
            // This runs before the prefs are removed, so a failed deletion throws and leaves the
            // load times as they were.
            BaseGetAddressListAction.deleteStoredAddresses(dbManager,
                    Arrays.asList(AddressSource.SHIP_TERMINAL, AddressSource.BERTH), null, false);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        // The berth key is passed as a prefix because each terminal's berths have their own key
        // ending in the terminal id.
        BaseGetAddressListAction.removePrefs(prefs, LoadShipTerminalHierarchyAction.LOADED_TIME_KEY,
                LoadBerthListAction.LOADED_TIME_KEY_PREFIX);
        return null;
    }
}
