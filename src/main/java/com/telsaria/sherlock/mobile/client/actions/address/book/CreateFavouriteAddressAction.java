/*
 * Builds a CreateFavouriteAddressRequest from the four constructor values and sends it through
 * AddressRestService. On an OK answer with an address, it hands that address and the customer type
 * to FavouriteAddressStorage.store. The response is returned in every case, so the caller can read
 * its status.
 */
package com.telsaria.sherlock.mobile.client.actions.address.book;

import com.telsaria.china.orm.DbManager;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.rest.AddressRestService;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.book.CreateFavouriteAddressRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.book.CreateFavouriteAddressResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;

import org.brooth.jeta.inject.Inject;

/**
 * Saves an address as a personal favourite of the customer type under a name, with a note, and
 * stores the favourite the server created.
 */
public class CreateFavouriteAddressAction extends ClientRestAction<CreateFavouriteAddressResponse> {

    @Inject
    protected DbManager dbManager;

    /**
     * These four values are set once by the constructor and copied into the request unchanged.
     */
    private String favouriteName;
    private String note;
    private Address address;
    private CustomerType customerType;

    public CreateFavouriteAddressAction(String favouriteName, String note, Address address, CustomerType customerType) {
        this.favouriteName = favouriteName;
        this.note = note;
        this.address = address;
        this.customerType = customerType;
    }

    @Override
    public CreateFavouriteAddressResponse execute(ClientRestManager restManager) throws RestError {
        CreateFavouriteAddressRequest request = new CreateFavouriteAddressRequest();
        request.customerType = customerType;
        request.favouriteName = favouriteName;
        request.note = note;
        request.address = address;
        // When this throws RestError, nothing is stored.
        CreateFavouriteAddressResponse response = restManager.getService(AddressRestService.class).createFavouriteAddress(request);

        // The address stored is the one the server answered, not the one sent. A non-OK status or
        // a null address leaves the database unchanged.
        if (response.status == ResponseStatus.OK && response.address != null) {
            FavouriteAddressStorage.store(dbManager, response.address, customerType);
        }
        return response;
    }
}
