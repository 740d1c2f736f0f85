/*
 * Connects HistoryMoreDetailsFragment to the Jeta framework in three ways. applyFindViews binds
 * view fields by resource id, inject takes shared preferences, an action executor and an activity
 * class from the matching scopes, and injectStatic installs a provider that creates fragments
 * through the client scope's producer. applyFindViews can only work after the layout holding these
 * ids is in the given view tree. If an id is absent, findViewById returns null, the cast passes,
 * and the field stays null until first used.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.item;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.DriverInfoLayout;
import com.willy.ratingbar.ScaleRatingBar;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class HistoryMoreDetailsFragment_Metacode implements Metacode<HistoryMoreDetailsFragment>,
        FindViewMetacode<HistoryMoreDetailsFragment>, InjectMetacode<HistoryMoreDetailsFragment> {

    public Class<HistoryMoreDetailsFragment> getMasterClass() {
        return HistoryMoreDetailsFragment.class;
    }

    /**
     * Producer for the client scope; each getInstance call returns a new fragment with no
     * arguments set.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryMoreDetailsFragment_MetaProducer {
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope __scope__) {
            this.__scope__ = __scope__;
        }

        public HistoryMoreDetailsFragment getInstance() {
            return new HistoryMoreDetailsFragment();
        }

        public Class<? extends HistoryMoreDetailsFragment> getEntityClass() {
            return HistoryMoreDetailsFragment.class;
        }

        public boolean isImplemented() {
            return true;
        }
    }

    /**
     * This overload searches the activity's whole decor view, not just the fragment's own layout.
     * If the same id appears elsewhere in the window, the lookup may bind a view outside the
     * fragment.
     */
    public void applyFindViews(HistoryMoreDetailsFragment __o__, Activity __activity__) {
        applyFindViews(__o__, __activity__.getWindow().getDecorView());
    }

    /**
     * Each lookup is independent of the others, so their order carries no meaning. A view whose
     * real class differs from the field's type fails here with ClassCastException rather than at
     * first use, for example a plain TextView sitting under the driverInfoLayout id.
     */
    public void applyFindViews(HistoryMoreDetailsFragment __o__, View __view__) {
        __o__.accountTextView = (TextView) __view__.findViewById(R.id.historyMoreDetailsFragment_accountTextView);
        __o__.journeyRateLayout = (LinearLayout) __view__.findViewById(R.id.historyMoreDetailsFragment_journeyRateLayout);
        __o__.instructionCountLayout = (LinearLayout) __view__.findViewById(R.id.historyMoreDetailsFragment_instructionCountLayout);
        __o__.discountValueTextView = (TextView) __view__.findViewById(R.id.historyMoreDetailsFragment_discountValueTextView);
        __o__.paymentTextView = (TextView) __view__.findViewById(R.id.historyMoreDetailsFragment_paymentTextView);
        __o__.discountLayout = (LinearLayout) __view__.findViewById(R.id.historyMoreDetailsFragment_discountLayout);
        __o__.passengerCountLayout = (LinearLayout) __view__.findViewById(R.id.historyMoreDetailsFragment_passengerCountLayout);
        __o__.discountTypeTextView = (TextView) __view__.findViewById(R.id.historyMoreDetailsFragment_discountTypeTextView);
        __o__.pricePrefixTextView = (TextView) __view__.findViewById(R.id.historyMoreDetailsFragment_pricePrefixTextView);
        __o__.journeyRateRatingBar = (ScaleRatingBar) __view__.findViewById(R.id.historyMoreDetailsFragment_journeyRateRatingBar);
        __o__.priceListLayout = (LinearLayout) __view__.findViewById(R.id.historyMoreDetailsFragment_priceListLayout);
        __o__.payerTextView = (TextView) __view__.findViewById(R.id.historyMoreDetailsFragment_payerTextView);
        __o__.timeTextView = (TextView) __view__.findViewById(R.id.historyMoreDetailsFragment_timeTextView);
        __o__.statusTextView = (TextView) __view__.findViewById(R.id.historyMoreDetailsFragment_statusTextView);
        __o__.discountNameTextView = (TextView) __view__.findViewById(R.id.historyMoreDetailsFragment_discountNameTextView);
        __o__.payerTableRow = (TableRow) __view__.findViewById(R.id.historyMoreDetailsFragment_payerTableRow);
        __o__.instructionCountTextView = (TextView) __view__.findViewById(R.id.historyMoreDetailsFragment_instructionCountTextView);
        __o__.serviceTextView = (TextView) __view__.findViewById(R.id.historyMoreDetailsFragment_serviceTextView);
        __o__.driverInfoLayout = (DriverInfoLayout) __view__.findViewById(R.id.historyMoreDetailsFragment_driverInfoLayout);
        __o__.stopsTableLayout = (TableLayout) __view__.findViewById(R.id.historyMoreDetailsFragment_stopsTableLayout);
        __o__.waitAndReturnTextView = (TextView) __view__.findViewById(R.id.historyMoreDetailsFragment_waitAndReturnTextView);
        __o__.journeyPriceTitleTextView = (TextView) __view__.findViewById(R.id.historyMoreDetailsFragment_journeyPriceTitleTextView);
        __o__.passengerCountTextView = (TextView) __view__.findViewById(R.id.historyMoreDetailsFragment_passengerCountTextView);
        __o__.priceLayout = (LinearLayout) __view__.findViewById(R.id.historyMoreDetailsFragment_priceLayout);
        __o__.dateTextView = (TextView) __view__.findViewById(R.id.historyMoreDetailsFragment_dateTextView);
        __o__.additionalInformationLayout = (LinearLayout) __view__.findViewById(R.id.historyMoreDetailsFragment_additionalInformationLayout);
        __o__.deliveryStopsLayout = (LinearLayout) __view__.findViewById(R.id.historyMoreDetailsFragment_deliveryStopsLayout);
        __o__.discountNumberTextView = (TextView) __view__.findViewById(R.id.historyMoreDetailsFragment_discountNumberTextView);
    }

    /**
     * The two scope blocks run one after the other and do not depend on each other. A scope
     * matching only ChinaAppScope leaves baseActionActivityClass unset, and one matching only
     * ClientAppScope leaves prefs and actionExecutor unset.
     */
    @Override
    public void inject(MetaScope<?> __metaScope__, HistoryMoreDetailsFragment __o__) {
        if (__metaScope__.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl __s__ = (ChinaAppScope_Metacode.MetaScopeImpl) __metaScope__;
            __o__.prefs = __s__.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
            __o__.actionExecutor = __s__.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
        if (__metaScope__.isAssignable(ClientAppScope.class)) {
            ClientAppScope_Metacode.MetaScopeImpl __s__ = (ClientAppScope_Metacode.MetaScopeImpl) __metaScope__;
            // getEntityClass yields a Class object rather than an instance, so injecting this
            // field creates no activity. It only records which class the fragment can refer to
            // later.
            __o__.baseActionActivityClass = __s__.com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivity_ClientAppScope_MetaProducer().getEntityClass();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> __metaScope__) {
        // Only a ClientAppScope assigns the static provider. Calling this with another scope
        // leaves HistoryMoreDetailsFragment.provider as it was.
        if (__metaScope__.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl __s__ = (ClientAppScope_Metacode.MetaScopeImpl) __metaScope__;
            // get() defers to the scope's producer each time it is called, so every call produces
            // its own fragment rather than reusing one.
            HistoryMoreDetailsFragment.provider = new Provider<HistoryMoreDetailsFragment>() {
                public HistoryMoreDetailsFragment get() {
                    return __s__.com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryMoreDetailsFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }
}
