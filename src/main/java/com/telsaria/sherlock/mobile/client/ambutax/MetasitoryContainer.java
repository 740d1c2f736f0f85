/*
 * Builds the table the Jeta metasitory uses to find the metacode object for each registered master
 * class in this module. get() returns a fresh IdentityHashMap from master class to Context. Each
 * Context pairs the master class, a Provider that creates its *_Metacode object on demand, and the
 * annotation types tied to that class. The six entries cover two scope-provider implementations,
 * the module marker, the application and activity scopes, and the favourite-addresses fragment
 * producer. Nothing is cached between calls, so each call allocates the whole map again.
 */
package com.telsaria.sherlock.mobile.client.ambutax;

import java.util.IdentityHashMap;
import java.util.Map;

import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Producer;
import org.brooth.jeta.inject.Scope;
import org.brooth.jeta.metasitory.MapMetasitoryContainer;
import org.brooth.jeta.util.Implementation;

public class MetasitoryContainer implements MapMetasitoryContainer {
    @Override
    public Map<Class<?>, Context> get() {
        // IdentityHashMap compares keys with ==, which suits Class keys because each loaded class
        // has a single Class object, and no equals or hashCode call is needed on lookup.
        Map<Class<?>, Context> map = new IdentityHashMap<Class<?>, Context>();

        // The master class appears twice: once as the map key and once inside the Context, so the
        // entry can report it. The anonymous Provider waits until its get() is called before
        // constructing the metacode, so building the map creates no metacode objects.
        map.put(com.telsaria.sherlock.mobile.client.ambutax.meta.ExtAppScope.ProviderImpl.class,
                new Context(com.telsaria.sherlock.mobile.client.ambutax.meta.ExtAppScope.ProviderImpl.class,
                new Provider<com.telsaria.sherlock.mobile.client.ambutax.meta.ExtAppScope_ProviderImpl_Metacode>() {
                    @Override
                    public com.telsaria.sherlock.mobile.client.ambutax.meta.ExtAppScope_ProviderImpl_Metacode get() {
                        return new com.telsaria.sherlock.mobile.client.ambutax.meta.ExtAppScope_ProviderImpl_Metacode();
                    }
                },
                new Class[] {
                    Implementation.class
                }));
        
        // This activity-scope provider entry is tagged Implementation like the application
        // provider above, and both of their metacodes report priority 30.
        map.put(com.telsaria.sherlock.mobile.client.ambutax.meta.ExtActivityScope.Provider.class,
                new Context(com.telsaria.sherlock.mobile.client.ambutax.meta.ExtActivityScope.Provider.class,
                new Provider<com.telsaria.sherlock.mobile.client.ambutax.meta.ExtActivityScope_Provider_Metacode>() {
                    @Override
                    public com.telsaria.sherlock.mobile.client.ambutax.meta.ExtActivityScope_Provider_Metacode get() {
                        return new com.telsaria.sherlock.mobile.client.ambutax.meta.ExtActivityScope_Provider_Metacode();
                    }
                },
                new Class[] {
                    Implementation.class
                }));
        
        // ExtModule is an empty interface, and its entry carries the Module annotation type rather
        // than Implementation or Scope.
        map.put(com.telsaria.sherlock.mobile.client.ambutax.meta.ExtModule.class,
                new Context(com.telsaria.sherlock.mobile.client.ambutax.meta.ExtModule.class,
                new Provider<com.telsaria.sherlock.mobile.client.ambutax.meta.ExtModule_Metacode>() {
                    @Override
                    public com.telsaria.sherlock.mobile.client.ambutax.meta.ExtModule_Metacode get() {
                        return new com.telsaria.sherlock.mobile.client.ambutax.meta.ExtModule_Metacode();
                    }
                },
                new Class[] {
                    org.brooth.jeta.inject.Module.class
                }));
        
        // The two scope entries carry Scope, and their metacode classes supply the MetaScope
        // wrappers that answer producer lookups.
        map.put(com.telsaria.sherlock.mobile.client.ambutax.meta.ExtAppScope.class,
                new Context(com.telsaria.sherlock.mobile.client.ambutax.meta.ExtAppScope.class,
                new Provider<com.telsaria.sherlock.mobile.client.ambutax.meta.ExtAppScope_Metacode>() {
                    @Override
                    public com.telsaria.sherlock.mobile.client.ambutax.meta.ExtAppScope_Metacode get() {
                        return new com.telsaria.sherlock.mobile.client.ambutax.meta.ExtAppScope_Metacode();
                    }
                },
                new Class[] {
                    Scope.class
                }));
        
        map.put(com.telsaria.sherlock.mobile.client.ambutax.meta.ExtActivityScope.class,
                new Context(com.telsaria.sherlock.mobile.client.ambutax.meta.ExtActivityScope.class,
                new Provider<com.telsaria.sherlock.mobile.client.ambutax.meta.ExtActivityScope_Metacode>() {
                    @Override
                    public com.telsaria.sherlock.mobile.client.ambutax.meta.ExtActivityScope_Metacode get() {
                        return new com.telsaria.sherlock.mobile.client.ambutax.meta.ExtActivityScope_Metacode();
                    }
                },
                new Class[] {
                    Scope.class
                }));
        
        // Only this entry is tagged Producer. ExtAppScope_Metacode is where its producer is handed
        // out in place of the base favourite-addresses producer.
        map.put(com.telsaria.sherlock.mobile.client.ambutax.ui.fragments.AmbutaxFavouriteAddressesListFragment.class,
                new Context(com.telsaria.sherlock.mobile.client.ambutax.ui.fragments.AmbutaxFavouriteAddressesListFragment.class,
                new Provider<com.telsaria.sherlock.mobile.client.ambutax.ui.fragments.AmbutaxFavouriteAddressesListFragment_Metacode>() {
                    @Override
                    public com.telsaria.sherlock.mobile.client.ambutax.ui.fragments.AmbutaxFavouriteAddressesListFragment_Metacode get() {
                        return new com.telsaria.sherlock.mobile.client.ambutax.ui.fragments.AmbutaxFavouriteAddressesListFragment_Metacode();
                    }
                },
                new Class[] {
                    Producer.class
                }));
        
        // A new map is returned on every call, so changes a caller makes to it do not reach later
        // calls.
        return map;
    }
}
