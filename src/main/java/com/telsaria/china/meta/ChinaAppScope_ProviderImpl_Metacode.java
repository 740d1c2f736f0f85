/*
 * Registers ChinaAppScope.ProviderImpl as the implementation of ChinaAppScope.Provider with
 * priority 0. getImplementation returns a brand-new ProviderImpl on every call rather than a
 * shared one.
 */
package com.telsaria.china.meta;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.util.ImplementationMetacode;

public class ChinaAppScope_ProviderImpl_Metacode implements Metacode<ChinaAppScope.ProviderImpl>, ImplementationMetacode<ChinaAppScope.Provider> {

    public ChinaAppScope.Provider getImplementation() {
        return new ChinaAppScope.ProviderImpl();
    }

    public Class<ChinaAppScope.Provider> getImplementationOf() {
        return ChinaAppScope.Provider.class;
    }

    public int getImplementationPriority() {
        return 0;
    }

    public Class<ChinaAppScope.ProviderImpl> getMasterClass() {
        return ChinaAppScope.ProviderImpl.class;
    }

}
