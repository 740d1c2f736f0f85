/*
 * Fills BaseUiDelegator's four injected fields, ActivityManager, EventBus, UiUtils and
 * TelephonyManager, from the producers of a ChinaAppScope. Each getInstance result is assigned
 * directly. With a scope not assignable to ChinaAppScope, the fields keep their current values.
 * There is no static injection, and getMasterClass binds this metacode to BaseUiDelegator.
 */
package com.telsaria.china.ui;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class BaseUiDelegator_Metacode implements Metacode<BaseUiDelegator>, InjectMetacode<BaseUiDelegator> {
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void inject(MetaScope<?> metaScope, BaseUiDelegator instance) {
    if (metaScope.isAssignable(ChinaAppScope.class)) {
      ChinaAppScope_Metacode.MetaScopeImpl metaScopeImpl = (ChinaAppScope_Metacode.MetaScopeImpl) metaScope;
      instance.activityManager = metaScopeImpl.android_app_ActivityManager_ChinaAppScope_MetaProducer().getInstance();
      instance.bus = metaScopeImpl.com_telsaria_china_events_EventBus_ChinaAppScope_MetaProducer().getInstance();
      instance.uiUtils = metaScopeImpl.com_telsaria_china_utils_UiUtils_ChinaAppScope_MetaProducer().getInstance();
      // isTelephonyEnabled checks this field for null, so a null from the producer gives false
      // there.
      instance.telephonyManager = metaScopeImpl.android_telephony_TelephonyManager_ChinaAppScope_MetaProducer().getInstance();
    }
  }

  public void injectStatic(MetaScope<?> metaScope) {
  }

  public Class<BaseUiDelegator> getMasterClass() {
    return BaseUiDelegator.class;
  }
}
