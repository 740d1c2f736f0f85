/*
 * Fills the prefs and dbManager fields of a LoadBerthListAction from a ChinaAppScope. Each value
 * is read from its producer once, during inject, so later changes inside the scope do not reach
 * the action.
 */
package com.telsaria.sherlock.mobile.client.actions.address.ship_terminal;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LoadBerthListAction_Metacode
        implements Metacode<LoadBerthListAction>,
                   InjectMetacode<LoadBerthListAction>
{

    public void inject(MetaScope<?> scope, LoadBerthListAction oInstance)
    {
        // For a scope that is not a ChinaAppScope, both fields keep their previous values, and a
        // passing scope of another implementation would fail the cast.
        if (scope.isAssignable(ChinaAppScope.class)){
            ChinaAppScope_Metacode.MetaScopeImpl<?> _s = (ChinaAppScope_Metacode.MetaScopeImpl)scope;
            android.content.SharedPreferences value = _s.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
            oInstance.prefs = value;
            com.telsaria.china.orm.DbManager value1 = _s.com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
            oInstance.dbManager = value1;
        }

    }

    public Class<LoadBerthListAction> getMasterClass()
    {
        return LoadBerthListAction.class;
    }

    /**
     * No static injection is done.
     */
    public void injectStatic(MetaScope<?> scope)
    {
    }

}
