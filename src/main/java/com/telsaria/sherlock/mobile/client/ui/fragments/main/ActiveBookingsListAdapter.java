/*
 * Turns a list of booking summaries into RecyclerView rows under a header and a footer, building
 * on SwipeToRemoveAdapter. Each row shows a customer-type marker, optional driver details, a
 * coloured status badge, the booking number, and pickup and drop-off text. The driver details are
 * switched by a shared preference that is read on every bind. The header shows the list size
 * through plural strings and is refreshed both when it is bound and after a row is removed.
 * Binding reads prefs and app, so inject(...) in ActiveBookingsListAdapter_Metacode must set them
 * before any row is bound.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.utils.BooleanUtils;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.app.utils.JobHelper;
import com.telsaria.sherlock.mobile.client.app.utils.SupermarketBookingUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.BookingStatus;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.dto.history.BookingListDto;
import com.telsaria.sherlock.mobile.client.orm.entity.RouteInfo;
import com.telsaria.sherlock.mobile.client.ui.AddressSpannable;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.SwipeToRemoveAdapter;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;
import com.telsaria.sherlock.mobile.client.ui.views.RoundedTransformation;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * Lets ActiveBookingsListAdapter_Metacode.MetaProducerImpl build instances through the
 * three-argument constructor.
 */
@Producer
public class ActiveBookingsListAdapter extends SwipeToRemoveAdapter<BookingListDto> {

    /**
     * Holds the views of one booking row; ActiveBookingsListAdapter_ItemViewHolder_Metacode
     * assigns the fields below from ids prefixed itemViewHolder_.
     */
    public static class ItemViewHolder extends SwipeToRemoveAdapter.ItemViewHolder {

        @FindView
        TextView driverNameTextView;

        @FindView
        ImageView driverImageView;

        @FindView
        TextView numberTextView;

        @FindView
        TextView pickupTextView;

        @FindView
        ImageView dropoffImageView;

        @FindView
        TextView dropoffTextView;

        @FindView
        TextView statusTextView;

        @FindView
        View accountIndicatorView;

        public ItemViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Used for the header and also for the footer; only headerTextView is looked up.
     */
    public static class HeaderViewHolder extends BaseViewHolder{

        @FindView
        TextView headerTextView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Injected from ChinaAppScope; SHOW_DRIVER_DETAILS is read from it on each item bind.
     */
    @Inject
    protected SharedPreferences prefs;

    /**
     * Injected Application used for strings, colours, plural resources and the cache directory.
     */
    @Inject
    protected Application app;

    public ActiveBookingsListAdapter(List<BookingListDto> data,
                                     OnItemRemoveListener<BookingListDto> listener,
                                     OnListItemSelectedListener<BookingListDto> listItemSelectedListener) {
        // Passes the list and the selection listener to the base adapter; both boolean flags are
        // fixed to true for every instance.
        super(data, true, true, listItemSelectedListener);
        setOnItemRemoveListener(listener);
    }

    @Override
    public BaseViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout__base_recycler_view_header, parent, false);
        return new HeaderViewHolder(v);
    }

