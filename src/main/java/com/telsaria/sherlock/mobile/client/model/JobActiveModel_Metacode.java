/*
 * Gives JobActiveModel a factory that builds its two job actions, set only when the scope is
 * assignable to ClientAppScope. Both factory methods keep the scope cast to
 * ClientAppScope_Metacode.MetaScopeImpl and forward their arguments to that scope's producers.
 * getConfirmJobAction takes context, customer type, free flag and date. getMakeOfferAction also
 * takes the job service and price. With any other scope the factory field is left unchanged.
 */
package com.telsaria.sherlock.mobile.client.model;

import com.telsaria.sherlock.mobile.client.actions.job.ConfirmJobAction;
import com.telsaria.sherlock.mobile.client.actions.offer.MakeOfferAction;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;
import com.telsaria.sherlock.mobile.client.orm.entity.Price;

import java.util.Date;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class JobActiveModel_Metacode implements Metacode<JobActiveModel>, InjectMetacode<JobActiveModel> {
    @Override
    public void inject(MetaScope<?> scope, final JobActiveModel instance) {
        if (scope.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl s = (ClientAppScope_Metacode.MetaScopeImpl) scope;
            // The anonymous factory captures the cast scope, so every later call goes through the
            // scope that was used at injection time.
            instance.factory = new JobActiveModel.MetaFactory() {
                @Override
                public ConfirmJobAction getConfirmJobAction(JobContext jobContext, CustomerType customerType, boolean free, Date jobDate) {
                    // Argument order here must match the ConfirmJobAction producer's getInstance
                    // signature: context, customer type, free flag, then date.
                    return s.com_telsaria_sherlock_mobile_client_actions_job_ConfirmJobAction_ClientAppScope_MetaProducer().getInstance(jobContext, customerType, free, jobDate);
                }

                @Override
                public MakeOfferAction getMakeOfferAction(JobContext jobContext, JobService jobService, Price price, CustomerType customerType, boolean free, Date jobDate) {
                    // The job service and price come before the customer type here, matching the
                    // MakeOfferAction producer's parameter order rather than the confirm action's.
                    return s.com_telsaria_sherlock_mobile_client_actions_offer_MakeOfferAction_ClientAppScope_MetaProducer().getInstance(jobContext, jobService, price, customerType, free, jobDate);
                }
            };
        }
    }

    @Override
    public Class<JobActiveModel> getMasterClass() {
        return JobActiveModel.class;
    }

    /**
     * JobActiveModel has no static injected fields.
     */
    @Override
    public void injectStatic(MetaScope<?> scope) {
    }
}
