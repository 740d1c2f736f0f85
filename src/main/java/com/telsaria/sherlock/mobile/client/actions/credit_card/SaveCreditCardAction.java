package com.telsaria.sherlock.mobile.client.actions.credit_card;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.CreditCardRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.credit_card.SaveCreditCardRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.credit_card.SaveCreditCardResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;

import org.brooth.jeta.inject.Inject;

/**
 * Saves a credit card to the profile of the customer type, given the token the card provider
 * issued for the card data. The answer carries the card and, when the card must be confirmed
 * first (3-D Secure), the provider's page to open. The first card of a customer type becomes its
 * default card.
 */
public class SaveCreditCardAction extends ClientRestAction<SaveCreditCardResponse> {

    @Inject
    protected Context context;

    private CustomerType customerType;
    private String cardToken;

    public SaveCreditCardAction(CustomerType customerType, String cardToken) {
        this.customerType = customerType;
        this.cardToken = cardToken;
    }

    @Override
    public SaveCreditCardResponse execute(ClientRestManager restManager) throws RestError {
        SaveCreditCardRequest request = new SaveCreditCardRequest();
        request.customerType = customerType;
        request.cardToken = cardToken;

        SaveCreditCardResponse response = restManager.getService(CreditCardRestService.class).saveCreditCard(request);
        if (response != null && response.status == ResponseStatus.OK && response.creditCardId != null) {
            SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
            String defaultCreditCardKey = ProfileUtils.getPrefsDefaultCreditCard(customerType);
            if (!defaultPrefs.contains(defaultCreditCardKey)) {
                defaultPrefs.edit().putString(defaultCreditCardKey, response.creditCardId.toString()).apply();
            }
        }
        return response;
    }
}
