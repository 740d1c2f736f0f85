/*
 * Builds one ServiceDelayRequest from the customer type, the pickup and the services' server ids,
 * and sends it to the booking service in a single call. The server's answer is returned untouched
 * and nothing is stored.
 */
package com.telsaria.sherlock.mobile.client.actions.booking;

import android.content.SharedPreferences;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;
import com.telsaria.sherlock.mobile.client.rest.BookingRestService;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.ServiceDelayRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.ServiceDelayResponse;

import java.util.ArrayList;
import java.util.List;

import org.brooth.jeta.inject.Inject;

/**
 * Asks, for each service of the carousel, how soon one of its cars can reach the pickup (or that
 * it can only be booked for later, or not at all there).
 */
public class CalculateAvailableServiceDelayAction extends ClientRestAction<ServiceDelayResponse> {
    @Inject
    protected SharedPreferences prefs;
    private CustomerType customerType;
    private Address pickup;
    /**
     * Must not be null. An empty list sends an empty id list.
     */
    private List<JobService> services;

    public CalculateAvailableServiceDelayAction(CustomerType customerType, Address pickup, List<JobService> services) {
        this.customerType = customerType;
        this.pickup = pickup;
        this.services = services;
    }

    @Override
    public ServiceDelayResponse execute(ClientRestManager restManager) throws RestError {
        ServiceDelayRequest request = new ServiceDelayRequest();
        request.customerType = customerType;
        request.pickup = pickup;
        // One id per service, in list order. Duplicates are sent as they are.
        request.serviceIds = new ArrayList<>();
        for (JobService service : services) {
            // Only each service's serverEntityId goes to the server, not the JobService object.
            request.serviceIds.add(service.serverEntityId);
        }
        // The whole carousel is answered by one response, not one call per service.
        return restManager.getService(BookingRestService.class).calculateServiceDelays(request);
    }
}
