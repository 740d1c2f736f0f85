/*
 * Lists the vehicle model types a booking can ask for, each stored under an id equal to its
 * constant name, with a null-tolerant lookup from id back to constant.
 */
package com.telsaria.sherlock.mobile.client.orm.entity.enums;

import androidx.annotation.Nullable;

import com.google.common.base.Objects;
import com.telsaria.china.IdEnum;

public enum VehicleModelType implements IdEnum<String> {

    SEDAN("SEDAN"),
    HATCHBACK("HATCHBACK"),
    ESTATE("ESTATE"),
    BUSINESS("BUSINESS"),
    LUXURY("LUXURY"),
    MINIVAN("MINIVAN"),
    SUV("SUV"),
    VAN("VAN"),
    BLACK_CAB("BLACK_CAB"),
    ANY_VEHICLE("ANY_VEHICLE")
    ;

    private String id;

    VehicleModelType(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * Returns null for a null id or an unknown one. The match is exact and case-sensitive, so
     * "SEDAN" gives SEDAN while "sedan" gives null.
     */
    @Nullable
    public static VehicleModelType fromId(@Nullable String id) {
        if (id == null) {
            return  null;
        }

        for (VehicleModelType type : VehicleModelType.values()) {
            if (Objects.equal(type.getId(), id)) {
                return type;
            }
        }

        return null;
    }
}
