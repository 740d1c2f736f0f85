package com.telsaria.sherlock.mobile.client.orm.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.UUID;

/**
 * A voucher of the customer that can be applied to a booking as a discount.
 * Every stored copy gets its own id; serverEntityId is the server's id, the same in all copies.
 */
@DatabaseTable(tableName = Voucher.TABLE_NAME)
public class Voucher extends BaseCustomerEntity {

    public static final String TABLE_NAME = "VOUCHER";

    public static final String SERVER_ENTITY_ID_COLUMN = "SERVER_ENTITY_ID";

    @DatabaseField(columnName = SERVER_ENTITY_ID_COLUMN)
    public UUID serverEntityId;

    @DatabaseField(columnName = "NAME")
    public String name;

    /**
     * The code the customer enters to apply the voucher.
     */
    @DatabaseField(columnName = "CODE")
    public String code;

    /**
     * The discount as the server words it, e.g. "10%" or "£5".
     */
    @DatabaseField(columnName = "DISCOUNT")
    public String discount;

}
