/*
 * Shows found addresses as rows. Each row has an icon for the address type tinted by customer
 * type, a formatted title and an optional subtitle. The adapter starts with an empty list; data
 * arrives through BaseRecyclerAdapter.setData, and taps go to the listener passed in.
 * onCreateItemViewHolder inflates a row into a MyAddressItemViewHolder, and onBindItemViewHolder
 * fills its views from the item at dataPosition.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.ui.AddressSpannable;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseRecyclerAdapter;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.ArrayList;

import org.brooth.androjeta.ui.FindView;

/**
 * Rows of the addresses found by name on a favourite address's screen, in the order the server
 * gave them: the kind of place, the address and, when it says more, its details.
 */
public class MyAddressSearchByNameAdapter extends BaseRecyclerAdapter<Address> {

    /**
     * Fixed for the adapter's life and used only for the icon tint.
     */
    private final CustomerType customerType;

    public MyAddressSearchByNameAdapter(CustomerType customerType, OnListItemSelectedListener<Address> listItemSelectedListener) {
        // Begins with an empty list of its own; the caller replaces it through setData.
        super(new ArrayList<Address>(), false, false, listItemSelectedListener);
        this.customerType = customerType;
    }

    @Override
    public BaseItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout__item_my_address_search, parent, false);
        return new MyAddressItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(BaseItemViewHolder viewHolder, int dataPosition, int position) {
        // Data is read by dataPosition, not by the adapter position, which is passed separately.
        Address address = getDataItem(dataPosition);
        MyAddressItemViewHolder holder = (MyAddressItemViewHolder) viewHolder;
        holder.iconImageView.setImageResource(AddressAdapter.getAddressTypeImageResId(address));
        holder.iconImageView.setColorFilter(UiHelper.getCustomerTypeImageColor(customerType));
        holder.titleTextView.setText(new AddressSpannable(holder.itemView.getContext(), address));
        String caption = address.getCaption();
        // The subtitle is hidden when data is blank or repeats the caption. For example, data
        // "Central Station" with caption "Central Station" is hidden, while data "Platform 2,
        // north exit" is shown. Visibility is set in both branches because recycled rows keep the
        // previous row's state.
        if (StringUtils.isBlank(address.data) || address.data.equals(caption)) {
            holder.subtitleTextView.setVisibility(View.GONE);
        } else {
            holder.subtitleTextView.setText(address.data);
            holder.subtitleTextView.setVisibility(View.VISIBLE);
        }
    }

    public static class MyAddressItemViewHolder extends BaseRecyclerAdapter.BaseItemViewHolder {

        @FindView
        public ImageView iconImageView;

        @FindView
        public TextView titleTextView;

        @FindView
        public TextView subtitleTextView;

        public MyAddressItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
