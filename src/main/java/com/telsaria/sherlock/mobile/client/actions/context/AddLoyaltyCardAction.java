package com.telsaria.sherlock.mobile.client.actions.context;

import com.telsaria.china.actions.Action;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.orm.entity.LoyaltyCard;

/**
 * Applies the loyalty card to the job, in place of any card applied before. Returns the job.
 */
public class AddLoyaltyCardAction extends Action<JobContext> {
    private JobContext job;
    private LoyaltyCard loyaltyCard;

    public AddLoyaltyCardAction(JobContext job, LoyaltyCard loyaltyCard) {
        this.job = job;
        this.loyaltyCard = loyaltyCard;
    }

    @Override
    public JobContext execute() {
        job.loyaltyCard = loyaltyCard;
        return job;
    }
}
