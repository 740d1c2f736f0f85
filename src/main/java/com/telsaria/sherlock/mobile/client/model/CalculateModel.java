package com.telsaria.sherlock.mobile.client.model;

import com.telsaria.china.actions.Action;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.sherlock.mobile.client.actions.booking.CalculateAvailableServiceDelayAction;
import com.telsaria.sherlock.mobile.client.actions.booking.calculation.CalculateArrivalDelayAction;
import com.telsaria.sherlock.mobile.client.actions.booking.calculation.CalculateDelayAction;
import com.telsaria.sherlock.mobile.client.actions.booking.calculation.CalculatePriceAction;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.CalculateArrivalDelayResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.CalculateDelayResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.CalculatePriceResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.ServiceDelayResponse;

import java.util.Date;
import java.util.List;

import org.brooth.jeta.inject.Inject;

/**
 * Runs the calculations of the booking screens: price, pickup delay, arrival delay and the delays
 * of the services offered. Each task reports to the observers under its id; the value of a
 * successful result is the response named on the id.
 */
public class CalculateModel extends ActiveModel {
    /** {@link CalculatePriceResponse}. */
    public static final int CALCULATE_PRICE_TASK_ID = 150;
    /** {@link CalculateDelayResponse}. */
    public static final int CALCULATE_DELAY_TASK_ID = 151;
    /** {@link CalculateArrivalDelayResponse}. */
    public static final int CALCULATE_ARRIVAL_DELAY_TASK_ID = 152;
    /** {@link ServiceDelayResponse}. */
    public static final int CALCULATE_SERVICE_DELAYS_TASK_ID = 153;

    @Inject
    protected MetaFactory factory;

    /**
     * @param force    the server must also check the service is offered at that time
     * @param jobDate  pickup time; null for as soon as possible
     */
    public void calculatePrice(JobContext job, CustomerType customerType, JobService service, boolean force, Date jobDate) {
        run(factory.getCalculatePriceAction(job, customerType, service, force, jobDate), CALCULATE_PRICE_TASK_ID);
    }

    public void calculateDelay(JobContext job, CustomerType customerType) {
        run(new CalculateDelayAction(job, customerType), CALCULATE_DELAY_TASK_ID);
    }

    public void calculateArrivalDelay(JobContext job, CustomerType customerType) {
        run(new CalculateArrivalDelayAction(job, customerType), CALCULATE_ARRIVAL_DELAY_TASK_ID);
    }

    public void calculateServiceDelays(CustomerType customerType, Address pickup, List<JobService> services) {
        run(new CalculateAvailableServiceDelayAction(customerType, pickup, services), CALCULATE_SERVICE_DELAYS_TASK_ID);
    }

    private <R> void run(Action<RestActionResult<R>> action, int taskId) {
        // The thread name is unique to this model and task, so releasing this model closes only
        // its own connections.
        String threadName = getClass().getSimpleName() + "-" + System.identityHashCode(this) + "-" + taskId;
        execute(this, new ActiveModelTask<RestActionResult<R>>(action, threadName, taskId));
    }

    /**
     * Builds price actions through the scope's producer.
     */
    public interface MetaFactory {
        CalculatePriceAction getCalculatePriceAction(JobContext jobContext, CustomerType customerType,
                                                     JobService jobService, boolean force, Date jobDate);
    }
}
