/*
 * Shows addresses as filterable rows, each with an icon for the kind of place, tinted for the
 * customer type, and the address text. setData records where each address sits in the given list
 * before handing the list to the parent. compare then ranks rows by that index and falls back to
 * the text when an address was not in the last list given. The text from getAddressText is used in
 * three places: the shown caption, the filter text and the content check for redraws. A subclass
 * that overrides getAddressText therefore changes all three.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.ui.AddressSpannable;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseFilterAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseRecyclerAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.WrappedEntity;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

/**
 * Rows of addresses (places, search results, contacts' addresses): an icon of the kind of place
 * and the address text. The rows keep the order the list was given in; the filter matches the
 * address text.
 */
public class AddressAdapter extends BaseFilterAdapter<Address> {

    @Inject
    protected Context context;

    /**
     * Sets the tint colour of every row's icon; it is set once, in the constructor.
     */
    protected CustomerType customerType;

    /**
     * Position of each given address in the list as given, the order the rows are shown in.
     */
    private final Map<Address, Integer> order = new IdentityHashMap<>();

    public AddressAdapter(CustomerType customerType, OnListItemSelectedListener<WrappedEntity<Address>> listItemSelectedListener) {
        super(false, false, listItemSelectedListener);
        this.customerType = customerType;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setData(List data) {
        // Cleared first so that indexes from an earlier list cannot rank the rows of this one.
        order.clear();
        for (int i = 0; i < data.size(); i++) {
            // The map is keyed by identity, not equals, so only the very instances given here find
            // an index. Each element must be an Address or the cast throws, and an instance given
            // twice keeps its last index. Example: given [B, A], the map holds B to 0 and A to 1.
            order.put((Address) data.get(i), i);
        }
        // The indexes are in place before the parent receives the list.
        super.setData(data);
    }

    @Override
    public boolean areItemsTheSame(WrappedEntity<Address> item1, WrappedEntity<Address> item2) {
        // Throws NullPointerException when the first wrapper's entity is null.
        return item1.entity.equals(item2.entity);
    }

    @Override
    public boolean areContentsTheSame(WrappedEntity<Address> oldItem, WrappedEntity<Address> newItem) {
        // Two rows with equal entities but different text, such as a renamed place, count as
        // changed and are redrawn.
        return oldItem.dataToFilter.equals(newItem.dataToFilter);
    }

    @Override
    public String collectDataToFilter(Address address) {
        return getAddressText(address).toString();
    }

    @Override
    public int compare(WrappedEntity<Address> first, WrappedEntity<Address> second) {
        // Continuing the example, comparing A with B looks up 1 and 0.
        Integer firstIndex = order.get(first.entity);
        Integer secondIndex = order.get(second.entity);
        if (firstIndex != null && secondIndex != null) {
            // 1 compared with 0 is positive, so B ranks before A, as in the given list.
            return firstIndex.compareTo(secondIndex);
        }
        // Used when either entity was not in the last list given, for example an equal but
        // distinct instance; plain text order then decides.
        return first.dataToFilter.compareTo(second.dataToFilter);
    }

    @Override
    public BaseItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout__item_address, parent, false);
        return new AddressItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(BaseItemViewHolder viewHolder, int dataPosition, int position) {
        Address address = getDataItem(dataPosition).entity;
        AddressItemViewHolder holder = (AddressItemViewHolder) viewHolder;
        // The icon and tint are set on every bind because holders are reused for other rows.
        holder.addressTypeImageView.setImageResource(getAddressTypeImageResId(address));
        holder.addressTypeImageView.setColorFilter(UiHelper.getCustomerTypeImageColor(customerType));
        holder.nameTextView.setText(getAddressText(address));
    }

    /**
     * The text of an address row: its caption (what3words addresses with their coloured prefix).
     */
    public CharSequence getAddressText(Address address) {
        // Builds a new spannable on each call, which happens on every bind and for every filter
        // text.
        return new AddressSpannable(context, address);
    }

    /**
     * The icon of the kind of place the address is.
     */
    @DrawableRes
    public static int getAddressTypeImageResId(Address address) {
        // A switch on a null enum throws NullPointerException, so a missing source is handled here
        // first.
        if (address.source == null) {
            return R.drawable.ic_address_pin;
        }
        switch (address.source) {
            case AIRPORT:
            case AIRPORT_TERMINAL:
            case AIRPORT_MEETING_POINT:
                return R.drawable.ic_address_airport;
            case TRAIN:
            case TRAIN_MEETING_POINT:
                return R.drawable.ic_address_train;
            case SHIP_TERMINAL:
            case BERTH:
                return R.drawable.ic_address_ship;
            case SPECIAL_PLACE:
            case MEETING_POINT:
                return R.drawable.ic_address_special_place;
            case ADDRESS_BOOK:
                return R.drawable.ic_contacts;
            // Any source not listed above gets the generic pin.
            default:
                return R.drawable.ic_address_pin;
        }
    }

    public static class AddressItemViewHolder extends BaseRecyclerAdapter.BaseItemViewHolder {

        @FindView
        public ImageView addressTypeImageView;

        @FindView
        public TextView nameTextView;

        public AddressItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
