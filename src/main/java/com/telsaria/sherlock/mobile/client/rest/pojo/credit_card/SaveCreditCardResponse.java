package com.telsaria.sherlock.mobile.client.rest.pojo.credit_card;

import com.telsaria.sherlock.mobile.client.dto.booking.CreditCardDto;
import com.telsaria.sherlock.mobile.client.dto.booking.RedirectDto;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

import java.util.UUID;

/**
 * The saved card; when the card must be confirmed (3-D Secure), redirect is the provider's page to
 * open first.
 */
public class SaveCreditCardResponse extends BaseResponse {
    public CreditCardDto creditCard;
    /**
     * Server id of the saved card.
     */
    public UUID creditCardId;
    public RedirectDto redirect;
}
