/*
 * Builds one detail request from the given address, customer type and w3w flag and returns the
 * server's answer unchanged; nothing is stored or cached, so each call reaches the server.
 */
package com.telsaria.sherlock.mobile.client.actions.address.search;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.rest.AddressRestService;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.AddressResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.LoadAddressDetailsRequest;

/**
 * Gets the full address (position included) of an address known only by its autocomplete result
 * or, with w3w, by its what3words caption.
 */
public class GetAddressDetailsAction extends ClientRestAction<AddressResponse> {

    private Address address;
    private CustomerType customerType;
    private boolean w3w;

    /**
     * The given address object is held and sent as it is, not copied, so any change made to it
     * before execute runs is sent too.
     */
    public GetAddressDetailsAction(Address address, CustomerType customerType, boolean w3w) {
        this.address = address;
        this.customerType = customerType;
        this.w3w = w3w;
    }

    @Override
    public AddressResponse execute(ClientRestManager restManager) throws RestError {
        LoadAddressDetailsRequest request = new LoadAddressDetailsRequest();
        request.customerType = customerType;
        request.address = address;
        request.w3w = w3w;
        // Unlike the load actions, this one does not inspect the status, so callers must check
        // response.status themselves.
        return restManager.getService(AddressRestService.class).loadAddressDetails(request);
    }
}
