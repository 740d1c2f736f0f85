/*
 * Fills SettingsActivity's event bus and action executor from a scope assignable to ChinaAppScope.
 * Nothing else is injected, and there is no view binding or state retention.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class SettingsActivity_Metacode implements Metacode<SettingsActivity>, InjectMetacode<SettingsActivity> {
    public void inject(MetaScope<?> s, SettingsActivity o) {
        // If the scope is not assignable to ChinaAppScope, bus and actionExecutor are left
        // untouched.
        if(s.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl<?> sc = (ChinaAppScope_Metacode.MetaScopeImpl) s;
            o.bus = sc.com_telsaria_china_events_EventBus_ChinaAppScope_MetaProducer().getInstance();
            o.actionExecutor = sc.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    /**
     * There are no static fields to inject, so the method is empty.
     */
    public void injectStatic(MetaScope<?> s) {
    }

    public Class<SettingsActivity> getMasterClass() {
        return SettingsActivity.class;
    }
}
