package com.telsaria.sherlock.mobile.client.rest.pojo.address.book;

import com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

import java.util.List;

/**
 * All favourite addresses of the customer: the own ones and the global ones of the account
 * (global set). Each id is the favourite's server id. updateDate (ms) is when they last changed;
 * unchanged is set (and addresses null) when they have not changed since the asked date.
 */
public class LoadFavouriteAddressesResponse extends BaseResponse {
    public List<FavouriteAddress> addresses;
    public Long updateDate;
    public boolean unchanged;
}
