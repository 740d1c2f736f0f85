/*
 * Performs Jeta static injection for PermissionsUtils, while instance injection is empty. A
 * ChinaAppScope provides the SharedPreferences object, and a ClientAppScope provides the classes
 * of the notification and location permission activities; the two checks are independent, so a
 * scope matching both fills all three fields.
 */
package com.telsaria.sherlock.mobile.client.app.utils;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class PermissionsUtils_Metacode implements Metacode<PermissionsUtils>, InjectMetacode<PermissionsUtils> {

    @Override
    public void inject(MetaScope<?> scope, PermissionsUtils entity) {
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
        if (scope.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl<?> __scope1 = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
            PermissionsUtils.prefs = __scope1
                    .android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
        if (scope.isAssignable(ClientAppScope.class)) {
            ClientAppScope_Metacode.MetaScopeImpl<?> __scope2 = (ClientAppScope_Metacode.MetaScopeImpl) scope;
            // Only classes, not instances, are taken from these producers, through getEntityClass.
            PermissionsUtils.getNotificaitionPermissionsActivityClass = __scope2
                    .com_telsaria_sherlock_mobile_client_ui_activities_GetNotificationPermissionsActivity_ClientAppScope_MetaProducer()
                    .getEntityClass();
            PermissionsUtils.getLocationPermissionsActivityClass = __scope2
                    .com_telsaria_sherlock_mobile_client_ui_activities_GetLocationPermissionsActivity_ClientAppScope_MetaProducer()
                    .getEntityClass();
        }
    }

    public Class<PermissionsUtils> getMasterClass() {
        return PermissionsUtils.class;
    }

}
