package com.telsaria.sherlock.mobile.client.rest.pojo.address.book;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

import java.util.UUID;

/**
 * Renames the customer's favourite address and sets its note.
 */
public class EditFavouriteAddressRequest {
    public CustomerType customerType;
    public UUID favouriteId;
    public String favouriteName;
    public String note;
}
