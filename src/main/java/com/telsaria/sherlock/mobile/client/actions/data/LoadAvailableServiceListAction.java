/*
 * Sends the customer type to the data service for its bookable services. Only when the answer's
 * status is OK does it pass response.services to AvailableDataStorage.replace, keyed by the
 * booking's service column and the customer type. The response is returned either way, so callers
 * read the status themselves.
 */
package com.telsaria.sherlock.mobile.client.actions.data;

import com.telsaria.china.orm.DbManager;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.DataRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.data.LoadDataRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.data.LoadAvailableServicesResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;

import java.sql.SQLException;

import org.brooth.jeta.inject.Inject;

/**
 * Loads the services (car classes) the customer type can book and stores them in place of the
 * stored ones (read back by GetAvailableServiceListAction).
 */
public class LoadAvailableServiceListAction extends ClientRestAction<LoadAvailableServicesResponse> {

    /**
     * Used only in execute, so it has to be injected before the action runs.
     */
    @Inject
    protected DbManager dbManager;

    private CustomerType customerType;

    public LoadAvailableServiceListAction(CustomerType customerType) {
        this.customerType = customerType;
    }

    @Override
    public LoadAvailableServicesResponse execute(ClientRestManager restManager) throws RestError {
        LoadDataRequest request = new LoadDataRequest();
        request.customerType = customerType;
        LoadAvailableServicesResponse response = restManager.getService(DataRestService.class).loadAvailableServices(request);

        // Any other status leaves the stored services as they were.
        if (response.status == ResponseStatus.OK) {
            try {
                AvailableDataStorage.replace(dbManager, JobService.class, BookingDetails.SERVICE_ID_COLUMN, customerType, response.services);
            } catch (SQLException e) {
                // Wrapped as unchecked, so a storage failure surfaces as a runtime exception
                // rather than a RestError, after the request itself already succeeded.
                throw new RuntimeException(e);
            }
        }
        return response;
    }
}
