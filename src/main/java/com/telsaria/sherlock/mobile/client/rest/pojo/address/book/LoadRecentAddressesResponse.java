package com.telsaria.sherlock.mobile.client.rest.pojo.address.book;

import com.telsaria.sherlock.mobile.client.orm.entity.RecentAddress;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

import java.util.List;

/**
 * The addresses offered to the customer when choosing a stop: the recently used ones (usageCount
 * above 0) and the favourites (favouriteName set).
 */
public class LoadRecentAddressesResponse extends BaseResponse {
    public List<RecentAddress> addresses;
}
