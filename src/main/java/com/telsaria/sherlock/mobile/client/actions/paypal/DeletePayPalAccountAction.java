/*
 * Asks the PayPal service to delete an account, identified by its customer type and server id, and
 * then removes the matching local rows. The local search uses
 * GetAvailablePayPalAccountListAction.queryAvailable. Only rows of the same customer type that no
 * booking refers to can be deleted, so copies held by bookings remain.
 */
package com.telsaria.sherlock.mobile.client.actions.paypal;

import com.telsaria.china.orm.DbManager;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.orm.entity.PayPalAccount;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.PayPalRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.paypal.DeletePayPalAccountRequest;

import java.sql.SQLException;

import org.brooth.jeta.inject.Inject;

/**
 * Unlinks a PayPal account from its customer. When the server has unlinked it, its stored copies
 * among the available accounts are deleted too.
 */
public class DeletePayPalAccountAction extends ClientRestAction<BaseResponse> {

    @Inject
    protected DbManager dbManager;

    private PayPalAccount payPalAccount;

    public DeletePayPalAccountAction(PayPalAccount payPalAccount) {
        this.payPalAccount = payPalAccount;
    }

    @Override
    public BaseResponse execute(ClientRestManager restManager) throws RestError {
        DeletePayPalAccountRequest request = new DeletePayPalAccountRequest();
        request.customerType = payPalAccount.customerType;
        // The server id, not the local id, identifies the account to the server. It is also the
        // key used below to match stored rows.
        request.payPalAccountId = payPalAccount.serverEntityId;

        BaseResponse response = restManager.getService(PayPalRestService.class).deleteAccount(request);
        if (response != null && response.status == ResponseStatus.OK) {
            try {
                // Every available row is checked, so if several rows share the server id, all of
                // them are deleted.
                for (PayPalAccount stored : GetAvailablePayPalAccountListAction
                        .queryAvailable(dbManager, payPalAccount.customerType).query()) {
                    // A null server id on the passed account matches nothing. A stored row with a
                    // null server id makes equals return false, so that row is kept.
                    if (payPalAccount.serverEntityId != null && payPalAccount.serverEntityId.equals(stored.serverEntityId)) {
                        dbManager.getDao(PayPalAccount.class).delete(stored);
                    }
                }
            } catch (SQLException e) {
                // SQL errors are rethrown unchecked, because execute declares only RestError.
                throw new RuntimeException(e);
            }
        }
        return response;
    }
}
