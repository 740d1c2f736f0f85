/*
 * Sets the static HistoryViewHelper.historyViewHelper field from ClientAppScope and exposes a
 * producer that constructs the helper. The field is filled only when the scope matches, and it
 * keeps its old value otherwise.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class HistoryViewHelper_Metacode
    implements Metacode<HistoryViewHelper>,
        InjectMetacode<HistoryViewHelper> {

    @Override
    public void injectStatic(MetaScope<?> metaScope) {
        if (metaScope.isAssignable(ClientAppScope.class)) {
            // Unlike the fragment providers, which build on each get, this calls getInstance once
            // during injectStatic, so all readers share one helper object until injectStatic runs
            // again.
            HistoryViewHelper.historyViewHelper = ((ClientAppScope_Metacode.MetaScopeImpl) metaScope).com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryViewHelper_ClientAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public Class<HistoryViewHelper> getMasterClass() {
        return HistoryViewHelper.class;
    }

    /**
     * Has no body, so per-instance injection leaves a HistoryViewHelper unchanged whatever scope
     * is passed.
     */
    @Override
    public void inject(MetaScope<?> metaScope, HistoryViewHelper master) {
    }

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryViewHelper_MetaProducer {

        public MetaProducerImpl(ClientAppScope metaScope) {
            __scope__ = metaScope;
        }

        /**
         * Each call builds a new helper, so sharing comes only from the single static assignment
         * above.
         */
        public HistoryViewHelper getInstance() {
            return new HistoryViewHelper();
        }

        public Class<? extends HistoryViewHelper> getEntityClass() {
            return HistoryViewHelper.class;
        }

        public boolean isImplemented() {
            return true;
        }

        public ClientAppScope __scope__;
    }

}
