/*
 * Jeta factory glue for CalculateDelayAction: MetaProducerImpl implements ClientAppScope's
 * producer interface for that class and builds the action from a JobContext and CustomerType on
 * each getInstance call. Nothing is cached, so every call returns a new object.
 */
package com.telsaria.sherlock.mobile.client.actions.booking.calculation;

import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;

public class CalculateDelayAction_Metacode implements Metacode<CalculateDelayAction> {

    @Override
    public Class<CalculateDelayAction> getMasterClass() {
        return CalculateDelayAction.class;
    }

    static public class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateDelayAction_MetaProducer {

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }

        /**
         * Kept to satisfy the scope contract; getInstance never reads it.
         */
        public ClientAppScope __scope__;

        public CalculateDelayAction getInstance(
            JobContext context,
            CustomerType customerType
        ) {
            // Arguments go straight to the constructor unchecked, so nulls pass through as given.
            return new CalculateDelayAction(context, customerType);
        }

        public Class<? extends CalculateDelayAction> getEntityClass() {
            return CalculateDelayAction.class;
        }

        /**
         * Tells the scope this producer is usable.
         */
        public boolean isImplemented() {
            return true;
        }

    }
}
