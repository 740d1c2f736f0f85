/*
 * Starts the PayPal account requests as background tasks. Each method turns its arguments into one
 * action, wraps it in an ActiveModelTask named after the method with a fixed task id, and passes
 * it with this model to the inherited execute. The model holds no state, so each call stands
 * alone.
 */
package com.telsaria.sherlock.mobile.client.model;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.sherlock.mobile.client.actions.paypal.CompleteAccountCreationAction;
import com.telsaria.sherlock.mobile.client.actions.paypal.DeletePayPalAccountAction;
import com.telsaria.sherlock.mobile.client.actions.paypal.LoadAvailablePayPalAccountListAction;
import com.telsaria.sherlock.mobile.client.actions.paypal.StartAccountCreationAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.PayPalAccount;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.paypal.CompleteAccountCreationResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.paypal.LoadPayPalAccountsResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.paypal.StartAccountCreationResponse;

import java.util.Map;

/**
 * PayPal account tasks. Task ids (the observers switch on them): 31 account list
 * (LoadPayPalAccountsResponse), 32 account removal (BaseResponse), 33 account linking finished
 * (CompleteAccountCreationResponse), 34 PayPal's linking page (StartAccountCreationResponse).
 */
public class PayPalActiveModel extends ActiveModel {

    public void loadPayPalAccounts(CustomerType customerType) {
        execute(this, new ActiveModelTask<RestActionResult<LoadPayPalAccountsResponse>>(
                new LoadAvailablePayPalAccountListAction(customerType), "loadPayPalAccounts", 31));
    }

    /**
     * Removal takes the stored PayPalAccount entity itself rather than a customer type, unlike the
     * other three methods.
     */
    public void deletePayPalAccount(PayPalAccount payPalAccount) {
        execute(this, new ActiveModelTask<RestActionResult<BaseResponse>>(
                new DeletePayPalAccountAction(payPalAccount), "deletePayPalAccount", 32));
    }

    /**
     * params goes to the action as given; this model neither reads nor checks its keys or values.
     */
    public void completeAccountCreation(CustomerType customerType, Map<String, String> params) {
        execute(this, new ActiveModelTask<RestActionResult<CompleteAccountCreationResponse>>(
                new CompleteAccountCreationAction(customerType, params), "completeAccountCreation", 33));
    }

    /**
     * This step's id, 34, is one above completeAccountCreation's 33, so the ids do not follow the
     * order in which a linking runs.
     */
    public void startAccountCreation(CustomerType customerType) {
        execute(this, new ActiveModelTask<RestActionResult<StartAccountCreationResponse>>(
                new StartAccountCreationAction(customerType), "startAccountCreation", 34));
    }
}
