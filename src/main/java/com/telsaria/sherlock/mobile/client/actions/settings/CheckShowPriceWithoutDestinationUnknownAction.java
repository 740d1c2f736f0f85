package com.telsaria.sherlock.mobile.client.actions.settings;

import com.j256.ormlite.dao.Dao;
import com.telsaria.china.actions.Action;
import com.telsaria.china.orm.DbManager;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.BaseCustomerEntity;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.BookingSettings;

import java.sql.SQLException;
import java.util.UUID;

import org.brooth.jeta.inject.Inject;

/**
 * Whether the stored booking settings of the customer type let the price of a booking with a known
 * destination be shown.
 * True when no booking settings are stored for the customer type.
 */
public class CheckShowPriceWithoutDestinationUnknownAction extends Action<Boolean> {

    @Inject
    protected DbManager dbManager;

    private CustomerType customerType;

    public CheckShowPriceWithoutDestinationUnknownAction(CustomerType customerType) {
        this.customerType = customerType;
    }

    @Override
    public Boolean execute() {
        try {
            Dao<BookingSettings, UUID> dao = dbManager.getDao(BookingSettings.class);
            BookingSettings settings = dao.queryBuilder().where()
                    .eq(BaseCustomerEntity.CUSTOMER_TYPE_COLUMN, customerType).queryForFirst();
            return settings == null || (settings.showPrice && settings.showPriceWithoutDestinationUnknown);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
