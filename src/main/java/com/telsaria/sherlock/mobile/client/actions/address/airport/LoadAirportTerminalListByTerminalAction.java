/*
 * Loads the terminal list of one airport for a known terminal, reusing the parent action's
 * execute. It then tags the response with that terminal and with the airport's own local address
 * record. The airport id comes from the constructor through the getAirportId override, and
 * prepareResponse reads the inherited dbManager.
 */
package com.telsaria.sherlock.mobile.client.actions.address.airport;

import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSource;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.LoadRelatedAddressesResponse;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.UUID;

public class LoadAirportTerminalListByTerminalAction extends LoadAirportTerminalListAction {
    private UUID airportId;
    private UUID terminalId;

    public LoadAirportTerminalListByTerminalAction(UUID airportId, UUID terminalId) {
        this.airportId = airportId;
        this.terminalId = terminalId;
    }

    @Override
    public LoadRelatedAddressesResponse execute(RestManager restManager) throws RestError {
        return super.execute(restManager);
    }

    @Override
    public UUID getAirportId() {
        return airportId;
    }

    @Override
    public void prepareResponse(LoadRelatedAddressesResponse response) {
        response.terminalId = terminalId;
        try {
            // Picks the airport's address row: source AIRPORT, id equal to airportId, and search
            // flag true. queryForFirst gives null when no row matches, which leaves parentAddress
            // null.
            QueryBuilder<Address, UUID> queryBuilder = dbManager.getDao(Address.class).queryBuilder();
            queryBuilder.where().eq("ADDRESS_SOURCE", AddressSource.AIRPORT)
                    .and().eq("ADDRESS_ID", airportId)
                    .and().eq("ADDRESS_SEARCH", true);

            response.parentAddress = queryBuilder.queryForFirst();

        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
