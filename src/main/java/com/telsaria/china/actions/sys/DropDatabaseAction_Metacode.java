/*
 * Gives a DropDatabaseAction the Application instance from a ChinaAppScope. Only that one field is
 * set, and nothing happens for other scopes or in injectStatic.
 */
package com.telsaria.china.actions.sys;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class DropDatabaseAction_Metacode implements Metacode<DropDatabaseAction>, InjectMetacode<DropDatabaseAction> {
    @Override
    public Class<DropDatabaseAction> getMasterClass() {
        return DropDatabaseAction.class;
    }

    @Override
    public void inject(MetaScope<?> __scope__, DropDatabaseAction __entity__) {
        if (__scope__.isAssignable(ChinaAppScope.class)) {
            // The producer is asked again on every inject call, so re-injecting the same action
            // fetches the Application anew.
            __entity__.application = ((ChinaAppScope_Metacode.MetaScopeImpl)__scope__).android_app_Application_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> __scope__) {
    }
}
