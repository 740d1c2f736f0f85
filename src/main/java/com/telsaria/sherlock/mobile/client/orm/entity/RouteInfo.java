/*
 * Stores a route's special mode in ROUTE_INFO. The mode methods keep waitAndReturn,
 * destinationUnknown and asDirected mutually exclusive: each one sets its own flag, clears the
 * other two and resets or sets asDirectedMinutes. isSpecialRoute is true when any flag is set, and
 * isSimpleRoute is its negation.
 */
package com.telsaria.sherlock.mobile.client.orm.entity;

import com.telsaria.china.orm.UuidEntity;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Special options of a route.
 */
@DatabaseTable(tableName = RouteInfo.TABLE_NAME)
public class RouteInfo extends UuidEntity {

	public static final String TABLE_NAME = "ROUTE_INFO";

	public static final String WAIT_AND_RETURN_COLUMN = "WAIT_AND_RETURN";

	public static final String DESTINATION_UNKNOWN_COLUMN = "DESTINATION_UNKNOWN";

	public static final String AS_DIRECTED_COLUMN = "AS_DIRECTED";

	public static final String AS_DIRECTED_MINUTES_COLUMN = "AS_DIRECTED_MINUTES";

	@DatabaseField(columnName = WAIT_AND_RETURN_COLUMN)
	public boolean waitAndReturn;
	
	@DatabaseField(columnName = DESTINATION_UNKNOWN_COLUMN)
	public boolean destinationUnknown;

	@DatabaseField(columnName = AS_DIRECTED_COLUMN)
	public boolean asDirected;
	
	/**
	 * Boxed, so a row loaded with NULL here stays null until a mode method runs. Every mode method
	 * except asDirected writes 0.
	 */
	@DatabaseField(columnName = AS_DIRECTED_MINUTES_COLUMN)
	public Integer asDirectedMinutes;

    public void waitAndReturn() {
    	waitAndReturn = true;
		destinationUnknown = false;
		asDirected = false;
		asDirectedMinutes = 0;
    }

    public void destinationUnknown() {
    	waitAndReturn = false;
		destinationUnknown = true;
		asDirected = false;
		asDirectedMinutes = 0;
    }

    /**
     * minutes is stored without a range check. Example: asDirected(30) leaves only asDirected
     * true, with 30 minutes.
     */
    public void asDirected(int minutes) {
    	waitAndReturn = false;
		destinationUnknown = false;
		asDirected = true;
		asDirectedMinutes = minutes;
    }

    /**
     * After this call isSpecialRoute returns false and isSimpleRoute returns true.
     */
    public void clearState() {
    	waitAndReturn = false;
		destinationUnknown = false;
		asDirected = false;
		asDirectedMinutes = 0;
	}

    public boolean isSimpleRoute() {
    	return !isSpecialRoute();
    }

    public boolean isSpecialRoute() {
		return waitAndReturn || destinationUnknown || asDirected;
	}
}
