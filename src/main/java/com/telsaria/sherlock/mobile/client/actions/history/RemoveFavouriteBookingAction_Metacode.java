/*
 * Gives a RemoveFavouriteBookingAction its DbManager from a Jeta MetaScope. getMasterClass returns
 * the target class and injectStatic leaves everything unchanged.
 */
package com.telsaria.sherlock.mobile.client.actions.history;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class RemoveFavouriteBookingAction_Metacode implements Metacode<RemoveFavouriteBookingAction>, InjectMetacode<RemoveFavouriteBookingAction> {

    @Override
    public void inject(MetaScope<?> __metaScope, RemoveFavouriteBookingAction target) {
        // The check must come first because the next line casts the scope to
        // ChinaAppScope_Metacode.MetaScopeImpl; with any other scope dbManager is not assigned.
        if (__metaScope.isAssignable(ChinaAppScope.class)) {
            target.dbManager = ((ChinaAppScope_Metacode.MetaScopeImpl<?>) __metaScope).com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public Class<RemoveFavouriteBookingAction> getMasterClass() {
        return RemoveFavouriteBookingAction.class;
    }

    @Override
    public void injectStatic(MetaScope<?> __metaScope) {
        
    }

}
