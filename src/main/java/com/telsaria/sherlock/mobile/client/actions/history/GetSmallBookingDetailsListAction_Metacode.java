/*
 * Provides a GetSmallBookingDetailsListAction with its DbManager from a Jeta MetaScope.
 * getMasterClass names the target class and injectStatic has no work.
 */
package com.telsaria.sherlock.mobile.client.actions.history;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class GetSmallBookingDetailsListAction_Metacode implements Metacode<GetSmallBookingDetailsListAction>, InjectMetacode<GetSmallBookingDetailsListAction> {

    @Override
    public void inject(MetaScope<?> __metaScope, GetSmallBookingDetailsListAction target) {
        // inject reads the producer only when the scope is assignable to ChinaAppScope, so calling
        // it with an unrelated scope is a no-op that leaves dbManager as it was.
        if (__metaScope.isAssignable(ChinaAppScope.class)) {
            target.dbManager = ((ChinaAppScope_Metacode.MetaScopeImpl<?>) __metaScope).com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public Class<GetSmallBookingDetailsListAction> getMasterClass() {
        return GetSmallBookingDetailsListAction.class;
    }

    @Override
    public void injectStatic(MetaScope<?> __metaScope) {
        
    }

}
