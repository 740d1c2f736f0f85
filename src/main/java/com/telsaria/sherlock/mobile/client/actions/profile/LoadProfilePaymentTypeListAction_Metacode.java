/*
 * Gives a LoadProfilePaymentTypeListAction its SharedPreferences from a Jeta MetaScope. Only a
 * scope assignable to ChinaAppScope supplies the value. For any other scope, inject returns
 * without writing to master, so prefs keeps whatever it held before.
 */
package com.telsaria.sherlock.mobile.client.actions.profile;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LoadProfilePaymentTypeListAction_Metacode implements Metacode<LoadProfilePaymentTypeListAction>, InjectMetacode<LoadProfilePaymentTypeListAction> {

    @SuppressWarnings("unchecked")
    @Override
    public void inject(MetaScope<?> scope, LoadProfilePaymentTypeListAction master) {
        // fields injection into LoadProfilePaymentTypeListAction at ChinaAppScope
        if (scope.isAssignable(ChinaAppScope.class)) {
            // getInstance is called again on every inject, so injecting the same master twice
            // replaces prefs with whatever the producer returns the second time.
            ChinaAppScope_Metacode.MetaScopeImpl impl = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
            // self-inject SharedPreferences
            master.prefs = impl.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

    @Override
    public Class<LoadProfilePaymentTypeListAction> getMasterClass() {
        return LoadProfilePaymentTypeListAction.class;
    }
}
