/*
 * Fetches the PayPal accounts linked to one customer type. On an OK response it replaces the
 * locally available accounts with the server's list inside one callInTransaction call. Rows
 * referenced by bookings fall outside queryAvailable, so they are not deleted. The response is
 * returned to the caller in every case.
 */
package com.telsaria.sherlock.mobile.client.actions.paypal;

import com.telsaria.china.orm.DbManager;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.PayPalAccount;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.PayPalRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.paypal.LoadPayPalAccountsRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.paypal.LoadPayPalAccountsResponse;

import java.sql.SQLException;
import java.util.concurrent.Callable;

import org.brooth.jeta.inject.Inject;

/**
 * Loads the PayPal accounts linked to the customer type and stores them in place of the ones
 * stored before (the copies that belong to bookings stay).
 */
public class LoadAvailablePayPalAccountListAction extends ClientRestAction<LoadPayPalAccountsResponse> {

    @Inject
    protected DbManager dbManager;

    private CustomerType customerType;

    public LoadAvailablePayPalAccountListAction(CustomerType customerType) {
        this.customerType = customerType;
    }

    @Override
    public LoadPayPalAccountsResponse execute(ClientRestManager restManager) throws RestError {
        LoadPayPalAccountsRequest request = new LoadPayPalAccountsRequest();
        request.customerType = customerType;

        // Declared final so that the anonymous Callable below can read it.
        final LoadPayPalAccountsResponse response = restManager.getService(PayPalRestService.class).loadAccounts(request);
        if (response != null && response.status == ResponseStatus.OK) {
            try {
                // Order matters: deleting comes before inserting. If the new rows were inserted
                // first, they would match queryAvailable and be deleted along with the old ones.
                dbManager.callInTransaction(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        for (PayPalAccount old : GetAvailablePayPalAccountListAction.queryAvailable(dbManager, customerType).query()) {
                            dbManager.getDao(PayPalAccount.class).delete(old);
                        }
                        // If the server sends a null list, the old accounts are still deleted,
                        // leaving no available accounts for this type.
                        if (response.payPalAccounts != null) {
                            for (PayPalAccount account : response.payPalAccounts) {
                                // The requested customer type is set on each account, so that the
                                // queryAvailable filter finds it on later reads.
                                account.customerType = customerType;
                                dbManager.getDao(PayPalAccount.class).create(account);
                            }
                        }
                        return null;
                    }
                });
            } catch (SQLException e) {
                // Any SQL error raised inside the transaction call is rethrown unchecked.
                throw new RuntimeException(e);
            }
        }
        return response;
    }
}
