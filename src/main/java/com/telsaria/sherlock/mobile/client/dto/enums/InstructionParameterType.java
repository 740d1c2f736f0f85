package com.telsaria.sherlock.mobile.client.dto.enums;

import com.telsaria.china.IdEnum;

/**
 * Type of the value a special instruction takes.
 */
public enum InstructionParameterType implements IdEnum<String> {

    STRING("STRING"),
    INTEGER("INTEGER"),
    FLOAT("FLOAT"),
    /** A date and time, written with the optionsFragment_instruction_date_format pattern. */
    DATE("DATE");

    private String id;

    InstructionParameterType(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }
}
