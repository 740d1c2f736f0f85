/*
 * Injection support for BookingDetailsMapFragment. injectStatic installs a static provider that
 * asks the ClientAppScope producer for a fragment on every get(). The nested MetaProducerImpl
 * creates a new fragment with the no-argument constructor each time. Instance injection is empty
 * because the map fragment has no injected fields.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class BookingDetailsMapFragment_Metacode
        implements Metacode<BookingDetailsMapFragment>,
        InjectMetacode<BookingDetailsMapFragment> {
    @Override
    public Class<BookingDetailsMapFragment> getMasterClass() {
        return BookingDetailsMapFragment.class;
    }

    @Override
    public void injectStatic(MetaScope<?> sc) {
        // Only a ClientAppScope-compatible scope sets the provider. Otherwise it keeps its
        // previous value, possibly null.
        if (sc.isAssignable(ClientAppScope.class)) {
            ClientAppScope_Metacode.MetaScopeImpl scope = (ClientAppScope_Metacode.MetaScopeImpl) sc;
            // The producer is looked up on each get() rather than once at injection time.
            BookingDetailsMapFragment.provider = new Provider<BookingDetailsMapFragment>() {
                public BookingDetailsMapFragment get() {
                    return scope.com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsMapFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }

    @Override
    public void inject(MetaScope<?> sc, BookingDetailsMapFragment object) {
    }

    public static class MetaProducerImpl
            implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsMapFragment_MetaProducer {
        public MetaProducerImpl(ClientAppScope scope) {
            this.__scope__ = scope;
        }

        public ClientAppScope __scope__;

        @Override
        public BookingDetailsMapFragment getInstance() {
            // A new fragment per call. The caller then sets its map-options arguments.
            return (BookingDetailsMapFragment) new BookingDetailsMapFragment();
        }

        @Override
        public Class<? extends BookingDetailsMapFragment> getEntityClass() {
            return BookingDetailsMapFragment.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
