/*
 * Wires a SurveyModalFragment in four ways. It keeps its shown flag across state save and restore
 * under one Bundle key, and binds fifteen view fields by resource id. It injects preferences,
 * action executors and the storage bean from whichever of two scopes the given scope is assignable
 * to. Static injection installs a Provider on the fragment class that resolves instances through
 * the client scope. MetaProducerImpl implements the client scope's producer interface for this
 * fragment and builds a new instance on each getInstance call.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.survey;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class SurveyModalFragment_Metacode implements Metacode<SurveyModalFragment>, RetainMetacode<SurveyModalFragment>, FindViewMetacode<SurveyModalFragment>, InjectMetacode<SurveyModalFragment> {
    @Override
    public void applySaveRetains(SurveyModalFragment master, Bundle bundle) {
        // Restored by getBoolean with the same key; an absent key yields false, so a fragment
        // restored without it counts as not shown.
        bundle.putBoolean("SurveyModalFragment_shown", master.shown);
    }

    @Override
    public void applyRestoreRetains(SurveyModalFragment master, Bundle bundle) {
        master.shown = bundle.getBoolean("SurveyModalFragment_shown");
    }

    @Override
    public void applyFindViews(SurveyModalFragment master, Activity source) {
        // Delegates to the View overload using the decor view, so lookup covers the whole window.
        applyFindViews(master, source.getWindow().getDecorView());
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void applyFindViews(SurveyModalFragment master, View source) {
        // Each lookup starts at source; an id that is not in that hierarchy leaves its field null.
        master.dividerBox = source.findViewById(R.id.surveyModalFragment_dividerBox);
        master.journeyRateTextView = source.findViewById(R.id.surveyModalFragment_journeyRateTextView);
        master.placeholderView = source.findViewById(R.id.surveyModalFragment_placeholderView);
        master.tipButton = source.findViewById(R.id.surveyModalFragment_tipButton);
        master.positiveButton = source.findViewById(R.id.surveyModalFragment_positiveButton);
        master.tipMessageTextView = source.findViewById(R.id.surveyModalFragment_tipMessageTextView);
        master.journeyRateRatingBar = source.findViewById(R.id.surveyModalFragment_journeyRateRatingBar);
        master.mapImageView = source.findViewById(R.id.surveyModalFragment_mapImageView);
        master.driverImageView = source.findViewById(R.id.surveyModalFragment_driverImageView);
        master.toolbarView = source.findViewById(R.id.surveyModalFragment_toolbarView);
        master.dateTextView = source.findViewById(R.id.surveyModalFragment_dateTextView);
        master.journeyRateRatingBarFilled = source.findViewById(R.id.surveyModalFragment_journeyRateRatingBarFilled);
        master.driverNameTextView = source.findViewById(R.id.surveyModalFragment_driverNameTextView);
        master.priceTextView = source.findViewById(R.id.surveyModalFragment_priceTextView);
        master.imageBox = source.findViewById(R.id.surveyModalFragment_imageBox);
    }

    @Override
    public void inject(MetaScope<?> metaScope, SurveyModalFragment object) {
        // The two scope checks are independent. A scope assignable to both types fills all four
        // fields, and one assignable to neither leaves them untouched.
        if (metaScope.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl<?> chinaAppScope = (ChinaAppScope_Metacode.MetaScopeImpl<?>) metaScope;
            object.prefs = chinaAppScope.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
            // actionExecutor and executor come from the same producer through separate getInstance
            // calls; whether they end up as one object depends on that producer.
            object.actionExecutor = chinaAppScope.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
            object.executor = chinaAppScope.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
        if (metaScope.isAssignable(ClientAppScope.class)) {
            object.storageBean = ((ClientAppScope_Metacode.MetaScopeImpl) metaScope)
                    .com_telsaria_sherlock_mobile_client_app_utils_StorageBean_ClientAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> metaScope) {
        // The static provider is replaced only for a client scope; otherwise it keeps whatever
        // value it had. The scope is captured by the anonymous class, so each get() asks the
        // scope's producer at call time rather than at injection time.
        if (metaScope.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl clientAppScope = (ClientAppScope_Metacode.MetaScopeImpl) metaScope;
            SurveyModalFragment.provider = new Provider<SurveyModalFragment>() {
                @Override
                public SurveyModalFragment get() {
                    return clientAppScope.com_telsaria_sherlock_mobile_client_ui_fragments_history_modal_survey_SurveyModalFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }

    public Class<SurveyModalFragment> getMasterClass() {
        return SurveyModalFragment.class;
    }

    /**
     * Holds the scope passed at construction. getInstance returns a fresh SurveyModalFragment on
     * every call without injecting it, and isImplemented always reports true.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_history_modal_survey_SurveyModalFragment_MetaProducer {
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope __scope__) {
            this.__scope__ = __scope__;
        }

        @Override
        public SurveyModalFragment getInstance() {
            return new SurveyModalFragment();
        }

        @Override
        public Class<? extends SurveyModalFragment> getEntityClass() {
            return SurveyModalFragment.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
