/*
 * Jeta injection glue for CreateComplaintAction: given a ChinaAppScope, inject fills the
 * instance's dbManager field from that scope's DbManager producer; injectStatic does no work.
 */
package com.telsaria.sherlock.mobile.client.actions.complaint;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class CreateComplaintAction_Metacode implements Metacode<CreateComplaintAction>, InjectMetacode<CreateComplaintAction> {

    @Override
    public Class<CreateComplaintAction> getMasterClass() {
        return CreateComplaintAction.class;
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

    @Override
    public void inject(MetaScope<?> scope, CreateComplaintAction instance) {
        // Any other scope leaves dbManager unchanged, and the cast on the next line relies on this
        // check.
        if (scope.isAssignable(ChinaAppScope.class)) {
            instance.dbManager = ((ChinaAppScope_Metacode.MetaScopeImpl) scope).com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }

}
