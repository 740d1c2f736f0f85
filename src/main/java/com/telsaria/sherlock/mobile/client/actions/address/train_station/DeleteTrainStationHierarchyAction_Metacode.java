/*
 * Fills the prefs and dbManager fields of a DeleteTrainStationHierarchyAction from a
 * ChinaAppScope. inject fetches one instance per producer and stores it, and getMasterClass lets
 * the framework find this class for the action.
 */
package com.telsaria.sherlock.mobile.client.actions.address.train_station;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class DeleteTrainStationHierarchyAction_Metacode
        implements Metacode<DeleteTrainStationHierarchyAction>,
                   InjectMetacode<DeleteTrainStationHierarchyAction>
{

    public void inject(MetaScope<?> scope, DeleteTrainStationHierarchyAction oInstance)
    {
        // Nothing is assigned for other scopes, so the action keeps its earlier field values; the
        // cast expects ChinaAppScope_Metacode.MetaScopeImpl.
        if (scope.isAssignable(ChinaAppScope.class)){
            ChinaAppScope_Metacode.MetaScopeImpl<?> _s = (ChinaAppScope_Metacode.MetaScopeImpl)scope;
            android.content.SharedPreferences value = _s.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
            oInstance.prefs = value;
            com.telsaria.china.orm.DbManager value1 = _s.com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
            oInstance.dbManager = value1;
        }

    }

    public Class<DeleteTrainStationHierarchyAction> getMasterClass()
    {
        return DeleteTrainStationHierarchyAction.class;
    }

    /**
     * Empty, so no static members are filled.
     */
    public void injectStatic(MetaScope<?> scope)
    {
    }

}
