/*
 * Wires a QuickBookingAction from a Jeta MetaScope. The Application goes into context, and
 * jobContextMetaFactory gets a factory that asks the scope's JobContext producer on each call. The
 * two scope checks are independent, so a scope may fill both fields, one of them or neither.
 * getMasterClass names the target class and injectStatic does nothing.
 */
package com.telsaria.sherlock.mobile.client.actions.history;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.JobContextMetaFactory;
import com.telsaria.sherlock.mobile.client.dto.enums.BookingOperationType;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class QuickBookingAction_Metacode implements Metacode<QuickBookingAction>, InjectMetacode<QuickBookingAction> {

    @Override
    public void inject(MetaScope<?> __metaScope, QuickBookingAction target) {
        // Runs only for scopes assignable to ChinaAppScope; otherwise context is left as it was.
        if (__metaScope.isAssignable(ChinaAppScope.class)) {
            target.context = ((ChinaAppScope_Metacode.MetaScopeImpl<?>) __metaScope).android_app_Application_ChinaAppScope_MetaProducer().getInstance();
        }
        if (__metaScope.isAssignable(ClientAppScope.class)) {
            // The anonymous factory keeps this cast scope, so JobContext instances are fetched
            // when getJobContext is called, not during inject.
            final ClientAppScope_Metacode.MetaScopeImpl __clientAppScope = (ClientAppScope_Metacode.MetaScopeImpl) __metaScope;
            target.jobContextMetaFactory = new JobContextMetaFactory() {

                @Override
                public JobContext getJobContext() {
                    return __clientAppScope.com_telsaria_sherlock_mobile_client_app_JobContext_ClientAppScope_MetaProducer().getInstance();
                }

                @Override
                public JobContext getJobContext(BookingDetails details, BookingOperationType type) {
                    // The booking details and operation type are passed to the producer unchanged.
                    return __clientAppScope.com_telsaria_sherlock_mobile_client_app_JobContext_ClientAppScope_MetaProducer().getInstance(details, type);
                }
            };
        }
    }

    @Override
    public Class<QuickBookingAction> getMasterClass() {
        return QuickBookingAction.class;
    }

    @Override
    public void injectStatic(MetaScope<?> __metaScope) {
        
    }

}
