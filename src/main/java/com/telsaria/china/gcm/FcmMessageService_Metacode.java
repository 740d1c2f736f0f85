/*
 * Supplies the wiring for FcmMessageService: it names the master class, answers type-collection
 * queries, injects the service's fields from an application scope, and provides a producer that
 * builds the service.
 */
package com.telsaria.china.gcm;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.collector.TypeCollectorMetacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class FcmMessageService_Metacode implements Metacode<FcmMessageService>, TypeCollectorMetacode, InjectMetacode<FcmMessageService> {
    @Override
    public List<Class<?>> getTypeCollection(Class<? extends Annotation> annotationClass) {
        // Returns an empty list, not null, for GcmMessageTypeEnum; any other annotation gets null.
        if (annotationClass == GcmMessageTypeEnum.class) return new ArrayList<Class<?>>(0);
        return null;
    }

    @Override
    public Class<FcmMessageService> getMasterClass() {
        return FcmMessageService.class;
    }

    @Override
    public void inject(MetaScope<?> scope, FcmMessageService master) {
        // Fields are set only for a ChinaAppScope. For any other scope, jsonManager and prefs keep
        // their current values, which are null on a new service.
        if (scope.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl<?> metaScopeImpl = (ChinaAppScope_Metacode.MetaScopeImpl<?>)scope;
            master.jsonManager = metaScopeImpl.com_telsaria_china_json_JsonManager_ChinaAppScope_MetaProducer().getInstance();
            master.prefs = metaScopeImpl.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {}

    public static class MetaProducerImpl implements ChinaAppScope_Metacode.com_telsaria_china_gcm_FcmMessageService_MetaProducer {
        public ChinaAppScope __scope__;

        public MetaProducerImpl(ChinaAppScope scope) {
            __scope__ = scope;
        }

        /**
         * No caching: each call constructs a new service, and that service's constructor runs its
         * own injection.
         */
        @Override
        public FcmMessageService getInstance() {
            return new FcmMessageService();
        }

        @Override
        public Class<? extends FcmMessageService> getEntityClass() {
            return FcmMessageService.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
