/*
 * Supplies a ShutdownBroadcastReceiver with four dependencies from a ChinaAppScope: UI utilities,
 * the time provider, SharedPreferences and the Application. Each comes from its own producer in
 * the scope, and no field is set for other scope types.
 */
package com.telsaria.china.app;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ShutdownBroadcastReceiver_Metacode implements Metacode<ShutdownBroadcastReceiver>, InjectMetacode<ShutdownBroadcastReceiver> {
    @Override
    public Class<ShutdownBroadcastReceiver> getMasterClass() {
        return ShutdownBroadcastReceiver.class;
    }

    @Override
    public void inject(MetaScope<?> __scope__, ShutdownBroadcastReceiver __entity__) {
        if (__scope__.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl<?> __s__ = (ChinaAppScope_Metacode.MetaScopeImpl)__scope__;
            __entity__.uiUtils = __s__.com_telsaria_china_utils_UiUtils_ChinaAppScope_MetaProducer().getInstance();
            // Whether this time provider is shared depends on the scope's producer; the
            // TimeProvider MetaProducerImpl keeps one instance per producer object.
            __entity__.timeProvider = __s__.com_telsaria_china_app_TimeProvider_ChinaAppScope_MetaProducer().getInstance();
            __entity__.prefs = __s__.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
            __entity__.application = __s__.android_app_Application_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> __scope__) {
    }
}
