/*
 * Support code for BookingDetailsOptionsFragment that binds its views, installs its static
 * provider and injects its instance dependencies. View binding resolves eighteen views from the
 * options layout by id. injectStatic uses a ClientAppScope to install a provider that creates a
 * new fragment on each get(). inject uses a ChinaAppScope to supply the action executor and shared
 * preferences. The two injection paths check different scope types, so a fragment is fully set up
 * only when both kinds of scope are applied.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class BookingDetailsOptionsFragment_Metacode
        implements Metacode<BookingDetailsOptionsFragment>,
        FindViewMetacode<BookingDetailsOptionsFragment>, InjectMetacode<BookingDetailsOptionsFragment> {

    @Override
    public Class<BookingDetailsOptionsFragment> getMasterClass() {
        return BookingDetailsOptionsFragment.class;
    }

    @Override
    public void applyFindViews(BookingDetailsOptionsFragment object, Activity activity) {
        // Starts the lookup from the window's decor view, so the views are searched across the
        // whole activity layout.
        applyFindViews(object, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(BookingDetailsOptionsFragment object, View root) {
        // Each lookup returns null if the id is missing under root. Each cast throws
        // ClassCastException if the id belongs to a view of another class.
        object.paymentLayout = (LinearLayout) root.findViewById(R.id.bookingDetailsOptionsFragment_paymentLayout);
        object.dateImageView = (ImageView) root.findViewById(R.id.bookingDetailsOptionsFragment_dateImageView);
        object.passengerCountTextView = (TextView) root.findViewById(R.id.bookingDetailsOptionsFragment_passengerCountTextView);
        object.paymentImageView = (ImageView) root.findViewById(R.id.bookingDetailsOptionsFragment_paymentImageView);
        object.driverNoteTextView = (TextView) root.findViewById(R.id.bookingDetailsOptionsFragment_driverNoteTextView);
        object.dateTextView = (TextView) root.findViewById(R.id.bookingDetailsOptionsFragment_dateTextView);
        // Resolves the dotted progress bar from its own library type rather than a platform
        // widget, so the layout must declare that exact class.
        object.delayProgressBar = (DilatingDotsProgressBar) root.findViewById(R.id.bookingDetailsOptionsFragment_delayProgressBar);
        object.addDiscountLayout = (LinearLayout) root.findViewById(R.id.bookingDetailsOptionsFragment_addDiscountLayout);
        object.discountContainerLayout = (LinearLayout) root.findViewById(R.id.bookingDetailsOptionsFragment_discountContainerLayout);
        object.paymentTextView = (TextView) root.findViewById(R.id.bookingDetailsOptionsFragment_paymentTextView);
        object.addDiscountImageView = (ImageView) root.findViewById(R.id.bookingDetailsOptionsFragment_addDiscountImageView);
        object.optionsLayout = (LinearLayout) root.findViewById(R.id.bookingDetailsOptionsFragment_optionsLayout);
        // The service area is bound as a ViewPager, so the layout element with this id must be a
        // ViewPager.
        object.serviceLayout = (ViewPager) root.findViewById(R.id.bookingDetailsOptionsFragment_serviceLayout);
        object.instructionCountTextView = (TextView) root.findViewById(R.id.bookingDetailsOptionsFragment_instructionCountTextView);
        // Bound as the app's own CustomFontTextView, so the layout must use that class for this
        // id.
        object.noOptionsTextView = (CustomFontTextView) root.findViewById(R.id.bookingDetailsOptionsFragment_noOptionsTextView);
        object.dateLayout = (RelativeLayout) root.findViewById(R.id.bookingDetailsOptionsFragment_dateLayout);
        object.addDiscountTextView = (TextView) root.findViewById(R.id.bookingDetailsOptionsFragment_addDiscountTextView);
        object.dateDiscountLayout = (RelativeLayout) root.findViewById(R.id.bookingDetailsOptionsFragment_dateDiscountLayout);
    }

    @Override
    public void injectStatic(MetaScope<?> sc) {
        // Any other scope leaves the static provider unchanged.
        if (sc.isAssignable(ClientAppScope.class)) {
            ClientAppScope_Metacode.MetaScopeImpl scope = (ClientAppScope_Metacode.MetaScopeImpl) sc;
            BookingDetailsOptionsFragment.provider = new Provider<BookingDetailsOptionsFragment>() {
                public BookingDetailsOptionsFragment get() {
                    // Calls the scope's producer on each get() rather than caching a single
                    // instance.
                    return scope.com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsOptionsFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }

    @Override
    public void inject(MetaScope<?> sc, BookingDetailsOptionsFragment object) {
        // Both fields are set only for ChinaAppScope-compatible scopes. For other scopes they keep
        // their previous values.
        if (sc.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl scope = (ChinaAppScope_Metacode.MetaScopeImpl) sc;
            object.actionExecutor = scope.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
            // Shared preferences come from the same scope as the executor, through that scope's
            // producer.
            object.prefs = scope.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    public static class MetaProducerImpl
            implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsOptionsFragment_MetaProducer {
        public MetaProducerImpl(ClientAppScope scope) {
            this.__scope__ = scope;
        }

        public ClientAppScope __scope__;

        @Override
        public BookingDetailsOptionsFragment getInstance() {
            // Builds a new fragment with the no-argument constructor on every call.
            return (BookingDetailsOptionsFragment) new BookingDetailsOptionsFragment();
        }

        @Override
        public Class<? extends BookingDetailsOptionsFragment> getEntityClass() {
            return BookingDetailsOptionsFragment.class;
        }

        @Override
        public boolean isImplemented() {
            // Reports that this producer is a real implementation.
            return true;
        }
    }
}
