/*
 * Draws the booking's stops as a column of rows and marks the row whose address is being chosen.
 * newInstance packs the customer type, job, search type, stop index and new-stop flag into the
 * arguments, and onViewCreated reads them back and hands them to showStops. showStops walks the
 * rows in order while a separate cursor walks job.stops, so an inserted new stop shifts every
 * later stop down by one row. The pickup, intermediate and drop-off icons depend only on a row's
 * position. The whole header is hidden when there is a single row.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;
import com.telsaria.sherlock.mobile.client.ui.AddressSpannable;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The route over the select-address screen: one row per stop of the booking (pickup first,
 * drop-off last), with the stop being chosen shown as "Choose ..." in the customer type's colour,
 * so the customer sees which stop the address goes to.
 */
@Producer
public class SelectAddressStopListHeaderFragment extends ChinaFragment {

    @Inject
    protected SharedPreferences prefs;

    @Inject
    protected static Provider<SelectAddressStopListHeaderFragment> provider;

    @FindView
    protected LinearLayout baseLayout;

    static {
        // Fills the static provider. It runs when the class is loaded, so provider is set before
        // newInstance first calls provider.get().
        MetaHelper.injectStatic(SelectAddressStopListHeaderFragment.class);
    }

    /**
     * @param stopIndex index in the job's stops the chosen address goes to
     * @param newStop   the address becomes a new stop inserted at stopIndex, not a replacement
     */
    public static SelectAddressStopListHeaderFragment newInstance(CustomerType customerType, JobContext job,
                                                                  AddressSearchType addressSearchType,
                                                                  int stopIndex, boolean newStop) {
        // Every setting travels in the arguments Bundle rather than in fields, and onViewCreated
        // reads it back from there.
        SelectAddressStopListHeaderFragment fragment = provider.get();
        Bundle args = new Bundle();
        args.putSerializable("CUSTOMER_TYPE", customerType);
        args.putSerializable("JOB_CONTEXT", job);
        args.putSerializable("ADDRESS_TYPE", addressSearchType);
        args.putInt("STOP_INDEX", stopIndex);
        args.putBoolean("NEW_STOP", newStop);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment__select_address_stop_list_header, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        CustomerType customerType = (CustomerType) args.getSerializable("CUSTOMER_TYPE");
        JobContext job = (JobContext) args.getSerializable("JOB_CONTEXT");
        AddressSearchType addressSearchType = (AddressSearchType) args.getSerializable("ADDRESS_TYPE");
        int stopIndex = args.getInt("STOP_INDEX");
        boolean newStop = args.getBoolean("NEW_STOP");
        showStops(customerType, job, addressSearchType, stopIndex, newStop);
    }

    private void showStops(CustomerType customerType, JobContext job, AddressSearchType addressSearchType,
                           int stopIndex, boolean newStop) {
        baseLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // A new stop adds one row that has no entry in job.stops. For example, 3 stops with
        // newStop true give 4 rows; with newStop false they give 3 rows, and one of those rows
        // replaces its stop.
        int count = job.stops.size() + (newStop ? 1 : 0);
        // Cursor into job.stops, kept apart from the row index because the chosen row may have no
        // stop of its own.
        int stop = 0;
        for (int row = 0; row < count; row++) {
            View rowView = inflater.inflate(R.layout.layout__item_select_address_stop, baseLayout, false);
            ImageView iconImageView = (ImageView) rowView.findViewById(R.id.selectAddressStopItem_iconImageView);
            TextView captionTextView = (TextView) rowView.findViewById(R.id.selectAddressStopItem_captionTextView);
            // Row 0 is checked first, so a single row gets the pickup icon even though it is also
            // the last row.
            iconImageView.setImageResource(row == 0 ? R.drawable.ic_stop_pickup
                    : row == count - 1 ? R.drawable.ic_stop_dropoff : R.drawable.ic_stop_intermediate);

            // Only one row can match. When newStop is false and stopIndex lies outside 0..count-1,
            // no row is marked and every row shows a stop.
            if (row == stopIndex) {
                captionTextView.setText(getChooseTextResId(addressSearchType));
                captionTextView.setTextColor(UiHelper.getCustomerTypeActionTextColor(customerType));
                // Keeps the caption's current typeface family and only adds bold.
                captionTextView.setTypeface(captionTextView.getTypeface(), Typeface.BOLD);
                iconImageView.setColorFilter(UiHelper.getCustomerTypeImageColor(customerType));
                // When the row replaces an existing stop, that stop is skipped so later rows stay
                // aligned. Example: 3 stops, stopIndex 1, newStop false gives rows stops[0],
                // "Choose", stops[2]. With newStop true and 4 rows, the rows are stops[0],
                // "Choose", stops[1], stops[2].
                if (!newStop) {
                    stop++;
                }
            } else {
                // When newStop is true, stopIndex must be between 0 and stops.size(). Otherwise
                // the last row reads one element past the end of job.stops.
                Stop current = job.stops.get(stop++);
                captionTextView.setText(new AddressSpannable(getContext(), current.address));
            }
            baseLayout.addView(rowView);
        }
        // The header is shown only when there are two or more rows, because a single "Choose" row
        // would give the customer no route to see.
        baseLayout.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
    }

    @StringRes
    private static int getChooseTextResId(AddressSearchType addressSearchType) {
        // Any search type other than PICKUP or INTERMEDIATE, including null, falls through to the
        // drop-off text.
        if (addressSearchType == AddressSearchType.PICKUP) {
            return R.string.selectAddressActivity_choosePickup;
        }
        if (addressSearchType == AddressSearchType.INTERMEDIATE) {
            return R.string.selectAddressActivity_chooseIntermediate;
        }
        return R.string.selectAddressActivity_chooseDropoff;
    }
}
