/*
 * Fills the connectivityManager field of HistoryItemMapFragment.NetworkConnectionReceiver from a
 * ChinaAppScope through that scope's producer. Any other scope leaves the field as it was.
 * injectStatic does nothing, because the receiver has no static member to set.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.item;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class HistoryItemMapFragment_NetworkConnectionReceiver_Metacode implements Metacode<HistoryItemMapFragment.NetworkConnectionReceiver>,
        InjectMetacode<HistoryItemMapFragment.NetworkConnectionReceiver> {

    public Class<HistoryItemMapFragment.NetworkConnectionReceiver> getMasterClass() {
        return HistoryItemMapFragment.NetworkConnectionReceiver.class;
    }

    @Override
    public void inject(MetaScope<?> __metaScope__, HistoryItemMapFragment.NetworkConnectionReceiver __o__) {
        // The type check guards the cast, so the receiver can be injected with any MetaScope
        // without failing.
        if (__metaScope__.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl __s__ = (ChinaAppScope_Metacode.MetaScopeImpl) __metaScope__;
            __o__.connectivityManager = __s__.android_net_ConnectivityManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> __metaScope__) {
    }
}
