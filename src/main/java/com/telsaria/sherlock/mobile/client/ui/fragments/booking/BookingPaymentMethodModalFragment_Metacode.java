/*
 * Connects BookingPaymentMethodModalFragment to the meta framework. inject fills its action
 * executor from the app scope, and applySaveRetains and applyRestoreRetains carry its four
 * retained fields through a Bundle when the fragment is recreated. Saving and restoring use the
 * same four keys, so a field added to one method must also be added to the other under the same
 * key.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.os.Bundle;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

import java.util.ArrayList;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

/**
 * Injects the action executor and retains the customer type, the job and the payment types and
 * cards offered.
 */
public class BookingPaymentMethodModalFragment_Metacode implements Metacode<BookingPaymentMethodModalFragment>,
        InjectMetacode<BookingPaymentMethodModalFragment>, RetainMetacode<BookingPaymentMethodModalFragment> {

    /**
     * The fragment has no static fields to inject, so this does nothing.
     */
    @Override
    public void injectStatic(MetaScope<?> metaScope) {
    }

    /**
     * Runs only for an app scope: any other scope leaves actionExecutor untouched, and it may then
     * stay null.
     */
    @Override
    public void inject(MetaScope<?> metaScope, BookingPaymentMethodModalFragment master) {
        // The cast below is valid only because isAssignable has confirmed the app scope.
        if (metaScope.isAssignable(ChinaAppScope.class)) {
            master.actionExecutor = ((ChinaAppScope_Metacode.MetaScopeImpl) metaScope).com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    /**
     * Each key is prefixed with the fragment's class name, so these entries cannot collide with
     * other entries the same Bundle holds.
     */
    @Override
    public void applySaveRetains(BookingPaymentMethodModalFragment master, Bundle state) {
        state.putSerializable("BookingPaymentMethodModalFragment_customerType", master.customerType);
        state.putSerializable("BookingPaymentMethodModalFragment_job", master.job);
        state.putSerializable("BookingPaymentMethodModalFragment_paymentTypes", master.paymentTypes);
        state.putSerializable("BookingPaymentMethodModalFragment_creditCards", master.creditCards);
    }

    /**
     * A key that is missing from the Bundle restores its field as null. The casts are unchecked,
     * so the list fields get whatever list was saved under those keys.
     */
    @Override
    public void applyRestoreRetains(BookingPaymentMethodModalFragment master, Bundle state) {
        master.customerType = (CustomerType) state.getSerializable("BookingPaymentMethodModalFragment_customerType");
        master.job = (JobContext) state.getSerializable("BookingPaymentMethodModalFragment_job");
        master.paymentTypes = (ArrayList) state.getSerializable("BookingPaymentMethodModalFragment_paymentTypes");
        master.creditCards = (ArrayList) state.getSerializable("BookingPaymentMethodModalFragment_creditCards");
    }

    /**
     * Names the fragment class that this code serves.
     */
    public Class<BookingPaymentMethodModalFragment> getMasterClass() {
        return BookingPaymentMethodModalFragment.class;
    }
}
