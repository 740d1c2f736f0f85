package com.telsaria.sherlock.mobile.client.meta;

import org.brooth.jeta.Metacode;

/**
 * Only reports its master class, because ClientModule has no members to describe.
 */
@SuppressWarnings("ALL")
public class ClientModule_Metacode
        implements Metacode<ClientModule> {

    public Class<ClientModule> getMasterClass() {
        return ClientModule.class;
    }
}
