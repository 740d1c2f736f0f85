package com.telsaria.sherlock.mobile.client.rest.pojo.data;

/**
 * Asks to add the discount of a promo code to the account of the customer of this type.
 */
public class ActivatePromoCodeRequest extends LoadDataRequest {
    public String code;
}
