package com.telsaria.sherlock.mobile.client.rest.pojo.address;

import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.Airline;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

import java.util.List;
import java.util.UUID;

/**
 * Places of one kind: the top places (airports, train stations, cruise terminals), or the places
 * below parentAddress (its terminals with their meeting points, its berths...). Each place's
 * addressId is its server id and parentId the server id of the place it belongs to.
 */
public class LoadRelatedAddressesResponse extends BaseResponse {
    /**
     * The place the addresses belong to; null for a list of top places.
     */
    public Address parentAddress;
    /**
     * The terminal the list was asked for, when one was chosen; null otherwise.
     */
    public UUID terminalId;
    public List<Address> addresses;
    /**
     * With the airports: the airlines flying to them; null otherwise.
     */
    public List<Airline> airlines;
}
