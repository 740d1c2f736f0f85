/*
 * Shows one booking as a card. newInstance keeps the booking both in a field and in the arguments
 * under "BOOKING_HISTORY_ITEM"; onCreate reads it back from the arguments when the field is empty,
 * as after recreation. onViewCreated wires the "More details" link and then calls showBooking,
 * which fills every view from the current booking. setBookingDetails swaps in a newer copy, keeps
 * the arguments in step and redraws only while a view exists. Prices on the card, and for other
 * callers, go through formatPrice and formatAmount, which format in the device's default locale.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.item;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.china.utils.BooleanUtils;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.orm.entity.Price;
import com.telsaria.sherlock.mobile.client.ui.activities.HistoryItemActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.HistoryViewHelper;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Locale;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The booking card at the top of the booking screen's panel: status, date and time, route, wait
 * and return, price, the favourite mark and, for a delivery, the delivery line. "More details"
 * pulls the panel up to the booking's details.
 */
@Producer
public class HistoryDetailsFragment extends ChinaFragment {

    @Inject
    protected ActionExecutor actionExecutor;

    @Inject
    protected static Provider<HistoryDetailsFragment> provider;

    static {
        MetaHelper.injectStatic(HistoryDetailsFragment.class);
    }

    @FindView
    protected TextView statusTextView;
    @FindView
    protected TextView pickupTextView;
    @FindView
    protected ImageView dropoffTypeImageView;
    @FindView
    protected LinearLayout waitAndReturnLayout;
    @FindView
    protected TextView waitAndReturnTextView;
    @FindView
    protected ImageView favouriteStarImageView;
    @FindView
    protected TextView priceTextView;
    @FindView
    protected TextView timeTextView;
    @FindView
    protected TextView dropoffTypeTextView;
    @FindView
    protected ImageView favouriteTriangleImageView;
    @FindView
    protected ViewStub deliveryLayoutStub;
    @FindView
    protected TextView extPriceTextView;
    @FindView
    protected TextView dateTextView;
    @FindView
    protected TextView moreDetailsTextView;
    @FindView
    protected TextView dropoffTextView;

    /**
     * Set by newInstance or restored in onCreate. showBooking reads it with no null check, so it
     * must be set before onViewCreated.
     */
    protected BookingDetails bookingDetails;
    /**
     * The view the delivery stub became. It stays null until a delivery booking is first shown,
     * because a ViewStub can be inflated only once.
     */
    private View deliveryLayout;

    /**
     * A price as shown on the booking screens: the amount in the price's currency, in the
     * device's locale (e.g. "£12.50"); null for no price.
     */
    @Nullable
    public static String formatPrice(@Nullable Price price) {
        // A missing price and a price with no value both give null, and showBooking then hides the
        // price view.
        if (price == null || price.value == null) {
            return null;
        }
        return formatAmount(price.value, price.currency);
    }

    /**
     * An amount in a currency (ISO 4217 code, or null for the locale's), in the device's locale.
     */
    public static String formatAmount(double amount, @Nullable String currency) {
        // The default locale decides the symbol's place and the separators. With a blank currency,
        // the locale's own currency is used.
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
        if (StringUtils.isNotBlank(currency)) {
            try {
                // Currency.getInstance throws IllegalArgumentException for a code it does not
                // know. With "GBP" in a UK locale, 12.5 gives "£12.50".
                format.setCurrency(Currency.getInstance(currency));
            } catch (IllegalArgumentException e) {
                // Not an ISO 4217 code: the amount is followed by the code as the server gave it.
                return String.format(Locale.getDefault(), "%.2f %s", amount, currency);
            }
        }
        return format.format(amount);
    }

