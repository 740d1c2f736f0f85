/*
 * Performs Jeta static injection for AppUtils: when the given scope is a ClientAppScope,
 * baseActionActivityClass receives the entity class from that scope's BaseActionActivity producer,
 * and other scopes change nothing. Instance injection is empty, since the only injected AppUtils
 * field is static.
 */
package com.telsaria.sherlock.mobile.client.app.utils;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class AppUtils_Metacode implements Metacode<AppUtils>, InjectMetacode<AppUtils> {

    @Override
    public void inject(MetaScope<?> scope, AppUtils entity) {
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
        if (scope.isAssignable(ClientAppScope.class)) {
            ClientAppScope_Metacode.MetaScopeImpl<?> __scope = (ClientAppScope_Metacode.MetaScopeImpl) scope;
            AppUtils.baseActionActivityClass = __scope
                    .com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivity_ClientAppScope_MetaProducer()
                    .getEntityClass();
        }
    }

    public Class<AppUtils> getMasterClass() {
        return AppUtils.class;
    }

}
