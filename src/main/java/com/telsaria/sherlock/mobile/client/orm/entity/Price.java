package com.telsaria.sherlock.mobile.client.orm.entity;

import com.telsaria.china.orm.UuidEntity;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The price of a booking or of an offer.
 */
@DatabaseTable(tableName = Price.TABLE_NAME)
public class Price extends UuidEntity {

    public static final String TABLE_NAME = "PRICE";

    public static final String VALUE_COLUMN = "VALUE";
    public static final String CURRENCY_COLUMN = "CURRENCY";
    public static final String TARIFF_DESCRIPTION_COLUMN = "TARIFF_DESCRIPTION";

    /**
     * The amount; null when unknown.
     */
    @DatabaseField(columnName = VALUE_COLUMN)
    public Double value;

    /**
     * ISO 4217 code of the amount's currency, e.g. "GBP".
     */
    @DatabaseField(columnName = CURRENCY_COLUMN)
    public String currency;

    /**
     * How the tariff the price comes from works; null when there is nothing to tell.
     */
    @DatabaseField(columnName = TARIFF_DESCRIPTION_COLUMN)
    public String tariffDescription;

}
