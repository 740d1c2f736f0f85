package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

/**
 * SearchAddressOnMapFragment declares no injected members of its own: the map's members are
 * injected by ClientMapFragment's metacode, so both methods are empty.
 */
public class SearchAddressOnMapFragment_Metacode implements Metacode<SearchAddressOnMapFragment>, InjectMetacode<SearchAddressOnMapFragment> {


    public void inject(MetaScope<?> metaScope, SearchAddressOnMapFragment object) {
    }

    /**
     * This class has no static members to inject.
     */
    public void injectStatic(MetaScope<?> metaScope) {

    }

    public Class<SearchAddressOnMapFragment> getMasterClass() {
        return SearchAddressOnMapFragment.class;
    }

}
