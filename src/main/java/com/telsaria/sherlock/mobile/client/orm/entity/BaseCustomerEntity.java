package com.telsaria.sherlock.mobile.client.orm.entity;

import com.telsaria.china.orm.UuidEntity;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.j256.ormlite.field.DatabaseField;

/**
 * Base of the entities that belong to one customer type. The rows of each customer type are kept
 * apart by the CUSTOMER_TYPE column, which the actions filter on.
 */
public abstract class BaseCustomerEntity extends UuidEntity {

    public static final String CUSTOMER_TYPE_COLUMN = "CUSTOMER_TYPE";

    @DatabaseField(columnName = CUSTOMER_TYPE_COLUMN)
    public CustomerType customerType;

}
