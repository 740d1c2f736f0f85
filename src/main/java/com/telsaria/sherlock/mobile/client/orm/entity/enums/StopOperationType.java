/*
 * Names the two kinds of stop operation, pickup and drop, each stored under a one-letter id, and
 * finds a constant again from that id.
 */
package com.telsaria.sherlock.mobile.client.orm.entity.enums;

import androidx.annotation.Nullable;

import com.telsaria.china.IdEnum;

public enum StopOperationType implements IdEnum<String> {

    PICKUP("P"),
    DROP("D");

    /**
     * Scans the constants in order and returns null when no id matches. The match is on the letter
     * and not the name, so getById("P") gives PICKUP while getById("PICKUP") and getById(null)
     * give null.
     */
    public static @Nullable StopOperationType getById(String id) {
        for (StopOperationType type : values()) {
            if (type.getId().equals(id)) {
                return type;
            }
        }
        return null;
    }

    private String id;

    StopOperationType(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }
}
