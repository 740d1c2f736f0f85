/*
 * Starts address tasks: loading the full details of an autocomplete result or a what3words
 * address, and saving a favourite address. Each method wraps one action in an ActiveModelTask and
 * hands it to execute with this model, so the result reaches the observers under the task id. The
 * two detail loads share one id, so an observer cannot tell them apart by id.
 */
package com.telsaria.sherlock.mobile.client.model;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.sherlock.mobile.client.actions.address.book.CreateFavouriteAddressAction;
import com.telsaria.sherlock.mobile.client.actions.address.search.GetAddressDetailsAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.AddressResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.book.CreateFavouriteAddressResponse;

/**
 * Address tasks. Task ids (the observers switch on them): 114 address details (AddressResponse),
 * 115 favourite address creation (CreateFavouriteAddressResponse).
 */
public class AddressSearchModel extends ActiveModel {

    /**
     * Used by both detail loads; they differ only in the flag passed to GetAddressDetailsAction.
     */
    public static final int TASK_LOAD_ADDRESS_DETAILS = 114;
    public static final int TASK_CREATE_FAVOURITE_ADDRESS = 115;

    /**
     * Loads the full address (position included) of a place autocomplete result.
     */
    public void loadAddressDetails(Address address, CustomerType customerType) {
        // False marks an autocomplete lookup rather than a what3words one.
        execute(this, new ActiveModelTask<RestActionResult<AddressResponse>>(
                new GetAddressDetailsAction(address, customerType, false), "loadAddressDetails", TASK_LOAD_ADDRESS_DETAILS));
    }

    /**
     * Loads the full address (position included) of a what3words address.
     */
    public void loadW3WAddressDetails(FavouriteAddress address, CustomerType customerType) {
        // Only the task name and the true flag differ from loadAddressDetails.
        execute(this, new ActiveModelTask<RestActionResult<AddressResponse>>(
                new GetAddressDetailsAction(address, customerType, true), "loadW3WAddressDetails", TASK_LOAD_ADDRESS_DETAILS));
    }

    public void createFavouriteAddress(String favouriteName, String note, Address address, CustomerType customerType) {
        // The observers get a CreateFavouriteAddressResponse under id 115.
        execute(this, new ActiveModelTask<RestActionResult<CreateFavouriteAddressResponse>>(
                new CreateFavouriteAddressAction(favouriteName, note, address, customerType), "createFavouriteAddress",
                TASK_CREATE_FAVOURITE_ADDRESS));
    }
}
