/*
 * Gives the ActivityScope a producer for ChinaFragmentDelegator. MetaProducerImpl keeps the scope
 * it was built with, and getInstance passes that scope to the delegator's constructor.
 */
package com.telsaria.china.ui.fragments;

import com.telsaria.china.meta.ActivityScope;
import com.telsaria.china.meta.ActivityScope_Metacode;

import org.brooth.jeta.Metacode;

public class ChinaFragmentDelegator_Metacode
    implements Metacode<ChinaFragmentDelegator>
{
  public Class<com.telsaria.china.ui.fragments.ChinaFragmentDelegator> getMasterClass() {
    return com.telsaria.china.ui.fragments.ChinaFragmentDelegator.class;
  }

  public static class MetaProducerImpl implements ActivityScope_Metacode.com_telsaria_china_ui_fragments_ChinaFragmentDelegator_MetaProducer
  {
    public ActivityScope __scope__;

    public MetaProducerImpl(ActivityScope scope) {
      this.__scope__ = scope;
    }

    /**
     * Each call creates a new delegator; nothing is cached here.
     */
    public ChinaFragmentDelegator getInstance() {
      return new ChinaFragmentDelegator(__scope__);
    }

    public Class<? extends com.telsaria.china.ui.fragments.ChinaFragmentDelegator> getEntityClass() {
      return ChinaFragmentDelegator.class;
    }

    public boolean isImplemented() {
      return true;
    }
  }
}
