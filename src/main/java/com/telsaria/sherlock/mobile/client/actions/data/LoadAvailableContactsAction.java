package com.telsaria.sherlock.mobile.client.actions.data;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.DataRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.passenger.LoadAvailableContactsRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.passenger.LoadAvailableContactsResponse;

/**
 * Loads the contacts the customer type can name as the caller of a booking whose name, phone or
 * email contains the query (all of them for an empty query). Nothing is stored.
 */
public class LoadAvailableContactsAction extends ClientRestAction<LoadAvailableContactsResponse> {

    private CustomerType customerType;
    private String query;

    public LoadAvailableContactsAction(CustomerType customerType, String query) {
        this.customerType = customerType;
        this.query = query;
    }

    @Override
    public LoadAvailableContactsResponse execute(ClientRestManager restManager) throws RestError {
        LoadAvailableContactsRequest request = new LoadAvailableContactsRequest();
        request.customerType = customerType;
        request.query = query;
        return restManager.getService(DataRestService.class).loadAvailableContacts(request);
    }
}
