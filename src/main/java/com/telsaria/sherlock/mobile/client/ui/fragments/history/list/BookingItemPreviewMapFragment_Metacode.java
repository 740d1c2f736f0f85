/*
 * Connects BookingItemPreviewMapFragment to the injection scopes. inject sets an instance's prefs
 * from a ChinaAppScope, and injectStatic installs the static provider from a ClientAppScope.
 * MetaProducerImpl builds the fragment instances that the provider hands out. A scope not
 * assignable to the needed type leaves the field unchanged.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.list;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class BookingItemPreviewMapFragment_Metacode implements Metacode<BookingItemPreviewMapFragment>, InjectMetacode<BookingItemPreviewMapFragment> {
    public void inject(MetaScope<?> __scope__, BookingItemPreviewMapFragment __instance__) {
        // The cast to MetaScopeImpl relies on the isAssignable check just before it.
        if (__scope__.isAssignable(ChinaAppScope.class))
            __instance__.prefs = ((ChinaAppScope_Metacode.MetaScopeImpl) __scope__).android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance(); // prefs
    }

    public void injectStatic(MetaScope<?> __scope__) {
        if (__scope__.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl __s__ = (ClientAppScope_Metacode.MetaScopeImpl) __scope__;
            // The provider captures this scope and asks its fragment producer for an instance on
            // every get() call, so newInstance depends on which producer the scope holds.
            BookingItemPreviewMapFragment.provider = new Provider<BookingItemPreviewMapFragment>() {
                public BookingItemPreviewMapFragment get() {
                    return __s__.com_telsaria_sherlock_mobile_client_ui_fragments_history_list_BookingItemPreviewMapFragment_ClientAppScope_MetaProducer().getInstance();
                }
            }; // provider
        }
    }

    public Class<BookingItemPreviewMapFragment> getMasterClass() {
        return BookingItemPreviewMapFragment.class;
    }

    /**
     * Producer that returns a fresh fragment from each getInstance call; the stored scope is not
     * used to build it.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_history_list_BookingItemPreviewMapFragment_MetaProducer {
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope __scope__) {
            this.__scope__ = __scope__;
        }

        public BookingItemPreviewMapFragment getInstance() {
            return new BookingItemPreviewMapFragment();
        }

        public Class<? extends BookingItemPreviewMapFragment> getEntityClass() {
            return BookingItemPreviewMapFragment.class;
        }

        /**
         * Marks this producer as usable by the scope.
         */
        public boolean isImplemented() {
            return true;
        }
    }
}
