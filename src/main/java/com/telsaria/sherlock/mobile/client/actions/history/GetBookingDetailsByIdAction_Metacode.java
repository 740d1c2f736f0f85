/*
 * Gives a GetBookingDetailsByIdAction its DbManager from a Jeta MetaScope through inject.
 * getMasterClass returns the served class and injectStatic does nothing.
 */
package com.telsaria.sherlock.mobile.client.actions.history;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class GetBookingDetailsByIdAction_Metacode implements Metacode<GetBookingDetailsByIdAction>, InjectMetacode<GetBookingDetailsByIdAction> {

    @Override
    public void inject(MetaScope<?> __metaScope, GetBookingDetailsByIdAction target) {
        // The producer is reached by casting the scope to ChinaAppScope_Metacode.MetaScopeImpl,
        // which this check is relied on to allow; otherwise dbManager is not touched.
        if (__metaScope.isAssignable(ChinaAppScope.class)) {
            target.dbManager = ((ChinaAppScope_Metacode.MetaScopeImpl<?>) __metaScope).com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public Class<GetBookingDetailsByIdAction> getMasterClass() {
        return GetBookingDetailsByIdAction.class;
    }

    @Override
    public void injectStatic(MetaScope<?> __metaScope) {
        
    }

}
