package com.telsaria.sherlock.mobile.client.rest.pojo.data;

import com.telsaria.sherlock.mobile.client.orm.entity.JobService;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

import java.util.List;

/**
 * The services (car classes) that can be booked, each with its customer type.
 */
public class LoadAvailableServicesResponse extends BaseResponse {
    public List<JobService> services;
}
