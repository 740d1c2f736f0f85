/*
 * Saves and restores the loyalty list fragment's job and card list in a Bundle, injects its
 * ActionExecutor from ChinaAppScope, and sets the static provider from ClientAppScope. The
 * provider looks up the scope's producer on every get() instead of caching a fragment. The nested
 * MetaProducerImpl is a producer whose getInstance builds a new fragment on each call and reports
 * itself as implemented.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.os.Bundle;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import java.util.ArrayList;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LoyaltyCardListModalFragment_Metacode implements Metacode<LoyaltyCardListModalFragment>, RetainMetacode<LoyaltyCardListModalFragment>, InjectMetacode<LoyaltyCardListModalFragment> {


    @Override
    public void applySaveRetains(LoyaltyCardListModalFragment target, Bundle bundle) {
        bundle.putSerializable("LoyaltyCardListModalFragment_job", target.job);
        bundle.putSerializable("LoyaltyCardListModalFragment_loyaltyCards", target.loyaltyCards);
    }


    @Override
    public void applyRestoreRetains(LoyaltyCardListModalFragment target, Bundle bundle) {
        target.job = (JobContext)
            bundle.getSerializable("LoyaltyCardListModalFragment_job");
        // The raw ArrayList cast checks no element types on restore.
        target.loyaltyCards = (ArrayList)
            bundle.getSerializable("LoyaltyCardListModalFragment_loyaltyCards");
    }


    @Override
    public void inject(MetaScope<?> metaScope, LoyaltyCardListModalFragment target) {
        // Instance injection applies only for ChinaAppScope, while the static provider comes from
        // ClientAppScope, so the fragment is fully set up only when both kinds of scope are used.
        if (metaScope.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl scope =
                (ChinaAppScope_Metacode.MetaScopeImpl) metaScope;

            target.actionExecutor = scope.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer()
                .getInstance();
        }
    }


    @Override
    public void injectStatic(MetaScope<?> metaScope) {
        if (metaScope.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl scope =
                (ClientAppScope_Metacode.MetaScopeImpl) metaScope;

            // The anonymous provider keeps the captured scope and resolves the producer on each
            // get(), so every newInstance call goes through the scope.
            LoyaltyCardListModalFragment.provider = new Provider<LoyaltyCardListModalFragment>() {
                @Override
                public LoyaltyCardListModalFragment get() {
                    return scope.com_telsaria_sherlock_mobile_client_ui_fragments_booking_LoyaltyCardListModalFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }


    @Override
    public Class<LoyaltyCardListModalFragment> getMasterClass() {
        return LoyaltyCardListModalFragment.class;
    }


    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_booking_LoyaltyCardListModalFragment_MetaProducer {
        /**
         * Holds the scope passed to the constructor; getInstance does not use it.
         */
        public ClientAppScope __scope__;
        public MetaProducerImpl(ClientAppScope scope) {
            this.__scope__ = scope;
        }

        @Override
        public LoyaltyCardListModalFragment getInstance() {
            return new LoyaltyCardListModalFragment();
        }


        @Override
        public Class<? extends LoyaltyCardListModalFragment> getEntityClass() {
            return LoyaltyCardListModalFragment.class;
        }


        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
