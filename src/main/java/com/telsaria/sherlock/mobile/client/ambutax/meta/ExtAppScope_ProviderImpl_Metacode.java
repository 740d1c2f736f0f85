/*
 * Registers ExtAppScope.ProviderImpl with Jeta as an implementation of ChinaAppScope.Provider,
 * creating a new ProviderImpl on each getImplementation call.
 */
package com.telsaria.sherlock.mobile.client.ambutax.meta;

import com.telsaria.china.meta.ChinaAppScope;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.util.ImplementationMetacode;

@SuppressWarnings("ALL")
public class ExtAppScope_ProviderImpl_Metacode
        implements Metacode<ExtAppScope.ProviderImpl>, ImplementationMetacode<ChinaAppScope.Provider> {

    @Override
    public ChinaAppScope.Provider getImplementation() {
        return new ExtAppScope.ProviderImpl();
    }

    @Override
    public Class<ChinaAppScope.Provider> getImplementationOf() {
        return ChinaAppScope.Provider.class;
    }

    /**
     * This matches the activity provider's value; Jeta weighs it against any other implementation
     * of ChinaAppScope.Provider.
     */
    @Override
    public int getImplementationPriority() {
        return 30;
    }

    public Class<ExtAppScope.ProviderImpl> getMasterClass() {
        return ExtAppScope.ProviderImpl.class;
    }
}
