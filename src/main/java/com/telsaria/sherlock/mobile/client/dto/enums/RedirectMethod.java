package com.telsaria.sherlock.mobile.client.dto.enums;

import com.telsaria.china.IdEnum;

/**
 * HTTP method for opening a payment provider's page.
 */
public enum RedirectMethod implements IdEnum<String> {

    POST("POST");

    private String id;

    RedirectMethod(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }
}
