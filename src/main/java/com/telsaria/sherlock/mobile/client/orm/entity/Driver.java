package com.telsaria.sherlock.mobile.client.orm.entity;

import com.telsaria.china.orm.UuidEntity;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.UUID;

/**
 * The driver assigned to a booking.
 */
@DatabaseTable(tableName = Driver.TABLE_NAME)
public class Driver extends UuidEntity {

    public static final String TABLE_NAME = "DRIVER";

    public static final String NAME_COLUMN = "NAME";

    public static final String PHOTO_ID_COLUMN = "PHOTO_ID";

    @DatabaseField(columnName = NAME_COLUMN)
    public String name;

    /**
     * Server id of the driver's photo; the downloaded photo is cached in a file of this name.
     */
    @DatabaseField(columnName = PHOTO_ID_COLUMN)
    public UUID photoId;

}
