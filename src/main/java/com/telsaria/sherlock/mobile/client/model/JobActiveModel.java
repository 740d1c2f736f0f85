package com.telsaria.sherlock.mobile.client.model;

import com.telsaria.china.actions.Action;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.sherlock.mobile.client.actions.job.ConfirmJobAction;
import com.telsaria.sherlock.mobile.client.actions.offer.MakeOfferAction;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;
import com.telsaria.sherlock.mobile.client.orm.entity.Price;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.ConfirmJobResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.MakeOfferResponse;

import java.util.Date;

import org.brooth.jeta.inject.Inject;

/**
 * Books jobs: confirms the job, or accepts a partner driver's offer for it. Each task reports to
 * the observers under its id; the value of a successful result is the response named on the id.
 */
public class JobActiveModel extends ActiveModel {
    /** {@link ConfirmJobResponse}. */
    public static final int CONFIRM_JOB_TASK_ID = 155;
    /** {@link MakeOfferResponse}. */
    public static final int MAKE_OFFER_TASK_ID = 156;

    @Inject
    protected MetaFactory factory;

    /**
     * @param isResubmit        the same job is sent again after the customer answered the server
     * @param clientConfirmTime when the customer pressed confirm
     */
    public void confirmJob(JobContext job, CustomerType customerType, boolean isResubmit, Date clientConfirmTime) {
        run(factory.getConfirmJobAction(job, customerType, isResubmit, clientConfirmTime), CONFIRM_JOB_TASK_ID);
    }

    /**
     * @param onlyLabourCost the customer pays only the partner driver's labour cost
     * @param preferredTime  the pickup time the customer prefers; null for as soon as possible
     */
    public void makeOffer(JobContext job, JobService service, Price price, CustomerType customerType,
                          boolean onlyLabourCost, Date preferredTime) {
        run(factory.getMakeOfferAction(job, service, price, customerType, onlyLabourCost, preferredTime), MAKE_OFFER_TASK_ID);
    }

    private <R> void run(Action<RestActionResult<R>> action, int taskId) {
        // The thread name is unique to this model and task, so releasing this model closes only
        // its own connections.
        String threadName = getClass().getSimpleName() + "-" + System.identityHashCode(this) + "-" + taskId;
        execute(this, new ActiveModelTask<RestActionResult<R>>(action, threadName, taskId));
    }

    /**
     * Builds the booking actions through the scope's producers.
     */
    public interface MetaFactory {
        ConfirmJobAction getConfirmJobAction(JobContext jobContext, CustomerType customerType, boolean free, Date jobDate);

        MakeOfferAction getMakeOfferAction(JobContext jobContext, JobService jobService, Price price,
                                           CustomerType customerType, boolean free, Date jobDate);
    }
}
