/*
 * Declares an empty Jeta module interface whose metacode only reports its master class.
 */
package com.telsaria.sherlock.mobile.client.meta;

@org.brooth.jeta.inject.Module
public interface ClientModule {

}
