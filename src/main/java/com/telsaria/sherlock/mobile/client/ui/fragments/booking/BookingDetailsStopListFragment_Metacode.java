/*
 * Supplies the injection metadata that BookingDetailsStopListFragment relies on. applyFindViews
 * fills each view field of the fragment by looking up its id under a root view. injectStatic sets
 * the fragment's static provider, which asks the scope's producer for an instance.
 * MetaProducerImpl builds that instance as a plain new fragment. No instance injection happens,
 * because the fragment's only injected field is static.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeTextView;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

/**
 * Binds the stop list fragment's views and sets its static provider under a ClientAppScope.
 */
public class BookingDetailsStopListFragment_Metacode
        implements Metacode<BookingDetailsStopListFragment>,
        FindViewMetacode<BookingDetailsStopListFragment>, InjectMetacode<BookingDetailsStopListFragment> {

    @Override
    public Class<BookingDetailsStopListFragment> getMasterClass() {
        return BookingDetailsStopListFragment.class;
    }

    /**
     * With an activity, the root used for the lookups is the window's decor view.
     */
    @Override
    public void applyFindViews(BookingDetailsStopListFragment object, Activity activity) {
        applyFindViews(object, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(BookingDetailsStopListFragment object, View root) {
        // Each field is looked up by its id and cast to its view type. An id that is missing from
        // the root leaves the field null, and showJob in the fragment returns early when
        // stopListLayout is null.
        object.backButton = (ImageView) root.findViewById(R.id.bookingDetailsStopListFragment_backButton);
        object.customerTypeLayout = (LinearLayout) root.findViewById(R.id.bookingDetailsStopListFragment_customerTypeLayout);
        object.customerTypeTextView = (CustomerTypeTextView) root.findViewById(R.id.bookingDetailsStopListFragment_customerTypeTextView);
        object.customerTypeArrowImageView = (ImageView) root.findViewById(R.id.bookingDetailsStopListFragment_customerTypeArrowImageView);
        object.stopListLayout = (LinearLayout) root.findViewById(R.id.bookingDetailsStopListFragment_stopListLayout);
        object.addStopTextView = (TextView) root.findViewById(R.id.bookingDetailsStopListFragment_addStopTextView);
    }

    @Override
    public void injectStatic(MetaScope<?> sc) {
        // Any scope that is not a ClientAppScope leaves the provider as it was.
        if (sc.isAssignable(ClientAppScope.class)) {
            // The cast to the concrete scope class is needed to reach the generated producer
            // accessor.
            ClientAppScope_Metacode.MetaScopeImpl scope = (ClientAppScope_Metacode.MetaScopeImpl) sc;
            BookingDetailsStopListFragment.provider = new Provider<BookingDetailsStopListFragment>() {
                public BookingDetailsStopListFragment get() {
                    // The producer is fetched from the scope on every get() call, not once when
                    // the provider is set.
                    return scope.com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsStopListFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }

    @Override
    public void inject(MetaScope<?> sc, BookingDetailsStopListFragment object) {
    }

    public static class MetaProducerImpl
            implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsStopListFragment_MetaProducer {
        public MetaProducerImpl(ClientAppScope scope) {
            this.__scope__ = scope;
        }

        public ClientAppScope __scope__;

        @Override
        public BookingDetailsStopListFragment getInstance() {
            // Builds a new fragment on every call; nothing is cached.
            return (BookingDetailsStopListFragment) new BookingDetailsStopListFragment();
        }

        @Override
        public Class<? extends BookingDetailsStopListFragment> getEntityClass() {
            return BookingDetailsStopListFragment.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
