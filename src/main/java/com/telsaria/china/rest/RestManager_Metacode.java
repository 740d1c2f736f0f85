/*
 * Fills a RestManager's Retrofit converter, HTTP client, request interceptor and error handler
 * from the producers of the app scope, through Jeta's metacode interfaces.
 */
package com.telsaria.china.rest;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class RestManager_Metacode implements Metacode<RestManager>, InjectMetacode<RestManager> {
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void inject(MetaScope<?> metaScope, RestManager instance) {
    // Fields are set only when the scope is assignable to ChinaAppScope; with any other scope all
    // four fields keep their current values.
    if (metaScope.isAssignable(ChinaAppScope.class)) {
      ChinaAppScope_Metacode.MetaScopeImpl metaScopeImpl = (ChinaAppScope_Metacode.MetaScopeImpl) metaScope;
      instance.converter = metaScopeImpl.retrofit_converter_Converter_ChinaAppScope_MetaProducer().getInstance();
      instance.client = metaScopeImpl.retrofit_client_Client_ChinaAppScope_MetaProducer().getInstance();
      instance.requestInterceptor = metaScopeImpl.retrofit_RequestInterceptor_ChinaAppScope_MetaProducer().getInstance();
      instance.errorHandler = metaScopeImpl.retrofit_ErrorHandler_ChinaAppScope_MetaProducer().getInstance();
    }
  }

  /**
   * RestManager has no static injection points, so there is nothing to do.
   */
  public void injectStatic(MetaScope<?> metaScope) {
  }

  public Class<RestManager> getMasterClass() {
    return RestManager.class;
  }
}
