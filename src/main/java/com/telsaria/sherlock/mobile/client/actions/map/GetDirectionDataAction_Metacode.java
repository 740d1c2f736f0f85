/*
 * Connects GetDirectionDataAction to Jeta scopes. inject sets actionExecutor, timeProvider and
 * routeUtils from a ChinaAppScope. injectStatic does nothing, so this action gets no class-wide
 * provider. MetaProducerImpl hands out one shared action per producer, which it creates lazily on
 * first request.
 */
package com.telsaria.sherlock.mobile.client.actions.map;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class GetDirectionDataAction_Metacode implements Metacode<GetDirectionDataAction>, InjectMetacode<GetDirectionDataAction> {
  public void inject(MetaScope<?> scope, GetDirectionDataAction instance) {
    // If the scope is of another type, none of the three fields is set.
    if(scope.isAssignable(ChinaAppScope.class)) {
      final ChinaAppScope_Metacode.MetaScopeImpl<?> s = (ChinaAppScope_Metacode.MetaScopeImpl<?>) scope;
      instance.actionExecutor = s.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
      instance.timeProvider = s.com_telsaria_china_app_TimeProvider_ChinaAppScope_MetaProducer().getInstance();
      instance.routeUtils = s.com_telsaria_china_utils_RouteUtils_ChinaAppScope_MetaProducer().getInstance();
    }
  }

  public Class<GetDirectionDataAction> getMasterClass() {
    return GetDirectionDataAction.class;
  }

  public void injectStatic(MetaScope<?> scope) {
  }

  public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_actions_map_GetDirectionDataAction_MetaProducer {
    public MetaProducerImpl(ClientAppScope scope) {
      this.__scope__ = scope;
    }

    public boolean isImplemented() {
      return true;
    }

    public GetDirectionDataAction getInstance() {
      // This is double-checked locking. The first read skips the lock once the action exists. The
      // second read, inside synchronized, stops two threads that both saw null from each creating
      // an action.
      GetDirectionDataAction i0 = instance;
      if (i0 == null) {
        synchronized (this) {
          i0 = instance;
          if (i0 == null) {
            i0 = instance = new GetDirectionDataAction();
          }
        }
      }
      return i0;
    }

    public Class<? extends GetDirectionDataAction> getEntityClass() {
      return GetDirectionDataAction.class;
    }

    public ClientAppScope __scope__;
    /**
     * The field is volatile, so a thread that reads a non-null value also sees the fully
     * constructed action.
     */
    private volatile GetDirectionDataAction instance;
  }
}
