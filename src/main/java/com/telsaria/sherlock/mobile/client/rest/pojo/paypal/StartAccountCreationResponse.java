package com.telsaria.sherlock.mobile.client.rest.pojo.paypal;

import com.telsaria.sherlock.mobile.client.dto.booking.RedirectDto;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

/**
 * PayPal's page to open; it ends in the server's job/payment/mirror page, whose parameters finish
 * the linking (CompleteAccountCreationRequest).
 */
public class StartAccountCreationResponse extends BaseResponse {
    public RedirectDto redirect;
}
