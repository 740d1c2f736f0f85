/*
 * Wires UiUtils into the app scope. The nested producer builds one UiUtils on the first request,
 * using a volatile field and a second null check under the lock so that concurrent first calls
 * share one object. inject copies resources, the application, the activity manager and the event
 * bus from the scope's producers into the instance. Scopes other than ChinaAppScope leave these
 * fields unset, and there is nothing static to inject.
 */
package com.telsaria.china.utils;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class UiUtils_Metacode implements Metacode<UiUtils>, InjectMetacode<UiUtils> {

    public static class MetaProducerImpl implements ChinaAppScope_Metacode.com_telsaria_china_utils_UiUtils_MetaProducer {

        private volatile UiUtils _INSTANCE_ = null;
        public ChinaAppScope __scope__;

        public MetaProducerImpl(ChinaAppScope scope) {
            this.__scope__ = scope;
        }

        @Override
        public UiUtils getInstance() {
            if (_INSTANCE_ == null) {
                synchronized (this) {
                    if (_INSTANCE_ == null) {
                        _INSTANCE_ = new UiUtils();
                    }
                }
            }
            return _INSTANCE_;
        }

        @Override
        public Class<? extends UiUtils> getEntityClass() {
            return UiUtils.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }

    @Override
    public Class<UiUtils> getMasterClass() {
        return UiUtils.class;
    }

    @Override
    public void inject(MetaScope<?> scope, UiUtils instance) {
        if (scope.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl<?> meta = (ChinaAppScope_Metacode.MetaScopeImpl<?>)scope;
            instance.resources = meta.android_content_res_Resources_ChinaAppScope_MetaProducer().getInstance();
            instance.application = meta.android_app_Application_ChinaAppScope_MetaProducer().getInstance();
            instance.activityManager = meta.android_app_ActivityManager_ChinaAppScope_MetaProducer().getInstance();
            instance.bus = meta.com_telsaria_china_events_EventBus_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }
}
