/*
 * Lists the two discount kinds; each constant carries an id string equal to its own name, which
 * getId returns for IdEnum.
 */
package com.telsaria.sherlock.mobile.client.orm.entity.enums;

import com.telsaria.china.IdEnum;

/**
 * Kind of discount applied to a booking.
 */
public enum DiscountType implements IdEnum<String> {

    VOUCHER("VOUCHER"),
    LOYALTY_CARD("LOYALTY_CARD");

    private String id;

    DiscountType(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }
}
