package com.telsaria.sherlock.mobile.client.actions.address.book;

import com.telsaria.china.orm.DbManager;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress;
import com.telsaria.sherlock.mobile.client.rest.AddressRestService;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.book.LoadFavouriteAddressesRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.book.LoadFavouriteAddressesResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.UUID;

import org.brooth.jeta.inject.Inject;

/**
 * Loads all favourite addresses of the customer type, personal and global, and stores them in
 * place of the stored ones (read back by GetFavouriteAddressesAction). The date of the stored list
 * is kept in prefs under "&lt;TYPE&gt;_FAVOURITE_ADDRESS_LAST_UPDATE_DATE" and sent along; when the
 * server answers that nothing changed since, the stored list stays. Removing the key (as a login
 * does) makes the next load a full one.
 */
public class LoadAllFavouriteAddressListAction extends ClientRestAction<LoadFavouriteAddressesResponse> {

    @Inject
    protected DbManager dbManager;

    private CustomerType customerType;

    public LoadAllFavouriteAddressListAction(CustomerType customerType) {
        this.customerType = customerType;
    }

    public static String getLastUpdateDateKey(CustomerType customerType) {
        return customerType.getId() + "_FAVOURITE_ADDRESS_LAST_UPDATE_DATE";
    }

    @Override
    public LoadFavouriteAddressesResponse execute(ClientRestManager restManager) throws RestError {
        String lastUpdateDateKey = getLastUpdateDateKey(customerType);

        LoadFavouriteAddressesRequest request = new LoadFavouriteAddressesRequest();
        request.customerType = customerType;
        // The date is sent only with a stored list to keep (a dropped database gets a full load).
        if (prefs.contains(lastUpdateDateKey) && hasStoredAddresses()) {
            request.lastUpdateDate = prefs.getLong(lastUpdateDateKey, 0);
        }
        LoadFavouriteAddressesResponse response = restManager.getService(AddressRestService.class).loadFavouriteAddresses(request);

        if (response.status == ResponseStatus.OK && !response.unchanged) {
            try {
                FavouriteAddressStorage.deleteAll(dbManager, FavouriteAddress.class, customerType);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
            if (response.addresses != null) {
                for (FavouriteAddress address : response.addresses) {
                    FavouriteAddressStorage.store(dbManager, address, customerType);
                }
            }
            if (response.updateDate != null) {
                prefs.edit().putLong(lastUpdateDateKey, response.updateDate).apply();
            } else {
                prefs.edit().remove(lastUpdateDateKey).apply();
            }
        }
        return response;
    }

    private boolean hasStoredAddresses() {
        try {
            Dao<FavouriteAddress, UUID> dao = dbManager.getDao(FavouriteAddress.class);
            return dao.queryBuilder().where().eq(FavouriteAddress.CUSTOMER_TYPE_COLUMN, customerType).countOf() > 0;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
