/*
 * Injects a CaymanRedirectActivity: when the MetaScope is assignable to ClientAppScope it sets the
 * activity's clientRestManager from that scope's producer, and otherwise leaves the field
 * untouched. The nested MetaProducerImpl lets ClientAppScope build instances or report the class.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class CaymanRedirectActivity_Metacode implements Metacode<CaymanRedirectActivity>, InjectMetacode<CaymanRedirectActivity> {


    @Override
    public void injectStatic(MetaScope<?> metaScope) {

    }

    @Override
    public void inject(MetaScope<?> metaScope, CaymanRedirectActivity o) {
        if (metaScope.isAssignable(ClientAppScope.class)) {
			ClientAppScope_Metacode.MetaScopeImpl scope = (ClientAppScope_Metacode.MetaScopeImpl) metaScope;
			// The cast to ClientAppScope_Metacode.MetaScopeImpl throws ClassCastException if a
			// scope passes the check but is some other implementation.
			o.clientRestManager = scope.com_telsaria_sherlock_mobile_client_rest_ClientRestManager_ClientAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public java.lang.Class<CaymanRedirectActivity> getMasterClass() {
        return CaymanRedirectActivity.class;
    }

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_CaymanRedirectActivity_MetaProducer {

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }

        @Override
        public CaymanRedirectActivity getInstance() {
                    // Returns a fresh activity on each call without injecting its
                    // clientRestManager.
                    return new CaymanRedirectActivity();
        }

        @Override
        public boolean isImplemented() {
            return true;
        }

        
        @Override
        public Class<? extends CaymanRedirectActivity> getEntityClass() {
            return CaymanRedirectActivity.class;
        }

        public ClientAppScope __scope__;
    }
}
