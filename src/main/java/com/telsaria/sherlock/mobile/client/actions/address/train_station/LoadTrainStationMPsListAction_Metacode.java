/*
 * Gives a LoadTrainStationMPsListAction its dbManager from a ChinaAppScope; getMasterClass lets
 * the framework pair this class with the action before calling inject.
 */
package com.telsaria.sherlock.mobile.client.actions.address.train_station;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LoadTrainStationMPsListAction_Metacode
        implements Metacode<LoadTrainStationMPsListAction>,
                   InjectMetacode<LoadTrainStationMPsListAction>
{

    public void inject(MetaScope<?> scope, LoadTrainStationMPsListAction oInstance)
    {
        // Other scopes leave dbManager unchanged, and the cast assumes a passing scope is
        // ChinaAppScope_Metacode.MetaScopeImpl.
        if (scope.isAssignable(ChinaAppScope.class)){
            com.telsaria.china.orm.DbManager value = ((ChinaAppScope_Metacode.MetaScopeImpl)scope).com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
            oInstance.dbManager = value;
        }

    }

    public Class<LoadTrainStationMPsListAction> getMasterClass()
    {
        return LoadTrainStationMPsListAction.class;
    }

    /**
     * Empty, so nothing static is injected.
     */
    public void injectStatic(MetaScope<?> scope)
    {
    }

}
