/*
 * Request body that removes one of the customer's favourite addresses.
 */
package com.telsaria.sherlock.mobile.client.rest.pojo.address.book;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

import java.util.UUID;

/**
 * Removes the customer's favourite address.
 */
public class DeleteFavouriteAddressRequest {
    public CustomerType customerType;
    /**
     * Server id of the favourite, as it comes back from a load or a create.
     */
    public UUID favouriteId;
}
