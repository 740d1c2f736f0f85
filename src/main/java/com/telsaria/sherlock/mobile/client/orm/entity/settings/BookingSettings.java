package com.telsaria.sherlock.mobile.client.orm.entity.settings;

import com.telsaria.china.orm.Cascade;
import com.telsaria.sherlock.mobile.client.orm.entity.BaseCustomerEntity;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.brooth.jeta.inject.Producer;

/**
 * The booking settings of one customer type, loaded from the server and kept in the database.
 */
@DatabaseTable(tableName = BookingSettings.TABLE_NAME)
@Producer
public class BookingSettings extends BaseCustomerEntity {

    public static final String TABLE_NAME = "BOOKING_SETTINGS";

    public static final String ADDRESSES_RESTRICTIONS_ID_COLUMN = "ADDRESSES_RESTRICTIONS_ID";

    /**
     * For which stop types the customer may only use addresses allowed for them; null when the
     * customer has no restrictions.
     */
    @Cascade
    @DatabaseField(columnName = ADDRESSES_RESTRICTIONS_ID_COLUMN, foreign = true)
    public AddressesRestrictions addressesRestrictions;

}
