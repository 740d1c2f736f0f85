/*
 * Connects a ClientDbManagerProvider to a ClientAppScope and supplies one DbManager for the whole
 * scope, built only when first requested. inject gives the provider a factory. Its get(name,
 * version) asks the scope's ClientDbManager producer for a manager. MetaProducerImpl builds one
 * DbManager through ClientDbManagerProvider.create and returns that same object on every later
 * call.
 */
package com.telsaria.sherlock.mobile.client.orm;

import com.telsaria.china.orm.DbManager;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ClientDbManagerProvider_Metacode implements Metacode<ClientDbManagerProvider>, InjectMetacode<ClientDbManagerProvider> {

    public void inject(final MetaScope<?> metaScope, final ClientDbManagerProvider instance) {
        // The cast below is valid only for a ClientAppScope-compatible scope. For any other scope
        // the factory field is left as it was.
        if (metaScope.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl scopeImpl = (ClientAppScope_Metacode.MetaScopeImpl)metaScope;
            // The anonymous factory captures scopeImpl, so each get call looks up the producer
            // from that scope when it runs, not when inject runs.
            instance.factory = new ClientDbManagerProvider.MetaFactory() {
                public ClientDbManager get(final String name, final int version) {
                    return (( ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_orm_ClientDbManager_MetaProducer) scopeImpl.com_telsaria_sherlock_mobile_client_orm_ClientDbManager_ClientAppScope_MetaProducer()).getInstance(name,version);
                }
                ;
            };
        }
    }

    public Class<ClientDbManagerProvider> getMasterClass() {
        return ClientDbManagerProvider.class;
    }

    public void injectStatic(final MetaScope<?> metaScope) {
    }


    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_china_orm_DbManager_MetaProducer {

        public ClientAppScope __scope__;
        private volatile DbManager instance;

        public MetaProducerImpl(ClientAppScope scope) {
            this.__scope__ = scope;
        }

        public DbManager getInstance() {
            // Double-checked locking. The outer null test skips the lock once the instance exists.
            // The inner test stops two threads that both saw null from each calling create.
            // Because instance is volatile, other threads see the finished object.
            if (this.instance == null) {
                synchronized (this) {
                    if (this.instance == null) {
                        // create runs on a newly constructed provider. The lock and second check
                        // make this happen at most once per producer.
                        this.instance = new ClientDbManagerProvider().create();
                    }
                }
            }
            return this.instance;
        }

        public Class<? extends DbManager> getEntityClass() {
            return DbManager.class;
        }

        public boolean isImplemented() {
            return true;
        }

    }

}
