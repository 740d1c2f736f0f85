/*
 * Performs Jeta injection for HistoryItemActivitySubscriptionService, whose constructor calls
 * MetaHelper.inject(this): for a scope assignable to ChinaAppScope it sets actionExecutor and
 * prefs from that scope's producers. Both polling loops of the service call actionExecutor and the
 * driver loop reads and writes prefs, so with any other scope both fields stay unset.
 */
package com.telsaria.sherlock.mobile.client.services;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class HistoryItemActivitySubscriptionService_Metacode implements Metacode<HistoryItemActivitySubscriptionService>, InjectMetacode<HistoryItemActivitySubscriptionService> {
    public void inject(MetaScope scope, HistoryItemActivitySubscriptionService master) {
        if (scope.isAssignable(ChinaAppScope.class)) {
            master.actionExecutor = ((ChinaAppScope_Metacode.MetaScopeImpl) scope).com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
            master.prefs = ((ChinaAppScope_Metacode.MetaScopeImpl) scope).android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    public Class<HistoryItemActivitySubscriptionService> getMasterClass() {
        return HistoryItemActivitySubscriptionService.class;
    }

    public void injectStatic(MetaScope scope) {
        // no static injects here
    }
}
