/*
 * Jeta glue for InitBookingDataForCustomerAction with two separate roles: MetaProducerImpl builds
 * the action for ClientAppScope from a JobContext, a CustomerType and a CustomerType-to-String
 * map, and inject fills its prefs field from a ChinaAppScope. The producer only calls the
 * constructor and never runs inject, so filling prefs takes a separate inject call with a
 * ChinaAppScope.
 */
package com.telsaria.sherlock.mobile.client.actions.context;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import java.util.HashMap;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class InitBookingDataForCustomerAction_Metacode implements Metacode<InitBookingDataForCustomerAction>, InjectMetacode<InitBookingDataForCustomerAction> {

    @Override
    public Class<InitBookingDataForCustomerAction> getMasterClass() {
        return InitBookingDataForCustomerAction.class;
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

    @Override
    public void inject(MetaScope<?> scope, InitBookingDataForCustomerAction instance) {
        // Any other scope leaves prefs as it was, and the cast on the next line relies on this
        // check.
        if (scope.isAssignable(ChinaAppScope.class)) {
            instance.prefs = ((ChinaAppScope_Metacode.MetaScopeImpl) scope).android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    static public class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_actions_context_InitBookingDataForCustomerAction_MetaProducer {

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }

        /**
         * Kept to satisfy the scope contract; getInstance never reads it.
         */
        public ClientAppScope __scope__;

        public InitBookingDataForCustomerAction getInstance(
            JobContext context,
            CustomerType customerType,
            HashMap<CustomerType, String> map
        ) {
            // A new action on every call; the map is passed on as given, not copied here.
            return new InitBookingDataForCustomerAction(context, customerType, map);
        }

        public Class<? extends InitBookingDataForCustomerAction> getEntityClass() {
            return InitBookingDataForCustomerAction.class;
        }

        public boolean isImplemented() {
            return true;
        }

    }
}
