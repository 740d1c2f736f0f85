package com.telsaria.sherlock.mobile.client.actions.data;

import android.content.Context;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.DataRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.data.LoadAvailableServicesResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.data.LoadDataForCustomerTypesRequest;

import java.util.List;

import org.brooth.jeta.inject.Inject;

/**
 * Loads the services each of several customer types can book, each service with its customer type
 * (to tell with which account a service can be booked). Nothing is stored.
 */
public class LoadAvailableCustomerServiceListAction extends ClientRestAction<LoadAvailableServicesResponse> {

    @Inject
    protected Context context;

    private List<CustomerType> customerTypes;

    public LoadAvailableCustomerServiceListAction(List<CustomerType> customerTypes) {
        this.customerTypes = customerTypes;
    }

    @Override
    public LoadAvailableServicesResponse execute(ClientRestManager restManager) throws RestError {
        LoadDataForCustomerTypesRequest request = new LoadDataForCustomerTypesRequest();
        request.customerTypes = customerTypes;
        return restManager.getService(DataRestService.class).loadAvailableCustomerServices(request);
    }
}
