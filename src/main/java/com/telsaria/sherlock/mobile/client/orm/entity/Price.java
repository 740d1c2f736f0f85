package com.telsaria.sherlock.mobile.client.orm.entity;

import com.telsaria.china.orm.UuidEntity;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The price of a booking or of an offer.
 */
@DatabaseTable(tableName = Price.TABLE_NAME)
public class Price extends UuidEntity {

    public static final String TABLE_NAME = "PRICE";

}
