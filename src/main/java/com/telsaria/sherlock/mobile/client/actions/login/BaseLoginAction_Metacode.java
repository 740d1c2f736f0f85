/*
 * Fills the injectable fields of a BaseLoginAction from a Jeta scope. Each scope check stands
 * alone, so a scope assignable to both ChinaAppScope and ClientAppScope sets both the application
 * and the factory, while a scope matching neither leaves both untouched.
 */
package com.telsaria.sherlock.mobile.client.actions.login;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.actions.settings.LoadBookingSettingsAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import java.util.List;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class BaseLoginAction_Metacode implements Metacode<BaseLoginAction>, InjectMetacode<BaseLoginAction> {

    public Class<BaseLoginAction> getMasterClass() {
        return com.telsaria.sherlock.mobile.client.actions.login.BaseLoginAction.class;
    }

    public void injectStatic(MetaScope<?> s) {
        // no static fields
    }

    public void inject(MetaScope<?> s, BaseLoginAction target) {
        // The cast assumes a scope that passes the ChinaAppScope check is a
        // ChinaAppScope_Metacode.MetaScopeImpl.
        if (s.isAssignable(ChinaAppScope.class))
            target.application = ((ChinaAppScope_Metacode.MetaScopeImpl) s).android_app_Application_ChinaAppScope_MetaProducer().getInstance();
        if (s.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl sr = (ClientAppScope_Metacode.MetaScopeImpl) s;
            // The factory holds on to the scope and asks its LoadBookingSettingsAction producer on
            // every call, passing the customer type list through unchanged; nothing is resolved
            // until a method on it runs.
            target.factory = new com.telsaria.sherlock.mobile.client.actions.login.BaseLoginAction.MetaFactory() {
                public LoadBookingSettingsAction getLoadBookingSettingsAction(List<CustomerType> p0) {
                    return sr.com_telsaria_sherlock_mobile_client_actions_settings_LoadBookingSettingsAction_ClientAppScope_MetaProducer().getInstance(p0);
                }
            };
        }
    }
}
