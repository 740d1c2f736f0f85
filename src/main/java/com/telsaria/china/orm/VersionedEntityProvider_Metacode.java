/*
 * Fills the DbManager dependency of a VersionedEntityProvider from the application scope. inject
 * acts only when the scope is a ChinaAppScope; for any other scope the instance is left unchanged.
 */
package com.telsaria.china.orm;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class VersionedEntityProvider_Metacode implements Metacode<VersionedEntityProvider>, InjectMetacode<VersionedEntityProvider> {

    @Override
    public void inject(MetaScope<?> scope, VersionedEntityProvider instance) {
        if (scope.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl<?> chinaScope = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
            // The DbManager is whatever instance the scope's own producer hands out; it is not
            // built here.
            instance.dbManager = chinaScope.com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {

    }

    @Override
    public Class<VersionedEntityProvider> getMasterClass() {
        return VersionedEntityProvider.class;
    }
}
