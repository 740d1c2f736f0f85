/*
 * Injects an Action's actionExecutor from a ChinaAppScope scope and does nothing for other scopes;
 * injectStatic has no static state to set.
 */
package com.telsaria.china.actions;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class Action_Metacode implements Metacode<Action>, InjectMetacode<Action> {
    @Override
    public Class<Action> getMasterClass() {
        return Action.class;
    }

    @Override
    public void inject(MetaScope<?> __scope__, Action __entity__) {
        if (__scope__.isAssignable(ChinaAppScope.class)) {
            // Whether several actions share one executor is decided by the scope's producer, not
            // by this method.
            __entity__.actionExecutor = ((ChinaAppScope_Metacode.MetaScopeImpl)__scope__).com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> __scope__) {
    }
}
