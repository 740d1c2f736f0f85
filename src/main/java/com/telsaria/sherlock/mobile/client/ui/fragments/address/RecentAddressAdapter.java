/*
 * Turns each RecentAddress into a list row, on top of the filtering and sorting of
 * BaseFilterAdapter. Each address is wrapped with the text from collectDataToFilter, ordered by
 * compare, and matched across updates by areItemsTheSame and areContentsTheSame.
 * onCreateItemViewHolder stores the parent's context, and onBindItemViewHolder needs it later to
 * build the AddressSpannable text. So holders must be created before they are bound. The star only
 * forwards the click to the favourite listener; the adapter never changes the address itself.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telsaria.china.log.Logger;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.RecentAddress;
import com.telsaria.sherlock.mobile.client.ui.AddressSpannable;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseFilterAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.WrappedEntity;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnFavouriteAddressActionListener;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;
import com.telsaria.sherlock.mobile.client.ui.views.CircleCheckBox;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;

import org.brooth.androjeta.ui.FindView;

/**
 * Rows of the addresses offered for a stop: the customer's favourites (with their name, first)
 * and the recently used addresses (most used first). When the customer may save addresses, each
 * row has a star that saves the address as a favourite or removes the favourite.
 */
public class RecentAddressAdapter extends BaseFilterAdapter<RecentAddress> {

    /**
     * Null until the first item holder is created. The AddressSpannable texts in binding are built
     * with it.
     */
    protected Context context;
    protected CustomerType customerType;
    /**
     * When false, the star is GONE on every row, so no favourite can be created or removed from
     * this list.
     */
    protected boolean canSaveRecentAddressesRoute;
    /**
     * May be null. A star click then only resets the star to its stored state.
     */
    protected OnFavouriteAddressActionListener favouriteAddressActionListener;

    public RecentAddressAdapter(boolean hasHeader, CustomerType customerType, boolean canSaveRecentAddressesRoute,
                                OnListItemSelectedListener<WrappedEntity<RecentAddress>> addressSelectedListener,
                                OnFavouriteAddressActionListener favouriteAddressActionListener) {
        super(hasHeader, false, addressSelectedListener);
        this.customerType = customerType;
        this.canSaveRecentAddressesRoute = canSaveRecentAddressesRoute;
        this.favouriteAddressActionListener = favouriteAddressActionListener;
    }

    /**
     * A name of only blanks does not make a favourite. A null address throws here.
     */
    public static boolean isFavourite(RecentAddress address) {
        return StringUtils.isNotBlank(address.favouriteName);
    }

    @Override
    public boolean areItemsTheSame(WrappedEntity<RecentAddress> item1, WrappedEntity<RecentAddress> item2) {
        // Rows are matched by RecentAddress.equals, not by their text.
        return item1.entity.equals(item2.entity);
    }

    @Override
    public boolean areContentsTheSame(WrappedEntity<RecentAddress> oldItem, WrappedEntity<RecentAddress> newItem) {
        // Only the filter strings are compared, so a change to a field outside dataToFilter, such
        // as the note, does not count as a content change.
        return oldItem.dataToFilter.equals(newItem.dataToFilter);
    }

    @Override
    public String collectDataToFilter(RecentAddress address) {
        // Caption first, then the raw data, then an empty string. Example: favourite name "Home"
        // with caption "1 Main St" gives "Home 1 Main St", so typing either the name or the
        // address matches the row.
        String caption = address.getCaption() != null ? address.getCaption() : (address.data != null ? address.data : "");
        return isFavourite(address) ? address.favouriteName + " " + caption : caption;
    }

    /**
     * Favourites first, by name; then the recent addresses, the most used first.
     */
    @Override
    public int compare(WrappedEntity<RecentAddress> first, WrappedEntity<RecentAddress> second) {
        boolean firstFavourite = isFavourite(first.entity);
        boolean secondFavourite = isFavourite(second.entity);
        // A favourite against a plain address: the favourite always sorts first.
        if (firstFavourite != secondFavourite) {
            return firstFavourite ? -1 : 1;
        }
        if (firstFavourite) {
            // Two favourites: the names are compared ignoring case, so "home" sorts before
            // "Office". Equal names give 0 and no further tie-break.
            return first.entity.favouriteName.compareToIgnoreCase(second.entity.favouriteName);
        }
        // Two plain addresses: the higher usageCount comes first. A count of 5 sorts before a
        // count of 2.
        if (first.entity.usageCount != second.entity.usageCount) {
            return first.entity.usageCount > second.entity.usageCount ? -1 : 1;
        }
        // Equal counts fall back to the filter text, compared with case.
        return first.dataToFilter.compareTo(second.dataToFilter);
    }

    @Override
    public BaseItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Kept for onBindItemViewHolder, which has no parent to take a context from.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.layout__item_recent_address, parent, false);
        return new RecentItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(BaseItemViewHolder viewHolder, int dataPosition, int position) {
        final RecentAddress address = getDataItem(dataPosition).entity;
        final RecentItemViewHolder holder = (RecentItemViewHolder) viewHolder;
        final boolean favourite = isFavourite(address);

        holder.addressTypeImageView.setImageResource(favourite ? R.drawable.ic_my_addresses_favourite : R.drawable.ic_address_recent);
        holder.addressTypeImageView.setColorFilter(UiHelper.getCustomerTypeImageColor(customerType));
        // A favourite shows its name on top and the address in the note line, which is always
        // visible. A plain address shows the address on top and the note only when the note is not
        // blank.
        if (favourite) {
            holder.nameTextView.setText(address.favouriteName);
            holder.noteTextView.setText(new AddressSpannable(context, address));
            holder.noteTextView.setVisibility(View.VISIBLE);
        } else {
            holder.nameTextView.setText(new AddressSpannable(context, address));
            if (StringUtils.isBlank(address.note)) {
                holder.noteTextView.setVisibility(View.GONE);
            } else {
                holder.noteTextView.setText(address.note);
                holder.noteTextView.setVisibility(View.VISIBLE);
            }
        }

        // The old listener is removed before setChecked, so that checking a recycled holder does
        // not fire the listener of the row it showed before.
        holder.favouriteCheckBox.setOnCheckedChangeListener(null);
        holder.favouriteCheckBox.setCustomerType(customerType);
        holder.favouriteCheckBox.setChecked(favourite);
        holder.favouriteCheckBox.setVisibility(canSaveRecentAddressesRoute ? View.VISIBLE : View.GONE);
        // Captures this binding's address and favourite flag. Rebinding the holder replaces the
        // listener, so a click always acts on the row currently shown.
        holder.favouriteCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The star shows the stored state until the list is loaded again after the change.
                holder.favouriteCheckBox.setChecked(favourite);
                if (favouriteAddressActionListener == null) return;
                // The flag read at bind time decides the action: remove an existing favourite, or
                // create one from the recent address.
                if (favourite) {
                    Logger.INSTANCE.d("Recent address: remove favourite click");
                    favouriteAddressActionListener.onRemoveFavouriteAddress(address);
                } else {
                    Logger.INSTANCE.d("Recent address: create favourite click");
                    favouriteAddressActionListener.onCreateFavouriteAddress(address);
                }
            }
        });
    }

    /**
     * The type icon and the name view used in binding come from AddressItemViewHolder. This class
     * adds the note line and the star.
     */
    public static class RecentItemViewHolder extends AddressAdapter.AddressItemViewHolder {

        @FindView
        public CustomFontTextView noteTextView;

        @FindView
        public CircleCheckBox favouriteCheckBox;

        public RecentItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
