package com.telsaria.sherlock.mobile.client.orm.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.UUID;

/**
 * A PayPal account of the customer that a booking can be paid with.
 * Every stored copy gets its own id; serverEntityId is the server's id, the same in all copies.
 */
@DatabaseTable(tableName = PayPalAccount.TABLE_NAME)
public class PayPalAccount extends BaseCustomerEntity {

    public static final String TABLE_NAME = "PAY_PAL_ACCOUNT";

    public static final String SERVER_ENTITY_ID_COLUMN = "SERVER_ENTITY_ID";

    @DatabaseField(columnName = SERVER_ENTITY_ID_COLUMN)
    public UUID serverEntityId;

    @DatabaseField(columnName = "NAME")
    public String name;

    @DatabaseField(columnName = "EMAIL")
    public String email;

}
