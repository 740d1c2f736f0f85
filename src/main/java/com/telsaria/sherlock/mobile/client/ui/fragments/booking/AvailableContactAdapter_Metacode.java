/*
 * Gives AvailableContactAdapter its context field from a ChinaAppScope producer; any other scope
 * leaves the field unchanged, and no static fields are injected.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class AvailableContactAdapter_Metacode implements Metacode<AvailableContactAdapter>, InjectMetacode<AvailableContactAdapter> {

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

    @Override
    public void inject(MetaScope<?> scope, AvailableContactAdapter instance) {
        if (scope.isAssignable(ChinaAppScope.class)) {
            // The cast assumes a ChinaAppScope-assignable scope is a
            // ChinaAppScope_Metacode.MetaScopeImpl; any other class throws ClassCastException.
            ChinaAppScope_Metacode.MetaScopeImpl<?> chinaScope = (ChinaAppScope_Metacode.MetaScopeImpl<?>) scope;

            instance.context = chinaScope.android_content_Context_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public Class<AvailableContactAdapter> getMasterClass() {
        return AvailableContactAdapter.class;
    }
}
