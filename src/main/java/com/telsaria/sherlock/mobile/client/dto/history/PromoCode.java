package com.telsaria.sherlock.mobile.client.dto.history;

import com.telsaria.china.orm.UuidEntity;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The promo code applied to a booking. Stored with the booking.
 */
@DatabaseTable(tableName = PromoCode.TABLE_NAME)
public class PromoCode extends UuidEntity {

    public static final String TABLE_NAME = "PROMO_CODE";

}
