/*
 * Sets a ChinaActivity's delegator from an activity scope's producer. A scope not assignable to
 * ActivityScope leaves the field untouched, and injectStatic does nothing.
 */
package com.telsaria.china.ui.activities;

import com.telsaria.china.meta.ActivityScope;
import com.telsaria.china.meta.ActivityScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ChinaActivity_Metacode implements Metacode<ChinaActivity>, InjectMetacode<ChinaActivity> {
    @Override
    public void inject(MetaScope<?> metaScope, ChinaActivity master) {
        // The cast assumes that any scope passing this check is a MetaScopeImpl; any other
        // implementation throws ClassCastException.
        if (metaScope.isAssignable(ActivityScope.class))
            master.delegator = ((ActivityScope_Metacode.MetaScopeImpl)metaScope).com_telsaria_china_ui_activities_ChinaActivityDelegator_ActivityScope_MetaProducer().getInstance();
    }

    @Override
    public Class<ChinaActivity> getMasterClass() {
        return ChinaActivity.class;
    }

    public void injectStatic(MetaScope<?> metaScope) {
    }

}
