package com.telsaria.sherlock.mobile.client.model;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.sherlock.mobile.client.actions.data.LoadAvailableContactsAction;
import com.telsaria.sherlock.mobile.client.actions.data.LoadAvailablePassengersAction;
import com.telsaria.sherlock.mobile.client.actions.data.ValidateSpecialInstructionsAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.SpecialInstruction;
import com.telsaria.sherlock.mobile.client.rest.pojo.data.ValidateSpecialInstructionsResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.passenger.LoadAvailableContactsResponse;

import java.util.List;

import org.brooth.jeta.inject.Producer;

/**
 * Loads what a booking can use. Task ids (the observers switch on them): 48 special instruction
 * check (ValidateSpecialInstructionsResponse); the contact and passenger loads
 * (LoadAvailableContactsResponse) report under the id the caller gives (109 for a full list, 110
 * for a search).
 */
@Producer
public class DataLoadingModel extends ActiveModel {

    public static final int TASK_CHECK_SPECIAL_INSTRUCTIONS = 48;

    /**
     * Loads the contacts the customer type can name as the caller, matching the query.
     */
    public void loadAvailableContacts(CustomerType customerType, String query, int taskId) {
        execute(this, new ActiveModelTask<RestActionResult<LoadAvailableContactsResponse>>(
                new LoadAvailableContactsAction(customerType, query), "loadAvailableContacts", taskId));
    }

    /**
     * Loads the passengers the customer type can add to a booking, matching the query.
     */
    public void loadAvailablePassengers(CustomerType customerType, String query, int taskId) {
        execute(this, new ActiveModelTask<RestActionResult<LoadAvailableContactsResponse>>(
                new LoadAvailablePassengersAction(customerType, query), "loadAvailablePassengers", taskId));
    }

    /**
     * Has the server check the values given to the special instructions.
     */
    public void checkSpecialInstructions(List<SpecialInstruction> instructions, CustomerType customerType) {
        execute(this, new ActiveModelTask<RestActionResult<ValidateSpecialInstructionsResponse>>(
                new ValidateSpecialInstructionsAction(instructions, customerType), "checkSpecialInstructions",
                TASK_CHECK_SPECIAL_INSTRUCTIONS));
    }
}
