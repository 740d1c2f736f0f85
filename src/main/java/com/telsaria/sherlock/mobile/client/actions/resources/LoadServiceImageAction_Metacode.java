/*
 * Sets a LoadServiceImageAction's context and DbManager from a Jeta MetaScope. Both come from
 * ChinaAppScope producers and are assigned only when the scope is assignable to ChinaAppScope.
 * injectStatic is empty.
 */
package com.telsaria.sherlock.mobile.client.actions.resources;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LoadServiceImageAction_Metacode implements Metacode<LoadServiceImageAction>, InjectMetacode<LoadServiceImageAction> {

    @SuppressWarnings("unchecked")
    @Override
    public void inject(MetaScope<?> scope, LoadServiceImageAction master) {
        // fields injection into LoadServiceImageAction at ChinaAppScope
        if (scope.isAssignable(ChinaAppScope.class)) {
            // context is filled from the Application producer rather than the Context producer, so
            // it receives the Application instance. It is assigned before dbManager, so a failing
            // DbManager producer still leaves context set.
            ChinaAppScope_Metacode.MetaScopeImpl impl = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
            // self-inject Application
            master.context = impl.android_app_Application_ChinaAppScope_MetaProducer().getInstance();
            // self-inject DbManager
            master.dbManager = impl.com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

    @Override
    public Class<LoadServiceImageAction> getMasterClass() {
        return LoadServiceImageAction.class;
    }
}
