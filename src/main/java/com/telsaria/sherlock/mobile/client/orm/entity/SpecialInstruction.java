package com.telsaria.sherlock.mobile.client.orm.entity;

import com.telsaria.china.orm.UuidEntity;
import com.telsaria.sherlock.mobile.client.dto.booking.SpecialInstructionFieldDto;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.UUID;

/**
 * A special instruction of a booking with the value the user gave it.
 */
@DatabaseTable(tableName = SpecialInstruction.TABLE_NAME)
public class SpecialInstruction extends UuidEntity {

    public static final String TABLE_NAME = "SPECIAL_INSTRUCTION";

    public static final String TYPE_ID_COLUMN = "TYPE_ID";

    public static final String NAME_COLUMN = "NAME";

    public static final String CODE_COLUMN = "CODE";

    public static final String VALUE_COLUMN = "VALUE";

    public static final String FIELD_COLUMN = "FIELD";

    public static final String BOOKING_DETAILS_ID_COLUMN = "BOOKING_DETAILS_ID";

    /**
     * Id of the instruction's field (its type) on the server.
     */
    @DatabaseField(columnName = TYPE_ID_COLUMN)
    public UUID typeId;

    @DatabaseField(columnName = NAME_COLUMN)
    public String name;

    @DatabaseField(columnName = CODE_COLUMN)
    public String code;

    /**
     * The entered value as text; null when none is set.
     */
    @DatabaseField(columnName = VALUE_COLUMN)
    public String value;

    /**
     * Description of the field (parameter type, allowed values), stored serialized.
     */
    @DatabaseField(columnName = FIELD_COLUMN, dataType = DataType.SERIALIZABLE)
    public SpecialInstructionFieldDto field;

    /**
     * The booking whose instruction list holds this instruction. Transient, so JSON and bundles do
     * not follow the reference back into the booking.
     */
    @DatabaseField(columnName = BOOKING_DETAILS_ID_COLUMN, foreign = true)
    public transient BookingDetails bookingDetails;

}
