/*
 * Reads the loyalty cards stored for one customer type by LoadAvailableLoyaltyCardsAction through
 * AvailableDataStorage.query, which orders them by ROWID and leaves out any card row referenced by
 * BookingDetails.LOYALTY_CARD_ID_COLUMN.
 */
package com.telsaria.sherlock.mobile.client.actions.data;

import com.telsaria.china.actions.Action;
import com.telsaria.china.orm.DbManager;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.orm.entity.LoyaltyCard;

import java.sql.SQLException;
import java.util.List;

import org.brooth.jeta.inject.Inject;

/**
 * The loyalty cards of the customer type as the last load stored them; an empty list when none are
 * stored.
 */
public class GetAvailableLoyaltyCardsAction extends Action<List<LoyaltyCard>> {

    @Inject
    protected DbManager dbManager;

    private CustomerType customerType;

    public GetAvailableLoyaltyCardsAction(CustomerType customerType) {
        this.customerType = customerType;
    }

    @Override
    public List<LoyaltyCard> execute() {
        try {
            return AvailableDataStorage.query(dbManager, LoyaltyCard.class, BookingDetails.LOYALTY_CARD_ID_COLUMN, customerType);
        } catch (SQLException e) {
            // The SQLException is wrapped in an unchecked RuntimeException, since this execute
            // declares no checked exception; callers get the database error as its cause.
            throw new RuntimeException(e);
        }
    }
}
