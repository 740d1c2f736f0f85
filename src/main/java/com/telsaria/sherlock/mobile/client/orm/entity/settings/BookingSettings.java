package com.telsaria.sherlock.mobile.client.orm.entity.settings;

import com.telsaria.china.orm.Cascade;
import com.telsaria.sherlock.mobile.client.dto.booking.SpecialInstructionFieldDto;
import com.telsaria.sherlock.mobile.client.orm.entity.BaseCustomerEntity;
import com.telsaria.sherlock.mobile.client.orm.entity.Reference;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;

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

    /**
     * The special instructions the customer can give with a booking.
     */
    @DatabaseField(columnName = "SPECIAL_INSTRUCTION_FIELDS", dataType = DataType.SERIALIZABLE)
    public ArrayList<SpecialInstructionFieldDto> specialInstructionFields;

    /**
     * The references the account asks for with a booking (without values).
     */
    @DatabaseField(columnName = "REFERENCE_DEFINITIONS", dataType = DataType.SERIALIZABLE)
    public ArrayList<Reference> references;

    /** Whether prices are shown to the customer type at all, and for bookings whose destination is unknown / known. */
    @DatabaseField(columnName = "SHOW_PRICE")
    public boolean showPrice = true;
    @DatabaseField(columnName = "SHOW_PRICE_DESTINATION_UNKNOWN")
    public boolean showPriceDestinationUnknown = true;
    @DatabaseField(columnName = "SHOW_PRICE_WITHOUT_DESTINATION_UNKNOWN")
    public boolean showPriceWithoutDestinationUnknown = true;

}
