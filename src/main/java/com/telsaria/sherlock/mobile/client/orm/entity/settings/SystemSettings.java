package com.telsaria.sherlock.mobile.client.orm.entity.settings;

import com.telsaria.china.orm.UuidEntity;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.brooth.jeta.inject.Producer;

/**
 * Settings the server gives to every customer, kept in the database.
 */
@DatabaseTable(tableName = SystemSettings.TABLE_NAME)
@Producer
public class SystemSettings extends UuidEntity {

    public static final String TABLE_NAME = "SYSTEM_SETTINGS";

    public static final String JOB_DETAILS_REFRESH_PERIOD_COLUMN = "JOB_DETAILS_REFRESH_PERIOD";

    public static final String DRIVER_POSITION_REFRESH_PERIOD_COLUMN = "DRIVER_POSITION_REFRESH_PERIOD";

    /**
     * Seconds between two checks of an open booking's version; null leaves the app's default.
     */
    @DatabaseField(columnName = JOB_DETAILS_REFRESH_PERIOD_COLUMN)
    public Integer jobDetailsRefreshPeriod;

    /**
     * Seconds between two requests of the driver's position; null leaves the app's default.
     */
    @DatabaseField(columnName = DRIVER_POSITION_REFRESH_PERIOD_COLUMN)
    public Integer driverPositionRefreshPeriod;

    /**
     * Whether a car can be hired by the minute ("as directed") instead of giving a drop-off.
     */
    @DatabaseField(columnName = "AS_DIRECTED_ENABLED")
    public Boolean asDirectedEnabled;

}
