/*
 * Feeds bookings, wrapped in WrappedEntity, to BaseFilterAdapter through the callbacks here:
 * identity by id, a content check, a search text and an order by pickup date. Each row shows the
 * job number, a status text from HistoryViewHelper, and the date and time. Date and time use
 * format strings from the resources and the default locale. HistoryViewHelper draws the stops with
 * the route info. The divider under a row is hidden on the last data row only.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.lost_property;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseFilterAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.WrappedEntity;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.HistoryViewHelper;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

/**
 * The customer's bookings to report lost property for, latest pickup first: number, status, date,
 * time and route. The search matches the number and the stop addresses.
 */
public class LostPropertyListAdapter extends BaseFilterAdapter<BookingDetails> {

    /**
     * Binding reads the job number and date formats from this, so it has to be injected before the
     * first row is bound.
     */
    @Inject
    protected Resources resources;

    public LostPropertyListAdapter(OnListItemSelectedListener<WrappedEntity<BookingDetails>> listItemSelectedListener) {
        super(false, false, listItemSelectedListener);
    }

    @Override
    public boolean areItemsTheSame(WrappedEntity<BookingDetails> item1, WrappedEntity<BookingDetails> item2) {
        // Objects.equals lets a null id compare without an exception; two null ids count as the
        // same booking.
        return Objects.equals(item1.entity.id, item2.entity.id);
    }

    @Override
    public boolean areContentsTheSame(WrappedEntity<BookingDetails> oldItem, WrappedEntity<BookingDetails> newItem) {
        // Only version, status and date are compared. Version and status use ==, and the date uses
        // Objects.equals, so two null dates match.
        return oldItem.entity.version == newItem.entity.version
                && oldItem.entity.status == newItem.entity.status
                && Objects.equals(oldItem.entity.date, newItem.entity.date);
    }

    @Override
    public String collectDataToFilter(BookingDetails booking) {
        // Example: number 1234 with stops captioned "Station" and "Airport" gives "1234 Station
        // Airport". A null number leaves a leading space before the first caption.
        StringBuilder text = new StringBuilder();
        if (booking.number != null) {
            text.append(booking.number);
        }
        if (booking.stops != null) {
            for (Stop stop : booking.stops) {
                // A stop without an address or without a caption adds nothing to the search text.
                if (stop.address != null && stop.address.getCaption() != null) {
                    text.append(' ').append(stop.address.getCaption());
                }
            }
        }
        return text.toString();
    }

    /**
     * Latest pickup time first; bookings without a time last.
     */
    @Override
    public int compare(WrappedEntity<BookingDetails> o1, WrappedEntity<BookingDetails> o2) {
        // Example: o1 at 10:00 and o2 at 12:00 give 12:00.compareTo(10:00) > 0, so o1 sorts after
        // o2 and 12:00 comes first. A null date in o1 alone returns 1, which sends it down the
        // list.
        if (o1.entity.date == null) {
            return o2.entity.date == null ? 0 : 1;
        }
        if (o2.entity.date == null) {
            return -1;
        }
        // The arguments are swapped against natural order, and this swap gives the newest-first
        // ordering.
        return o2.entity.date.compareTo(o1.entity.date);
    }

    @Override
    public BaseItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout__item_lost_property_booking, parent, false));
    }

    @Override
    public void onBindItemViewHolder(BaseItemViewHolder viewHolder, int dataPosition, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        BookingDetails booking = getDataItem(dataPosition).entity;

        holder.orderNumTextView.setText(resources.getString(R.string.common_jobNumberFormat, booking.number));
        holder.statusTextView.setText(HistoryViewHelper.getStatusText(holder.itemView.getContext(), booking.status));
        // Both texts are cleared for a booking without a date, because a reused view holder would
        // otherwise keep the previous booking's date and time.
        if (booking.date != null) {
            // A new SimpleDateFormat is built on each bind from the current resource strings.
            holder.dateTextView.setText(new SimpleDateFormat(
                    resources.getString(R.string.lostPropertyListAdapter_date_format), Locale.getDefault()).format(booking.date));
            holder.timeTextView.setText(new SimpleDateFormat(
                    resources.getString(R.string.lostPropertyListAdapter_time_format), Locale.getDefault()).format(booking.date));
        } else {
            holder.dateTextView.setText(null);
            holder.timeTextView.setText(null);
        }
        // The four stop views are wrapped into a StopsViewHolder on every bind and drawn in the
        // primary text colour.
        HistoryViewHelper.updateStopListView(new HistoryViewHelper.StopsViewHolder(holder.pickupTextView,
                        holder.dropoffTypeImageView, holder.dropoffTypeTextView, holder.dropoffTextView),
                booking.getStops(), booking.routeInfo, R.color.primary_text);
        // Example: with three bookings, the row at dataPosition 2 hides its divider and rows 0 and
        // 1 show theirs.
        holder.divider.setVisibility(dataPosition == data.size() - 1 ? View.GONE : View.VISIBLE);
    }

    public static class ViewHolder extends BaseItemViewHolder {
        @FindView
        protected TextView statusTextView;
        @FindView
        protected TextView orderNumTextView;
        @FindView
        protected ImageView dropoffTypeImageView;
        @FindView
        protected TextView dropoffTypeTextView;
        @FindView
        protected View divider;
        @FindView
        protected TextView dropoffTextView;
        @FindView
        protected TextView pickupTextView;
        @FindView
        protected TextView timeTextView;
        @FindView
        protected TextView dateTextView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
