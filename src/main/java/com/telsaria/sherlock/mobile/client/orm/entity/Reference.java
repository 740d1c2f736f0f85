package com.telsaria.sherlock.mobile.client.orm.entity;

import com.telsaria.china.orm.UuidEntity;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.UUID;

/**
 * A reference entered for a booking. Every stored copy gets its own id; serverEntityId is the
 * server's id, the same in all copies.
 */
@DatabaseTable(tableName = Reference.TABLE_NAME)
public class Reference extends UuidEntity {

    public static final String TABLE_NAME = "REFERENCE";

    public static final String SERVER_ENTITY_ID_COLUMN = "SERVER_ENTITY_ID";

    public static final String BOOKING_DETAILS_ID_COLUMN = "BOOKING_DETAILS_ID";

    @DatabaseField(columnName = SERVER_ENTITY_ID_COLUMN)
    public UUID serverEntityId;

    /**
     * The booking whose reference list holds this reference. Transient, so JSON and bundles do
     * not follow the reference back into the booking.
     */
    @DatabaseField(columnName = BOOKING_DETAILS_ID_COLUMN, foreign = true)
    public transient BookingDetails bookingDetails;

    @DatabaseField(columnName = "NAME")
    public String name;

    @DatabaseField(columnName = "VALUE")
    public String value;

    /**
     * A booking cannot be made without a value.
     */
    @DatabaseField(columnName = "MANDATORY")
    public boolean mandatory;

    /**
     * The values allowed; empty or null when any text is.
     */
    @DatabaseField(columnName = "OPTIONS", dataType = DataType.SERIALIZABLE)
    public ArrayList<String> options;

}
