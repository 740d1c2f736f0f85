package com.telsaria.sherlock.mobile.client.rest.pojo.address;

import com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

import java.util.List;

/**
 * The stored favourite addresses of a customer type: the customer's own ones and the global ones
 * shared by the account.
 */
public class GetFavouriteAddressesResponse extends BaseResponse {
    public List<FavouriteAddress> myAddresses;
    public List<FavouriteAddress> globalAddresses;
}
