package com.telsaria.sherlock.mobile.client.dto.enums;

import com.telsaria.china.IdEnum;

/**
 * Which credit cards the payment provider accepts. EPP_ALL: every card goes through the external payment page, so the app keeps no cards of its own.
 */
public enum CreditCardType implements IdEnum<String> {

    EPP_ALL("EPP_ALL");

    private String id;

    CreditCardType(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }
}
