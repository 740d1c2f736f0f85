/*
 * Fills the dbManager and prefs fields of a DeleteShipTerminalHierarchyAction from a
 * ChinaAppScope. Both values are taken from the scope's producers once, during inject, and kept as
 * plain references; getMasterClass ties this class to the action.
 */
package com.telsaria.sherlock.mobile.client.actions.address.ship_terminal;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class DeleteShipTerminalHierarchyAction_Metacode
        implements Metacode<DeleteShipTerminalHierarchyAction>,
                   InjectMetacode<DeleteShipTerminalHierarchyAction>
{

    public void inject(MetaScope<?> scope, DeleteShipTerminalHierarchyAction oInstance)
    {
        // Nothing is assigned unless the scope is a ChinaAppScope; the cast on the next line
        // assumes the matching scope implementation.
        if (scope.isAssignable(ChinaAppScope.class)){
            ChinaAppScope_Metacode.MetaScopeImpl<?> _s = (ChinaAppScope_Metacode.MetaScopeImpl)scope;
            com.telsaria.china.orm.DbManager value = _s.com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
            oInstance.dbManager = value;
            android.content.SharedPreferences value1 = _s.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
            oInstance.prefs = value1;
        }

    }

    public Class<DeleteShipTerminalHierarchyAction> getMasterClass()
    {
        return DeleteShipTerminalHierarchyAction.class;
    }

    /**
     * Empty, so no static injection happens for this action.
     */
    public void injectStatic(MetaScope<?> scope)
    {
    }

}
