/*
 * Adapter for a swipe-to-remove list of favorite bookings, with a header row that shows how many
 * there are. The constructor collects the distinct services of the bookings, loads their
 * ServiceItems in one executor call and indexes them by server id. Binding reads that map to show
 * a service image from a file path, or falls back to the service's built-in image. Header and
 * footer use the same header layout. The header text is rebuilt on bind and after each removal, so
 * the count follows data.size(). Colours depend on whether a booking is retail or corporate.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.data.GetServiceItemsAction;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.dto.ServiceItem;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseSwipeAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.SwipeToRemoveAdapter;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;
import com.telsaria.sherlock.mobile.client.ui.views.ServiceImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

public class FavoriteBookingsListAdapter extends SwipeToRemoveAdapter<BookingDetails> {
    // services items map serverId -> item
    private Map<UUID, ServiceItem> serviceItemsMap = new HashMap<>();

    @Inject
    protected Application app;

    @Inject
    protected Resources resources;

    @Inject
    protected ActionExecutor executor;

    public FavoriteBookingsListAdapter(List<BookingDetails> favoriteJobs, OnItemRemoveListener<BookingDetails> onRemoveListener, OnListItemSelectedListener<BookingDetails> onItemSelectedListener) {
        super(favoriteJobs, true, true, onItemSelectedListener);

        setOnItemRemoveListener(onRemoveListener);

        // load services items
        List<JobService> items = new ArrayList<>();
        // Services are deduplicated with contains(), that is by JobService.equals(). For example,
        // bookings on services A, A and B give the request [A, B].
        for (BookingDetails offer : favoriteJobs) {
            if (!items.contains(offer.service)) {
                items.add(offer.service);
            }
        }
        // execute returns the list directly, so the map is complete by the time the constructor
        // returns.
        List<ServiceItem> output = executor.execute(new GetServiceItemsAction(items));
        for (ServiceItem item : output) {
            // When two returned items share a serverEntityId, the first one is kept and later ones
            // are skipped.
            if (!serviceItemsMap.containsKey(item.service.serverEntityId)) {
                serviceItemsMap.put(item.service.serverEntityId, item);
            }
        }
    }

    @Override
    public BaseViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout__base_recycler_view_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public SwipeItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout__item_favorite_booking_list, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public BaseViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        // The footer reuses the header layout and holder class, so it is built as a header-styled
        // row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout__base_recycler_view_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder) {
        updateHeaderText((HeaderViewHolder)holder);
    }

    /**
     * After a swipe removal data is one shorter, so the stored headerViewHolder is refreshed to
     * show the new count.
     */
    @Override
    public void onItemRemoved() {
        updateHeaderText((HeaderViewHolder)headerViewHolder);
    }

    @Override
    public void onBindItemViewHolder(SwipeItemViewHolder swipeToRemoveHolder, int position, int viewPosition) {
        // Base binding runs first, then the booking-specific views are set on the same holder.
        super.onBindItemViewHolder(swipeToRemoveHolder, position, viewPosition);

        ItemViewHolder holder = (ItemViewHolder)swipeToRemoveHolder;
        BookingDetails detail = data.get(position);

        // Any customer type other than RETAIL, including null, gets the corporate drawables.
        if (detail.customerType == CustomerType.RETAIL) {
            holder.accountIndicatorView.setBackgroundResource(R.drawable.shape__active_job_account_individual_indicator_bg);
            holder.serviceBackgroundView.setBackgroundResource(R.drawable.shape__favorite_bookings_item_service_individual_bg);
        } else {
            holder.accountIndicatorView.setBackgroundResource(R.drawable.shape__active_job_account_corporate_indicator_bg);
            holder.serviceBackgroundView.setBackgroundResource(R.drawable.shape__favorite_bookings_item_service_corporate_bg);
        }

        // The lookup expects the action to have returned an item for this booking's service. A
        // non-empty filename is decoded from disk on every bind; otherwise the service's own image
        // resource is used.
        String serviceItemPath = serviceItemsMap.get(detail.service.serverEntityId).filename;
        if (StringUtils.isNotEmpty(serviceItemPath)){
            Bitmap serviceImg = BitmapFactory.decodeFile(serviceItemPath);
            holder.serviceImageView.setImageBitmap(serviceImg);
        } else {
            holder.serviceImageView.setServiceImageResource(detail.service);
        }

        // The offset is rtl times dpToPx(23): shifted right by that amount when serviceImageRTL is
        // true, left when it is false.
        int rtl = resources.getBoolean(R.bool.serviceImageRTL) ? 1 : -1;
        holder.serviceImageView.setTranslationX(rtl * AppUtils.dpToPx(23));

        holder.favoriteService.setText(detail.service.caption);
        holder.favoriteName.setText(detail.favouriteName);
    }

    public void updateHeaderText(HeaderViewHolder header) {
        // The count is formatted into the title and also picks the plural word. For example, with
        // 3 bookings the title gets 3, followed by the count_bookings form for 3, joined by one
        // space.
        String headerText = resources.getString(R.string.favoriteBookingsListFragment_favoriteJobsTitle, data.size()) + " " + resources.getQuantityString(R.plurals.count_bookings, data.size());
        header.headerTextView.setText(headerText);
    }

    @Nullable
    @Override
    public String getIntroductionPrefsKey() {
        // Preference key for this list's introduction, handed to the base adapter through this
        // override.
        return "FAVORITE_BOOKING_INTRODUCTION_OPENED";
    }

    public static class HeaderViewHolder extends BaseViewHolder {

        @FindView
        TextView headerTextView;

        public HeaderViewHolder(View itemView){
            super(itemView);
        }
    }

    /**
     * Extends the swipe holder so the base adapter can handle swiping; the five annotated views
     * are bound by their ids.
     */
    public static class ItemViewHolder extends SwipeToRemoveAdapter.ItemViewHolder {

        @FindView
        View accountIndicatorView;

        @FindView
        TextView favoriteService;

        @FindView
        TextView favoriteName;

        @FindView
        ServiceImageView serviceImageView;

        @FindView
        View serviceBackgroundView;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
