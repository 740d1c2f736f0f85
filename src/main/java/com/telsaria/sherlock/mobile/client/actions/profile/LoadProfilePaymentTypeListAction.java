/*
 * Fetches the payment options of one customer type and, on an OK response, writes three default
 * values to the shared preferences. The keys come from ProfileUtils per customer type, so each
 * type keeps its own defaults. The response is returned whatever its status.
 */
package com.telsaria.sherlock.mobile.client.actions.profile;

import android.content.SharedPreferences;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.ProfileRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.LoadProfilePaymentTypeListRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.LoadProfilePaymentTypeListResponse;

import java.util.UUID;

import org.brooth.jeta.inject.Inject;

/**
 * Loads the saved credit cards and PayPal accounts of the customer type, and stores its defaults
 * (payment type code, card id, PayPal account id) under the ProfileUtils keys; a default the server
 * no longer has is removed.
 */
public class LoadProfilePaymentTypeListAction extends ClientRestAction<LoadProfilePaymentTypeListResponse> {

    @Inject
    protected SharedPreferences prefs;

    private CustomerType customerType;

    public LoadProfilePaymentTypeListAction(CustomerType customerType) {
        this.customerType = customerType;
    }

    @Override
    public LoadProfilePaymentTypeListResponse execute(ClientRestManager restManager) throws RestError {
        LoadProfilePaymentTypeListRequest request = new LoadProfilePaymentTypeListRequest();
        request.customerType = customerType;

        LoadProfilePaymentTypeListResponse response = restManager.getService(ProfileRestService.class).loadPaymentTypes(request);
        if (response != null && response.status == ResponseStatus.OK) {
            // All three values go through one editor and one apply call, so they are committed
            // together. In Android's SharedPreferences, putString with a null value works like
            // remove, so a missing default clears its key.
            prefs.edit()
                    .putString(ProfileUtils.getPrefsDefaultPaymentType(customerType), response.defaultPaymentType)
                    .putString(ProfileUtils.getPrefsDefaultCreditCard(customerType), toString(response.defaultCreditCardId))
                    .putString(ProfileUtils.getPrefsDefaultPayPalAccount(customerType), toString(response.defaultPayPalAccountId))
                    .apply();
        }
        return response;
    }

    /**
     * Converts an id to its string form and keeps null as null. A missing default therefore
     * reaches putString as null instead of causing a NullPointerException.
     */
    private static String toString(UUID id) {
        return id != null ? id.toString() : null;
    }
}
