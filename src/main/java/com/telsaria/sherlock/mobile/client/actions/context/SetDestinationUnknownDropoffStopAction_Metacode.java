/*
 * Jeta injection glue for SetDestinationUnknownDropoffStopAction: given a ChinaAppScope, inject
 * sets the instance's context field to the Android Context from that scope's producer, while
 * injectStatic does no work.
 */
package com.telsaria.sherlock.mobile.client.actions.context;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class SetDestinationUnknownDropoffStopAction_Metacode implements Metacode<SetDestinationUnknownDropoffStopAction>, InjectMetacode<SetDestinationUnknownDropoffStopAction> {

    @Override
    public Class<SetDestinationUnknownDropoffStopAction> getMasterClass() {
        return SetDestinationUnknownDropoffStopAction.class;
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

    @Override
    public void inject(MetaScope<?> scope, SetDestinationUnknownDropoffStopAction instance) {
        // For any other scope context keeps its earlier value, and the cast on the next line
        // relies on this check.
        if (scope.isAssignable(ChinaAppScope.class)) {
            instance.context = ((ChinaAppScope_Metacode.MetaScopeImpl) scope).android_content_Context_ChinaAppScope_MetaProducer().getInstance();
        }
    }

}
