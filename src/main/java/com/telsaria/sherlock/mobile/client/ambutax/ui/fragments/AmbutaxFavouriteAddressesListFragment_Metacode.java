/*
 * Jeta metadata for AmbutaxFavouriteAddressesListFragment. It names the master class and supplies
 * a producer tied to ExtAppScope, which the injector uses to obtain this fragment in that scope.
 */
package com.telsaria.sherlock.mobile.client.ambutax.ui.fragments;

import com.telsaria.sherlock.mobile.client.ambutax.meta.ExtAppScope;
import com.telsaria.sherlock.mobile.client.ambutax.meta.ExtAppScope_Metacode;

import org.brooth.jeta.Metacode;

public class AmbutaxFavouriteAddressesListFragment_Metacode implements Metacode<AmbutaxFavouriteAddressesListFragment> {

    @Override
    public Class<AmbutaxFavouriteAddressesListFragment> getMasterClass() {
        return AmbutaxFavouriteAddressesListFragment.class;
    }

    public static class MetaProducerImpl implements ExtAppScope_Metacode.com_telsaria_sherlock_mobile_client_ambutax_ui_fragments_AmbutaxFavouriteAddressesListFragment_MetaProducer {

        /**
         * Keeps the scope this producer was created for in __scope__.
         */
        public MetaProducerImpl(ExtAppScope scope) {
           this.__scope__ = scope;
        }

        public ExtAppScope __scope__;

        /**
         * Each call builds a new fragment; no instance is cached.
         */
        @Override
        public AmbutaxFavouriteAddressesListFragment getInstance() {
            return new AmbutaxFavouriteAddressesListFragment();
        }

        @Override
        public Class<? extends AmbutaxFavouriteAddressesListFragment> getEntityClass() {
            return AmbutaxFavouriteAddressesListFragment.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
