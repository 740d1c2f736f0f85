/*
 * Sets a BatteryLevelBroadcastReceiver's SharedPreferences from a ChinaAppScope scope. A receiver
 * injected with any other scope keeps whatever prefs it already had.
 */
package com.telsaria.china.app;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class BatteryLevelBroadcastReceiver_Metacode implements Metacode<BatteryLevelBroadcastReceiver>, InjectMetacode<BatteryLevelBroadcastReceiver> {
    @Override
    public Class<BatteryLevelBroadcastReceiver> getMasterClass() {
        return BatteryLevelBroadcastReceiver.class;
    }

    @Override
    public void inject(MetaScope<?> __scope__, BatteryLevelBroadcastReceiver __entity__) {
        if (__scope__.isAssignable(ChinaAppScope.class)) {
            // The producer is queried on each inject call, so the receiver gets whichever
            // preferences instance the scope hands out at that moment.
            __entity__.prefs = ((ChinaAppScope_Metacode.MetaScopeImpl)__scope__).android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> __scope__) {
    }
}
