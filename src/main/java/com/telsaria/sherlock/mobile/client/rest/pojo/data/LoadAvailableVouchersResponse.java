package com.telsaria.sherlock.mobile.client.rest.pojo.data;

import com.telsaria.sherlock.mobile.client.orm.entity.Voucher;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

import java.util.List;

/**
 * The customer's vouchers that can be applied to a booking.
 */
public class LoadAvailableVouchersResponse extends BaseResponse {
    public List<Voucher> vouchers;
}
