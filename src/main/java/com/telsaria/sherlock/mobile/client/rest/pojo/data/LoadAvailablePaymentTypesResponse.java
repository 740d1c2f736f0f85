package com.telsaria.sherlock.mobile.client.rest.pojo.data;

import com.telsaria.sherlock.mobile.client.orm.entity.PaymentType;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

import java.util.List;

/**
 * The ways to pay a booking, each with its customer type.
 */
public class LoadAvailablePaymentTypesResponse extends BaseResponse {
    public List<PaymentType> paymentTypes;
}
