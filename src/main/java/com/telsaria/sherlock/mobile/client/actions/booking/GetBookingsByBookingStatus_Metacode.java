/*
 * Jeta injection glue for GetBookingsByBookingStatus: given a ChinaAppScope, inject fills the
 * instance's dbManager field from that scope's DbManager producer, while injectStatic does no
 * work.
 */
package com.telsaria.sherlock.mobile.client.actions.booking;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class GetBookingsByBookingStatus_Metacode implements Metacode<GetBookingsByBookingStatus>, InjectMetacode<GetBookingsByBookingStatus> {

    @Override
    public Class<GetBookingsByBookingStatus> getMasterClass() {
        return GetBookingsByBookingStatus.class;
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

    @Override
    public void inject(MetaScope<?> scope, GetBookingsByBookingStatus instance) {
        // Any other scope leaves dbManager as it was, and the cast on the next line depends on
        // this check passing.
        if (scope.isAssignable(ChinaAppScope.class)) {
            instance.dbManager = ((ChinaAppScope_Metacode.MetaScopeImpl) scope).com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }

}
