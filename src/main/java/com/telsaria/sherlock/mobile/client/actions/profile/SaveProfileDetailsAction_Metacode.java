/*
 * Injects a SaveProfileDetailsAction through two separate, independent scope checks. ChinaAppScope
 * supplies the encrypted-preferences provider, while ClientAppScope supplies a MetaFactory whose
 * createProfileDto fetches a ProfileDto from the client scope's producer on demand. A scope may
 * match one check, both or neither, and each match sets only its own field.
 */
package com.telsaria.sherlock.mobile.client.actions.profile;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.dto.ProfileDto;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class SaveProfileDetailsAction_Metacode implements Metacode<SaveProfileDetailsAction>, InjectMetacode<SaveProfileDetailsAction> {

    @SuppressWarnings("unchecked")
    @Override
    public void inject(MetaScope<?> scope, SaveProfileDetailsAction master) {
        // fields injection into SaveProfileDetailsAction at ChinaAppScope
        if (scope.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl impl = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
            // self-inject EncryptedSharedPreferencesProvider
            master.encryptedPrefsProvider = impl.com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer().getInstance();
        }
        // fields injection into SaveProfileDetailsAction at ClientAppScope
        if (scope.isAssignable(ClientAppScope.class)) {
            // The anonymous factory captures clientScope, so each later createProfileDto call goes
            // back to this same scope instead of resolving a ProfileDto at injection time.
            ClientAppScope_Metacode.MetaScopeImpl clientScope = (ClientAppScope_Metacode.MetaScopeImpl) scope;
            // factory producing ProfileDto instances
            master.factory = new SaveProfileDetailsAction.MetaFactory() {
                @Override
                public ProfileDto createProfileDto() {
                    // Each call asks the producer again, so whether the caller gets a new or a
                    // shared ProfileDto depends on that producer.
                    return clientScope.com_telsaria_sherlock_mobile_client_dto_ProfileDto_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

    @Override
    public Class<SaveProfileDetailsAction> getMasterClass() {
        return SaveProfileDetailsAction.class;
    }
}
