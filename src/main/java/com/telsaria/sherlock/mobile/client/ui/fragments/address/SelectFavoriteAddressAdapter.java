/*
 * Extends the address list adapter for favourite addresses. isGlobal and getName read the
 * FavouriteAddress fields and give safe defaults for other Address types. compare, the filter text
 * and row binding are all built on those two helpers. The base class's filter text is kept and
 * prefixed with the name, so filtering and the final tie-break both see the name and the address.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress;
import com.telsaria.sherlock.mobile.client.ui.AddressSpannable;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.WrappedEntity;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;

import org.brooth.androjeta.ui.FindView;

/**
 * Rows of the customer's favourite addresses: the account's global ones first, then the
 * customer's own, each by name; the name over the address. The filter matches both.
 */
public class SelectFavoriteAddressAdapter extends AddressAdapter {

    public SelectFavoriteAddressAdapter(CustomerType customerType, OnListItemSelectedListener<WrappedEntity<Address>> listItemSelectedListener) {
        super(customerType, listItemSelectedListener);
    }

    private static boolean isGlobal(Address address) {
        // A null global flag, or an address that is not a FavouriteAddress, counts as not global.
        return address instanceof FavouriteAddress && Boolean.TRUE.equals(((FavouriteAddress) address).global);
    }

    private static String getName(Address address) {
        String name = address instanceof FavouriteAddress ? ((FavouriteAddress) address).favouriteName : null;
        // Gives "" instead of null, so the name can be compared and concatenated without a null
        // check. Unnamed addresses therefore sort before named ones within their group.
        return name != null ? name : "";
    }

    @Override
    public String collectDataToFilter(Address address) {
        // Example: a favourite named "Home" gives "Home " followed by the base filter text. An
        // unnamed address gives just a leading space before that text.
        return getName(address) + " " + super.collectDataToFilter(address);
    }

    @Override
    public int compare(WrappedEntity<Address> first, WrappedEntity<Address> second) {
        boolean firstGlobal = isGlobal(first.entity);
        boolean secondGlobal = isGlobal(second.entity);
        if (firstGlobal != secondGlobal) {
            // Global favourites always come first, whatever their names.
            return firstGlobal ? -1 : 1;
        }
        int byName = getName(first.entity).compareToIgnoreCase(getName(second.entity));
        // Names are compared without regard to case, so "home" and "Home" tie. The tie is then
        // broken by the full filter text, which is compared case-sensitively and includes the
        // address.
        return byName != 0 ? byName : first.dataToFilter.compareTo(second.dataToFilter);
    }

    @Override
    public BaseItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout__item_address, parent, false);
        return new FavouriteAddressItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(BaseItemViewHolder viewHolder, int dataPosition, int position) {
        Address address = getDataItem(dataPosition).entity;
        FavouriteAddressItemViewHolder holder = (FavouriteAddressItemViewHolder) viewHolder;
        int imageResId;
        if (isGlobal(address)) {
            imageResId = customerType == CustomerType.RETAIL
                    ? R.drawable.ic_my_addresses_global_individual : R.drawable.ic_my_addresses_global_corporate;
        } else {
            imageResId = R.drawable.ic_my_addresses_favourite;
        }
        holder.addressTypeImageView.setImageResource(imageResId);
        holder.addressTypeImageView.setColorFilter(UiHelper.getCustomerTypeImageColor(customerType));
        String name = getName(address);
        // The name line falls back to the address when there is no name. The note is hidden in
        // that case and shown again in the other branch, because a recycled holder may still carry
        // the previous row's visibility.
        if (name.isEmpty()) {
            holder.nameTextView.setText(new AddressSpannable(context, address));
            holder.noteTextView.setVisibility(View.GONE);
        } else {
            holder.nameTextView.setText(name);
            holder.noteTextView.setText(new AddressSpannable(context, address));
            holder.noteTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the same row layout as other addresses, plus a note line that holds the address under
     * the favourite's name.
     */
    public static class FavouriteAddressItemViewHolder extends AddressItemViewHolder {

        @FindView
        public CustomFontTextView noteTextView;

        public FavouriteAddressItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
