/*
 * Fills HistoryActionMenuFragment's dependencies from a MetaScope and installs a static provider
 * for new instances. From ChinaAppScope it takes two objects, prefs and actionExecutor. From
 * ClientAppScope it takes five activity Class values that the fragment can use to refer to screens
 * without creating them. Each branch runs only when the scope matches, so fields tied to an
 * unmatched scope keep their previous values. HistoryActionMenuFragment.provider holds whatever it
 * had before until injectStatic is called with a ClientAppScope.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class HistoryActionMenuFragment_Metacode
    implements Metacode<HistoryActionMenuFragment>,
        InjectMetacode<HistoryActionMenuFragment> {

    @Override
    public void inject(MetaScope<?> metaScope, HistoryActionMenuFragment master) {
        if (metaScope.isAssignable(ChinaAppScope.class)) {
            master.prefs = ((ChinaAppScope_Metacode.MetaScopeImpl) metaScope).android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
            // Both ChinaAppScope fields come from getInstance, so they are objects, unlike the
            // Class references filled in the next block.
            master.actionExecutor = ((ChinaAppScope_Metacode.MetaScopeImpl) metaScope).com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
        if (metaScope.isAssignable(ClientAppScope.class)) {
            // getEntityClass yields Class values only; no activity is created or started here.
            master.bookingDetailsActivityClass = ((ClientAppScope_Metacode.MetaScopeImpl) metaScope).com_telsaria_sherlock_mobile_client_ui_activities_BookingDetailsActivity_ClientAppScope_MetaProducer().getEntityClass();
            master.shipTerminalDetailsActivityClass = ((ClientAppScope_Metacode.MetaScopeImpl) metaScope).com_telsaria_sherlock_mobile_client_ui_activities_ShipTerminalDetailsActivity_ClientAppScope_MetaProducer().getEntityClass();
            master.flightDetailsActivityClass = ((ClientAppScope_Metacode.MetaScopeImpl) metaScope).com_telsaria_sherlock_mobile_client_ui_activities_FlightDetailsActivity_ClientAppScope_MetaProducer().getEntityClass();
            master.baseActionActivityClass = ((ClientAppScope_Metacode.MetaScopeImpl) metaScope).com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivity_ClientAppScope_MetaProducer().getEntityClass();
            master.trainStationDetailsActivityClass = ((ClientAppScope_Metacode.MetaScopeImpl) metaScope).com_telsaria_sherlock_mobile_client_ui_activities_TrainStationDetailsActivity_ClientAppScope_MetaProducer().getEntityClass();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> metaScope) {
        if (metaScope.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl s = (ClientAppScope_Metacode.MetaScopeImpl) metaScope;
            // provider is a static field seen by every caller, so each later injectStatic with a
            // ClientAppScope replaces the one set before.
            HistoryActionMenuFragment.provider = new Provider<HistoryActionMenuFragment>() {

                @Override
                public HistoryActionMenuFragment get() {
                    // Resolved on each get through the captured scope; with MetaProducerImpl
                    // below, that is a fresh fragment per call.
                    return s.com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryActionMenuFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }

    @Override
    public Class<HistoryActionMenuFragment> getMasterClass() {
        return HistoryActionMenuFragment.class;
    }

    /**
     * getInstance creates a new fragment with no arguments and does no injection itself; __scope__
     * is stored but not read within this class.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryActionMenuFragment_MetaProducer {

        public MetaProducerImpl(ClientAppScope metaScope) {
            __scope__ = metaScope;
        }

        public HistoryActionMenuFragment getInstance() {
            return new HistoryActionMenuFragment();
        }

        public Class<? extends HistoryActionMenuFragment> getEntityClass() {
            return HistoryActionMenuFragment.class;
        }

        public boolean isImplemented() {
            return true;
        }

        public ClientAppScope __scope__;
    }

}
