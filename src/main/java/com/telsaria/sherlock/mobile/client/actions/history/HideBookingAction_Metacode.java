/*
 * Injects the DbManager of a Jeta MetaScope into a HideBookingAction. getMasterClass returns the
 * target class and injectStatic is empty.
 */
package com.telsaria.sherlock.mobile.client.actions.history;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class HideBookingAction_Metacode implements Metacode<HideBookingAction>, InjectMetacode<HideBookingAction> {

    @Override
    public void inject(MetaScope<?> __metaScope, HideBookingAction target) {
        // Scopes not assignable to ChinaAppScope skip the cast and leave dbManager unchanged;
        // others set it from the scope's DbManager producer.
        if (__metaScope.isAssignable(ChinaAppScope.class)) {
            target.dbManager = ((ChinaAppScope_Metacode.MetaScopeImpl<?>) __metaScope).com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public Class<HideBookingAction> getMasterClass() {
        return HideBookingAction.class;
    }

    @Override
    public void injectStatic(MetaScope<?> __metaScope) {
        
    }

}
