/*
 * Supplies a BaseFilterAdapter with how booking rows match, differ, sort and look. Rows match by
 * id and count as changed when version, status, favourite, rate or date differ; each row also gets
 * a search text and a place in the sort order. All rows share two caches: route map pictures
 * handed in through putMapSnapshot, and driver photo files downloaded on a pool thread. What a row
 * cannot do itself goes to the OnHistoryItemActionListener: asking for a missing map picture and
 * handling the more-actions button.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.list;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.os.ChinaAsyncTask;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.resources.LoadDriverPhotoAction;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseFilterAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.WrappedEntity;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.HistoryViewHelper;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;
import com.telsaria.sherlock.mobile.client.ui.views.RoundedTransformation;
import com.willy.ratingbar.ScaleRatingBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

/**
 * The rows of the booking history, latest pickup first: account colour, date and time, status,
 * route, a map of the route, the driver's photo, the rating given, the favourite mark and the
 * button that opens the booking's actions. A tap on a row opens the booking. The search text is
 * matched by the history search itself (setData), not filtered here.
 */
public class HistoryListAdapter extends BaseFilterAdapter<BookingDetails> {

    @Inject
    protected Application app;
    @Inject
    protected ActionExecutor executor;
    @Inject
    protected SharedPreferences prefs;
    @Inject
    protected Resources resources;

    private final OnHistoryItemActionListener actionListener;
    /**
     * Route map pictures by booking id, made by the list's preview map.
     */
    private final LruCache<UUID, Bitmap> mapSnapshots = new LruCache<>(40);
    /**
     * Driver photo files by photo id; a null value means the server has no photo.
     */
    private final Map<UUID, File> driverPhotos = new HashMap<>();

    public HistoryListAdapter(OnListItemSelectedListener<WrappedEntity<BookingDetails>> listItemSelectedListener,
                              OnHistoryItemActionListener actionListener) {
        super(false, false, listItemSelectedListener);
        this.actionListener = actionListener;
    }

    @Override
    public boolean areItemsTheSame(WrappedEntity<BookingDetails> item1, WrappedEntity<BookingDetails> item2) {
        // Two rows are the same booking when their ids match, and two null ids also match.
        return Objects.equals(item1.entity.id, item2.entity.id);
    }

    @Override
    public boolean areContentsTheSame(WrappedEntity<BookingDetails> oldItem, WrappedEntity<BookingDetails> newItem) {
        BookingDetails o = oldItem.entity;
        BookingDetails n = newItem.entity;
        // Only these fields decide whether a row changed; a booking that differs only in other
        // fields counts as unchanged. Version and status are compared with ==.
        return o.version == n.version && o.status == n.status && o.favourite == n.favourite
                && Objects.equals(o.rate, n.rate) && Objects.equals(o.date, n.date);
    }

