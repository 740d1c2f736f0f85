package com.telsaria.sherlock.mobile.client.rest.pojo.address;

import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

/**
 * One address: the details of an address, the address at a map position, or a stored recent
 * address. address is null when there is none.
 */
public class AddressResponse extends BaseResponse {
    public Address address;

    public AddressResponse() {
    }

    public AddressResponse(Address address) {
        this.address = address;
    }
}
