/*
 * Wires SelectAddressFragment into Jeta scopes in two steps. injectStatic sets the class-wide
 * provider, whose get asks a ClientAppScope's producer for a new fragment. inject then fills each
 * fragment's actionExecutor from a ChinaAppScope. It also sets a factory whose
 * getSelectAddressAdapter forwards to the ClientAppScope's SelectAddressAdapter producer. The
 * provider and the factory both keep the scope they were given and use it on every later call.
 * MetaProducerImpl is the producer that builds fragments with the no-argument constructor.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;
import com.telsaria.sherlock.mobile.client.orm.entity.RecentAddress;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.SystemSettings;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.WrappedEntity;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnFavouriteAddressActionListener;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnSelectAddressOptionListener;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class SelectAddressFragment_Metacode implements Metacode<SelectAddressFragment>, InjectMetacode<SelectAddressFragment> {


    /**
     * The two checks are independent. A scope assignable to both types sets both fields, one
     * assignable to only one sets that field, and one assignable to neither leaves both unchanged.
     */
    public void inject(MetaScope<?> metaScope, SelectAddressFragment object) {
        if (metaScope.isAssignable(ChinaAppScope.class)) {
            object.actionExecutor = ((ChinaAppScope_Metacode.MetaScopeImpl) metaScope).com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
        if (metaScope.isAssignable(ClientAppScope.class)) {
            // Held in a final local so the anonymous factory can capture it. The factory keeps
            // this scope reachable for as long as the fragment holds the factory.
            final ClientAppScope_Metacode.MetaScopeImpl s = (ClientAppScope_Metacode.MetaScopeImpl) metaScope;
            object.factory = new SelectAddressFragment.MetaFactory() {

                // Each call looks the adapter producer up again and returns a new adapter. The
                // eight arguments pass through unchanged and in the same order.
                public SelectAddressAdapter getSelectAddressAdapter(SystemSettings systemSettings, JobService jobService, AddressSearchType addressSearchType, CustomerType customerType, boolean canSaveRecentAddressesRoute, OnListItemSelectedListener<WrappedEntity<RecentAddress>> addressSelectedListener, OnFavouriteAddressActionListener favouriteAddressActionListener, OnSelectAddressOptionListener selectAddressOptionListener) {
                    return s.com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressAdapter_ClientAppScope_MetaProducer().getInstance(systemSettings, jobService, addressSearchType, customerType, canSaveRecentAddressesRoute, addressSelectedListener, favouriteAddressActionListener, selectAddressOptionListener);
                }

            };
        }
    }

    public void injectStatic(MetaScope<?> metaScope) {
        // Each call with a ClientAppScope replaces the shared static provider, so the most recent
        // scope serves every later provider.get. Other scopes leave any earlier provider in place.
        if (metaScope.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl s = (ClientAppScope_Metacode.MetaScopeImpl) metaScope;
            SelectAddressFragment.provider = new Provider<SelectAddressFragment>() {

                // Returns a new fragment on every call rather than a shared instance.
                public SelectAddressFragment get() {
                    return s.com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressFragment_ClientAppScope_MetaProducer().getInstance();
                }

            };
        }
    }

    public Class<SelectAddressFragment> getMasterClass() {
        return SelectAddressFragment.class;
    }

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressFragment_MetaProducer {

        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }


        /**
         * Only constructs the fragment; its fields are filled later, by inject.
         */
        public SelectAddressFragment getInstance() {
            return new SelectAddressFragment();
        }

        public Class<? extends SelectAddressFragment> getEntityClass() {
            return SelectAddressFragment.class;
        }

        public boolean isImplemented() {
            return true;
        }
    }

}
