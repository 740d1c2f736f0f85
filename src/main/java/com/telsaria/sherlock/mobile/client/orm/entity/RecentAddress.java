package com.telsaria.sherlock.mobile.client.orm.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An address offered in the address lists: a recently used one, or a favourite (then it carries
 * the favourite's name). usageCount tells how often it was used; 0 means never.
 */
@DatabaseTable(tableName = RecentAddress.TABLE_NAME)
public class RecentAddress extends FavouriteAddress {

    public static final String TABLE_NAME = "RECENT_ADDRESS";

    public static final String USAGE_COUNT_COLUMN = "USAGE_COUNT";

    @DatabaseField(columnName = USAGE_COUNT_COLUMN)
    public int usageCount;

}
