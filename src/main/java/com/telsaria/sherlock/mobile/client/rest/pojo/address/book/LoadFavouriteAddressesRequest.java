package com.telsaria.sherlock.mobile.client.rest.pojo.address.book;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/**
 * Asks for the favourite addresses of the customer of this type. With lastUpdateDate (the
 * updateDate of the list the app holds, ms), the server answers unchanged when the favourites have
 * not changed since.
 */
public class LoadFavouriteAddressesRequest {
    public CustomerType customerType;
    public Long lastUpdateDate;
}
