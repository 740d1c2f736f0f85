/*
 * Supplies the injection glue for ActionExecutor. inject fills the executor's application field
 * only when the scope is assignable to ChinaAppScope, and any other scope leaves the entity
 * untouched. The nested producer builds a new ActionExecutor for that scope on every call and
 * stores the scope it was created with.
 */
package com.telsaria.china.actions;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ActionExecutor_Metacode implements Metacode<ActionExecutor>, InjectMetacode<ActionExecutor> {
    @Override
    public Class<ActionExecutor> getMasterClass() {
        return ActionExecutor.class;
    }

    @Override
    public void inject(MetaScope<?> __scope__, ActionExecutor __entity__) {
        // The cast below depends on this check; a scope of another type would otherwise fail with
        // a ClassCastException.
        if (__scope__.isAssignable(ChinaAppScope.class)) {
            __entity__.application = ((ChinaAppScope_Metacode.MetaScopeImpl)__scope__).android_app_Application_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> __scope__) {}

    public static class MetaProducerImpl implements ChinaAppScope_Metacode.com_telsaria_china_actions_ActionExecutor_MetaProducer {

        public MetaProducerImpl(ChinaAppScope __scope__) {
            this.__scope__ = __scope__;
        }

        @Override
        public ActionExecutor getInstance() {
            // Nothing is cached here, so each call returns a distinct executor, unlike the
            // TimeProvider producer, which keeps one instance.
            return new ActionExecutor();
        }

        @Override
        public Class<? extends ActionExecutor> getEntityClass() {
            return ActionExecutor.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }

        public ChinaAppScope __scope__;

    }
}
