/*
 * Gives CalculateModel a factory for CalculatePriceAction, set only when the scope is assignable
 * to ClientAppScope. The factory keeps the scope cast to ClientAppScope_Metacode.MetaScopeImpl.
 * Each call asks that scope's producer for an action for the given job context, customer type, job
 * service, force flag and job date. With any other scope the factory field is left as it was.
 */
package com.telsaria.sherlock.mobile.client.model;

import com.telsaria.sherlock.mobile.client.actions.booking.calculation.CalculatePriceAction;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;

import java.util.Date;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class CalculateModel_Metacode implements Metacode<CalculateModel>, InjectMetacode<CalculateModel> {
    @Override
    public void inject(MetaScope<?> scope, final CalculateModel instance) {
        if (scope.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl s = (ClientAppScope_Metacode.MetaScopeImpl) scope;
            // One factory is made per inject call. It holds the scope rather than any built
            // action, so the scope must stay usable for as long as the model calls the factory.
            instance.factory = new CalculateModel.MetaFactory() {
                @Override
                public CalculatePriceAction getCalculatePriceAction(JobContext jobContext, CustomerType customerType, JobService jobService, boolean force, Date jobDate) {
                    // The producer is fetched from the scope on every call and the arguments are
                    // passed through in the same order.
                    return s.com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculatePriceAction_ClientAppScope_MetaProducer().getInstance(jobContext, customerType, jobService, force, jobDate);
                }
            };
        }
    }

    @Override
    public Class<CalculateModel> getMasterClass() {
        return CalculateModel.class;
    }

    /**
     * CalculateModel has no static injected fields.
     */
    @Override
    public void injectStatic(MetaScope<?> scope) {
    }
}
