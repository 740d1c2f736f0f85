/*
 * Fills one scrollable panel from a single BookingDetails held in bookingDetails, which
 * newInstance sets and also saves in the arguments so onCreate can restore it when the fragment is
 * recreated. onViewCreated wires the clicks and then calls showBooking, which sets every section
 * again through the show methods in a fixed order. setBookingDetails reruns showBooking for a new
 * copy once a view exists. A null status is read as a finished trip: it switches the price title
 * to the final one, hides the estimate prefix and shows the rating section. The driver photo is
 * fetched on a pool thread and only redraws the driver layout if the same booking is still shown.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.item;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.os.ChinaAsyncTask;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.china.utils.BooleanUtils;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.resources.LoadDriverPhotoAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;
import com.telsaria.sherlock.mobile.client.orm.entity.enums.DeliveryStatus;
import com.telsaria.sherlock.mobile.client.ui.AddressSpannable;
import com.telsaria.sherlock.mobile.client.ui.activities.HistoryItemActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.HistoryViewHelper;
import com.telsaria.sherlock.mobile.client.ui.views.DriverInfoLayout;
import com.willy.ratingbar.ScaleRatingBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The details of a booking in the booking screen's panel: status, date, service, account and
 * payment, every stop (with the parcel state of each delivery stop), passengers, special
 * instructions, discount, price, the driver and the rating. The passengers and instructions open
 * the booking's options; an unrated finished trip can be rated from here (trip survey).
 */
@Producer
public class HistoryMoreDetailsFragment extends ChinaFragment {

    @Inject
    protected SharedPreferences prefs;
    @Inject
    protected ActionExecutor actionExecutor;
    @Inject
    protected Class<? extends BaseActionActivity> baseActionActivityClass;

    /**
     * Filled by MetaHelper.injectStatic in the static block below. That block runs when the class
     * is first initialised, so newInstance can call provider.get() without any earlier setup.
     */
    @Inject
    protected static Provider<HistoryMoreDetailsFragment> provider;

    static {
        MetaHelper.injectStatic(HistoryMoreDetailsFragment.class);
    }

    @FindView
    protected TextView accountTextView;
    @FindView
    protected LinearLayout journeyRateLayout;
    @FindView
    protected LinearLayout instructionCountLayout;
    @FindView
    protected TextView discountValueTextView;
    @FindView
    protected TextView paymentTextView;
    @FindView
    protected LinearLayout discountLayout;
    @FindView
    protected LinearLayout passengerCountLayout;
    @FindView
    protected TextView discountTypeTextView;
    @FindView
    protected TextView pricePrefixTextView;
    @FindView
    protected ScaleRatingBar journeyRateRatingBar;
    @FindView
    protected LinearLayout priceListLayout;
    @FindView
    protected TextView payerTextView;
    @FindView
    protected TextView timeTextView;
    @FindView
    protected TextView statusTextView;
    @FindView
    protected TextView discountNameTextView;
    @FindView
    protected TableRow payerTableRow;
    @FindView
    protected TextView instructionCountTextView;
    @FindView
    protected TextView serviceTextView;
    @FindView
    protected DriverInfoLayout driverInfoLayout;
    @FindView
    protected TableLayout stopsTableLayout;
    @FindView
    protected TextView waitAndReturnTextView;
    @FindView
    protected TextView journeyPriceTitleTextView;
    @FindView
    protected TextView passengerCountTextView;
    @FindView
    protected LinearLayout priceLayout;
    @FindView
    protected TextView dateTextView;
    @FindView
    protected LinearLayout additionalInformationLayout;
    @FindView
    protected LinearLayout deliveryStopsLayout;
    @FindView
    protected TextView discountNumberTextView;

    /**
     * The booking being shown. newInstance and setBookingDetails set it directly; onCreate reads
     * it back from the arguments when an instance was created without it.
     */
    protected BookingDetails bookingDetails;

