/*
 * Lets Jeta fill the dbManager field of a CompleteAccountCreationAction from a ChinaAppScope.
 * injectStatic does nothing, so the action has no class-wide provider.
 */
package com.telsaria.sherlock.mobile.client.actions.paypal;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class CompleteAccountCreationAction_Metacode implements Metacode<CompleteAccountCreationAction>, InjectMetacode<CompleteAccountCreationAction> {
  public void inject(MetaScope<?> scope, CompleteAccountCreationAction instance) {
    // For any other scope type, dbManager stays as it was, and the cast below is never reached.
    if(scope.isAssignable(ChinaAppScope.class)) {
      final ChinaAppScope_Metacode.MetaScopeImpl<?> s = (ChinaAppScope_Metacode.MetaScopeImpl<?>) scope;
      instance.dbManager = s.com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
    }
  }

  public Class<CompleteAccountCreationAction> getMasterClass() {
    return CompleteAccountCreationAction.class;
  }

  public void injectStatic(MetaScope<?> scope) {
  }
}
