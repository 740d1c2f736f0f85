/*
 * Binds a BookingServicesAdapter.ViewHolder to what it needs. inject fills the holder's
 * actionExecutor from a ChinaAppScope, and applyFindViews looks up eleven views by id under a
 * given root and assigns them to the holder's fields. The Activity overload hands the window's
 * decor view to the View overload, so both paths use one lookup table. getMasterClass reports the
 * holder class this helper serves. The view lookups must run after the item layout is inflated,
 * because an id absent from the root leaves that field null.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.telsaria.sherlock.mobile.client.ui.views.ServiceImageView;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class BookingServicesAdapter_ViewHolder_Metacode
        implements Metacode<BookingServicesAdapter.ViewHolder>, FindViewMetacode<BookingServicesAdapter.ViewHolder>, InjectMetacode<BookingServicesAdapter.ViewHolder> {

    /**
     * Does nothing, because the holder has no static fields to fill from a scope.
     */
    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

    @Override
    public void inject(MetaScope<?> scope, BookingServicesAdapter.ViewHolder instance) {
        // Only a scope assignable to ChinaAppScope can supply the executor. Any other scope leaves
        // actionExecutor as it was.
        if (scope.isAssignable(ChinaAppScope.class)) {
            // The cast depends on the isAssignable check above. Whatever the producer's
            // getInstance returns is stored as is, so whether holders share one executor is up to
            // that producer.
            instance.actionExecutor = ((com.telsaria.china.meta.ChinaAppScope_Metacode.MetaScopeImpl) scope).com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void applyFindViews(BookingServicesAdapter.ViewHolder instance, Activity activity) {
        // The decor view is the window's top view, so ids are searched across the whole activity
        // hierarchy rather than within one list item.
        applyFindViews(instance, activity.getWindow().getDecorView());
    }

    /**
     * Each cast assumes the layout declares that id with a matching view type. A type mismatch
     * throws ClassCastException, and a missing id leaves the field null.
     */
    @Override
    public void applyFindViews(BookingServicesAdapter.ViewHolder instance, View root) {
        //noinspection ResourceType
        instance.priceTextView = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView) root.findViewById(R.id.viewHolder_priceTextView);
        //noinspection ResourceType
        instance.priceArrowRightImageView = (ImageView) root.findViewById(R.id.viewHolder_priceArrowRightImageView);
        //noinspection ResourceType
        instance.serviceNameWithoutPriceTextView = (TextView) root.findViewById(R.id.viewHolder_serviceNameWithoutPriceTextView);
        //noinspection ResourceType
        instance.serviceCircleImageView = (ImageView) root.findViewById(R.id.viewHolder_serviceCircleImageView);
        //noinspection ResourceType
        instance.priceStartGuideline = (Guideline) root.findViewById(R.id.viewHolder_priceStartGuideline);
        //noinspection ResourceType
        instance.serviceImageView = (com.telsaria.sherlock.mobile.client.ui.views.ServiceImageView) root.findViewById(R.id.viewHolder_serviceImageView);
        //noinspection ResourceType
        instance.pricePrefixTextView = (TextView) root.findViewById(R.id.viewHolder_pricePrefixTextView);
        //noinspection ResourceType
        instance.extPriceTextView = (TextView) root.findViewById(R.id.viewHolder_extPriceTextView);
        //noinspection ResourceType
        instance.serviceImageLayout = (ConstraintLayout) root.findViewById(R.id.viewHolder_serviceImageLayout);
        //noinspection ResourceType
        instance.priceProgressBar = (com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar) root.findViewById(R.id.viewHolder_priceProgressBar);
        //noinspection ResourceType
        instance.serviceNameTextView = (TextView) root.findViewById(R.id.viewHolder_serviceNameTextView);
    }

    @Override
    public Class<BookingServicesAdapter.ViewHolder> getMasterClass() {
        return BookingServicesAdapter.ViewHolder.class;
    }
}
