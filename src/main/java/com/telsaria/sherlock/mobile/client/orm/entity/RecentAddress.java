package com.telsaria.sherlock.mobile.client.orm.entity;

import com.j256.ormlite.table.DatabaseTable;

/**
 * An address offered in the address lists: a recently used one, or a favourite (then it carries
 * the favourite's name).
 */
@DatabaseTable(tableName = RecentAddress.TABLE_NAME)
public class RecentAddress extends FavouriteAddress {

    public static final String TABLE_NAME = "RECENT_ADDRESS";

}
