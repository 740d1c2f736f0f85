/*
 * Registers ClientAppScope.ProviderImpl as the implementation of ChinaAppScope.Provider with
 * priority 10.
 */
package com.telsaria.sherlock.mobile.client.meta;

import com.telsaria.china.meta.ChinaAppScope;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.util.ImplementationMetacode;

public class ClientAppScope_ProviderImpl_Metacode implements Metacode<ClientAppScope.ProviderImpl>, ImplementationMetacode<ChinaAppScope.Provider> {
    @Override
    public ChinaAppScope.Provider getImplementation() {
        // Each call builds a new ProviderImpl; nothing is cached here.
        return new ClientAppScope.ProviderImpl();
    }

    @Override
    public Class<ChinaAppScope.Provider> getImplementationOf() {
        return ChinaAppScope.Provider.class;
    }

    @Override
    public int getImplementationPriority() {
        return 10;
    }

    @Override
    public Class<ClientAppScope.ProviderImpl> getMasterClass() {
        return ClientAppScope.ProviderImpl.class;
    }
}
