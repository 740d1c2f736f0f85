/*
 * Fills the prefs, context and dbManager fields of a GetAddressByQueryAction from a ChinaAppScope
 * in a single inject call. Each value is fetched from its producer once and stored directly, so
 * the action holds fixed references rather than providers.
 */
package com.telsaria.sherlock.mobile.client.actions.address.search;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class GetAddressByQueryAction_Metacode
        implements Metacode<GetAddressByQueryAction>,
                   InjectMetacode<GetAddressByQueryAction>
{

    public void inject(MetaScope<?> scope, GetAddressByQueryAction oInstance)
    {
        // Any other scope leaves all three fields unchanged; a scope that passes must also be a
        // ChinaAppScope_Metacode.MetaScopeImpl, otherwise the cast throws ClassCastException.
        if (scope.isAssignable(ChinaAppScope.class)){
            ChinaAppScope_Metacode.MetaScopeImpl<?> _s = (ChinaAppScope_Metacode.MetaScopeImpl)scope;
            android.content.SharedPreferences value = _s.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
            oInstance.prefs = value;
            android.content.Context value1 = _s.android_content_Context_ChinaAppScope_MetaProducer().getInstance();
            oInstance.context = value1;
            com.telsaria.china.orm.DbManager value2 = _s.com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
            oInstance.dbManager = value2;
        }

    }

    public Class<GetAddressByQueryAction> getMasterClass()
    {
        return GetAddressByQueryAction.class;
    }

    /**
     * No static fields are filled here.
     */
    public void injectStatic(MetaScope<?> scope)
    {
    }

}
