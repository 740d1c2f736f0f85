/*
 * Injects a ChinaFragment's dialogManager and delegator fields from the producers of an
 * ActivityScope.
 */
package com.telsaria.china.ui.fragments;

import com.telsaria.china.meta.ActivityScope;
import com.telsaria.china.meta.ActivityScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ChinaFragment_Metacode
    implements Metacode<ChinaFragment>, InjectMetacode<ChinaFragment>
{
  public void inject(MetaScope<?> scope, ChinaFragment master) {
    // Any other scope type leaves both fields untouched, so a fragment injected from an unrelated
    // scope keeps whatever values it already had.
    if(scope.isAssignable(ActivityScope.class)) {
      ActivityScope_Metacode.MetaScopeImpl<?> mscope = (ActivityScope_Metacode.MetaScopeImpl)scope;
      master.dialogManager = (com.telsaria.china.ui.dialogs.DialogManager) mscope.com_telsaria_china_ui_dialogs_DialogManager_ActivityScope_MetaProducer().getInstance();
      master.delegator = (com.telsaria.china.ui.fragments.ChinaFragmentDelegator) mscope.com_telsaria_china_ui_fragments_ChinaFragmentDelegator_ActivityScope_MetaProducer().getInstance();
    }
  }

  /**
   * No static fields are injected, so this does nothing.
   */
  public void injectStatic(MetaScope<?> scope) {
  }

  public Class<ChinaFragment> getMasterClass() {
    return ChinaFragment.class;
  }
}
