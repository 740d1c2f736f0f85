package com.telsaria.sherlock.mobile.client.rest.pojo.data;

import com.telsaria.sherlock.mobile.client.orm.entity.SpecialInstruction;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

import java.util.List;

/**
 * The checked instructions, in the order sent, each with its value as the server normalised it.
 * A value the server refuses gives a non-OK status with the reason in errorMessage.
 */
public class ValidateSpecialInstructionsResponse extends BaseResponse {
    public List<SpecialInstruction> instructions;
}
