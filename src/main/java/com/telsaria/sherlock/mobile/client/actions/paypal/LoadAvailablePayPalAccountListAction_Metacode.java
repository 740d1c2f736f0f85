/*
 * Lets Jeta set the dbManager field of a LoadAvailablePayPalAccountListAction from a
 * ChinaAppScope. Because injectStatic is empty, this class changes no static state.
 */
package com.telsaria.sherlock.mobile.client.actions.paypal;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LoadAvailablePayPalAccountListAction_Metacode implements Metacode<LoadAvailablePayPalAccountListAction>, InjectMetacode<LoadAvailablePayPalAccountListAction> {
  public void inject(MetaScope<?> scope, LoadAvailablePayPalAccountListAction instance) {
    // The cast below is only safe after this check; with other scopes, dbManager stays untouched.
    if(scope.isAssignable(ChinaAppScope.class)) {
      final ChinaAppScope_Metacode.MetaScopeImpl<?> s = (ChinaAppScope_Metacode.MetaScopeImpl<?>) scope;
      instance.dbManager = s.com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
    }
  }

  public Class<LoadAvailablePayPalAccountListAction> getMasterClass() {
    return LoadAvailablePayPalAccountListAction.class;
  }

  public void injectStatic(MetaScope<?> scope) {
  }
}
