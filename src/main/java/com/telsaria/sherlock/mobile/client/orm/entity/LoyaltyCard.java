package com.telsaria.sherlock.mobile.client.orm.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.UUID;

/**
 * A loyalty card of the customer that can be applied to a booking as a discount.
 * Every stored copy gets its own id; serverEntityId is the server's id, the same in all copies.
 */
@DatabaseTable(tableName = LoyaltyCard.TABLE_NAME)
public class LoyaltyCard extends BaseCustomerEntity {

    public static final String TABLE_NAME = "LOYALTY_CARD";

    public static final String SERVER_ENTITY_ID_COLUMN = "SERVER_ENTITY_ID";

    @DatabaseField(columnName = SERVER_ENTITY_ID_COLUMN)
    public UUID serverEntityId;

    @DatabaseField(columnName = "NAME")
    public String name;

    /**
     * The number of the card.
     */
    @DatabaseField(columnName = "NUMBER")
    public String number;

    /**
     * The discount as the server words it, e.g. "10%" or "£5".
     */
    @DatabaseField(columnName = "DISCOUNT")
    public String discount;

}
