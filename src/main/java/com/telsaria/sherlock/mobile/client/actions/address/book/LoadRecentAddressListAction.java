/*
 * Fetches the recent addresses of a customer type from the server and, on an OK answer, replaces
 * that type's RecentAddress rows in the database through FavouriteAddressStorage.
 */
package com.telsaria.sherlock.mobile.client.actions.address.book;

import com.telsaria.china.orm.DbManager;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.RecentAddress;
import com.telsaria.sherlock.mobile.client.rest.AddressRestService;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.book.AddressBookRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.book.LoadRecentAddressesResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;

import java.sql.SQLException;

import org.brooth.jeta.inject.Inject;

/**
 * Loads the addresses offered to the customer type when choosing a stop (recently used ones and
 * favourites) and stores them in place of the stored ones (read back by
 * GetRecentAddressListAction).
 */
public class LoadRecentAddressListAction extends ClientRestAction<LoadRecentAddressesResponse> {

    @Inject
    protected DbManager dbManager;

    private CustomerType customerType;

    public LoadRecentAddressListAction(CustomerType customerType) {
        this.customerType = customerType;
    }

    @Override
    public LoadRecentAddressesResponse execute(ClientRestManager restManager) throws RestError {
        AddressBookRequest request = new AddressBookRequest();
        request.customerType = customerType;
        LoadRecentAddressesResponse response = restManager.getService(AddressRestService.class).loadRecentAddresses(request);

        // On any other status the stored rows stay as they were and only the response is returned.
        if (response.status == ResponseStatus.OK) {
            try {
                // The old rows are deleted first, with their restrictions, so addresses the server
                // no longer sends do not linger beside the new ones.
                FavouriteAddressStorage.deleteAll(dbManager, RecentAddress.class, customerType);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
            // A null list still leaves the type with no stored rows, because the deletion has
            // already run.
            if (response.addresses != null) {
                for (RecentAddress address : response.addresses) {
                    // store sets each row's customer type, turns a missing global flag into false,
                    // and gives a new id only where the server sent none.
                    FavouriteAddressStorage.store(dbManager, address, customerType);
                }
            }
        }
        return response;
    }
}
