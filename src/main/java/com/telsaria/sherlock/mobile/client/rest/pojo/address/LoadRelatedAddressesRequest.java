package com.telsaria.sherlock.mobile.client.rest.pojo.address;

import java.util.UUID;

/**
 * Asks for the places below the place with this server id (the terminals of an airport, the
 * berths of a cruise terminal...); with no id, for the top places of the kind (the airports...).
 */
public class LoadRelatedAddressesRequest {
    public UUID parentId;
}
