package com.telsaria.sherlock.mobile.client.rest.pojo.address;

import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

import java.util.List;

/**
 * A list of addresses: search results, the customer's available addresses or the postal
 * addresses of the phone's contacts.
 */
public class AddressListResponse extends BaseResponse {
    public List<Address> addresses;

    public AddressListResponse() {
    }

    public AddressListResponse(List<Address> addresses) {
        this.addresses = addresses;
    }
}
