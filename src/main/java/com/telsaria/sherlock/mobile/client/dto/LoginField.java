package com.telsaria.sherlock.mobile.client.dto;

import com.telsaria.sherlock.mobile.client.dto.enums.LoginFieldType;
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;

import java.io.Serializable;
import java.util.List;

/**
 * A field of the corporate login, defined by the server: its label, the value entered so far, and
 * the choices (contacts for the CALLER field, plain options for the others).
 */
public class LoginField implements Serializable {
    public LoginFieldType key;
    public String label;
    public String currentValue;
    /**
     * Only a value from the choices is accepted.
     */
    public boolean mustBeInList;
    public List<Contact> contacts;
    public List<String> options;
}
