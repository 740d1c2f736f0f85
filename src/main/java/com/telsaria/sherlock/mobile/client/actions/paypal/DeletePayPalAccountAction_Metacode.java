/*
 * Lets Jeta set the dbManager field of a DeletePayPalAccountAction from a ChinaAppScope. Because
 * injectStatic is empty, no static state is touched.
 */
package com.telsaria.sherlock.mobile.client.actions.paypal;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class DeletePayPalAccountAction_Metacode implements Metacode<DeletePayPalAccountAction>, InjectMetacode<DeletePayPalAccountAction> {
  public void inject(MetaScope<?> scope, DeletePayPalAccountAction instance) {
    // If the scope is not assignable to ChinaAppScope, the method returns without casting or
    // assigning anything.
    if(scope.isAssignable(ChinaAppScope.class)) {
      final ChinaAppScope_Metacode.MetaScopeImpl<?> s = (ChinaAppScope_Metacode.MetaScopeImpl<?>) scope;
      instance.dbManager = s.com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
    }
  }

  public Class<DeletePayPalAccountAction> getMasterClass() {
    return DeletePayPalAccountAction.class;
  }

  public void injectStatic(MetaScope<?> scope) {
  }
}
