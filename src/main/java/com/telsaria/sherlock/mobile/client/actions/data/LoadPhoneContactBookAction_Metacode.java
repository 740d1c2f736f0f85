/*
 * Gives LoadPhoneContactBookAction its Android Context from a ChinaAppScope during Jeta injection.
 * There is no static work, and getMasterClass reports the action class.
 */
package com.telsaria.sherlock.mobile.client.actions.data;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LoadPhoneContactBookAction_Metacode
        implements Metacode<LoadPhoneContactBookAction>, InjectMetacode<LoadPhoneContactBookAction> {
    @Override
    public void inject(MetaScope<?> scope, LoadPhoneContactBookAction object) {
        // Non-matching scopes leave context as it was. A matching scope must be a
        // ChinaAppScope_Metacode.MetaScopeImpl, or the cast throws ClassCastException.
        if (scope.isAssignable(ChinaAppScope.class)) {
            object.context = ((ChinaAppScope_Metacode.MetaScopeImpl) scope).android_content_Context_ChinaAppScope_MetaProducer().getInstance();
        }
    }
    @Override
    public void injectStatic(MetaScope<?> scope) {}
    @Override
    public Class<LoadPhoneContactBookAction> getMasterClass() { return LoadPhoneContactBookAction.class; }
}
