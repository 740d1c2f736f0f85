/*
 * Sends a delete request naming the customer type and the card's id to CreditCardRestService and
 * returns the server's BaseResponse as it comes. No local preference or stored row is touched, so
 * a default-card preference written by SaveCreditCardAction stays as it is.
 */
package com.telsaria.sherlock.mobile.client.actions.credit_card;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.booking.CreditCardDto;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.CreditCardRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.credit_card.DeleteCreditCardRequest;

/**
 * Removes a saved credit card from the profile of the customer type.
 */
public class DeleteCreditCardAction extends ClientRestAction<BaseResponse> {

    private CustomerType customerType;
    private CreditCardDto creditCard;

    public DeleteCreditCardAction(CustomerType customerType, CreditCardDto creditCard) {
        this.customerType = customerType;
        this.creditCard = creditCard;
    }

    @Override
    public BaseResponse execute(ClientRestManager restManager) throws RestError {
        DeleteCreditCardRequest request = new DeleteCreditCardRequest();
        request.customerType = customerType;
        // Only the card's id goes to the server; a null creditCard throws a NullPointerException
        // here before any request is made.
        request.creditCardId = creditCard.id;
        // A RestError thrown by the call reaches the caller unhandled.
        return restManager.getService(CreditCardRestService.class).deleteCreditCard(request);
    }
}
