package com.telsaria.sherlock.mobile.client.actions.login;

import android.app.Application;

import com.google.common.collect.Lists;
import com.telsaria.china.actions.rest.RestAction;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.data.LoadAvailablePaymentTypeListAction;
import com.telsaria.sherlock.mobile.client.actions.settings.LoadBookingSettingsAction;
import com.telsaria.sherlock.mobile.client.actions.settings.LoadSystemSettingsAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.data.LoadAvailablePaymentTypesResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.settings.LoadBookingSettingsResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.settings.LoadSystemSettingsResponse;

import java.util.List;

import org.brooth.jeta.inject.Inject;

/**
 * Base of the login actions: runs nested actions and loads what the app needs once a customer is
 * logged in.
 */
public abstract class BaseLoginAction<T> extends RestAction<T> {

    @Inject
    protected Application application;

    @Inject
    protected MetaFactory factory;

    /**
     * Runs the action through the executor, which injects it first.
     */
    protected <X> RestActionResult<X> executeAction(RestAction<X> action) {
        return actionExecutor.execute(action);
    }

    /**
     * Loads the settings of the customer type (booking, credit card and profile settings), the
     * system settings and the payment types of the logged-in customer types into the database.
     * Returns null when all loaded, otherwise the answer whose status is not OK; a failed call
     * throws its error.
     */
    protected BaseResponse loadRequiredData(CustomerType customerType) throws RestError {
        RestActionResult<LoadBookingSettingsResponse> bookingSettingsResult =
                executeAction(factory.getLoadBookingSettingsAction(Lists.newArrayList(customerType)));
        if (!bookingSettingsResult.isSuccessful()) {
            throw bookingSettingsResult.getError();
        }
        if (bookingSettingsResult.value != null && bookingSettingsResult.value.status != ResponseStatus.OK) {
            return bookingSettingsResult.value;
        }

        RestActionResult<LoadSystemSettingsResponse> systemSettingsResult = executeAction(new LoadSystemSettingsAction());
        if (!systemSettingsResult.isSuccessful()) {
            throw systemSettingsResult.getError();
        }
        if (systemSettingsResult.value != null && systemSettingsResult.value.status != ResponseStatus.OK) {
            return systemSettingsResult.value;
        }

        RestActionResult<LoadAvailablePaymentTypesResponse> paymentTypesResult =
                executeAction(LoadAvailablePaymentTypeListAction.newInstance());
        if (!paymentTypesResult.isSuccessful()) {
            throw paymentTypesResult.getError();
        }
        if (paymentTypesResult.value != null && paymentTypesResult.value.status != ResponseStatus.OK) {
            return paymentTypesResult.value;
        }
        return null;
    }

    public interface MetaFactory {
        LoadBookingSettingsAction getLoadBookingSettingsAction(List<CustomerType> customerTypes);
    }
}
