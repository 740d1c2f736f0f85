/*
 * Names GsonJsonManager as its master class and provides a JsonManager producer backed by
 * GsonJsonManager.
 */
package com.telsaria.china.json;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;

public class GsonJsonManager_Metacode implements Metacode<GsonJsonManager>{
    @Override
    public Class<GsonJsonManager> getMasterClass() {
        return GsonJsonManager.class;
    }

    public static class MetaProducerImpl implements ChinaAppScope_Metacode.com_telsaria_china_json_JsonManager_MetaProducer {
        public ChinaAppScope __scope__;

        public MetaProducerImpl(ChinaAppScope scope) {
            __scope__ = scope;
        }

        @Override
        public JsonManager getInstance() {
            // Builds a new GsonJsonManager on every call; nothing is cached.
            return new GsonJsonManager();
        }

        @Override
        public Class<? extends JsonManager> getEntityClass() {
            // Reports the JsonManager interface rather than GsonJsonManager, so callers that read
            // the entity class see only the interface type.
            return JsonManager.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