    @Override
    public String collectDataToFilter(BookingDetails booking) {
        // Builds the number followed by each stop caption, space separated: number 42 with stops A
        // and B gives "42 A B". Null stops or captions are skipped, and without a number the text
        // starts with a space.
        StringBuilder text = new StringBuilder();
        if (booking.number != null) {
            text.append(booking.number);
        }
        if (booking.stops != null) {
            for (Stop stop : booking.stops) {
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
        // Dates sort descending. If o1 is at 10:00 and o2 at 12:00, o2.compareTo(o1) is positive,
        // so o2 comes first. A null date sorts after any date, and two nulls are equal.
        if (o1.entity.date == null) {
            return o2.entity.date == null ? 0 : 1;
        }
        if (o2.entity.date == null) {
            return -1;
        }
        return o2.entity.date.compareTo(o1.entity.date);
    }

    /**
     * Replaces one booking (same id) with its new copy, e.g. after it was made a favourite.
     */
    public void updateItem(BookingDetails booking) {
        updateData(Collections.singletonList(booking));
    }

    /**
     * Takes a booking off the list, e.g. after it was hidden.
     */
    public void removeItem(BookingDetails booking) {
        // The booking is removed from both the shown data and unfilteredData, so it is gone from
        // both lists the adapter keeps.
        WrappedEntity<BookingDetails> item = new WrappedEntity<>(booking, "");
        remove(item);
        unfilteredData.remove(item);
    }

    /**
     * Keeps the route map picture of a booking and redraws its row.
     */
    public void putMapSnapshot(UUID bookingId, Bitmap snapshot) {
        mapSnapshots.put(bookingId, snapshot);
        // Only the first row with that id is redrawn. A booking not in the shown data just has its
        // picture stored for a later bind.
        for (int i = 0; i < data.size(); i++) {
            if (Objects.equals(data.get(i).entity.id, bookingId)) {
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public BaseItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout__item_history_list, parent, false));
    }

    @Override
    public void onBindItemViewHolder(BaseItemViewHolder viewHolder, int dataPosition, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        final BookingDetails booking = getDataItem(dataPosition).entity;

        // Only RETAIL gets the individual look; any other type, including null, gets the corporate
        // indicator and icon.
        boolean retail = booking.customerType == CustomerType.RETAIL;
        holder.accountIndicatorView.setBackgroundResource(retail
                ? R.drawable.shape__active_job_account_individual_indicator_bg
                : R.drawable.shape__active_job_account_corporate_indicator_bg);
        holder.accountImageView.setImageResource(retail
                ? R.drawable.ic_history_account_individual
                : R.drawable.ic_history_account_corporate);

        // Without a pickup time both fields are cleared, since a recycled holder would otherwise
        // keep another booking's date and time.
        if (booking.date != null) {
            holder.dateTextView.setText(new SimpleDateFormat(
                    resources.getString(R.string.historyListAdapter_date_format), Locale.getDefault()).format(booking.date));
            holder.timeTextView.setText(new SimpleDateFormat(
                    resources.getString(R.string.historyListAdapter_time_format), Locale.getDefault()).format(booking.date));
        } else {
            holder.dateTextView.setText(null);
            holder.timeTextView.setText(null);
        }
        holder.statusTextView.setText(HistoryViewHelper.getStatusText(app, booking.status));

        HistoryViewHelper.updateStopListView(new HistoryViewHelper.StopsViewHolder(holder.pickupTextView,
                        holder.dropoffTypeImageView, holder.dropoffTypeTextView, holder.dropoffTextView),
                booking.getStops(), booking.routeInfo, R.color.primary_text);

        boolean waitAndReturn = booking.routeInfo != null && booking.routeInfo.waitAndReturn;
        holder.waitAndReturnLayout.setVisibility(waitAndReturn ? View.VISIBLE : View.GONE);
        holder.waitAndReturnTextView.setText(R.string.historyListAdapter_waitAndReturn);

        int favouriteVisibility = booking.favourite ? View.VISIBLE : View.GONE;
        holder.favouriteStarImageView.setVisibility(favouriteVisibility);
        holder.favouriteTriangleImageView.setVisibility(favouriteVisibility);
        // The corner triangle takes the account colour; it shows and hides together with the star,
        // following the favourite flag.
        holder.favouriteTriangleImageView.setColorFilter(ContextCompat.getColor(app, retail
                ? R.color.individual_primary_color : R.color.corporate_primary_color));

        if (booking.rate != null) {
            holder.rateBar.setVisibility(View.VISIBLE);
            holder.rateBar.setIsIndicator(true);
            holder.rateBar.setRating(booking.rate);
        } else {
            holder.rateBar.setVisibility(View.GONE);
        }

        bindDriver(holder, booking);
        bindMap(holder, booking);

        // Listeners are set on every bind because the holder is reused and the captured booking
        // must be this row's.
        OnOneClickAdapter moreActionsClick = new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("History item more actions click");
                actionListener.onMoreActionsClick(booking);
            }
        };
        holder.actionButtonLayout.setOnClickListener(moreActionsClick);
        holder.moreActionsButton.setOnClickListener(moreActionsClick);
    }

    private void bindDriver(final ViewHolder holder, BookingDetails booking) {
        if (booking.driver == null || !prefs.getBoolean("SHOW_DRIVER_DETAILS", true)) {
            holder.driverImageBox.setVisibility(View.GONE);
            return;
        }
        holder.driverImageBox.setVisibility(View.VISIBLE);
        // The photo id is set as the view's tag before any async work, so a late download can tell
        // whether the holder still shows this driver.
        holder.driverImageView.setTag(booking.driver.photoId);
        final UUID photoId = booking.driver.photoId;
        // Cancels a Picasso load started for the booking this recycled view showed before, which
        // could otherwise land over the new image.
        Picasso.get().cancelRequest(holder.driverImageView);
        if (photoId == null) {
            holder.driverImageView.setImageResource(R.drawable.ic_driver_default);
            return;
        }
        // A cached answer, either a photo or null, is shown at once. Otherwise the default icon
        // holds the place while the photo downloads.
        if (driverPhotos.containsKey(photoId)) {
            showDriverPhoto(holder.driverImageView, driverPhotos.get(photoId));
            return;
        }
        holder.driverImageView.setImageResource(R.drawable.ic_driver_default);
        loadDriverPhoto(holder, photoId);
    }

