/*
 * Injects MetaHelper's bus field. When the scope is assignable to ChinaAppScope, the bus comes
 * from that scope's EventBus producer; for any other scope the field is left unchanged.
 * injectStatic does nothing.
 */
package com.telsaria.china.meta;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class MetaHelper_Metacode implements Metacode<MetaHelper>, InjectMetacode<MetaHelper> {

    public Class<MetaHelper> getMasterClass() {
        return MetaHelper.class;
    }

    public void injectStatic(MetaScope<?> scope) {
    }

    public void inject(MetaScope<?> scope, MetaHelper instance) {
        // Assumes a scope that passes this check is a ChinaAppScope_Metacode.MetaScopeImpl, whose
        // typed accessor reaches the EventBus producer.
        if (scope.isAssignable(ChinaAppScope.class)) {
            instance.bus = (
                                (ChinaAppScope_Metacode.MetaScopeImpl) scope
                            )
                            .com_telsaria_china_events_EventBus_ChinaAppScope_MetaProducer()
                            .getInstance();
        }

    }

}
