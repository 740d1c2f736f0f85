/*
 * Holds one special-instruction field of a booking as a plain mutable bean: an id, a display name
 * and a code, three flags, a typed parameter with its candidate values, and a preferred value.
 * Each field is read and written only through its own getter and setter, with no checks. Object
 * fields start as null and flags as false until a setter runs. It implements Serializable so it
 * can travel wherever Java serialization is used.
 */
package com.telsaria.sherlock.mobile.client.dto.booking;

import com.telsaria.sherlock.mobile.client.dto.enums.InstructionParameterType;

import java.io.Serializable;
import java.util.List;
import java.util.UUID;

public class SpecialInstructionFieldDto implements Serializable {
    private UUID id;
    private String name;
    private String code;
    private String preferenceValue;
    private boolean parameterMandatory;
    private boolean preference;
    private boolean parameterExists;
    private InstructionParameterType parameterType;
    /**
     * The list is stored and returned by reference, not copied. Changes a caller makes to the list
     * passed to setValues, or to the one returned by getValues, show up in this object.
     */
    private List<String> values;

    public UUID getId() {
        return id;
    }

    public void setId(UUID id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isParameterMandatory() {
        return parameterMandatory;
    }

    public void setParameterMandatory(boolean parameterMandatory) {
        this.parameterMandatory = parameterMandatory;
    }

    public boolean isPreference() {
        return preference;
    }

    public void setPreference(boolean preference) {
        this.preference = preference;
    }

    public boolean isParameterExists() {
        return parameterExists;
    }

    public void setParameterExists(boolean parameterExists) {
        this.parameterExists = parameterExists;
    }

    public String getPreferenceValue() {
        return preferenceValue;
    }

    public void setPreferenceValue(String preferenceValue) {
        this.preferenceValue = preferenceValue;
    }

    public InstructionParameterType getParameterType() {
        return parameterType;
    }

    public void setParameterType(InstructionParameterType parameterType) {
        this.parameterType = parameterType;
    }

    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }
}
