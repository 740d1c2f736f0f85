/*
 * Lists the customer kinds, each with a string id equal to its name.
 */
package com.telsaria.sherlock.mobile.client.dto.enums;

import androidx.annotation.Nullable;

import com.telsaria.china.IdEnum;

public enum CustomerType implements IdEnum<String> {

    CORPORATE("CORPORATE"),
    RETAIL("RETAIL"),
    ANONYMOUS("ANONYMOUS");

    private String id;

    CustomerType(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }

    @Nullable
    public static CustomerType getById(String id) {
        // Returns the constant whose id equals the argument exactly; any other string, or null,
        // gives null.
        for (CustomerType customerType : CustomerType.values()) {
            if (customerType.getId().equals(id)) {
                return customerType;
            }
        }
        return null;
    }
}
