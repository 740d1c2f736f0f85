package com.telsaria.sherlock.mobile.client.actions.data;

import com.telsaria.china.actions.Action;
import com.telsaria.china.orm.DbManager;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;

import java.sql.SQLException;
import java.util.List;

import org.brooth.jeta.inject.Inject;

/**
 * The services (car classes) of the customer type as the last load stored them; an empty list when
 * none are stored.
 */
public class GetAvailableServiceListAction extends Action<List<JobService>> {

    @Inject
    protected DbManager dbManager;

    private CustomerType customerType;

    public GetAvailableServiceListAction(CustomerType customerType) {
        this.customerType = customerType;
    }

    @Override
    public List<JobService> execute() {
        try {
            return AvailableDataStorage.query(dbManager, JobService.class, BookingDetails.SERVICE_ID_COLUMN, customerType);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
