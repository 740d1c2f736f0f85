/*
 * Jeta injection glue for CreateNewJobAction: given a ClientAppScope, inject hands the instance a
 * JobContextMetaFactory that asks the scope's JobContext producer for a context on demand, either
 * with no arguments or for given booking details and operation type. No JobContext is built during
 * injection; each factory call goes back to the producer.
 */
package com.telsaria.sherlock.mobile.client.actions.context;

import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.JobContextMetaFactory;
import com.telsaria.sherlock.mobile.client.dto.enums.BookingOperationType;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class CreateNewJobAction_Metacode implements Metacode<CreateNewJobAction>, InjectMetacode<CreateNewJobAction> {

    @Override
    public Class<CreateNewJobAction> getMasterClass() {
        return CreateNewJobAction.class;
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

    @Override
    public void inject(MetaScope<?> scope, CreateNewJobAction instance) {
        if (scope.isAssignable(ClientAppScope.class)) {
            // Held in a final local so the anonymous factory can capture it, which keeps a
            // reference to this scope for as long as the instance holds the factory.
            final ClientAppScope_Metacode.MetaScopeImpl clientScope = ((ClientAppScope_Metacode.MetaScopeImpl) scope);
            instance.jobContextMetaFactory = new JobContextMetaFactory() {
                @Override
                public JobContext getJobContext() {
                    return clientScope.com_telsaria_sherlock_mobile_client_app_JobContext_ClientAppScope_MetaProducer().getInstance();
                }

                // Passes bookingDetails and operationType unchanged to the producer's two-argument
                // getInstance.
                @Override
                public JobContext getJobContext(BookingDetails bookingDetails, BookingOperationType operationType) {
                    return clientScope.com_telsaria_sherlock_mobile_client_app_JobContext_ClientAppScope_MetaProducer().getInstance(
                            bookingDetails, operationType
                    );
                }
            };
        }
    }

}
