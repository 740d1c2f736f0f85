/*
 * Jeta injection glue for GetBookingAvailableServiceAction: given a ChinaAppScope, inject sets the
 * instance's context field to the Android Context from that scope's producer; injectStatic does no
 * work.
 */
package com.telsaria.sherlock.mobile.client.actions.context;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class GetBookingAvailableServiceAction_Metacode implements Metacode<GetBookingAvailableServiceAction>, InjectMetacode<GetBookingAvailableServiceAction> {

    @Override
    public Class<GetBookingAvailableServiceAction> getMasterClass() {
        return GetBookingAvailableServiceAction.class;
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

    @Override
    public void inject(MetaScope<?> scope, GetBookingAvailableServiceAction instance) {
        // Any other scope leaves context unchanged, and the cast on the next line relies on this
        // check.
        if (scope.isAssignable(ChinaAppScope.class)) {
            instance.context = ((ChinaAppScope_Metacode.MetaScopeImpl) scope).android_content_Context_ChinaAppScope_MetaProducer().getInstance();
        }
    }

}
