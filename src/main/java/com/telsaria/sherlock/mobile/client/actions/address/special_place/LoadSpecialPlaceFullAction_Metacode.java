/*
 * Fills the dbManager and prefs fields of a LoadSpecialPlaceFullAction from a ChinaAppScope.
 * inject reads each value once from the scope's producers, and getMasterClass identifies the
 * action this class serves.
 */
package com.telsaria.sherlock.mobile.client.actions.address.special_place;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LoadSpecialPlaceFullAction_Metacode
        implements Metacode<LoadSpecialPlaceFullAction>,
                   InjectMetacode<LoadSpecialPlaceFullAction>
{

    public void inject(MetaScope<?> scope, LoadSpecialPlaceFullAction oInstance)
    {
        // With a non-matching scope, neither field is touched; a matching scope of a different
        // implementation would throw ClassCastException at the cast.
        if (scope.isAssignable(ChinaAppScope.class)){
            ChinaAppScope_Metacode.MetaScopeImpl<?> _s = (ChinaAppScope_Metacode.MetaScopeImpl)scope;
            com.telsaria.china.orm.DbManager value = _s.com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
            oInstance.dbManager = value;
            android.content.SharedPreferences value1 = _s.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
            oInstance.prefs = value1;
        }

    }

    public Class<LoadSpecialPlaceFullAction> getMasterClass()
    {
        return LoadSpecialPlaceFullAction.class;
    }

    /**
     * Nothing static is injected for this action.
     */
    public void injectStatic(MetaScope<?> scope)
    {
    }

}
