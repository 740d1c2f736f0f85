/*
 * Connects DiscountsModalFragment to two scopes and to saved state. Given a ClientAppScope,
 * injectStatic sets the fragment's static provider so that each get() asks that scope's producer
 * for an instance. Given a ChinaAppScope, inject fills actionExecutor. customerType and job are
 * written to and read from a Bundle under class-prefixed keys. MetaProducerImpl implements the
 * producer interface the client scope declares and builds a new fragment on each call.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.os.Bundle;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class DiscountsModalFragment_Metacode
        implements Metacode<DiscountsModalFragment>, RetainMetacode<DiscountsModalFragment>, InjectMetacode<DiscountsModalFragment> {

    @Override
    public void injectStatic(MetaScope<?> scope) {
        // Any other scope leaves the static provider unchanged.
        if (scope.isAssignable(com.telsaria.sherlock.mobile.client.meta.ClientAppScope.class)) {
            // Held in a final local so the anonymous provider can call it later. The static
            // provider therefore keeps a reference to this scope.
            final com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl clientScope = (com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl) scope;
            DiscountsModalFragment.provider = new Provider<DiscountsModalFragment>() {
                @Override
                public DiscountsModalFragment get() {
                    // A fragment is fetched from the producer on every get() call, not once when
                    // the provider is set.
                    return clientScope.com_telsaria_sherlock_mobile_client_ui_fragments_booking_DiscountsModalFragment_ClientAppScope_MetaProducer().getInstance();
                }

            };
        }
    }

    @Override
    public void inject(MetaScope<?> scope, DiscountsModalFragment instance) {
        // Only a ChinaAppScope can supply the executor. Other scopes leave the field as it was.
        if (scope.isAssignable(ChinaAppScope.class)) {
            instance.actionExecutor = ((com.telsaria.china.meta.ChinaAppScope_Metacode.MetaScopeImpl) scope).com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void applySaveRetains(DiscountsModalFragment instance, Bundle outState) {
        outState.putSerializable("DiscountsModalFragment_customerType", instance.customerType);
        outState.putSerializable("DiscountsModalFragment_job", instance.job);
    }

    /**
     * Missing keys restore both customerType and job as null.
     */
    @Override
    public void applyRestoreRetains(DiscountsModalFragment instance, Bundle inState) {
        //noinspection ResourceType
        instance.customerType = (com.telsaria.sherlock.mobile.client.dto.enums.CustomerType) inState.getSerializable("DiscountsModalFragment_customerType");
        //noinspection ResourceType
        instance.job = (JobContext) inState.getSerializable("DiscountsModalFragment_job");
    }

    @Override
    public Class<DiscountsModalFragment> getMasterClass() {
        return DiscountsModalFragment.class;
    }

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_booking_DiscountsModalFragment_MetaProducer {

        /**
         * Each call creates a new fragment through the no-argument constructor. customerType and
         * job are not set here.
         */
        public DiscountsModalFragment getInstance() {
            return new DiscountsModalFragment();
        }

        public Class<? extends DiscountsModalFragment> getEntityClass() {
            return DiscountsModalFragment.class;
        }

        public boolean isImplemented() {
            return true;
        }

        /**
         * Holds the scope passed to the constructor. getInstance does not use it.
         */
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }
    }
}
