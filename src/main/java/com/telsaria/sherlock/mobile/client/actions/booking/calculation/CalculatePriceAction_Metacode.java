/*
 * Jeta factory glue for CalculatePriceAction: MetaProducerImpl implements ClientAppScope's
 * producer interface for that class, and getInstance passes its five arguments (JobContext,
 * CustomerType, JobService, a boolean flag and a Date) to the constructor in the same order.
 */
package com.telsaria.sherlock.mobile.client.actions.booking.calculation;

import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;

import java.util.Date;

import org.brooth.jeta.Metacode;

public class CalculatePriceAction_Metacode implements Metacode<CalculatePriceAction> {

    @Override
    public Class<CalculatePriceAction> getMasterClass() {
        return CalculatePriceAction.class;
    }

    static public class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculatePriceAction_MetaProducer {

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }

        /**
         * Kept to satisfy the scope contract; getInstance never reads it.
         */
        public ClientAppScope __scope__;

        /**
         * Each call builds a new action with nothing cached, and no argument is checked, so nulls
         * reach the constructor as given.
         */
        public CalculatePriceAction getInstance(
            JobContext context,
            CustomerType customerType,
            JobService jobService,
            boolean flag,
            Date date
        ) {
            return new CalculatePriceAction(context, customerType, jobService, flag, date);
        }

        public Class<? extends CalculatePriceAction> getEntityClass() {
            return CalculatePriceAction.class;
        }

        public boolean isImplemented() {
            return true;
        }

    }
}
