/*
 * Jeta metacode for SherlockClientSharedPreferencesInitializer. It gives the client app scope a
 * producer for new instances and fills their encryptedPrefsProvider field on injection. Creating
 * and injecting are separate steps: getInstance only constructs the object, and the field is set
 * only when inject later runs with a scope that is a ChinaAppScope. Static injection does nothing.
 */
package com.telsaria.sherlock.mobile.client.prefs;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class SherlockClientSharedPreferencesInitializer_Metacode implements Metacode<SherlockClientSharedPreferencesInitializer>, InjectMetacode<SherlockClientSharedPreferencesInitializer> {

    @Override
    public Class<SherlockClientSharedPreferencesInitializer> getMasterClass() {
        return SherlockClientSharedPreferencesInitializer.class;
    }

    /**
     * The master class has no static dependencies, so this hook is empty.
     */
    @Override
    public void injectStatic(MetaScope<?> metaScope) {
    }

    @Override
    public void inject(MetaScope<?> metaScope, SherlockClientSharedPreferencesInitializer master) {
        // The check comes before the cast, so a scope of another kind leaves the field untouched
        // instead of throwing ClassCastException.
        if (metaScope.isAssignable(ChinaAppScope.class)) {
            // The provider comes from the China app scope's producer, so its lifetime and sharing
            // are decided there and not here.
            master.encryptedPrefsProvider = ((ChinaAppScope_Metacode.MetaScopeImpl) metaScope).com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer().getInstance();
        }
    }


    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_prefs_SherlockClientSharedPreferencesInitializer_MetaProducer {

        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            this.__scope__ = scope;
        }

        @Override
        public SherlockClientSharedPreferencesInitializer getInstance() {
            return new SherlockClientSharedPreferencesInitializer();
        }

        @Override
        public Class<? extends SherlockClientSharedPreferencesInitializer> getEntityClass() {
            return SherlockClientSharedPreferencesInitializer.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
