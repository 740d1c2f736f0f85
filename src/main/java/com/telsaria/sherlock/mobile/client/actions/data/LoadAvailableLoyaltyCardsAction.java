/*
 * Requests the loyalty cards of one customer type from DataRestService and, only when the response
 * status is OK, replaces the stored list through AvailableDataStorage.replace. That call deletes
 * the customer type's rows that no booking references, then inserts each received card with this
 * customer type and a generated id when it has none. The response is returned whatever its status
 * unless an exception is thrown.
 */
package com.telsaria.sherlock.mobile.client.actions.data;

import com.telsaria.china.orm.DbManager;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.orm.entity.LoyaltyCard;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.DataRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.data.LoadDataRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.data.LoadAvailableLoyaltyCardsResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;

import java.sql.SQLException;

import org.brooth.jeta.inject.Inject;

/**
 * Loads the loyalty cards of the customer type and stores them in place of the stored ones (read
 * back by GetAvailableLoyaltyCardsAction).
 */
public class LoadAvailableLoyaltyCardsAction extends ClientRestAction<LoadAvailableLoyaltyCardsResponse> {

    @Inject
    protected DbManager dbManager;

    private CustomerType customerType;

    public LoadAvailableLoyaltyCardsAction(CustomerType customerType) {
        this.customerType = customerType;
    }

    @Override
    public LoadAvailableLoyaltyCardsResponse execute(ClientRestManager restManager) throws RestError {
        LoadDataRequest request = new LoadDataRequest();
        request.customerType = customerType;
        LoadAvailableLoyaltyCardsResponse response = restManager.getService(DataRestService.class).loadAvailableLoyaltyCards(request);

        // The response is used without a null check, so the service call must return one; any
        // status other than OK leaves the stored cards as they were.
        if (response.status == ResponseStatus.OK) {
            try {
                // A null loyaltyCards list in an OK response still deletes the stored cards and
                // inserts none, so GetAvailableLoyaltyCardsAction then returns an empty list.
                AvailableDataStorage.replace(dbManager, LoyaltyCard.class, BookingDetails.LOYALTY_CARD_ID_COLUMN, customerType, response.loyaltyCards);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
        return response;
    }
}
