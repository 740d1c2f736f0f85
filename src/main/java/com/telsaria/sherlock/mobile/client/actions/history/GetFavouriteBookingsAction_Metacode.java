/*
 * Hands a GetFavouriteBookingsAction the DbManager held by a Jeta MetaScope. inject performs the
 * single assignment, getMasterClass returns the target type and injectStatic does nothing.
 */
package com.telsaria.sherlock.mobile.client.actions.history;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class GetFavouriteBookingsAction_Metacode implements Metacode<GetFavouriteBookingsAction>, InjectMetacode<GetFavouriteBookingsAction> {

    @Override
    public void inject(MetaScope<?> __metaScope, GetFavouriteBookingsAction target) {
        // The scope check guards the cast to ChinaAppScope_Metacode.MetaScopeImpl; for other
        // scopes dbManager stays unchanged and nothing is cast.
        if (__metaScope.isAssignable(ChinaAppScope.class)) {
            target.dbManager = ((ChinaAppScope_Metacode.MetaScopeImpl<?>) __metaScope).com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public Class<GetFavouriteBookingsAction> getMasterClass() {
        return GetFavouriteBookingsAction.class;
    }

    @Override
    public void injectStatic(MetaScope<?> __metaScope) {
        
    }

}
