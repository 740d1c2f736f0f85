/*
 * Gives a ReplaceFavouriteAddressAction its dbManager from a ChinaAppScope. The framework uses
 * getMasterClass to pair this class with the action and then calls inject on an existing instance.
 */
package com.telsaria.sherlock.mobile.client.actions.address.book;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ReplaceFavouriteAddressAction_Metacode
        implements Metacode<ReplaceFavouriteAddressAction>,
                   InjectMetacode<ReplaceFavouriteAddressAction>
{

    public void inject(MetaScope<?> scope, ReplaceFavouriteAddressAction oInstance)
    {
        // With any other scope nothing is assigned and dbManager keeps whatever value it had; the
        // cast assumes a scope passing this check is a ChinaAppScope_Metacode.MetaScopeImpl.
        if (scope.isAssignable(ChinaAppScope.class)){
            com.telsaria.china.orm.DbManager value = ((ChinaAppScope_Metacode.MetaScopeImpl)scope).com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
            oInstance.dbManager = value;
        }

    }

    public Class<ReplaceFavouriteAddressAction> getMasterClass()
    {
        return ReplaceFavouriteAddressAction.class;
    }

    /**
     * Empty, so no static injection takes place for this action.
     */
    public void injectStatic(MetaScope<?> scope)
    {
    }

}
