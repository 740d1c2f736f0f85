/*
 * Injects the shared ActionExecutor into a BaseService when the scope is assignable to
 * ChinaAppScope; any other scope leaves the field unchanged. No static injection exists, and
 * getMasterClass ties this metacode to BaseService.
 */
package com.telsaria.china.services;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class BaseService_Metacode implements Metacode<BaseService>, InjectMetacode<BaseService> {
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void inject(MetaScope<?> metaScope, BaseService instance) {
    if (metaScope.isAssignable(ChinaAppScope.class)) {
      ChinaAppScope_Metacode.MetaScopeImpl metaScopeImpl = (ChinaAppScope_Metacode.MetaScopeImpl) metaScope;
      instance.actionExecutor = metaScopeImpl.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
    }
  }

  public void injectStatic(MetaScope<?> metaScope) {
  }

  public Class<BaseService> getMasterClass() {
    return BaseService.class;
  }
}
