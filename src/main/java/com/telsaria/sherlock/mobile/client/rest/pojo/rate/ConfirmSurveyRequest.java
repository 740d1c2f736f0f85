package com.telsaria.sherlock.mobile.client.rest.pojo.rate;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

import java.util.UUID;

/**
 * The customer's survey of a finished booking: the rating (null when skipped), a comment and a tip
 * for the driver.
 */
public class ConfirmSurveyRequest {
    public CustomerType customerType;
    public UUID bookingId;
    public Integer rate;
    public boolean skipped;
    public String comment;
    public Double tip;
}
