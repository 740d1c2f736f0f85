package com.telsaria.sherlock.mobile.client.rest.pojo.address.book;

import com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

/**
 * The favourite address the server created; its id is the favourite's server id.
 */
public class CreateFavouriteAddressResponse extends BaseResponse {
    public FavouriteAddress address;
}
