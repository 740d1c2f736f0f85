/*
 * Supplies a CreateFavouriteBookingAction with its DbManager from a Jeta MetaScope. inject does
 * the work, getMasterClass names the target class and injectStatic sets nothing.
 */
package com.telsaria.sherlock.mobile.client.actions.history;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class CreateFavouriteBookingAction_Metacode implements Metacode<CreateFavouriteBookingAction>, InjectMetacode<CreateFavouriteBookingAction> {

    @Override
    public void inject(MetaScope<?> __metaScope, CreateFavouriteBookingAction target) {
        // The cast below assumes that a scope passing this check is a
        // ChinaAppScope_Metacode.MetaScopeImpl; other scopes leave dbManager as it was.
        if (__metaScope.isAssignable(ChinaAppScope.class)) {
            target.dbManager = ((ChinaAppScope_Metacode.MetaScopeImpl<?>) __metaScope).com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public Class<CreateFavouriteBookingAction> getMasterClass() {
        return CreateFavouriteBookingAction.class;
    }

    @Override
    public void injectStatic(MetaScope<?> __metaScope) {
        
    }

}
