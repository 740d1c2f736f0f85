/*
 * Provides Jeta metadata for ExtAppScope. Its main part is a MetaScopeImpl that swaps the base
 * favourite-addresses fragment producer for one that builds AmbutaxFavouriteAddressesListFragment.
 * Both the overridden ClientAppScope accessor and getMetaProducer route to one lazily created
 * producer, so a request for either the base fragment producer or the Ambutax subclass gets the
 * same object. The nested interface narrows the base producer's getInstance to the subclass, which
 * keeps the override's return type compatible. Any other class falls through to
 * ClientAppScope_Metacode.MetaScopeImpl.
 */
package com.telsaria.sherlock.mobile.client.ambutax.meta;

import com.telsaria.sherlock.mobile.client.ambutax.ui.fragments.AmbutaxFavouriteAddressesListFragment;
import com.telsaria.sherlock.mobile.client.ambutax.ui.fragments.AmbutaxFavouriteAddressesListFragment_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.MetaProducer;
import org.brooth.jeta.inject.MetaScope;
import org.brooth.jeta.inject.MetaScopeMetacode;

@SuppressWarnings("ALL")
public class ExtAppScope_Metacode
        implements Metacode<ExtAppScope>, MetaScopeMetacode<ExtAppScope> {

    @Override
    public MetaScope<ExtAppScope> getMetaScope(ExtAppScope scope) {
        return new MetaScopeImpl<ExtAppScope>(scope);
    }

    public Class<ExtAppScope> getMasterClass() {
        return ExtAppScope.class;
    }

    public static class MetaScopeImpl<S extends ExtAppScope> extends ClientAppScope_Metacode.MetaScopeImpl<S> {
        private final S scope;

        public MetaScopeImpl(S scope) {
            super(scope);
            this.scope = scope;
        }

        @Override
        public boolean isAssignable(Class cls) {
            if (cls == ExtAppScope.class) return true;
            return super.isAssignable(cls);
        }

        /**
         * Overrides the parent's producer accessor, so every caller of this method, including
         * parent code, receives the Ambutax producer instead of the base one.
         */
        @Override
        public ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_main_FavoriteAddressesListFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_main_FavoriteAddressesListFragment_ClientAppScope_MetaProducer() {
            return com_telsaria_sherlock_mobile_client_ambutax_ui_fragments_AmbutaxFavouriteAddressesListFragment_ExtAppScope_MetaProducer();
        }

        /**
         * This field stays null until first use, then holds one producer that is reused for the
         * life of this MetaScopeImpl.
         */
        private com_telsaria_sherlock_mobile_client_ambutax_ui_fragments_AmbutaxFavouriteAddressesListFragment_MetaProducer fragmentProducer;

        public com_telsaria_sherlock_mobile_client_ambutax_ui_fragments_AmbutaxFavouriteAddressesListFragment_MetaProducer com_telsaria_sherlock_mobile_client_ambutax_ui_fragments_AmbutaxFavouriteAddressesListFragment_ExtAppScope_MetaProducer() {
            if (fragmentProducer == null) {
                // The lock is the producer interface's Class object, so it is shared by every
                // MetaScopeImpl instance. The inner null check stops a thread that waited here
                // from building a second producer.
                synchronized (com_telsaria_sherlock_mobile_client_ambutax_ui_fragments_AmbutaxFavouriteAddressesListFragment_MetaProducer.class) {
                    if (fragmentProducer == null) {
                        // getScope() returns the ExtAppScope this wrapper holds, so the producer
                        // is bound to that scope.
                        fragmentProducer = new AmbutaxFavouriteAddressesListFragment_Metacode.MetaProducerImpl(getScope());
                    }
                }
            }
            return fragmentProducer;
        }

        @SuppressWarnings("unchecked")
        @Override
        public  <E> MetaProducer<? extends E> getMetaProducer(Class<E> eClass) {
            // Only an exact request for AmbutaxFavouriteAddressesListFragment matches here; a
            // request for the base fragment class goes to the parent.
            if (eClass == AmbutaxFavouriteAddressesListFragment.class) {
                return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ambutax_ui_fragments_AmbutaxFavouriteAddressesListFragment_ExtAppScope_MetaProducer();
            }
            return super.getMetaProducer(eClass);
        }

        @Override
        public S getScope() {
            return scope;
        }
    }

    /**
     * Narrows getInstance to return the Ambutax fragment. Because this interface extends the base
     * producer interface, its instances can be returned from the overridden base accessor.
     */
    public interface com_telsaria_sherlock_mobile_client_ambutax_ui_fragments_AmbutaxFavouriteAddressesListFragment_MetaProducer
            extends ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_main_FavoriteAddressesListFragment_MetaProducer {
        @Override
        AmbutaxFavouriteAddressesListFragment getInstance();

        @Override
        boolean isImplemented();

        @Override
        Class getEntityClass();
    }
}
