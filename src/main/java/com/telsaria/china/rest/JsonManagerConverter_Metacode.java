/*
 * Fills the JsonManager field of a JsonManagerConverter from the application scope. Only a
 * ChinaAppScope is handled; other scopes leave the converter unchanged, and no static members are
 * injected.
 */
package com.telsaria.china.rest;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class JsonManagerConverter_Metacode implements Metacode<JsonManagerConverter>, InjectMetacode<JsonManagerConverter> {

    @Override
    public void inject(MetaScope<?> scope, JsonManagerConverter instance) {
        if (scope.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl<?> chinaScope = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
            // The manager is resolved at injection time, unlike the lazy provider used for the
            // REST client.
            instance.jsonManager = chinaScope.com_telsaria_china_json_JsonManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {

    }

    @Override
    public Class<JsonManagerConverter> getMasterClass() {
        return JsonManagerConverter.class;
    }
}
