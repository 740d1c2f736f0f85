/*
 * Chains LoadSystemSettingsAction and LoadBookingSettingsAction through the action executor,
 * stopping at the first failed call or non-OK answer. The booking step is skipped when no customer
 * type is logged in. Full success returns a newly built BaseResponse, so callers get none of the
 * loaded data in it.
 */
package com.telsaria.sherlock.mobile.client.actions.settings;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.settings.LoadBookingSettingsResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.settings.LoadSystemSettingsResponse;

import java.util.List;

import org.brooth.jeta.inject.Producer;

/**
 * Loads the system settings, then the settings of every logged-in customer type. Answers the
 * first answer that is not OK, else an OK response; a failed call fails the action with its error.
 */
@Producer
public class LoadSystemAndBookingSettingsAction extends ClientRestAction<BaseResponse> {

    @Override
    public BaseResponse execute(ClientRestManager restManager) throws RestError {
        RestActionResult<LoadSystemSettingsResponse> systemResult = actionExecutor.execute(new LoadSystemSettingsAction());
        if (!systemResult.isSuccessful()) {
            // An unsuccessful result carries the error of the inner call, rethrown so this action
            // fails in the same way.
            throw systemResult.getError();
        }
        // A null value counts as success here and falls through to the booking step.
        if (systemResult.value != null && systemResult.value.status != ResponseStatus.OK) {
            return systemResult.value;
        }

        List<CustomerType> customerTypes = ProfileUtils.getLoginCustomerTypes();
        if (!customerTypes.isEmpty()) {
            RestActionResult<LoadBookingSettingsResponse> bookingResult =
                    actionExecutor.execute(new LoadBookingSettingsAction(customerTypes));
            if (!bookingResult.isSuccessful()) {
                throw bookingResult.getError();
            }
            // Same rule as for the system step: only a non-null, non-OK answer is handed back.
            if (bookingResult.value != null && bookingResult.value.status != ResponseStatus.OK) {
                return bookingResult.value;
            }
        }
        // Reached when both steps succeeded or the booking step was skipped.
        return new BaseResponse();
    }
}
