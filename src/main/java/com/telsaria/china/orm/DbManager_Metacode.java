/*
 * Fills DbManager's injected fields from a ChinaAppScope. When the scope is assignable to
 * ChinaAppScope, inject casts it to the generated scope implementation and copies the Application
 * and SharedPreferences from its producers into the instance. Other scopes leave the fields
 * untouched, and injectStatic does nothing.
 */
package com.telsaria.china.orm;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class DbManager_Metacode implements Metacode<DbManager>, InjectMetacode<DbManager> {

    @Override
    public void inject(MetaScope<?> scope, DbManager view) {
        if (scope.isAssignable(ChinaAppScope.class)) {
            DbManager __view__ = view;
            scope = (ChinaAppScope_Metacode.MetaScopeImpl<?>) scope;
            // The values are taken once per inject call; the fields keep whatever the producers
            // returned then.
            __view__.application = ((ChinaAppScope_Metacode.MetaScopeImpl) scope).android_app_Application_ChinaAppScope_MetaProducer().getInstance();
            __view__.prefs = ((ChinaAppScope_Metacode.MetaScopeImpl) scope).android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

    @Override
    public Class<DbManager> getMasterClass() {
        return DbManager.class;
    }
}
