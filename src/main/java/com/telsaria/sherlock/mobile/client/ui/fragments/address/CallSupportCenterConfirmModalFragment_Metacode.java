/*
 * Injects the shared preferences into CallSupportCenterConfirmModalFragment from ChinaAppScope and
 * has no static fields to fill. If the scope passed to inject is not assignable to ChinaAppScope,
 * prefs is left as it was.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

@SuppressWarnings("unchecked")
public class CallSupportCenterConfirmModalFragment_Metacode implements
        org.brooth.jeta.Metacode<com.telsaria.sherlock.mobile.client.ui.fragments.address.CallSupportCenterConfirmModalFragment>,
        org.brooth.jeta.inject.InjectMetacode<com.telsaria.sherlock.mobile.client.ui.fragments.address.CallSupportCenterConfirmModalFragment> {
    public Class<com.telsaria.sherlock.mobile.client.ui.fragments.address.CallSupportCenterConfirmModalFragment> getMasterClass() {
        return com.telsaria.sherlock.mobile.client.ui.fragments.address.CallSupportCenterConfirmModalFragment.class;
    }

    @Override
    public void injectStatic(org.brooth.jeta.inject.MetaScope<?> __scope__) {
    }

    @Override
    public void inject(org.brooth.jeta.inject.MetaScope<?> scope, com.telsaria.sherlock.mobile.client.ui.fragments.address.CallSupportCenterConfirmModalFragment target) {
        if (scope.isAssignable(com.telsaria.china.meta.ChinaAppScope.class)) {
            // The cast relies on the isAssignable check above, and succeeds only if the scope
            // object really is ChinaAppScope's MetaScopeImpl.
            final com.telsaria.china.meta.ChinaAppScope_Metacode.MetaScopeImpl scopeImpl = (com.telsaria.china.meta.ChinaAppScope_Metacode.MetaScopeImpl) scope;

            target.prefs = scopeImpl.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
    }
}
