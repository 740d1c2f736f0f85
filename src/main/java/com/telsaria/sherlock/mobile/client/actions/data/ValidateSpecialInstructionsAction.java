package com.telsaria.sherlock.mobile.client.actions.data;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.SpecialInstruction;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.DataRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.data.ValidateSpecialInstructionsRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.data.ValidateSpecialInstructionsResponse;

import java.util.List;

/**
 * Has the server check the values given to special instructions of a booking of the customer
 * type; the answer holds them as the server normalised them, or the reason one was refused.
 */
public class ValidateSpecialInstructionsAction extends ClientRestAction<ValidateSpecialInstructionsResponse> {

    private List<SpecialInstruction> instructions;
    private CustomerType customerType;

    public ValidateSpecialInstructionsAction(List<SpecialInstruction> instructions, CustomerType customerType) {
        this.instructions = instructions;
        this.customerType = customerType;
    }

    @Override
    public ValidateSpecialInstructionsResponse execute(ClientRestManager restManager) throws RestError {
        ValidateSpecialInstructionsRequest request = new ValidateSpecialInstructionsRequest();
        request.customerType = customerType;
        request.instructions = instructions;
        return restManager.getService(DataRestService.class).validateSpecialInstructions(request);
    }
}
