/*
 * Sends the favourite's id and customer type to the server. Only an OK answer deletes the local
 * row through FavouriteAddressStorage.delete; any other answer leaves the stored list as it was. A
 * RestError from the call skips the local delete too.
 */
package com.telsaria.sherlock.mobile.client.actions.address.book;

import com.telsaria.china.orm.DbManager;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress;
import com.telsaria.sherlock.mobile.client.rest.AddressRestService;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.book.DeleteFavouriteAddressRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;

import java.sql.SQLException;

import org.brooth.jeta.inject.Inject;

/**
 * Removes a favourite address of the customer type on the server and, once removed there, from the
 * database.
 */
public class DeleteFavouriteAddressAction extends ClientRestAction<BaseResponse> {

    @Inject
    protected DbManager dbManager;

    private FavouriteAddress favouriteAddress;
    private CustomerType customerType;

    public DeleteFavouriteAddressAction(FavouriteAddress favouriteAddress, CustomerType customerType) {
        this.favouriteAddress = favouriteAddress;
        this.customerType = customerType;
    }

    @Override
    public BaseResponse execute(ClientRestManager restManager) throws RestError {
        DeleteFavouriteAddressRequest request = new DeleteFavouriteAddressRequest();
        request.customerType = customerType;
        // The same id is sent as the server's favouriteId and used below as the local row's key.
        // The stored favourite therefore has to carry the server's id.
        request.favouriteId = favouriteAddress.id;
        BaseResponse response = restManager.getService(AddressRestService.class).deleteFavouriteAddress(request);

        // The local row is removed only after the server confirms. A failed request keeps the
        // favourite shown locally, matching the server.
        if (response.status == ResponseStatus.OK) {
            try {
                FavouriteAddressStorage.delete(dbManager, FavouriteAddress.class, favouriteAddress.id);
            } catch (SQLException e) {
                // A failing local delete turns into an unchecked exception after the server has
                // already removed the favourite.
                throw new RuntimeException(e);
            }
        }
        return response;
    }
}
