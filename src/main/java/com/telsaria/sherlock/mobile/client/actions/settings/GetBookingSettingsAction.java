package com.telsaria.sherlock.mobile.client.actions.settings;

import com.google.common.collect.Lists;
import com.j256.ormlite.dao.Dao;
import com.telsaria.china.actions.Action;
import com.telsaria.china.orm.DbManager;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.BaseCustomerEntity;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.BookingSettings;

import java.sql.SQLException;
import java.util.List;
import java.util.UUID;

import org.brooth.jeta.inject.Inject;

/**
 * The stored booking settings of the customer type, with their address restrictions. When none
 * are stored and the customer type is logged in, they are loaded from the server first. Null when
 * there are still none.
 */
public class GetBookingSettingsAction extends Action<BookingSettings> {

    @Inject
    protected DbManager dbManager;
    @Inject
    protected MetaFactory factory;

    private CustomerType customerType;

    public GetBookingSettingsAction(CustomerType customerType) {
        this.customerType = customerType;
    }

    @Override
    public BookingSettings execute() {
        try {
            BookingSettings bookingSettings = query();
            if (bookingSettings == null && ProfileUtils.getLoginCustomerTypes().contains(customerType)) {
                actionExecutor.execute(factory.getLoadBookingSettingsAction(Lists.newArrayList(customerType)));
                bookingSettings = query();
            }
            return bookingSettings;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    private BookingSettings query() throws SQLException {
        Dao<BookingSettings, UUID> dao = dbManager.getDao(BookingSettings.class);
        BookingSettings bookingSettings = dao.queryBuilder().where()
                .eq(BaseCustomerEntity.CUSTOMER_TYPE_COLUMN, customerType).queryForFirst();
        if (bookingSettings == null) {
            return null;
        }
        // Read again with its restrictions; the cascade leaves no list that holds no entities (nor
        // the options of the references), so the two lists are the ones of the row as read.
        BookingSettings withRestrictions = dbManager.cascadeQuery(BookingSettings.class, bookingSettings.id);
        withRestrictions.specialInstructionFields = bookingSettings.specialInstructionFields;
        withRestrictions.references = bookingSettings.references;
        return withRestrictions;
    }

    public interface MetaFactory {
        LoadBookingSettingsAction getLoadBookingSettingsAction(List<CustomerType> customerTypes);
    }
}
