package com.telsaria.sherlock.mobile.client.orm.entity;

import com.telsaria.china.orm.UuidEntity;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.UUID;

/**
 * The credit card a booking is paid with.
 * Every stored copy gets its own id; serverEntityId is the server's id, the same in all copies.
 */
@DatabaseTable(tableName = ShortCreditCard.TABLE_NAME)
public class ShortCreditCard extends UuidEntity {

    public static final String TABLE_NAME = "SHORT_CREDIT_CARD";

    public static final String SERVER_ENTITY_ID_COLUMN = "SERVER_ENTITY_ID";

    @DatabaseField(columnName = SERVER_ENTITY_ID_COLUMN)
    public UUID serverEntityId;

}
