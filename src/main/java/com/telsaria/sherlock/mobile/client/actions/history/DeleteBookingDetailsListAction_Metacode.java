/*
 * Injects a DeleteBookingDetailsListAction with SharedPreferences and a DbManager taken from a
 * Jeta MetaScope. getMasterClass names the target class and injectStatic has nothing to set.
 */
package com.telsaria.sherlock.mobile.client.actions.history;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class DeleteBookingDetailsListAction_Metacode implements Metacode<DeleteBookingDetailsListAction>, InjectMetacode<DeleteBookingDetailsListAction> {

    @Override
    public void inject(MetaScope<?> __metaScope, DeleteBookingDetailsListAction target) {
        // Both fields are set together or not at all: a scope not assignable to ChinaAppScope
        // leaves prefs and dbManager as they were, and no cast is attempted.
        if (__metaScope.isAssignable(ChinaAppScope.class)) {
            target.prefs = ((ChinaAppScope_Metacode.MetaScopeImpl<?>) __metaScope).android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
            target.dbManager = ((ChinaAppScope_Metacode.MetaScopeImpl<?>) __metaScope).com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public Class<DeleteBookingDetailsListAction> getMasterClass() {
        return DeleteBookingDetailsListAction.class;
    }

    @Override
    public void injectStatic(MetaScope<?> __metaScope) {
        
    }

}
