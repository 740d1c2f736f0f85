/*
 * Puts a DbManager from a ChinaAppScope into GetAvailableVouchersAction.dbManager during Jeta
 * injection. Static injection is a no-op, and getMasterClass reports GetAvailableVouchersAction.
 */
package com.telsaria.sherlock.mobile.client.actions.data;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class GetAvailableVouchersAction_Metacode
        implements Metacode<GetAvailableVouchersAction>, InjectMetacode<GetAvailableVouchersAction> {
    @Override
    public void inject(MetaScope<?> scope, GetAvailableVouchersAction object) {
        // Scopes failing this check leave dbManager unchanged. Passing scopes are cast to
        // ChinaAppScope_Metacode.MetaScopeImpl, which throws ClassCastException on a different
        // implementation.
        if (scope.isAssignable(ChinaAppScope.class)) {
            object.dbManager = ((ChinaAppScope_Metacode.MetaScopeImpl) scope).com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }
    @Override
    public void injectStatic(MetaScope<?> scope) {}
    @Override
    public Class<GetAvailableVouchersAction> getMasterClass() { return GetAvailableVouchersAction.class; }
}
