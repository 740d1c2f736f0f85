package com.telsaria.sherlock.mobile.client.rest.pojo.paypal;

import com.telsaria.sherlock.mobile.client.orm.entity.PayPalAccount;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

/**
 * The PayPal account now linked to the customer.
 */
public class CompleteAccountCreationResponse extends BaseResponse {
    public PayPalAccount payPalAccount;
}
