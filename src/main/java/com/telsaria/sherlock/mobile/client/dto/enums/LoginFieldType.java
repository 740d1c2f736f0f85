/*
 * Lists the corporate login fields; each constant's id, returned by getId, is the same text as its
 * name.
 */
package com.telsaria.sherlock.mobile.client.dto.enums;

import com.telsaria.china.IdEnum;

/**
 * Field of the corporate login.
 */
public enum LoginFieldType implements IdEnum<String> {

    ACCOUNT("ACCOUNT"),
    CALLER("CALLER"),
    PIN("PIN");

    private String id;

    LoginFieldType(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }
}
