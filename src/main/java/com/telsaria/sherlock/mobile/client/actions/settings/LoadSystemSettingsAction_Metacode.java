/*
 * Fills two fields of a LoadSystemSettingsAction from a ChinaAppScope: the SharedPreferences
 * instance and the database manager. Each comes from its own producer on the same scope, and
 * getMasterClass names the action this helper serves.
 */
package com.telsaria.sherlock.mobile.client.actions.settings;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LoadSystemSettingsAction_Metacode implements Metacode<LoadSystemSettingsAction>, InjectMetacode<LoadSystemSettingsAction> {
    
    @Override
    public void inject(MetaScope<?> __scope__, LoadSystemSettingsAction entity) {
        // The braces keep the cast and both assignments under a single type check. With any other
        // scope, neither field is set.
        if(__scope__.isAssignable(ChinaAppScope.class)) {
            // Casting once into a local variable lets both producer lookups below share the same
            // scope object.
            final ChinaAppScope_Metacode.MetaScopeImpl scope = (ChinaAppScope_Metacode.MetaScopeImpl)__scope__;
            entity.prefs = scope.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
            // The dbManager field is filled after prefs, and each value comes from a separate
            // producer.
            entity.dbManager = scope.com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }
    
    @Override
    public void injectStatic(MetaScope<?> __scope__) {
    }
    
    @Override
    public Class<LoadSystemSettingsAction> getMasterClass() {
        return LoadSystemSettingsAction.class;
    }
}
