/*
 * Injection support for BaseBookingDetailsOptionsFragment that assigns its executor from a
 * ChinaAppScope-compatible scope and does nothing else.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class BaseBookingDetailsOptionsFragment_Metacode
    implements Metacode<BaseBookingDetailsOptionsFragment>, InjectMetacode<BaseBookingDetailsOptionsFragment> {
    @Override
    public Class<BaseBookingDetailsOptionsFragment> getMasterClass() {
        return BaseBookingDetailsOptionsFragment.class;
    }

    @Override
    public void injectStatic(MetaScope<?> sc) {
    }

    @Override
    public void inject(MetaScope<?> sc, BaseBookingDetailsOptionsFragment object) {
        // Scopes that are not assignable to ChinaAppScope leave executor untouched. The cast then
        // assumes the scope object is the generated implementation class.
        if (sc.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl scope = (ChinaAppScope_Metacode.MetaScopeImpl) sc;
            object.executor = scope.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
    }
}
