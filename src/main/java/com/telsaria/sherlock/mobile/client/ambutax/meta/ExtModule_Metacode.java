/*
 * Minimal Jeta metacode for ExtModule; its only job is to report ExtModule as its master class.
 */
package com.telsaria.sherlock.mobile.client.ambutax.meta;

import org.brooth.jeta.Metacode;

@SuppressWarnings("ALL")
public class ExtModule_Metacode
        implements Metacode<ExtModule> {

    public Class<ExtModule> getMasterClass() {
        return ExtModule.class;
    }
}
