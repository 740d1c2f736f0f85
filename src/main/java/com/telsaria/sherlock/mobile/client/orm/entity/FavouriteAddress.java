package com.telsaria.sherlock.mobile.client.orm.entity;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An address the customer saved under a name. Global addresses are shared by the whole account
 * (corporate) rather than the customer's own.
 */
@DatabaseTable(tableName = FavouriteAddress.TABLE_NAME)
public class FavouriteAddress extends Address {

    public static final String TABLE_NAME = "FAVOURITE_ADDRESS";

    public static final String FAVOURITE_NAME_COLUMN = "FAVOURITE_NAME";

    public static final String GLOBAL_COLUMN = "GLOBAL";

    public static final String CUSTOMER_TYPE_COLUMN = "CUSTOMER_TYPE";

    @DatabaseField(columnName = FAVOURITE_NAME_COLUMN)
    public String favouriteName;

    @DatabaseField(columnName = GLOBAL_COLUMN)
    public Boolean global;

    @DatabaseField(columnName = CUSTOMER_TYPE_COLUMN)
    public CustomerType customerType;

}
