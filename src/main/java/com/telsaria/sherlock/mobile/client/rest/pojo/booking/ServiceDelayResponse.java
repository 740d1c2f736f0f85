/*
 * Pickup delays for the services of one delay request, one ServiceDelayDto per service.
 */
package com.telsaria.sherlock.mobile.client.rest.pojo.booking;

import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

import java.util.List;

/**
 * One entry per service asked.
 */
public class ServiceDelayResponse extends BaseResponse {
    public List<ServiceDelayDto> delays;
}
