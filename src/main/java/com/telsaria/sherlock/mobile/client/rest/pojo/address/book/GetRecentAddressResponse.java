package com.telsaria.sherlock.mobile.client.rest.pojo.address.book;

import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

import java.util.List;

/**
 * The stored recent addresses of a customer type (RecentAddress entities).
 */
public class GetRecentAddressResponse extends BaseResponse {
    public List<Address> addresses;

    public GetRecentAddressResponse(List<Address> addresses) {
        this.addresses = addresses;
    }
}
