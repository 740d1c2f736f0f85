/*
 * Connects ActiveBookingsListAdapter to the injection scopes. MetaProducerImpl, bound to a
 * ClientAppScope, builds adapters from the three constructor arguments. inject fills prefs and app
 * from ChinaAppScope producers. injectStatic does nothing, because the adapter has no static
 * injected fields.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.dto.history.BookingListDto;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.SwipeToRemoveAdapter;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.List;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ActiveBookingsListAdapter_Metacode implements Metacode<ActiveBookingsListAdapter>, InjectMetacode<ActiveBookingsListAdapter> {

    /**
     * Holds the scope it was created with, although getInstance never reads it.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_main_ActiveBookingsListAdapter_MetaProducer {

        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            this.__scope__ = scope;
        }

        @Override
        public ActiveBookingsListAdapter getInstance(final List<BookingListDto> data,final SwipeToRemoveAdapter.OnItemRemoveListener<BookingListDto> listener,final OnListItemSelectedListener<BookingListDto> listItemSelectedListener) {
            return new ActiveBookingsListAdapter(data,listener,listItemSelectedListener);
        }

        @Override
        public Class<? extends ActiveBookingsListAdapter> getEntityClass() {
            return ActiveBookingsListAdapter.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }

    @Override
    public Class<ActiveBookingsListAdapter> getMasterClass() {
        return ActiveBookingsListAdapter.class;
    }

    @Override
    public void inject(MetaScope<?> scope, ActiveBookingsListAdapter element) {
        // Only a scope assignable to ChinaAppScope fills the fields; any other scope leaves prefs
        // and app untouched, and the cast relies on such a scope being a
        // ChinaAppScope_Metacode.MetaScopeImpl.
        if (scope.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl<?> __scope__ = (ChinaAppScope_Metacode.MetaScopeImpl<?>) scope;
            element.prefs = __scope__.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
            element.app = __scope__.android_app_Application_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

}
