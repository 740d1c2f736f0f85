/*
 * Extends the base booking data with pickup and drop text; @Producer lets the injection scope
 * create instances.
 */
package com.telsaria.sherlock.mobile.client.dto.history;

import org.brooth.jeta.inject.Producer;

@Producer
public class BookingListDto extends BaseBookingDto {

    public String pickup;
    public String drop;

    public String getPickup() {
        return pickup;
    }

    public String getDrop() {
        return drop;
    }
}
