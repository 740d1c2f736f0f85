/*
 * Saves and restores the fragment's job and vouchers fields through a Bundle under fixed keys,
 * sets its action executor from a ChinaAppScope, and installs a static provider that builds
 * fragments through a ClientAppScope producer. The nested producer makes a plain new fragment on
 * each request.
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

public class VoucherListModalFragment_Metacode 
    implements 
        Metacode<VoucherListModalFragment>, 
        RetainMetacode<VoucherListModalFragment>, 
        InjectMetacode<VoucherListModalFragment>
{
    /**
     * Save and restore must use the same two keys; renaming a key in only one method would make
     * restore yield null.
     */
    public void applySaveRetains(VoucherListModalFragment aInstance, Bundle bundle) {
        bundle.putSerializable("VoucherListModalFragment_job", aInstance.job);
        bundle.putSerializable("VoucherListModalFragment_vouchers", aInstance.vouchers);
    }

    public void applyRestoreRetains(VoucherListModalFragment aInstance, Bundle bundle) {
        aInstance.job = (JobContext)bundle.getSerializable("VoucherListModalFragment_job");
        aInstance.vouchers = (ArrayList)bundle.getSerializable("VoucherListModalFragment_vouchers");
    }

    public void inject(MetaScope<?> metaScope, VoucherListModalFragment aInstance) {
        // The executor is set only for scopes assignable to ChinaAppScope; for any other scope the
        // field is left unchanged. The cast relies on that scope being a
        // ChinaAppScope_Metacode.MetaScopeImpl.
        if (metaScope.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl scope = (ChinaAppScope_Metacode.MetaScopeImpl)metaScope;
            aInstance.actionExecutor = scope.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    public void injectStatic(MetaScope<?> metaScope) {
        if (metaScope.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl scope = (ClientAppScope_Metacode.MetaScopeImpl)metaScope;

            // The static provider is replaced on each call with a ClientAppScope, and its get()
            // asks the scope's producer anew on every call.
            VoucherListModalFragment.provider = new Provider<VoucherListModalFragment>() {
                public VoucherListModalFragment get() {
                    return scope.com_telsaria_sherlock_mobile_client_ui_fragments_booking_VoucherListModalFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }

    public Class<VoucherListModalFragment> getMasterClass() {
        return VoucherListModalFragment.class;
    }

    public static class MetaProducerImpl
        implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_booking_VoucherListModalFragment_MetaProducer
    {
        public ClientAppScope __scope__;

        /**
         * The scope is stored, but getInstance does not read it.
         */
        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }

        public VoucherListModalFragment getInstance() {
            // Each call returns a distinct fragment with no fields set.
            return new VoucherListModalFragment();
        }

        public Class<? extends VoucherListModalFragment> getEntityClass() {
            return VoucherListModalFragment.class;
        }

        public boolean isImplemented() {
            return true;
        }
    }
}
