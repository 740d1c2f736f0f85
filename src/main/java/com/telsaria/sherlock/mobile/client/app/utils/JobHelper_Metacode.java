/*
 * Performs Jeta static injection for JobHelper from two scope checks made independently of each
 * other. A ChinaAppScope supplies an ActionExecutor from its producer, and a ClientAppScope
 * supplies the BaseActionActivity class; a scope assignable to both fills both fields, and one
 * assignable to neither changes nothing. Instance injection does nothing.
 */
package com.telsaria.sherlock.mobile.client.app.utils;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class JobHelper_Metacode implements Metacode<JobHelper>, InjectMetacode<JobHelper> {

    @Override
    public void inject(MetaScope<?> scope, JobHelper entity) {
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
        if (scope.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl<?> __scope1 = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
            // The producer's getInstance supplies an object here, whereas the activity field below
            // only needs a class, taken from getEntityClass.
            JobHelper.actionExecutor = __scope1
                    .com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
        if (scope.isAssignable(ClientAppScope.class)) {
            ClientAppScope_Metacode.MetaScopeImpl<?> __scope2 = (ClientAppScope_Metacode.MetaScopeImpl) scope;
            JobHelper.baseActionActivityClass = __scope2
                    .com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivity_ClientAppScope_MetaProducer()
                    .getEntityClass();
        }
    }

    public Class<JobHelper> getMasterClass() {
        return JobHelper.class;
    }

}