    @SuppressLint("StaticFieldLeak")
    private void loadDriverPhoto(final ViewHolder holder, final UUID photoId) {
        new ChinaAsyncTask<Void, Void, RestActionResult<File>>() {
            @Override
            protected RestActionResult<File> doInBackground(Void... params) {
                return executor.execute(new LoadDriverPhotoAction(photoId));
            }

            @Override
            protected void onPostExecute(RestActionResult<File> result) {
                // A failed download is tried again when the row is bound next time.
                if (result == null || !result.isSuccessful()) {
                    return;
                }
                // Cached even when the row has moved on, so the next bind of any row with this
                // photo skips the download.
                driverPhotos.put(photoId, result.value);
                // The holder may show another booking by now.
                if (photoId.equals(holder.driverImageView.getTag())) {
                    showDriverPhoto(holder.driverImageView, result.value);
                }
            }
        }.executeFromPool();
    }

    private void showDriverPhoto(ImageView imageView, File photo) {
        if (photo == null) {
            imageView.setImageResource(R.drawable.ic_driver_default);
            return;
        }
        // The photo is cut to a 40 dp square and passed to RoundedTransformation with half that
        // side, 20 dp in pixels.
        int size = AppUtils.dpToPx(40);
        Picasso.get()
                .load(photo)
                .resize(size, size)
                .centerCrop()
                .placeholder(R.drawable.ic_driver_default)
                .transform(new RoundedTransformation(size / 2))
                .into(imageView);
    }

    private void bindMap(ViewHolder holder, BookingDetails booking) {
        // A booking without an id can never have a snapshot.
        Bitmap snapshot = booking.id == null ? null : mapSnapshots.get(booking.id);
        if (snapshot != null) {
            holder.mapImageView.setImageBitmap(snapshot);
            holder.placeholderView.setVisibility(View.GONE);
        } else {
            holder.mapImageView.setImageDrawable(null);
            holder.placeholderView.setVisibility(View.VISIBLE);
            // A picture is requested only for a booking with an id and at least one stop. The
            // request is made again on each bind until putMapSnapshot supplies the picture.
            if (booking.id != null && booking.stops != null && !booking.stops.isEmpty()) {
                actionListener.onMapSnapshotNeeded(booking);
            }
        }
    }

    /**
     * What the history list does for the row actions the adapter cannot do itself.
     */
    public interface OnHistoryItemActionListener {
        /**
         * The row's more button: open the booking's actions.
         */
        void onMoreActionsClick(BookingDetails booking);

        /**
         * The row has no route map picture yet; when one is made it is passed to putMapSnapshot.
         */
        void onMapSnapshotNeeded(BookingDetails booking);
    }

    /**
     * The views of one row, reused across bookings as the list scrolls, so the bind code resets
     * whatever an earlier booking may have set.
     */
    public static class ViewHolder extends BaseItemViewHolder {
        @FindView
        protected TextView timeTextView;
        @FindView
        protected LinearLayout actionButtonLayout;
        @FindView
        protected TextView dateTextView;
        @FindView
        protected View accountIndicatorView;
        @FindView
        protected TextView dropoffTypeTextView;
        @FindView
        protected View moreActionsButton;
        @FindView
        protected ImageView accountImageView;
        @FindView
        protected TextView pickupTextView;
        @FindView
        protected ImageView driverImageView;
        @FindView
        protected TextView waitAndReturnTextView;
        @FindView
        protected ImageView favouriteTriangleImageView;
        @FindView
        protected TextView dropoffTextView;
        @FindView
        protected ScaleRatingBar rateBar;
        @FindView
        protected ImageView favouriteStarImageView;
        @FindView
        protected ImageView mapImageView;
        @FindView
        protected ImageView dropoffTypeImageView;
        @FindView
        protected LinearLayout waitAndReturnLayout;
        @FindView
        protected LinearLayout driverImageBox;
        @FindView
        protected TextView statusTextView;
        @FindView
        protected View placeholderView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
