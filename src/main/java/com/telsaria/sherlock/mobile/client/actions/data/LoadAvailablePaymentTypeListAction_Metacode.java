/*
 * Connects LoadAvailablePaymentTypeListAction to Jeta at two levels. Per object, a ChinaAppScope
 * supplies its SharedPreferences and DbManager. Statically, a ClientAppScope gets a provider
 * placed in the class's static provider field; that provider builds actions through the scope's
 * producer, which MetaProducerImpl implements by plain construction. The provider field is set
 * only when injectStatic runs with a ClientAppScope, so code reading provider depends on that call
 * having happened first.
 */
package com.telsaria.sherlock.mobile.client.actions.data;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LoadAvailablePaymentTypeListAction_Metacode
        implements Metacode<LoadAvailablePaymentTypeListAction>, InjectMetacode<LoadAvailablePaymentTypeListAction> {
    @Override
    public void inject(MetaScope<?> scope, LoadAvailablePaymentTypeListAction object) {
        // Both fields are set together or not at all. A scope not assignable to ChinaAppScope
        // leaves prefs and dbManager with their previous values.
        if (scope.isAssignable(ChinaAppScope.class)) {
            // One cast serves both lookups. It throws ClassCastException if an assignable scope is
            // not a ChinaAppScope_Metacode.MetaScopeImpl.
            ChinaAppScope_Metacode.MetaScopeImpl _scope_ = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
            object.prefs = _scope_.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
            object.dbManager = _scope_.com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }
    @Override
    public void injectStatic(MetaScope<?> scope) {
        if (scope.isAssignable(ClientAppScope.class)) {
            // This is final so the anonymous provider can capture it. The provider queries this
            // scope's producer on every get call, not once at this point.
            final ClientAppScope_Metacode.MetaScopeImpl _scope_ = (ClientAppScope_Metacode.MetaScopeImpl) scope;
            // This replaces any provider set by an earlier injectStatic call. Scopes not
            // assignable to ClientAppScope leave the field unchanged.
            LoadAvailablePaymentTypeListAction.provider = new Provider<LoadAvailablePaymentTypeListAction>() {
                @Override
                public LoadAvailablePaymentTypeListAction get() {
                    return _scope_.com_telsaria_sherlock_mobile_client_actions_data_LoadAvailablePaymentTypeListAction_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }
    @Override
    public Class<LoadAvailablePaymentTypeListAction> getMasterClass() { return LoadAvailablePaymentTypeListAction.class; }

    public static class MetaProducerImpl
            implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_actions_data_LoadAvailablePaymentTypeListAction_MetaProducer {
        /**
         * Holds the scope passed at construction; getInstance never reads it.
         */
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope __scope__) {
            this.__scope__ = __scope__;
        }
        @Override
        public boolean isImplemented() { return true; }
        @Override
        public LoadAvailablePaymentTypeListAction getInstance() {
            // Each call creates a fresh action with nothing filled in here. prefs and dbManager
            // arrive only through a later inject call.
            return new LoadAvailablePaymentTypeListAction();
        }
        @Override
        public Class<? extends LoadAvailablePaymentTypeListAction> getEntityClass() { return LoadAvailablePaymentTypeListAction.class; }
    }
}
