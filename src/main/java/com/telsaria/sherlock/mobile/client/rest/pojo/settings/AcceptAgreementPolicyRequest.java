package com.telsaria.sherlock.mobile.client.rest.pojo.settings;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

import java.util.List;

/**
 * The logged-in customers of these types accept the current privacy policy and terms.
 */
public class AcceptAgreementPolicyRequest {
    public List<CustomerType> customerTypes;
}
