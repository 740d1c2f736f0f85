/*
 * Fills a payments adapter's injected context and prefs fields from a dependency scope, but only
 * when that scope is a ChinaAppScope; any other scope leaves both fields as they were.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.adapters;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ProfilePaymentsBaseAdapter_Metacode
    implements Metacode<ProfilePaymentsBaseAdapter>, InjectMetacode<ProfilePaymentsBaseAdapter> {

    @Override
    public void injectStatic(MetaScope<?> metaScope) {
    }

    @Override
    public void inject(MetaScope<?> metaScope, ProfilePaymentsBaseAdapter target) {
        if (metaScope.isAssignable(ChinaAppScope.class)) {
            // The cast relies on the isAssignable check above; context receives the Application
            // instance and prefs the SharedPreferences instance from this scope.
            ChinaAppScope_Metacode.MetaScopeImpl impl = (ChinaAppScope_Metacode.MetaScopeImpl) metaScope;

            target.context = impl
                .android_app_Application_ChinaAppScope_MetaProducer()
                .getInstance();

            target.prefs = impl
                .android_content_SharedPreferences_ChinaAppScope_MetaProducer()
                .getInstance();
        }
    }

    @Override
    public Class<ProfilePaymentsBaseAdapter> getMasterClass() {

        return ProfilePaymentsBaseAdapter.class;
    }
}
