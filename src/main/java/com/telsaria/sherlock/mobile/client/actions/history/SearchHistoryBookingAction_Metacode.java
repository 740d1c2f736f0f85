/*
 * Injects a SearchHistoryBookingAction with the DbManager from a Jeta MetaScope. getMasterClass
 * identifies the target class and injectStatic does nothing.
 */
package com.telsaria.sherlock.mobile.client.actions.history;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class SearchHistoryBookingAction_Metacode implements Metacode<SearchHistoryBookingAction>, InjectMetacode<SearchHistoryBookingAction> {

    @Override
    public void inject(MetaScope<?> __metaScope, SearchHistoryBookingAction target) {
        // When the scope is not assignable to ChinaAppScope, inject returns without touching
        // dbManager; otherwise the field is set from the scope's DbManager producer.
        if (__metaScope.isAssignable(ChinaAppScope.class)) {
            target.dbManager = ((ChinaAppScope_Metacode.MetaScopeImpl<?>) __metaScope).com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public Class<SearchHistoryBookingAction> getMasterClass() {
        return SearchHistoryBookingAction.class;
    }

    @Override
    public void injectStatic(MetaScope<?> __metaScope) {
        
    }

}
