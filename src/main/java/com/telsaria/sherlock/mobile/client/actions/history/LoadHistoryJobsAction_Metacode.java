/*
 * Sets the SharedPreferences and DbManager of a LoadHistoryJobsAction from a Jeta MetaScope.
 * getMasterClass names the target class and injectStatic sets nothing.
 */
package com.telsaria.sherlock.mobile.client.actions.history;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LoadHistoryJobsAction_Metacode implements Metacode<LoadHistoryJobsAction>, InjectMetacode<LoadHistoryJobsAction> {

    @Override
    public void inject(MetaScope<?> __metaScope, LoadHistoryJobsAction target) {
        // Both producers come from the same cast scope, so either both fields are written or, for
        // a scope not assignable to ChinaAppScope, neither is.
        if (__metaScope.isAssignable(ChinaAppScope.class)) {
            target.prefs = ((ChinaAppScope_Metacode.MetaScopeImpl<?>) __metaScope).android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
            target.dbManager = ((ChinaAppScope_Metacode.MetaScopeImpl<?>) __metaScope).com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public Class<LoadHistoryJobsAction> getMasterClass() {
        return LoadHistoryJobsAction.class;
    }

    @Override
    public void injectStatic(MetaScope<?> __metaScope) {
        
    }

}