    @Override
    public SwipeItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout__item_active_job_list, parent, false);
        return new ItemViewHolder(v);
    }

    /**
     * The footer inflates the same layout as the header and gets the same holder type.
     */
    @Override
    public BaseViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout__base_recycler_view_header, parent, false);
        return new HeaderViewHolder(v);
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder headerViewHolder) {
        updateHeaderText((HeaderViewHolder) headerViewHolder);
    }

    /**
     * Recounts the header after a swipe removal, so the number it shows matches data.size().
     */
    @Override
    public void onItemRemoved() {
        updateHeaderText((HeaderViewHolder) headerViewHolder);
    }

    @Override
    public void onBindItemViewHolder(SwipeItemViewHolder holder, int position, int subPosition) {
        super.onBindItemViewHolder(holder, position, subPosition);
        // The cast holds because onCreateItemViewHolder always returns an ItemViewHolder.
        ActiveBookingsListAdapter.ItemViewHolder castedHolder = (ActiveBookingsListAdapter.ItemViewHolder) holder;
        BookingListDto currentBooking = data.get(position);
        // A null entry skips all binding, so the recycled row keeps whatever its views showed from
        // the previous bind.
        if (currentBooking != null) {
            // Only RETAIL gets the individual marker; every other customer type, null included,
            // gets the corporate one.
            if (currentBooking.customerType == CustomerType.RETAIL) {
                castedHolder.accountIndicatorView.setBackgroundResource(R.drawable.shape__active_job_account_individual_indicator_bg);
            } else {
                castedHolder.accountIndicatorView.setBackgroundResource(R.drawable.shape__active_job_account_corporate_indicator_bg);
            }
            // Holders are recycled, so a delivery icon left over from an earlier booking is
            // cleared here before one may be added again.
            castedHolder.driverNameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            castedHolder.numberTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // Defaults to showing details when the key is absent. The delivery icon goes beside
            // the driver name when details are shown, and beside the number otherwise.
            if (prefs.getBoolean("SHOW_DRIVER_DETAILS", true)) {
                castedHolder.driverImageView.setVisibility(View.VISIBLE);
                castedHolder.driverNameTextView.setVisibility(View.VISIBLE);
                if (currentBooking.driver != null) {
                    fillDriverDetails(castedHolder, currentBooking);
                } else {
                    fillDriverPendingDetails(castedHolder);
                }
                if (BooleanUtils.isTrue(currentBooking.service.delivery)){
                    addDeliveryIcon(castedHolder.driverNameTextView);
                }
            } else {
                castedHolder.driverNameTextView.setVisibility(View.GONE);
                castedHolder.driverImageView.setVisibility(View.GONE);
                if (BooleanUtils.isTrue(currentBooking.service.delivery)){
                    addDeliveryIcon(castedHolder.numberTextView);
                }
            }

            castedHolder.statusTextView.setText(JobHelper.getBookingStatusDescription(currentBooking.status));
            // BOOKED and WAITING_FOR_CONFIRMATION have their own badge styles; every other status,
            // null included, uses the in-progress style.
            if (currentBooking.status == BookingStatus.BOOKED) {
                castedHolder.statusTextView.setBackgroundResource(R.drawable.shape__active_job_status_booked_bg);
                castedHolder.statusTextView.setTextColor(ContextCompat.getColor(app, R.color.job_item_status_booked_text_color));
            } else if (currentBooking.status == BookingStatus.WAITING_FOR_CONFIRMATION){
                castedHolder.statusTextView.setBackgroundResource(R.drawable.shape__active_job_status_pending_bg);
                castedHolder.statusTextView.setTextColor(ContextCompat.getColor(app, R.color.job_item_status_pending_active_booking_text_color));
            } else {
                castedHolder.statusTextView.setBackgroundResource(R.drawable.shape__active_job_status_in_progress_bg);
                castedHolder.statusTextView.setTextColor(ContextCompat.getColor(app, R.color.job_item_status_in_progress_active_booking_text_color));
            }

            castedHolder.numberTextView.setText(app.getString(R.string.common_jobNumberFormat, currentBooking.number));
            castedHolder.pickupTextView.setText(new AddressSpannable(castedHolder.pickupTextView.getContext(),
                    currentBooking.getPickup()));

            // The arrow icon is reset on each bind because the as-directed branch below swaps it
            // for the clock icon.
            castedHolder.dropoffImageView.setImageResource(R.drawable.ic_booking_route_to);
            String drop = currentBooking.getDrop();

            RouteInfo routeInfo = currentBooking.routeInfo;
            if (routeInfo != null) {
                if (routeInfo.asDirected) {
                    // Up to 59 minutes uses the minutes format, e.g. 45 gives (45); from 60 up,
                    // the hours format gets hours and leftover minutes, e.g. 125 gives (2, 5) and
                    // 60 gives (1, 0).
                    if (currentBooking.routeInfo.asDirectedMinutes <= 59) {
                        drop = app.getString(R.string.historyActivity_historyItem_asDirected,
                                currentBooking.routeInfo.asDirectedMinutes);
                    } else {
                        drop = app.getString(R.string.historyActivity_historyItem_asDirected_hour,
                                currentBooking.routeInfo.asDirectedMinutes / 60,
                                currentBooking.routeInfo.asDirectedMinutes % 60);
                    }
                    castedHolder.dropoffImageView.setImageResource(R.drawable.ic_booking_route_time);
                } else if (StringUtils.isEmpty(drop) && currentBooking.routeInfo.destinationUnknown) {
                    drop = app.getString(R.string.historyActivity_historyItem_destinationUnknown);
                }

            }

            castedHolder.dropoffTextView.setText(new AddressSpannable(castedHolder.dropoffTextView.getContext(),
                    drop));
        }
    }

    /**
     * Cancels any pending Picasso load on the view first, so a photo requested for an earlier
     * booking cannot land over the default icon after recycling.
     */
    public void fillDriverPendingDetails(ItemViewHolder holder) {
        holder.driverNameTextView.setText(R.string.historyActivity_historyItem_pending);
        Picasso.get().cancelRequest(holder.driverImageView);
        holder.driverImageView.setImageResource(R.drawable.ic_driver_default);
    }

    public void fillDriverDetails(ItemViewHolder holder, BookingListDto currentBooking) {
        // Supermarket bookings show the pending state even when a driver is attached.
        if (SupermarketBookingUtils.isSupermarketBooking(currentBooking)) {
            fillDriverPendingDetails(holder);
        } else {
            holder.driverNameTextView.setText(currentBooking.driver.name);
            if (currentBooking.driver.photoId != null) {
                // Loads the photo from a cache-directory file named after photoId, crops it to
                // 56dp square and rounds it with a 28dp radius (integer 56 / 2 before conversion);
                // the default icon shows until the load ends.
                Picasso.get()
                        .load(new File(app.getCacheDir(),currentBooking.driver.photoId.toString()))
                        .resize(AppUtils.dpToPx(56), AppUtils.dpToPx(56))
                        .centerCrop()
                        .placeholder(R.drawable.ic_driver_default)
                        .transform(new RoundedTransformation(AppUtils.dpToPx(56 / 2)))
                        .into(holder.driverImageView);
            } else {
                Picasso.get().cancelRequest(holder.driverImageView);
                holder.driverImageView.setImageResource(R.drawable.ic_driver_default);
            }
        }
    }

    /**
     * Sets the tinted delivery box as the view's only compound drawable, on the left with 8dp
     * padding, replacing any other compound drawables on it.
     */
    private void addDeliveryIcon(TextView textView){
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(MetaHelper.app(), R.drawable.ic_history_item_delivery_box));
        DrawableCompat.setTint(drawable, ContextCompat.getColor(MetaHelper.app(), R.color.active_bookings_item_delivery_icon_color));
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        textView.setCompoundDrawablePadding(AppUtils.dpToPx(8));
    }

    /**
     * Builds "<count> <title> <orders>", where data.size() both fills %d and picks each plural
     * form; e.g. 3 selects the quantity-3 forms of active_jobs_title and count_orders.
     */
    public void updateHeaderText(HeaderViewHolder headerViewHolder) {
        headerViewHolder.headerTextView.setText(String.format(Locale.getDefault(), "%d %s %s",
                data.size(),
                app.getResources().getQuantityString(R.plurals.active_jobs_title, data.size()),
                app.getResources().getQuantityString(R.plurals.count_orders, data.size())));
    }

    /**
     * Swaps the list reference and redraws every row; the header count follows when the header is
     * rebound.
     */
    @Override
    public void replaceData(List<BookingListDto> eventList) {
        data = eventList;
        notifyDataSetChanged();
    }

    /**
     * Returns a fixed preference key for this adapter's introduction flag.
     */
    @Override
    public String getIntroductionPrefsKey() {
        return "ACTIVE_BOOKINGS_INTRODUCTION_OPENED";
    }
}
