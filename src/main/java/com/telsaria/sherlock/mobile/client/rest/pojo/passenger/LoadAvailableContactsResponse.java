package com.telsaria.sherlock.mobile.client.rest.pojo.passenger;

import com.telsaria.sherlock.mobile.client.orm.entity.Contact;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

import java.util.List;

/**
 * Contacts the user can pick: from the server, or read from the phone book.
 */
public class LoadAvailableContactsResponse extends BaseResponse {
    public List<Contact> contacts;

    public LoadAvailableContactsResponse() {
    }

    public LoadAvailableContactsResponse(List<Contact> contacts) {
        this.contacts = contacts;
    }
}
