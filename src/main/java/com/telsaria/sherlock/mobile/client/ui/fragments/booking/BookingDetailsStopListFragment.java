/*
 * Draws the top of the booking screen from a JobContext: the account switcher and one row per
 * stop. Each tap goes to the hosting booking activity. onViewCreated wires the fixed buttons and
 * then reports the fragment through onStopListViewCreated, so that the activity can call showJob.
 * showJob rebuilds the whole stop list on every call, and each row passes its stop index to
 * onStopClick.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.fragments.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;
import com.telsaria.sherlock.mobile.client.ui.AddressSpannable;
import com.telsaria.sherlock.mobile.client.ui.activities.BookingDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeTextView;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The top of the booking screen: back, the account the booking is made for (a tap switches it
 * when the user is logged in as both) and the route, one row per stop from the pickup to the
 * drop-off. A stop's row opens the change of that stop; the last row adds a stop before the
 * drop-off.
 */
@Producer
public class BookingDetailsStopListFragment extends ChinaFragment {

    /**
     * Filled by the static injection below. newInstance returns whatever this provider gives.
     */
    @Inject
    protected static Provider<BookingDetailsStopListFragment> provider;

    @FindView
    protected ImageView backButton;
    @FindView
    protected LinearLayout customerTypeLayout;
    @FindView
    protected CustomerTypeTextView customerTypeTextView;
    @FindView
    protected ImageView customerTypeArrowImageView;
    @FindView
    protected LinearLayout stopListLayout;
    @FindView
    protected TextView addStopTextView;

    static {
        // Runs once, when the class loads, so that provider is set before the first newInstance
        // call.
        MetaHelper.injectStatic(BookingDetailsStopListFragment.class);
    }

    public static BookingDetailsStopListFragment newInstance() {
        return provider.get();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment__booking_details_stop_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        backButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Back button click");
                getActivity().onBackPressed();
            }
        });
        customerTypeLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Customer type click");
                // The row is only clickable when the user can switch accounts; showJob sets that.
                getBookingDetailsActivity().onCustomerTypeClick();
            }
        });
        addStopTextView.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Add stop click");
                getBookingDetailsActivity().onAddStopClick();
            }
        });

        // Called after every listener is set, so that the activity can call showJob with the views
        // bound.
        getBookingDetailsActivity().onStopListViewCreated(this);
    }

    /**
     * The cast assumes the host is a BookingDetailsActivity. Any other host throws a
     * ClassCastException the first time a tap or onViewCreated uses it.
     */
    protected BookingDetailsActivity getBookingDetailsActivity() {
        return (BookingDetailsActivity) getActivity();
    }

    /**
     * Shows the account and the stops of the job; a stop can be added only to a plain route.
     */
    public void showJob(JobContext job, CustomerType customerType) {
        // The views are not bound yet, so nothing is drawn.
        if (stopListLayout == null) {
            return;
        }
        int color = UiHelper.getCustomerTypeImageColor(customerType);
        backButton.setColorFilter(color);
        customerTypeTextView.setCustomerType(customerType);
        // Any customer type other than CORPORATE, including an anonymous one, gets the individual
        // label.
        customerTypeTextView.setText(customerType == CustomerType.CORPORATE
                ? R.string.selectCustomerTypeFragment_corporate : R.string.selectCustomerTypeFragment_individual);
        // Switching needs more than one logged-in customer type; otherwise the arrow is hidden and
        // the row stops taking taps. setOnClickListener makes a view clickable, so this
        // setClickable(false) holds only because showJob runs after onViewCreated.
        boolean canSwitch = ProfileUtils.getLoginCustomerTypes().size() > 1;
        customerTypeArrowImageView.setColorFilter(color);
        customerTypeArrowImageView.setVisibility(canSwitch ? View.VISIBLE : View.GONE);
        customerTypeLayout.setClickable(canSwitch);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The rows are cleared first so that repeated showJob calls do not stack duplicates.
        stopListLayout.removeAllViews();
        int count = job.stops.size();
        for (int i = 0; i < count; i++) {
            // A final copy of the loop index, captured by the row's click listener.
            final int index = i;
            Stop stop = job.stops.get(i);
            View row = inflater.inflate(R.layout.layout__item_booking_stop, stopListLayout, false);
            ImageView iconImageView = (ImageView) row.findViewById(R.id.bookingStopItem_iconImageView);
            TextView typeTextView = (TextView) row.findViewById(R.id.bookingStopItem_typeTextView);
            TextView addressTextView = (TextView) row.findViewById(R.id.bookingStopItem_addressTextView);

            // The first row is always the pickup, the last row the drop-off, and every row in
            // between an intermediate stop. With a single stop the first branch wins, so that stop
            // is the pickup. Example: three stops give pickup, intermediate, drop-off.
            if (i == 0) {
                iconImageView.setImageResource(R.drawable.ic_map_pickup);
                typeTextView.setText(R.string.bookingDetailsStopListFragment_pickup);
            } else if (i == count - 1) {
                iconImageView.setImageResource(R.drawable.ic_map_dropoff);
                typeTextView.setText(R.string.bookingDetailsStopListFragment_dropoff);
            } else {
                iconImageView.setImageResource(R.drawable.ic_map_intermediate);
                typeTextView.setText(R.string.bookingDetailsStopListFragment_intermediate);
            }
            addressTextView.setText(new AddressSpannable(getContext(), stop.address));
            row.setOnClickListener(new OnOneClickAdapter() {
                @Override
                public void onOneClick(View v) {
                    Logger.INSTANCE.d("Stop %d click", index);
                    getBookingDetailsActivity().onStopClick(index);
                }
            });
            stopListLayout.addView(row);
        }
        // This row stands in for the drop-off and sends index 1, the position the drop-off will
        // take once it is chosen.
        if (count == 1) {
            // Only the pickup so far: the drop-off is still to be chosen.
            View row = inflater.inflate(R.layout.layout__item_booking_stop, stopListLayout, false);
            ((ImageView) row.findViewById(R.id.bookingStopItem_iconImageView)).setImageResource(R.drawable.ic_map_dropoff);
            ((TextView) row.findViewById(R.id.bookingStopItem_typeTextView)).setText(R.string.bookingDetailsStopListFragment_dropoff);
            TextView addressTextView = (TextView) row.findViewById(R.id.bookingStopItem_addressTextView);
            addressTextView.setText(R.string.bookingDetailsStopListFragment_chooseDropoff);
            addressTextView.setTextColor(UiHelper.getCustomerTypeActionTextColor(customerType));
            row.setOnClickListener(new OnOneClickAdapter() {
                @Override
                public void onOneClick(View v) {
                    Logger.INSTANCE.d("Choose drop-off click");
                    getBookingDetailsActivity().onStopClick(1);
                }
            });
            stopListLayout.addView(row);
        }
        // A job with no route info counts as a plain route.
        boolean simpleRoute = job.routeInfo == null || job.routeInfo.isSimpleRoute();
        addStopTextView.setTextColor(UiHelper.getCustomerTypeActionTextColor(customerType));
        // Adding a stop needs a plain route and at least a pickup and a drop-off. Example: a job
        // with only a pickup hides the button even on a plain route.
        addStopTextView.setVisibility(simpleRoute && count >= 2 ? View.VISIBLE : View.GONE);
    }
}
