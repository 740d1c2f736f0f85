/*
 * Jeta injection glue for CalculateAvailableServiceDelayAction: inject sets the instance's prefs
 * field from a ChinaAppScope's SharedPreferences producer, and leaves the instance untouched when
 * handed any other kind of scope.
 */
package com.telsaria.sherlock.mobile.client.actions.booking;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class CalculateAvailableServiceDelayAction_Metacode implements Metacode<CalculateAvailableServiceDelayAction>, InjectMetacode<CalculateAvailableServiceDelayAction> {

    @Override
    public Class<CalculateAvailableServiceDelayAction> getMasterClass() {
        return CalculateAvailableServiceDelayAction.class;
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

    @Override
    public void inject(MetaScope<?> scope, CalculateAvailableServiceDelayAction instance) {
        // The cast on the next line relies on this check, and prefs keeps its earlier value when
        // the check fails.
        if (scope.isAssignable(ChinaAppScope.class)) {
            instance.prefs = ((ChinaAppScope_Metacode.MetaScopeImpl) scope).android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
    }

}
