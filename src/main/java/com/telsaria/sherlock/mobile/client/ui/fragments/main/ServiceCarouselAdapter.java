/*
 * Shows service items in a RecyclerView, each row with a caption, passenger count, image, delay
 * text or loading dots, and a background chosen by customer type. Items are identified by
 * serverEntityId: the diff callback, the selection and the per-service delay updates all match on
 * it. The adapter keeps its own list, data, which is filled as soon as a list is submitted; every
 * update builds a new list from data and submits it again. The selection is stored as an ID, so
 * its position is looked up on each request. getChangePayload and the payload form of
 * onBindViewHolder let changes to delay or customer type restyle a row without reloading its
 * caption and image.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.BooleanUtils;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.ServiceCarouselItem;
import com.telsaria.sherlock.mobile.client.dto.ServiceItem;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.dto.enums.DelayState;
import com.telsaria.sherlock.mobile.client.ui.views.ServiceImageView;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class ServiceCarouselAdapter extends ListAdapter<ServiceCarouselItem, ServiceCarouselAdapter.ItemViewHolder> {

    /**
     * Stays null until setData's commit callback or selectItem sets it. An ID that is no longer in
     * the list stays selected.
     */
    private UUID selectedItemId = null;
    /**
     * Filled synchronously by both submitList overrides, while the ListAdapter's current list only
     * changes when the diff commits. Between those two moments, data can hold a newer list than
     * getItem and getItemCount.
     */
    private final ArrayList<ServiceCarouselItem> data = new ArrayList<>();
    private ServiceCarouselAdapter.OnItemClickListener onItemClickListener;

    /**
     * Receives the adapter's live data list rather than a copy, along with the clicked item and
     * its adapter position at click time.
     */
    public interface OnItemClickListener {
        void onItemClick(ArrayList<ServiceCarouselItem> serviceCarouselItems, ServiceCarouselItem serviceCarouselItem, int selectedPosition);
    }

    /**
     * Chains to the no-arg constructor so the diff callback is installed first; the listener is
     * then stored.
     */
    public ServiceCarouselAdapter(ServiceCarouselAdapter.OnItemClickListener onItemClickListener) {
        this();
        this.onItemClickListener = onItemClickListener;
    }

    public ServiceCarouselAdapter() {
        super(new DiffUtil.ItemCallback<ServiceCarouselItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull ServiceCarouselItem oldItem, @NonNull ServiceCarouselItem newItem) {
                // Rows count as the same item when their serverEntityId matches. A null ID on the
                // old item would throw NullPointerException.
                return oldItem.serviceItem.service.serverEntityId.equals(newItem.serviceItem.service.serverEntityId);
            }

            @Override
            public boolean areContentsTheSame(@NonNull ServiceCarouselItem oldItem, @NonNull ServiceCarouselItem newItem) {
                // Contents count as equal only when serviceItem.equals holds and the delay state,
                // the delay and the customer type all match.
                return oldItem.serviceItem.equals(newItem.serviceItem) &&
                        Objects.equals(oldItem.delayState, newItem.delayState) &&
                        Objects.equals(oldItem.delay, newItem.delay) &&
                        Objects.equals(oldItem.serviceItem.service.customerType, newItem.serviceItem.service.customerType);
            }

            // Example: setServiceDelay changes one item from LOADING to LOADED with delay 5 and
            // reuses its serviceItem object. The references match and the state differs, so
            // newItem is returned and only the delay and background are rebound.
            @Nullable
            @Override
            public Object getChangePayload(@NonNull ServiceCarouselItem oldItem, @NonNull ServiceCarouselItem newItem) {
                // Returns a payload only when delay state, delay or customer type of the same
                // service item changed, so the partial bind refreshes just those. A null result
                // makes RecyclerView do a full bind.
                if (oldItem.serviceItem == newItem.serviceItem && !(oldItem.delayState == newItem.delayState && Objects.equals(oldItem.delay, newItem.delay) && Objects.equals(oldItem.serviceItem.service.customerType, newItem.serviceItem.service.customerType)))
                    return newItem;
                else return null;
            }
        });
    }

    /**
     * After the list commits, selects the first item if nothing was selected before, then runs the
     * caller's callback. An existing selection is kept even if the new list no longer holds that
     * ID.
     */
    public void setData(List<ServiceCarouselItem> data, @Nullable Runnable commitCallback) {
        submitList(data, () -> {
            if (selectedItemId == null && getItemCount() > 0)
                selectedItemId = getItem(0).serviceItem.service.serverEntityId;
            if (commitCallback != null)
                commitCallback.run();
        });
    }

    @Override
    public void submitList(@Nullable List<ServiceCarouselItem> list) {
        data.clear();
        if (list != null && !list.isEmpty())
            data.addAll(list);
        super.submitList(list);
    }

    @Override
    public void submitList(@Nullable List<ServiceCarouselItem> list, @Nullable Runnable commitCallback) {
        data.clear();
        if (list != null && !list.isEmpty())
            data.addAll(list);
        super.submitList(list, commitCallback);
    }

    /**
     * Searches data, not the committed list. Returns 0 both when nothing is selected and when the
     * ID is not found. Example: with data [A, B, C], selecting B gives 1, and selecting a missing
     * D also gives 0.
     */
    public int getSelectedItemPosition() {
        if (selectedItemId != null) {
            for (int index = 0; index < data.size(); index++) {
                if (data.get(index).serviceItem.service.serverEntityId.equals(selectedItemId))
                    return index;
            }
        }
        return 0;
    }

    /**
     * position indexes data, so it throws IndexOutOfBoundsException outside 0..data.size()-1.
     */
    public void selectItem(int position) {
        selectedItemId = data.get(position).serviceItem.service.serverEntityId;
    }

    /**
     * Unlike getSelectedItemPosition, this returns null when the stored ID is not in data. With no
     * selection, it falls back to the first item of the committed list.
     */
    public ServiceCarouselItem getSelectedItem() {
        if (selectedItemId != null) {
            for (int index = 0; index < data.size(); index++) {
                if (data.get(index).serviceItem.service.serverEntityId.equals(selectedItemId))
                    return data.get(index);
            }
            return null;
        } else if (getItemCount() > 0)
            return getItem(0);
        else
            return null;
    }

    /**
     * Makes new ServiceCarouselItem objects but shares each serviceItem. Changing delayState on
     * these copies leaves the shown items untouched, so the diff sees the change. The shared
     * serviceItem reference also satisfies getChangePayload's same-object check, so a payload bind
     * follows.
     */
    private List<ServiceCarouselItem> copyCurrentList() {
        List<ServiceCarouselItem> items = new ArrayList<>();
        for (ServiceCarouselItem item : data) {
            ServiceCarouselItem copy = new ServiceCarouselItem();
            copy.serviceItem = item.serviceItem;
            copy.delay = item.delay;
            copy.errorMsg = item.errorMsg;
            copy.offerServiceAvailable = item.offerServiceAvailable;
            copy.delayState = item.delayState;
            items.add(copy);
        }
        return items;
    }

    /**
     * Does nothing when the committed list is empty. Otherwise every row shows the default delay
     * text.
     */
    public void onUpdateServiceViewFailed() {
        if (getItemCount() == 0) return;
        List<ServiceCarouselItem> items = copyCurrentList();
        for (ServiceCarouselItem item : items)
            item.delayState = DelayState.UNDEFINED;
        submitList(items);
    }

    /**
     * Puts every row into LOADING, which shows the progress dots and hides the delay text.
     */
    public void resetServicesDelay() {
        if (getItemCount() == 0) return;
        List<ServiceCarouselItem> items = copyCurrentList();
        for (ServiceCarouselItem item : items)
            item.delayState = DelayState.LOADING;
        submitList(items);
    }

    /**
     * Only items whose ID equals serviceId are replaced by copies carrying the new values, and
     * every such item is updated. All other items are reused by reference, so the diff finds them
     * unchanged. An unknown serviceId resubmits the same items, and nothing is rebound.
     */
    public synchronized void setServiceDelay(Integer duration, DelayState delayState, UUID serviceId,
                                             boolean offerServiceAvailable, @Nullable String errorMsg) {
        List<ServiceCarouselItem> items = new ArrayList<>();
        for (ServiceCarouselItem item : data) {
            if (item.serviceItem.service.serverEntityId.equals(serviceId)) {
                ServiceCarouselItem copy = new ServiceCarouselItem();
                copy.serviceItem = item.serviceItem;
                copy.delay = duration;
                copy.delayState = delayState;
                copy.offerServiceAvailable = offerServiceAvailable;
                copy.errorMsg = errorMsg;
                items.add(copy);
            } else {
                items.add(item);
            }
        }
        submitList(items);
    }

    public void updateServiceCustomerType(CustomerType type) {
        List<ServiceCarouselItem> items = new ArrayList<>();
        for (ServiceCarouselItem item : data) {
            // Changes the shared service objects in place, which also alters the items of the list
            // already shown, so the diff sees no change and the rows get the partial bind here.
            item.serviceItem.service.customerType = type;
            items.add(item);
        }
        // The in-place change leaves old and new lists equal, so the explicit notifyItemChanged
        // with the item as payload forces the payload bind for each row of the committed list.
        submitList(items);
        for (int position = 0; position < getItemCount(); position++)
            notifyItemChanged(position, getItem(position));
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row view itself.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout__item_service_carousel, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        ServiceCarouselItem item = getItem(position);
        holder.bind(item, position, item.serviceItem.service.serverEntityId.equals(selectedItemId));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The payload is the ServiceCarouselItem from getChangePayload, and only the first one is
        // read. Caption, image and tag keep their values from the last full bind.
        if (!payloads.isEmpty()) {
            // Casts the first payload to the item sent by getChangePayload or
            // updateServiceCustomerType, then refreshes only the delay and the background.
            ServiceCarouselItem item = (ServiceCarouselItem) payloads.get(0);
            holder.setDelay(item.delay, item.delayState, item.serviceItem.service.asapOnly);
            holder.setBackgrounds(holder.itemView, item.serviceItem.service.customerType);
        } else {
            onBindViewHolder(holder, position);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView serviceNameTextView;
        private final TextView passengerNumberTextView;
        private final TextView delayTextView;
        private final ServiceImageView serviceImageView;
        private final DilatingDotsProgressBar progressBar;

        /**
         * IDs come from layout__item_service_carousel. findViewById returns null if the layout
         * lacks one of them.
         */
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            serviceNameTextView = itemView.findViewById(R.id.serviceCarouselItem_serviceNameTextView);
            passengerNumberTextView = itemView.findViewById(R.id.serviceCarouselItem_passengerNumberTextView);
            delayTextView = itemView.findViewById(R.id.serviceCarouselItem_delayTextView);
            serviceImageView = itemView.findViewById(R.id.serviceCarouselItem_serviceImageView);
            progressBar = itemView.findViewById(R.id.serviceCarouselItem_dotsProgressBar);
        }

        /**
         * payload is the adapter position at bind time. The click passes the row's position and
         * item at the time of the click together with the live data list.
         */
        private void bind(final ServiceCarouselItem item, final int payload, boolean selected) {
            Context context = itemView.getContext();
            ServiceItem serviceItem = item.serviceItem;

            // The listener is replaced on every bind. It reads the position at click time and
            // skips NO_POSITION, which occurs while the row has no adapter position. The item
            // comes from the committed list, while the list argument is data.
            itemView.setOnClickListener(new OnOneClickAdapter() {
                @Override
                public void onOneClick(View v) {
                    int position = getAdapterPosition();
                    if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(data, getItem(position), position);
                    }
                }
            });
            String serviceName = serviceItem.service.caption;
            serviceNameTextView.setText(serviceName);
            Integer passengerNumber = serviceItem.service.passengerCount;
            setPassengerNumber(passengerNumberTextView, passengerNumber);
            setDelay(item.delay, item.delayState, item.serviceItem.service.asapOnly);
            setServiceImage(serviceImageView, serviceItem);
            setBackgrounds(itemView, serviceItem.service.customerType);
            itemView.setTag(item);
        }

        /**
         * INVISIBLE keeps the text view's space, so the row layout does not shift when the count
         * is missing.
         */
        private void setPassengerNumber(TextView passengerNumberTextView, Integer passengerNumber) {
            if (passengerNumber != null) {
                passengerNumberTextView.setVisibility(View.VISIBLE);
                passengerNumberTextView.setText(String.valueOf(passengerNumber));
            } else {
                passengerNumberTextView.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * LOADING shows the dots and hides the text; every other state does the reverse. LOADING
         * has no case in the switch, so the old text stays but hidden. A null state throws
         * NullPointerException at the switch. Example: LOADED with delay 7 shows
         * mainActivity_serviceDelayMin formatted with 7.
         */
        public void setDelay(Integer delay, DelayState state, Boolean asapOnly) {
            Context context = delayTextView.getContext();
            if (state == DelayState.LOADING) {
                progressBar.showNow();
                delayTextView.setVisibility(View.INVISIBLE);
            } else {
                progressBar.hideNow();
                delayTextView.setVisibility(View.VISIBLE);
            }
            switch (state) {
                case LOADED:
                    delayTextView.setText(context.getString(R.string.mainActivity_serviceDelayMin, delay));
                    break;
                case PREBOOK:
                    // An asap-only service shows the default text instead of the prebook text.
                    if(BooleanUtils.isTrue(asapOnly))
                        delayTextView.setText(R.string.mainActivity_serviceDelayDefault);
                    else
                        delayTextView.setText(R.string.mainActivity_serviceItemDelayPrebook);
                    break;
                case UNDEFINED:
                case UNAVAILABLE:
                    delayTextView.setText(context.getString(R.string.mainActivity_serviceDelayDefault));
                    break;
            }
        }

        /**
         * Decodes the file on every bind on the calling thread. If decoding fails, decodeFile
         * returns null and the image is cleared. Without a filename, the image comes from the
         * service itself.
         */
        private void setServiceImage(ServiceImageView serviceImageView, ServiceItem serviceItem) {
            if (StringUtils.isNotEmpty(serviceItem.filename)) {
                Bitmap b = BitmapFactory.decodeFile(serviceItem.filename);
                serviceImageView.setImageBitmap(b);
            } else {
                serviceImageView.setServiceImageResource(serviceItem.service);
            }
        }

        /**
         * RETAIL selects the individual drawables and color. Any other value, including null,
         * selects the corporate ones. The row background, caption background and caption color
         * change together, so a payload bind restyles the whole row.
         */
        public void setBackgrounds(View view, CustomerType customerType) {
            if (customerType == CustomerType.RETAIL) {
                view.setBackgroundResource(R.drawable.shape__service_carousel_item_individual_bg);
            } else {
                view.setBackgroundResource(R.drawable.shape__service_carousel_item_corporate_bg);
            }
            serviceNameTextView.setBackground(ContextCompat.getDrawable(view.getContext(), customerType == CustomerType.RETAIL ? R.drawable.shape__service_carousel_item_text_individual_bg : R.drawable.shape__service_carousel_item_text_corporate_bg));
            serviceNameTextView.setTextColor(ContextCompat.getColor(view.getContext(), customerType == CustomerType.RETAIL ? R.color.service_carousel_item_text_color_individual : R.color.service_carousel_item_text_color_corporate));
        }
    }
}
