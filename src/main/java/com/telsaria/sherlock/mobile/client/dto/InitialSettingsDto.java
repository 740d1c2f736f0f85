package com.telsaria.sherlock.mobile.client.dto;

import java.io.Serializable;

import org.brooth.jeta.inject.Producer;

/**
 * Settings the server gives before login: whether the policy must be accepted, the policy and
 * terms pages, and how the add-card screen is offered after registration.
 */
@Producer
public class InitialSettingsDto implements Serializable {
    public boolean requirePolicyAgreement;
    /**
     * Null when the server sends none.
     */
    public Integer initialCreditCardScreenMode;
    public String privacyPolicyUrl;
    public String termsAndConditionUrl;
}
