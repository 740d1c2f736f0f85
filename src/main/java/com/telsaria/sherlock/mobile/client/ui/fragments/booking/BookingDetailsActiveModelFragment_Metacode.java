/*
 * Injection support for BookingDetailsActiveModelFragment. injectStatic installs the class's
 * static provider, and each get() on that provider asks the ClientAppScope producer for an
 * instance. The nested MetaProducerImpl is a producer that builds a new fragment with the
 * no-argument constructor, so every newInstance call receives a separate fragment.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class BookingDetailsActiveModelFragment_Metacode
        implements Metacode<BookingDetailsActiveModelFragment>,
        InjectMetacode<BookingDetailsActiveModelFragment> {
    @Override
    public Class<BookingDetailsActiveModelFragment> getMasterClass() {
        return BookingDetailsActiveModelFragment.class;
    }

    @Override
    public void injectStatic(MetaScope<?> sc) {
        // For any other scope the static provider keeps its previous value.
        if (sc.isAssignable(ClientAppScope.class)) {
            ClientAppScope_Metacode.MetaScopeImpl scope = (ClientAppScope_Metacode.MetaScopeImpl) sc;
            // The captured scope is looked up again on every get(), so the instance is not fetched
            // just once here.
            BookingDetailsActiveModelFragment.provider = new Provider<BookingDetailsActiveModelFragment>() {
                public BookingDetailsActiveModelFragment get() {
                    return scope.com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsActiveModelFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }

    @Override
    public void inject(MetaScope<?> sc, BookingDetailsActiveModelFragment object) {
    }

    public static class MetaProducerImpl
            implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsActiveModelFragment_MetaProducer {
        public MetaProducerImpl(ClientAppScope scope) {
            this.__scope__ = scope;
        }

        public ClientAppScope __scope__;

        @Override
        public BookingDetailsActiveModelFragment getInstance() {
            // Creates a new fragment on each call, with no caching.
            return (BookingDetailsActiveModelFragment) new BookingDetailsActiveModelFragment();
        }

        @Override
        public Class<? extends BookingDetailsActiveModelFragment> getEntityClass() {
            return BookingDetailsActiveModelFragment.class;
        }

        @Override
        public boolean isImplemented() {
            // Reports that this producer is a real implementation.
            return true;
        }
    }
}
