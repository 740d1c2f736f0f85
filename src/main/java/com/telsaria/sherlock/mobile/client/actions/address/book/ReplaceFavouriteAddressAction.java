/*
 * Sends the replacement to the server and, only when it answers OK, copies the new address's place
 * fields onto the favourite in memory and rewrites its database row. The row is deleted together
 * with its restrictions and then stored again through FavouriteAddressStorage under the same id.
 */
package com.telsaria.sherlock.mobile.client.actions.address.book;

import com.telsaria.china.orm.DbManager;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress;
import com.telsaria.sherlock.mobile.client.rest.AddressRestService;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.book.ReplaceFavouriteAddressRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;

import java.sql.SQLException;

import org.brooth.jeta.inject.Inject;

/**
 * Puts another address under a favourite: the favourite keeps its id, name and note and takes the
 * new address's place. Once the server accepts it, the given favourite and its stored row are
 * changed the same way.
 */
public class ReplaceFavouriteAddressAction extends ClientRestAction<BaseResponse> {

    @Inject
    protected DbManager dbManager;

    private FavouriteAddress favouriteAddress;
    private Address address;
    private CustomerType customerType;

    public ReplaceFavouriteAddressAction(FavouriteAddress favouriteAddress, Address address, CustomerType customerType) {
        this.favouriteAddress = favouriteAddress;
        this.address = address;
        this.customerType = customerType;
    }

    @Override
    public BaseResponse execute(ClientRestManager restManager) throws RestError {
        ReplaceFavouriteAddressRequest request = new ReplaceFavouriteAddressRequest();
        request.customerType = customerType;
        // The favourite's id goes into the request; it is also the id the row is stored under
        // again below.
        request.favouriteId = favouriteAddress.id;
        request.address = address;
        BaseResponse response = restManager.getService(AddressRestService.class).replaceFavouriteAddress(request);

        if (response.status == ResponseStatus.OK) {
            // The note, id, customer type and global flag are not assigned here, so the favourite
            // keeps them.
            favouriteAddress.data = address.data;
            favouriteAddress.caption = address.caption;
            favouriteAddress.latitude = address.latitude;
            favouriteAddress.longitude = address.longitude;
            favouriteAddress.fromLatitude = address.fromLatitude;
            favouriteAddress.fromLongitude = address.fromLongitude;
            favouriteAddress.source = address.source;
            favouriteAddress.restrictions = address.restrictions;
            favouriteAddress.parentId = address.parentId;
            favouriteAddress.addressId = address.addressId;
            favouriteAddress.fields = address.fields;
            try {
                // The cascade delete removes the old row and its restrictions rows before store
                // creates them again. store gives the restrictions a fresh id, so they are written
                // as new rows.
                FavouriteAddressStorage.delete(dbManager, FavouriteAddress.class, favouriteAddress.id);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
            // If the delete throws, the in-memory favourite has already been changed while its row
            // has not.
            FavouriteAddressStorage.store(dbManager, favouriteAddress, customerType);
        }
        return response;
    }
}
