/*
 * Sets a ChinaPreferenceActivity's delegator from the activity scope's producer when the scope is
 * assignable to ActivityScope, and leaves it unchanged for any other scope. injectStatic is empty.
 */
package com.telsaria.china.ui.activities;

import com.telsaria.china.meta.ActivityScope;
import com.telsaria.china.meta.ActivityScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ChinaPreferenceActivity_Metacode implements Metacode<ChinaPreferenceActivity>, InjectMetacode<ChinaPreferenceActivity> {
    @Override
    public void inject(MetaScope<?> metaScope, ChinaPreferenceActivity master) {
        // The check guards a downcast; a scope that passes it but is not MetaScopeImpl throws
        // ClassCastException.
        if (metaScope.isAssignable(ActivityScope.class))
            master.delegator = ((ActivityScope_Metacode.MetaScopeImpl)metaScope).com_telsaria_china_ui_activities_ChinaActivityDelegator_ActivityScope_MetaProducer().getInstance();
    }

    @Override
    public Class<ChinaPreferenceActivity> getMasterClass() {
        return ChinaPreferenceActivity.class;
    }

    public void injectStatic(MetaScope<?> metaScope) {
    }

}