    public static HistoryMoreDetailsFragment newInstance(BookingDetails bookingDetails) {
        HistoryMoreDetailsFragment fragment = provider.get();
        Bundle args = new Bundle();
        args.putSerializable("BOOKING_HISTORY_ITEM", bookingDetails);
        fragment.setArguments(args);
        fragment.bookingDetails = bookingDetails;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fragment built by newInstance already has the field. Any other instance, such as
        // one the system recreates, finds it null and takes the copy saved under
        // BOOKING_HISTORY_ITEM.
        if (bookingDetails == null) {
            bookingDetails = (BookingDetails) getArguments().getSerializable("BOOKING_HISTORY_ITEM");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment__history_more_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One listener serves both the passenger and the instruction rows. It starts the injected
        // action activity with the options fragment tag, the customer type and the whole booking,
        // which HistoryOptionsModalFragment shows read only.
        OnOneClickAdapter optionsClick = new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Booking options click");
                Intent intent = new Intent(getActivity(), baseActionActivityClass);
                intent.putExtra("FRAGMENT_CONTENT_TAG", "HISTORY_ITEM_OPTIONS_FRAGMENT");
                intent.putExtra("CUSTOMER_TYPE", bookingDetails.customerType);
                intent.putExtra("BOOKING_HISTORY_ITEM", bookingDetails);
                startActivity(intent);
            }
        };
        passengerCountLayout.setOnClickListener(optionsClick);
        instructionCountLayout.setOnClickListener(optionsClick);
        journeyRateLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                // Mirrors showRate: the section is visible for any finished trip, but the survey
                // opens only while no rating exists, so taps on a rated trip do nothing.
                if (bookingDetails.status == null && bookingDetails.rate == null) {
                    Logger.INSTANCE.d("Rate trip click");
                    ((HistoryItemActivity) getActivity()).openSurvey();
                }
            }
        });
        // The bar only displays the stored rating; rating itself happens in the survey opened by
        // the layout's click.
        journeyRateRatingBar.setIsIndicator(true);
        showBooking();
    }

    /**
     * Shows a new copy of the booking.
     */
    public void setBookingDetails(BookingDetails bookingDetails) {
        this.bookingDetails = bookingDetails;
        // The arguments are kept in step with the field so that a recreated fragment restores this
        // newer copy, not the one passed to newInstance.
        getArguments().putSerializable("BOOKING_HISTORY_ITEM", bookingDetails);
        // Before the view is created the view fields are not found yet, and onViewCreated calls
        // showBooking with this copy anyway.
        if (getView() != null) {
            showBooking();
        }
    }

    private void showBooking() {
        BookingDetails booking = bookingDetails;
        statusTextView.setText(HistoryViewHelper.getStatusText(getContext(), booking.status));
        // With no pickup time the date is cleared and the time row gets the
        // historyDetailsFragment_asap string instead of a formatted time.
        if (booking.date != null) {
            dateTextView.setText(new SimpleDateFormat(getString(R.string.historyDetailsFragment_date_format), Locale.getDefault())
                    .format(booking.date));
            timeTextView.setText(new SimpleDateFormat(getString(R.string.historyDetailsFragment_time_format), Locale.getDefault())
                    .format(booking.date));
        } else {
            dateTextView.setText(null);
            timeTextView.setText(R.string.historyDetailsFragment_asap);
        }
        serviceTextView.setText(booking.service != null ? booking.service.caption : null);
        // An empty account falls back to a label chosen by customer type: CORPORATE gets the
        // corporate text, and any other type, or null, gets the individual text.
        accountTextView.setText(StringUtils.isNotEmpty(booking.account) ? booking.account
                : getString(booking.customerType == CustomerType.CORPORATE
                ? R.string.historyMoreDetailsFragment_account_corporate
                : R.string.historyMoreDetailsFragment_account_individual));
        paymentTextView.setText(booking.paymentType != null ? booking.paymentType.code : null);
        boolean waitAndReturn = booking.routeInfo != null && booking.routeInfo.waitAndReturn;
        waitAndReturnTextView.setVisibility(waitAndReturn ? View.VISIBLE : View.GONE);

        // Both stop views are rebuilt from getStops(); the delivery list stays hidden unless the
        // service is a delivery.
        showStops(booking);
        showDeliveryStops(booking);
        // Who pays for a delivery is not part of the stored booking; the row is shown only with a
        // payer to name.
        payerTableRow.setVisibility(View.GONE);

        // The stored passenger number wins over the list size. For example, numberOfPassengers 3
        // with two contacts shows 3, a null number with two contacts shows 2, and neither gives 0,
        // which hides the row.
        int passengerCount = booking.numberOfPassengers != null ? booking.numberOfPassengers
                : (booking.passengers != null ? booking.passengers.size() : 0);
        passengerCountLayout.setVisibility(passengerCount > 0 ? View.VISIBLE : View.GONE);
        passengerCountTextView.setText(String.valueOf(passengerCount));
        int instructionCount = booking.instructions != null ? booking.instructions.size() : 0;
        instructionCountLayout.setVisibility(instructionCount > 0 ? View.VISIBLE : View.GONE);
        instructionCountTextView.setText(String.valueOf(instructionCount));
        // The whole section is hidden only when both rows are hidden, that is, with no passengers
        // and no instructions.
        additionalInformationLayout.setVisibility(passengerCount > 0 || instructionCount > 0 ? View.VISIBLE : View.GONE);

        showDiscount(booking);
        showPrice(booking);
        showDriver(booking);
        showRate(booking);
    }

    @SuppressLint("InflateParams")
    private void showStops(BookingDetails booking) {
        // Rows are removed first because showBooking can run again on the same view after
        // setBookingDetails.
        stopsTableLayout.removeAllViews();
        List<Stop> stops = booking.getStops();
        if (stops == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < stops.size(); i++) {
            TableRow row = (TableRow) inflater.inflate(R.layout.layout__item_history_stop, stopsTableLayout, false);
            TextView labelTextView = (TextView) row.findViewById(R.id.historyStopItem_labelTextView);
            TextView addressTextView = (TextView) row.findViewById(R.id.historyStopItem_addressTextView);
            // Labels follow position. With four stops the rows read pickup, intermediate 1,
            // intermediate 2 and dropoff, with the intermediate string taking the index i. A
            // single stop is labelled pickup only, since i == 0 is tested first.
            if (i == 0) {
                labelTextView.setText(R.string.historyMoreDetailsFragment_stop_pickup);
            } else if (i == stops.size() - 1) {
                labelTextView.setText(R.string.historyMoreDetailsFragment_stop_dropoff);
            } else {
                labelTextView.setText(getString(R.string.historyMoreDetailsFragment_stop_intermediate, i));
            }
            addressTextView.setText(new AddressSpannable(getContext(), stops.get(i).address));
            stopsTableLayout.addView(row);
        }
        // A one-stop booking gets an extra dropoff row when routeInfo.asDirected or
        // destinationUnknown is set. The row's text is built from asDirectedMinutes for
        // asDirected, which wins if both flags are set.
        if (stops.size() == 1 && booking.routeInfo != null && (booking.routeInfo.asDirected || booking.routeInfo.destinationUnknown)) {
            TableRow row = (TableRow) inflater.inflate(R.layout.layout__item_history_stop, stopsTableLayout, false);
            ((TextView) row.findViewById(R.id.historyStopItem_labelTextView)).setText(R.string.historyMoreDetailsFragment_stop_dropoff);
            ((TextView) row.findViewById(R.id.historyStopItem_addressTextView)).setText(booking.routeInfo.asDirected
                    ? HistoryViewHelper.getAsDirectedText(getContext(), booking.routeInfo.asDirectedMinutes)
                    : getString(R.string.historyActivity_historyItem_destinationUnknown));
            stopsTableLayout.addView(row);
        }
    }

    /**
     * For a delivery, each stop with the state of its parcel.
     */
    private void showDeliveryStops(BookingDetails booking) {
        deliveryStopsLayout.removeAllViews();
        // A missing service, or a delivery flag for which BooleanUtils.isTrue fails, hides the
        // section.
        boolean delivery = booking.service != null && BooleanUtils.isTrue(booking.service.delivery);
        List<Stop> stops = booking.getStops();
        if (!delivery || stops == null) {
            deliveryStopsLayout.setVisibility(View.GONE);
            return;
        }
        deliveryStopsLayout.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (Stop stop : stops) {
            View item = inflater.inflate(R.layout.layout__item_history_delivery_stop, deliveryStopsLayout, false);
            ((TextView) item.findViewById(R.id.historyDeliveryStopItem_addressTextView))
                    .setText(new AddressSpannable(getContext(), stop.address));
            TextView statusView = (TextView) item.findViewById(R.id.historyDeliveryStopItem_statusTextView);
            // A stop without a delivery status is shown as UNDEFINED, so getTextByStatus and
            // getTextColorByStatus always receive a value. The text also depends on the stop's
            // operationType.
            DeliveryStatus status = stop.deliveryStatus != null ? stop.deliveryStatus : DeliveryStatus.UNDEFINED;
            statusView.setText(DeliveryStatus.getTextByStatus(status, stop.operationType));
            statusView.setTextColor(ContextCompat.getColor(getContext(), DeliveryStatus.getTextColorByStatus(status)));
            deliveryStopsLayout.addView(item);
        }
    }

    private void showDiscount(BookingDetails booking) {
        int discountTypeRes;
        // Only one discount type is shown, checked in this order, so a booking with both a voucher
        // and a promo code is labelled as a voucher.
        if (booking.voucher != null) {
            discountTypeRes = R.string.historyMoreDetailsFragment_discount_voucher;
        } else if (booking.loyaltyCard != null) {
            discountTypeRes = R.string.historyMoreDetailsFragment_discount_loyaltyCard;
        } else if (booking.promoCode != null) {
            discountTypeRes = R.string.historyMoreDetailsFragment_discount_promoCode;
        } else {
            discountLayout.setVisibility(View.GONE);
            return;
        }
        discountLayout.setVisibility(View.VISIBLE);
        discountTypeTextView.setText(discountTypeRes);
        // The stored discounts carry no name, number or value to show.
        discountNameTextView.setVisibility(View.GONE);
        discountNumberTextView.setVisibility(View.GONE);
        discountValueTextView.setVisibility(View.GONE);
    }

    private void showPrice(BookingDetails booking) {
        // formatPrice may yield null. Each price that does gets no row, and when both do, the
        // whole price section is hidden.
        String price = HistoryDetailsFragment.formatPrice(booking.price);
        String extPrice = HistoryDetailsFragment.formatPrice(booking.extPrice);
        if (price == null && extPrice == null) {
            priceLayout.setVisibility(View.GONE);
            return;
        }
        priceLayout.setVisibility(View.VISIBLE);
        // Same rule as showRate: no status means the trip is over, so the title is the final one
        // and the prefix is hidden. Any status shows the estimated title with the prefix.
        boolean finished = booking.status == null;
        // Until the trip is over the price is the estimate.
        journeyPriceTitleTextView.setText(finished ? R.string.historyMoreDetailsFragment_price_title
                : R.string.historyMoreDetailsFragment_price_estimatedTitle);
        pricePrefixTextView.setVisibility(finished ? View.GONE : View.VISIBLE);
        // Cleared before adding so that a rerun of showBooking does not duplicate rows; the
        // journey row always comes before the ext row.
        priceListLayout.removeAllViews();
        addPriceRow(R.string.historyMoreDetailsFragment_price_journey, price);
        addPriceRow(R.string.historyMoreDetailsFragment_price_ext, extPrice);
    }

    private void addPriceRow(int labelRes, @Nullable String value) {
        if (value == null) {
            return;
        }
        View row = LayoutInflater.from(getContext()).inflate(R.layout.layout__item_history_price, priceListLayout, false);
        ((TextView) row.findViewById(R.id.historyPriceItem_labelTextView)).setText(labelRes);
        ((TextView) row.findViewById(R.id.historyPriceItem_valueTextView)).setText(value);
        priceListLayout.addView(row);
    }

    private void showDriver(BookingDetails booking) {
        // The SHOW_DRIVER_DETAILS preference defaults to true when it was never written; false
        // hides the driver even when the booking has one.
        if (booking.driver == null || !prefs.getBoolean("SHOW_DRIVER_DETAILS", true)) {
            driverInfoLayout.setVisibility(View.GONE);
            return;
        }
        driverInfoLayout.setVisibility(View.VISIBLE);
        driverInfoLayout.setDriver(booking.driver);
        // setDriver runs first with the data at hand; a successful photo download only adds a
        // second setDriver call.
        if (booking.driver.photoId != null) {
            loadDriverPhoto(booking);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void loadDriverPhoto(final BookingDetails booking) {
        new ChinaAsyncTask<Void, Void, RestActionResult<File>>() {
            @Override
            protected RestActionResult<File> doInBackground(Void... params) {
                return actionExecutor.execute(new LoadDriverPhotoAction(booking.driver.photoId));
            }

            @Override
            protected void onPostExecute(RestActionResult<File> result) {
                // The result is dropped if the view is gone or another booking object has been set
                // since. The test is by reference, so even a new copy of the same booking discards
                // it, and a failed or null result leaves the first setDriver in place.
                if (getView() != null && booking == bookingDetails && result != null && result.isSuccessful()) {
                    driverInfoLayout.setDriver(booking.driver);
                }
            }
        }.executeFromPool();
    }

    /**
     * The rating of a finished trip; an unrated one invites to rate it.
     */
    private void showRate(BookingDetails booking) {
        // Any non-null status hides the rating. A finished but unrated trip shows the bar at 0,
        // and its click handler opens the survey.
        if (booking.status != null) {
            journeyRateLayout.setVisibility(View.GONE);
            return;
        }
        journeyRateLayout.setVisibility(View.VISIBLE);
        journeyRateRatingBar.setRating(booking.rate != null ? booking.rate : 0);
    }
}
