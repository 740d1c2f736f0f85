/*
 * Injects a Context into an airline adapter's context field when the dependency scope is a
 * ChinaAppScope; with any other scope the field keeps its value.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class AirlineAdapter_Metacode
    implements Metacode<AirlineAdapter>, InjectMetacode<AirlineAdapter> {

    @Override
    public void injectStatic(MetaScope<?> metaScope) {
    }

    @Override
    public void inject(MetaScope<?> metaScope, AirlineAdapter target) {
        if (metaScope.isAssignable(ChinaAppScope.class)) {

            // The cast to MetaScopeImpl depends on the isAssignable check just above.
            target.context = ((ChinaAppScope_Metacode.MetaScopeImpl) metaScope)
                .android_content_Context_ChinaAppScope_MetaProducer()
                .getInstance();
        }
    }

    @Override
    public Class<AirlineAdapter> getMasterClass() {

        return AirlineAdapter.class;
    }
}
