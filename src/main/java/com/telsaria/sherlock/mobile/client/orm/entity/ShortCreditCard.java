package com.telsaria.sherlock.mobile.client.orm.entity;

import com.telsaria.china.orm.UuidEntity;
import com.telsaria.sherlock.mobile.client.app.enums.CreditCardNumberType;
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

    /**
     * The masked number, as the server gives it.
     */
    @DatabaseField(columnName = "NUMBER")
    public String number;

    @DatabaseField(columnName = "TYPE")
    public CreditCardNumberType type;

    /**
     * The security code the customer entered for this booking; sent with the booking, never
     * stored.
     */
    public String cvc;

}