    public static HistoryDetailsFragment newInstance(BookingDetails bookingDetails) {
        HistoryDetailsFragment fragment = provider.get();
        Bundle args = new Bundle();
        args.putSerializable("BOOKING_HISTORY_ITEM", bookingDetails);
        fragment.setArguments(args);
        // The field is set as well so the booking is there before onCreate runs. Only the argument
        // copy survives recreation.
        fragment.bookingDetails = bookingDetails;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After the system recreates the fragment the field is null, so the booking is read back
        // from the arguments under the same key.
        if (bookingDetails == null) {
            bookingDetails = (BookingDetails) getArguments().getSerializable("BOOKING_HISTORY_ITEM");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment__history_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new view hierarchy comes with a fresh, uninflated stub, so the reference to the old
        // delivery view is dropped and re-inflated on demand.
        deliveryLayout = null;
        moreDetailsTextView.setTextColor(UiHelper.getCustomerTypeActionTextColor(bookingDetails.customerType));
        moreDetailsTextView.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                // The host must be a HistoryItemActivity; the cast throws ClassCastException in
                // any other activity.
                Logger.INSTANCE.d("More details click");
                ((HistoryItemActivity) getActivity()).showMoreDetails();
            }
        });
        showBooking();
    }

    /**
     * Shows a new copy of the booking.
     */
    public void setBookingDetails(BookingDetails bookingDetails) {
        this.bookingDetails = bookingDetails;
        // Keeps the arguments in step, so a later recreation restores this copy and not the one
        // given to newInstance.
        getArguments().putSerializable("BOOKING_HISTORY_ITEM", bookingDetails);
        // Before onViewCreated the views are not bound; onViewCreated will show the stored booking
        // then.
        if (getView() != null) {
            showBooking();
        }
    }

    private void showBooking() {
        statusTextView.setText(HistoryViewHelper.getStatusText(getContext(), bookingDetails.status));
        // A booking with no date has no date text, and its time line shows the ASAP string.
        if (bookingDetails.date != null) {
            dateTextView.setText(new SimpleDateFormat(getString(R.string.historyDetailsFragment_date_format), Locale.getDefault())
                    .format(bookingDetails.date));
            timeTextView.setText(new SimpleDateFormat(getString(R.string.historyDetailsFragment_time_format), Locale.getDefault())
                    .format(bookingDetails.date));
        } else {
            dateTextView.setText(null);
            timeTextView.setText(R.string.historyDetailsFragment_asap);
        }

        // Route lines use the primary text colour; the pickup, drop-off kind and drop-off text
        // follow HistoryViewHelper's rules.
        HistoryViewHelper.updateStopListView(new HistoryViewHelper.StopsViewHolder(pickupTextView, dropoffTypeImageView,
                dropoffTypeTextView, dropoffTextView), bookingDetails.getStops(), bookingDetails.routeInfo, R.color.primary_text);

        // A null routeInfo counts as no wait and return, so the row is hidden.
        boolean waitAndReturn = bookingDetails.routeInfo != null && bookingDetails.routeInfo.waitAndReturn;
        waitAndReturnLayout.setVisibility(waitAndReturn ? View.VISIBLE : View.GONE);
        waitAndReturnTextView.setText(R.string.historyListAdapter_waitAndReturn);

        String price = formatPrice(bookingDetails.price);
        priceTextView.setText(price);
        priceTextView.setVisibility(price == null ? View.GONE : View.VISIBLE);
        String extPrice = formatPrice(bookingDetails.extPrice);
        // The extra price is set inside its own string resource, and the view is hidden when there
        // is none.
        extPriceTextView.setText(extPrice == null ? null : getString(R.string.historyDetailsFragment_extPrice, extPrice));
        extPriceTextView.setVisibility(extPrice == null ? View.GONE : View.VISIBLE);

        int favouriteVisibility = bookingDetails.favourite ? View.VISIBLE : View.GONE;
        favouriteStarImageView.setVisibility(favouriteVisibility);
        favouriteTriangleImageView.setVisibility(favouriteVisibility);
        // The triangle is tinted by customer type even when it is hidden, so it is already right
        // if a later copy marks the booking favourite.
        favouriteTriangleImageView.setColorFilter(UiHelper.getCustomerTypePrimaryColor(bookingDetails.customerType));

        boolean delivery = bookingDetails.service != null && BooleanUtils.isTrue(bookingDetails.service.delivery);
        // The stub is inflated only the first time a delivery booking is shown. A later
        // non-delivery copy hides the inflated view instead of removing it.
        if (delivery && deliveryLayout == null) {
            deliveryLayout = deliveryLayoutStub.inflate();
        }
        if (deliveryLayout != null) {
            deliveryLayout.setVisibility(delivery ? View.VISIBLE : View.GONE);
        }
        // deliveryLayout is non-null here, because a delivery booking inflated it just above.
        if (delivery) {
            ((ImageView) deliveryLayout.findViewById(R.id.historyDetailsFragment_deliveryImageView))
                    .setColorFilter(UiHelper.getCustomerTypeImageColor(bookingDetails.customerType));
            ((TextView) deliveryLayout.findViewById(R.id.historyDetailsFragment_deliveryTextView))
                    .setText(bookingDetails.service.caption);
        }
    }
}
