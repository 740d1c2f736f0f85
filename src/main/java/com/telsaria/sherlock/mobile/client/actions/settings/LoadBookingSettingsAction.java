/*
 * Fetches the settings of the given customer types in one request and, on an OK response, swaps
 * the local BookingSettings, CreditCardSettings and ProfileSettings rows of those types. All three
 * replacements run inside one transaction, so a database failure in any of them leaves the earlier
 * rows in place and surfaces as a RuntimeException. A failed or non-OK response changes nothing
 * and is returned as it came.
 */
package com.telsaria.sherlock.mobile.client.actions.settings;

import com.j256.ormlite.dao.Dao;
import com.telsaria.china.orm.DbManager;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.BaseCustomerEntity;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.BookingSettings;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.CreditCardSettings;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.ProfileSettings;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.SettingsRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.settings.LoadBookingSettingsRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.settings.LoadBookingSettingsResponse;

import java.sql.SQLException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * Loads the booking, credit card and profile settings of the customer types and stores them in
 * the database in place of the ones stored before for these types (in one transaction).
 */
@Producer
public class LoadBookingSettingsAction extends ClientRestAction<LoadBookingSettingsResponse> {

    @Inject
    protected DbManager dbManager;

    /**
     * Customer types to request; they also decide which stored rows are deleted and which entities
     * of the response are kept.
     */
    private List<CustomerType> customerTypes;

    public LoadBookingSettingsAction(List<CustomerType> customerTypes) {
        this.customerTypes = customerTypes;
    }

    @Override
    public LoadBookingSettingsResponse execute(ClientRestManager restManager) throws RestError {
        LoadBookingSettingsRequest request = new LoadBookingSettingsRequest();
        request.customerTypes = customerTypes;

        final LoadBookingSettingsResponse response = restManager.getService(SettingsRestService.class).loadBookingSettings(request);
        // A null response or non-OK status skips storage; the response, possibly null, is still
        // returned.
        if (response != null && response.status == ResponseStatus.OK) {
            try {
                dbManager.callInTransaction(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        // Each replace deletes before it creates, so a requested type the server
                        // sends nothing for ends with no rows of that class.
                        replace(BookingSettings.class, response.bookingSettings);
                        replace(CreditCardSettings.class, response.creditCardSettings);
                        replace(ProfileSettings.class, response.profileSettings);
                        return null;
                    }
                });
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
        return response;
    }

    /**
     * Deletes the rows of the requested customer types (with what they cascade to) and creates the
     * new ones, each with a new local id.
     */
    private <E extends BaseCustomerEntity> void replace(Class<E> entityClass, List<E> entities) throws SQLException {
        Dao<E, UUID> dao = dbManager.getDao(entityClass);
        for (CustomerType customerType : customerTypes) {
            // Each old row is read again with cascadeQuery so that cascadeDelete also removes what
            // it cascades to, not only the top-level row.
            for (E old : dao.queryBuilder().where().eq(BaseCustomerEntity.CUSTOMER_TYPE_COLUMN, customerType).query()) {
                dbManager.cascadeDelete(dbManager.cascadeQuery(entityClass, old.id));
            }
        }
        if (entities != null) {
            for (E entity : entities) {
                // Entities of types not requested are skipped, since their old rows were not
                // deleted; requesting one type, for example, ignores response entries of any other
                // type.
                if (entity.customerType == null || !customerTypes.contains(entity.customerType)) {
                    continue;
                }
                // New local ids replace whatever ids the server sent; the nested address
                // restrictions of booking settings get one too before the cascade create.
                entity.genarateId();
                if (entity instanceof BookingSettings && ((BookingSettings) entity).addressesRestrictions != null) {
                    ((BookingSettings) entity).addressesRestrictions.genarateId();
                }
                dbManager.cascadeCreate(entity);
            }
        }
    }
}
