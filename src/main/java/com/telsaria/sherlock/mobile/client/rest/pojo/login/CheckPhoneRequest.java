package com.telsaria.sherlock.mobile.client.rest.pojo.login;

/**
 * Asks whether a phone number (full international number) belongs to a registered retail customer.
 */
public class CheckPhoneRequest {
    public String phone;
}
