/*
 * Makes the WindowManager from SystemProviders.WindowManagerProvider available for injection in
 * ChinaAppScope. MetaProducerImpl passes its stored scope to the provider on every request.
 */
package com.telsaria.china.meta;

import android.view.WindowManager;

import org.brooth.jeta.Metacode;

public class SystemProviders_WindowManagerProvider_Metacode implements Metacode<SystemProviders.WindowManagerProvider> {

    @Override
    public Class<SystemProviders.WindowManagerProvider> getMasterClass() {
        return SystemProviders.WindowManagerProvider.class;
    }

    public static class MetaProducerImpl implements ChinaAppScope_Metacode.android_view_WindowManager_MetaProducer {

        public ChinaAppScope __scope__;

        public MetaProducerImpl(ChinaAppScope __scope__) {
            this.__scope__ = __scope__;
        }

        @Override
        public WindowManager getInstance() {
            // There is no caching, so repeated injections each trigger a provider call.
            return SystemProviders.WindowManagerProvider.get(__scope__);
        }

        @Override
        public Class<? extends WindowManager> getEntityClass() {
            return WindowManager.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
