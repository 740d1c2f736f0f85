package com.telsaria.sherlock.mobile.client.actions.context;

import com.telsaria.china.actions.Action;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.orm.entity.Voucher;

/**
 * Applies the voucher to the job, in place of any voucher applied before. Returns the job.
 */
public class AddVoucherAction extends Action<JobContext> {
    private JobContext job;
    private Voucher voucher;

    public AddVoucherAction(JobContext job, Voucher voucher) {
        this.job = job;
        this.voucher = voucher;
    }

    @Override
    public JobContext execute() {
        job.voucher = voucher;
        return job;
    }
}
