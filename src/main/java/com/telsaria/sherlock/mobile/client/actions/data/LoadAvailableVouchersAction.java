/*
 * Requests the customer type's vouchers from the data service. If the answer's status is OK, it
 * hands response.vouchers to AvailableDataStorage.replace with the booking's voucher column and
 * the customer type. The answer is returned whether or not anything was stored.
 */
package com.telsaria.sherlock.mobile.client.actions.data;

import com.telsaria.china.orm.DbManager;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.orm.entity.Voucher;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.DataRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.data.LoadDataRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.data.LoadAvailableVouchersResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;

import java.sql.SQLException;

import org.brooth.jeta.inject.Inject;

/**
 * Loads the vouchers of the customer type and stores them in place of the stored ones (read back by
 * GetAvailableVouchersAction).
 */
public class LoadAvailableVouchersAction extends ClientRestAction<LoadAvailableVouchersResponse> {

    /**
     * Needed only for the store step in execute, and it must be injected before the action runs.
     */
    @Inject
    protected DbManager dbManager;

    private CustomerType customerType;

    public LoadAvailableVouchersAction(CustomerType customerType) {
        this.customerType = customerType;
    }

    @Override
    public LoadAvailableVouchersResponse execute(ClientRestManager restManager) throws RestError {
        LoadDataRequest request = new LoadDataRequest();
        request.customerType = customerType;
        // A RestError here ends execute before anything is stored.
        LoadAvailableVouchersResponse response = restManager.getService(DataRestService.class).loadAvailableVouchers(request);

        // Without an OK status the stored vouchers stay untouched.
        if (response.status == ResponseStatus.OK) {
            try {
                AvailableDataStorage.replace(dbManager, Voucher.class, BookingDetails.VOUCHER_ID_COLUMN, customerType, response.vouchers);
            } catch (SQLException e) {
                // An unchecked wrapper, so a database failure escapes execute as a runtime
                // exception rather than as a RestError.
                throw new RuntimeException(e);
            }
        }
        return response;
    }
}
