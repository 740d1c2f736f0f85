/*
 * Sends the favourite's current name and note, read from the object passed in, to the server. On
 * an OK answer it loads the stored row by the same id and copies those two fields onto it. Every
 * other stored column keeps its stored value. A non-OK answer or a RestError leaves the database
 * unchanged.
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
import com.telsaria.sherlock.mobile.client.rest.pojo.address.book.EditFavouriteAddressRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.UUID;

import org.brooth.jeta.inject.Inject;

/**
 * Saves the name and note the favourite address now has; once the server accepts them, the stored
 * favourite gets them too.
 */
public class EditFavouriteAddressAction extends ClientRestAction<BaseResponse> {

    @Inject
    protected DbManager dbManager;

    private FavouriteAddress favouriteAddress;
    private CustomerType customerType;

    public EditFavouriteAddressAction(FavouriteAddress favouriteAddress, CustomerType customerType) {
        this.favouriteAddress = favouriteAddress;
        this.customerType = customerType;
    }

    @Override
    public BaseResponse execute(ClientRestManager restManager) throws RestError {
        EditFavouriteAddressRequest request = new EditFavouriteAddressRequest();
        request.customerType = customerType;
        // This id is both the server's favourite id and the local primary key looked up below.
        request.favouriteId = favouriteAddress.id;
        request.favouriteName = favouriteAddress.favouriteName;
        request.note = favouriteAddress.note;
        BaseResponse response = restManager.getService(AddressRestService.class).editFavouriteAddress(request);

        if (response.status == ResponseStatus.OK) {
            try {
                Dao<FavouriteAddress, UUID> dao = dbManager.getDao(FavouriteAddress.class);
                // The stored row is reloaded rather than the passed object being saved, so only
                // name and note change in the database.
                FavouriteAddress stored = dao.queryForId(favouriteAddress.id);
                // When no row is stored under this id, nothing is created, and the OK response is
                // still returned.
                if (stored != null) {
                    stored.favouriteName = favouriteAddress.favouriteName;
                    stored.note = favouriteAddress.note;
                    dao.update(stored);
                }
            } catch (SQLException e) {
                // A failing local update turns into an unchecked exception after the server has
                // already accepted the change.
                throw new RuntimeException(e);
            }
        }
        return response;
    }
}
