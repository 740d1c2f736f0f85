/*
 * Reads the credit card settings row stored for one customer type, the rows that
 * LoadBookingSettingsAction replaces per customer type.
 */
package com.telsaria.sherlock.mobile.client.actions.settings;

import com.j256.ormlite.dao.Dao;
import com.telsaria.china.actions.Action;
import com.telsaria.china.orm.DbManager;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.BaseCustomerEntity;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.CreditCardSettings;

import java.sql.SQLException;
import java.util.UUID;

import org.brooth.jeta.inject.Inject;

/**
 * The stored credit card settings of the customer type, or null when none are stored.
 */
public class GetCreditCardSettingsAction extends Action<CreditCardSettings> {

    @Inject
    protected DbManager dbManager;

    private CustomerType customerType;

    public GetCreditCardSettingsAction(CustomerType customerType) {
        this.customerType = customerType;
    }

    @Override
    public CreditCardSettings execute() {
        try {
            Dao<CreditCardSettings, UUID> dao = dbManager.getDao(CreditCardSettings.class);
            // queryForFirst gives null when nothing matches; unlike GetBookingSettingsAction, a
            // missing row does not trigger a load from the server here.
            return dao.queryBuilder().where().eq(BaseCustomerEntity.CUSTOMER_TYPE_COLUMN, customerType).queryForFirst();
        } catch (SQLException e) {
            // Database errors surface as unchecked exceptions, so callers of execute handle no
            // checked exception.
            throw new RuntimeException(e);
        }
    }
}
