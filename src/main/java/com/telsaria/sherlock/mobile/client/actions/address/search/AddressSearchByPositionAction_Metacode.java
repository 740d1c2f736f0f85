/*
 * Gives an AddressSearchByPositionAction an addressProvider that fetches Address objects from a
 * ClientAppScope when asked, not once at injection. inject wraps the scope in a Provider, and each
 * later get call goes back to the scope's Address producer.
 */
package com.telsaria.sherlock.mobile.client.actions.address.search;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class AddressSearchByPositionAction_Metacode
        implements Metacode<AddressSearchByPositionAction>,
                   InjectMetacode<AddressSearchByPositionAction>
{

    public void inject(MetaScope<?> scope, AddressSearchByPositionAction oInstance)
    {
        // Only a ClientAppScope is served; with any other scope addressProvider is left as it was.
        if (scope.isAssignable(ClientAppScope.class)){
            // Kept in a final local so the anonymous Provider can capture it, which keeps the
            // scope reachable for as long as the provider is.
            final ClientAppScope_Metacode.MetaScopeImpl s = (ClientAppScope_Metacode.MetaScopeImpl)scope;
            oInstance.addressProvider = new Provider<com.telsaria.sherlock.mobile.client.orm.entity.Address>() {

                public com.telsaria.sherlock.mobile.client.orm.entity.Address get()
                {
                    // This runs on every get call, so whether callers share one Address or receive
                    // fresh ones depends on the producer, not on this class.
                    return s.com_telsaria_sherlock_mobile_client_orm_entity_Address_ClientAppScope_MetaProducer().getInstance();
                }
      
            };
        }

    }

    public Class<AddressSearchByPositionAction> getMasterClass()
    {
        return AddressSearchByPositionAction.class;
    }

    public void injectStatic(MetaScope<?> scope)
    {
    }

}
