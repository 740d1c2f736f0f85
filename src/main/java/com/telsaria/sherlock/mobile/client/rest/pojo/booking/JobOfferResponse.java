package com.telsaria.sherlock.mobile.client.rest.pojo.booking;

import com.telsaria.sherlock.mobile.client.orm.entity.JobService;
import com.telsaria.sherlock.mobile.client.orm.entity.Price;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

/**
 * The offer of a partner driver; the other fields are set only when offerAvailable.
 */
public class JobOfferResponse extends BaseResponse {
    public boolean offerAvailable;
    /**
     * The service the partner driver provides.
     */
    public JobService service;
    public Price price;
    /**
     * The price before discounts; null when no discount applies.
     */
    public Price extPrice;
    public boolean showPrice;
}
