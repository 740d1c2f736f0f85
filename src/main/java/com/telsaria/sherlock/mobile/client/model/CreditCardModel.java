package com.telsaria.sherlock.mobile.client.model;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.sherlock.mobile.client.actions.credit_card.DeleteCreditCardAction;
import com.telsaria.sherlock.mobile.client.actions.credit_card.SaveCreditCardAction;
import com.telsaria.sherlock.mobile.client.dto.booking.CreditCardDto;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.credit_card.SaveCreditCardResponse;

/**
 * Credit card tasks. Task ids (the observers switch on them): 30 card save (SaveCreditCardResponse;
 * its redirect, when set, is the 3-D Secure page to open), 35 card removal (BaseResponse).
 */
public class CreditCardModel extends ActiveModel {

    public void saveCreditCard(CustomerType customerType, String cardToken) {
        execute(this, new ActiveModelTask<RestActionResult<SaveCreditCardResponse>>(
                new SaveCreditCardAction(customerType, cardToken), "saveCreditCard", 30));
    }

    public void deleteCreditCard(CustomerType customerType, CreditCardDto creditCard) {
        execute(this, new ActiveModelTask<RestActionResult<BaseResponse>>(
                new DeleteCreditCardAction(customerType, creditCard), "deleteCreditCard", 35));
    }
}
