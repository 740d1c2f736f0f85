package com.telsaria.sherlock.mobile.client.rest.pojo.address.book;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;

/**
 * Saves the address as a personal favourite of the customer under the name, with the note.
 */
public class CreateFavouriteAddressRequest {
    public CustomerType customerType;
    public String favouriteName;
    public String note;
    public Address address;
}
