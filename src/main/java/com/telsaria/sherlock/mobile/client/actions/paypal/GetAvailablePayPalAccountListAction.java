/*
 * Reads the locally stored PayPal accounts of one customer type, leaving out any account that a
 * booking refers to. No network call is made. queryAvailable builds the shared query, which the
 * load and delete actions also use, so they replace or remove the same set of rows this action
 * returns.
 */
package com.telsaria.sherlock.mobile.client.actions.paypal;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.telsaria.china.actions.Action;
import com.telsaria.china.orm.DbManager;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.BaseCustomerEntity;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.orm.entity.PayPalAccount;

import java.sql.SQLException;
import java.util.List;
import java.util.UUID;

import org.brooth.jeta.inject.Inject;

/**
 * The stored PayPal accounts the customer type can pay with, as LoadAvailablePayPalAccountListAction
 * stored them. The copies that belong to bookings are not among them.
 */
public class GetAvailablePayPalAccountListAction extends Action<List<PayPalAccount>> {

    @Inject
    protected DbManager dbManager;

    private CustomerType customerType;

    public GetAvailablePayPalAccountListAction(CustomerType customerType) {
        this.customerType = customerType;
    }

    @Override
    public List<PayPalAccount> execute() {
        try {
            // Runs the query immediately. An SQL error becomes an unchecked exception.
            return queryAvailable(dbManager, customerType).query();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The PayPal accounts of the customer type that no booking refers to.
     */
    static QueryBuilder<PayPalAccount, UUID> queryAvailable(DbManager dbManager, CustomerType customerType) throws SQLException {
        Dao<BookingDetails, UUID> bookingDao = dbManager.getDao(BookingDetails.class);
        // This subquery collects the PayPal account ids stored on bookings. The isNotNull filter
        // keeps nulls out of it, because in SQL a NOT IN against a list containing NULL matches no
        // row at all.
        QueryBuilder<BookingDetails, UUID> bookingAccounts = bookingDao.queryBuilder()
                .selectColumns(BookingDetails.PAY_PAL_ACCOUNT_ID_COLUMN);
        bookingAccounts.where().isNotNull(BookingDetails.PAY_PAL_ACCOUNT_ID_COLUMN);

        Dao<PayPalAccount, UUID> dao = dbManager.getDao(PayPalAccount.class);
        QueryBuilder<PayPalAccount, UUID> builder = dao.queryBuilder();
        // Example: if accounts A and B belong to the type and one booking points at B, only A is
        // returned.
        builder.where().eq(BaseCustomerEntity.CUSTOMER_TYPE_COLUMN, customerType)
                .and().notIn("ID", bookingAccounts);
        // The builder is returned without being run. Callers call query() themselves, for example
        // inside their own transaction.
        return builder;
    }
}
