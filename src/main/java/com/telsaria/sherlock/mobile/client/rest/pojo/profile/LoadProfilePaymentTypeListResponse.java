package com.telsaria.sherlock.mobile.client.rest.pojo.profile;

import com.telsaria.sherlock.mobile.client.dto.booking.CreditCardDto;
import com.telsaria.sherlock.mobile.client.orm.entity.PayPalAccount;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

import java.util.List;
import java.util.UUID;

/**
 * The saved payment methods of the customer and which are the defaults.
 */
public class LoadProfilePaymentTypeListResponse extends BaseResponse {
    public List<CreditCardDto> creditCards;
    public List<PayPalAccount> payPalAccounts;
    /**
     * Code of the default payment type; null when none is set.
     */
    public String defaultPaymentType;
    /**
     * Server id of the default credit card; null when none is set.
     */
    public UUID defaultCreditCardId;
    /**
     * Server id of the default PayPal account; null when none is set.
     */
    public UUID defaultPayPalAccountId;
}
