package com.telsaria.sherlock.mobile.client.rest.pojo.data;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.SpecialInstruction;

import java.util.List;

/**
 * Asks the server to check the values the user gave to these special instructions (typeId, name,
 * code and value of each).
 */
public class ValidateSpecialInstructionsRequest {
    public CustomerType customerType;
    public List<SpecialInstruction> instructions;
}
