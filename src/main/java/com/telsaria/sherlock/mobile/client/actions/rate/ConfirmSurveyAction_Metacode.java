/*
 * Assigns the DbManager of a ConfirmSurveyAction from a Jeta MetaScope, taking it from the
 * ChinaAppScope producer. When the scope is not assignable to ChinaAppScope, inject writes nothing
 * and dbManager keeps its prior value. injectStatic performs no work.
 */
package com.telsaria.sherlock.mobile.client.actions.rate;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ConfirmSurveyAction_Metacode implements Metacode<ConfirmSurveyAction>, InjectMetacode<ConfirmSurveyAction> {

    @SuppressWarnings("unchecked")
    @Override
    public void inject(MetaScope<?> scope, ConfirmSurveyAction master) {
        // fields injection into ConfirmSurveyAction at ChinaAppScope
        if (scope.isAssignable(ChinaAppScope.class)) {
            // Only scopes that passed the isAssignable check reach this cast into
            // ChinaAppScope_Metacode.MetaScopeImpl.
            ChinaAppScope_Metacode.MetaScopeImpl impl = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
            // self-inject DbManager
            master.dbManager = impl.com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

    @Override
    public Class<ConfirmSurveyAction> getMasterClass() {
        return ConfirmSurveyAction.class;
    }
}
