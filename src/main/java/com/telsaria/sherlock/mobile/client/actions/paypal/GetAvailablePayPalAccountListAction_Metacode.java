/*
 * Lets Jeta fill the dbManager field of a GetAvailablePayPalAccountListAction from a
 * ChinaAppScope. Because injectStatic is empty, no static provider is set for this action.
 */
package com.telsaria.sherlock.mobile.client.actions.paypal;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class GetAvailablePayPalAccountListAction_Metacode implements Metacode<GetAvailablePayPalAccountListAction>, InjectMetacode<GetAvailablePayPalAccountListAction> {
  public void inject(MetaScope<?> scope, GetAvailablePayPalAccountListAction instance) {
    // For scopes of any other type, dbManager keeps its previous value and no cast takes place.
    if(scope.isAssignable(ChinaAppScope.class)) {
      final ChinaAppScope_Metacode.MetaScopeImpl<?> s = (ChinaAppScope_Metacode.MetaScopeImpl<?>) scope;
      instance.dbManager = s.com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
    }
  }

  public Class<GetAvailablePayPalAccountListAction> getMasterClass() {
    return GetAvailablePayPalAccountListAction.class;
  }

  public void injectStatic(MetaScope<?> scope) {
  }
}
