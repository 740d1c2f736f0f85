package com.telsaria.sherlock.mobile.client.rest.pojo.booking;

import com.telsaria.sherlock.mobile.client.orm.entity.Price;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

/**
 * The price of a job computed by the server from its route, service, time and discounts.
 */
public class CalculatePriceResponse extends BaseResponse {
    public Price price;
    /**
     * The price before discounts; null when no discount applies.
     */
    public Price extPrice;
    /**
     * False when the customer may not see the price (the booking is still possible).
     */
    public boolean showPrice;
    /**
     * Minutes the journey takes along the route; null when it is not known.
     */
    public Integer journeyTime;
}
