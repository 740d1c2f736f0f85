package com.telsaria.sherlock.mobile.client.ui.fragments.history;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.utils.ArrayUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.JobHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.BookingStatus;
import com.telsaria.sherlock.mobile.client.orm.entity.RouteInfo;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;
import com.telsaria.sherlock.mobile.client.ui.AddressSpannable;

import java.util.List;

import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * Fills the route part of the booking views (history rows, the booking card, the feedback and lost
 * property modals): the pickup, then the kind of drop-off (plain, via intermediate stops, as
 * directed or with an unknown destination) with its icon, then the drop-off text.
 */
@Producer
public class HistoryViewHelper {

    @Inject
    protected static HistoryViewHelper historyViewHelper;

    static {
        MetaHelper.injectStatic(HistoryViewHelper.class);
    }

    /**
     * The stops are in route order; the first is the pickup and, with more than one, the last is
     * the drop-off. The route info decides what the drop-off shows for the special routes.
     */
    public static void updateStopListView(StopsViewHolder holder, @Nullable List<Stop> stops,
                                          @Nullable RouteInfo routeInfo, @ColorRes int textColorRes) {
        historyViewHelper.fillStopListView(holder, stops, routeInfo, textColorRes);
    }

    /**
     * The text shown for a booking status; a booking no longer active (no active status) reads as
     * finished.
     */
    public static String getStatusText(Context context, @Nullable BookingStatus status) {
        return status == null ? context.getString(R.string.historyViewHelper_status_finished)
                : JobHelper.getBookingStatusDescription(status);
    }

    /**
     * The as directed duration as shown in the drop-off place: minutes up to an hour, else hours
     * and minutes.
     */
    public static String getAsDirectedText(Context context, @Nullable Integer asDirectedMinutes) {
        int minutes = asDirectedMinutes == null ? 0 : asDirectedMinutes;
        if (minutes <= 59) {
            return context.getString(R.string.historyActivity_historyItem_asDirected, minutes);
        }
        return context.getString(R.string.historyActivity_historyItem_asDirected_hour, minutes / 60, minutes % 60);
    }

    protected void fillStopListView(StopsViewHolder holder, @Nullable List<Stop> stops,
                                    @Nullable RouteInfo routeInfo, @ColorRes int textColorRes) {
        Context context = holder.pickupTextView.getContext();
        int textColor = ContextCompat.getColor(context, textColorRes);
        holder.pickupTextView.setTextColor(textColor);
        holder.dropoffTextView.setTextColor(textColor);

        int stopCount = ArrayUtils.isEmpty(stops) ? 0 : stops.size();
        holder.pickupTextView.setText(stopCount > 0 ? new AddressSpannable(context, stops.get(0).address) : "");

        CharSequence dropoffText = stopCount > 1 ? new AddressSpannable(context, stops.get(stopCount - 1).address) : "";
        String dropoffTypeText;
        int dropoffTypeImageResId = R.drawable.ic_booking_route_to;
        if (routeInfo != null && routeInfo.asDirected) {
            dropoffText = getAsDirectedText(context, routeInfo.asDirectedMinutes);
            dropoffTypeText = context.getString(R.string.historyViewHelper_dropoffType_asDirected);
            dropoffTypeImageResId = R.drawable.ic_booking_route_time;
        } else if (routeInfo != null && routeInfo.destinationUnknown && stopCount < 2) {
            dropoffText = context.getString(R.string.historyActivity_historyItem_destinationUnknown);
            dropoffTypeText = context.getString(R.string.historyViewHelper_dropoffType_destinationUnknown);
        } else if (stopCount > 2) {
            int intermediateCount = stopCount - 2;
            dropoffTypeText = context.getResources().getQuantityString(
                    R.plurals.historyViewHelper_dropoffType_via, intermediateCount, intermediateCount);
        } else {
            dropoffTypeText = context.getString(R.string.historyViewHelper_dropoffType_to);
        }
        holder.dropoffTextView.setText(dropoffText);
        holder.dropoffTypeTextView.setText(dropoffTypeText);
        holder.dropoffTypeImageView.setImageResource(dropoffTypeImageResId);
    }

    /**
     * The four views of a booking route.
     */
    public static class StopsViewHolder {
        public final TextView pickupTextView;
        public final ImageView dropoffTypeImageView;
        public final TextView dropoffTypeTextView;
        public final TextView dropoffTextView;

        public StopsViewHolder(TextView pickupTextView, ImageView dropoffTypeImageView,
                               TextView dropoffTypeTextView, TextView dropoffTextView) {
            this.pickupTextView = pickupTextView;
            this.dropoffTypeImageView = dropoffTypeImageView;
            this.dropoffTypeTextView = dropoffTypeTextView;
            this.dropoffTextView = dropoffTextView;
        }
    }
}
