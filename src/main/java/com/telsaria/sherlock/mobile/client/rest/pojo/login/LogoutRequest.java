package com.telsaria.sherlock.mobile.client.rest.pojo.login;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

import java.util.List;

/**
 * Ends the sessions of these customer types on the server.
 */
public class LogoutRequest {
    public List<CustomerType> customerTypes;
}
