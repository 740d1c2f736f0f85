/*
 * Shows airlines as filterable rows, sorted by a "name code" text that also serves as the filter
 * text and as the content check for redraws. Rows are bound from the wrapped entity, and the code
 * view is hidden when an airline has no code.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Airline;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseFilterAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseRecyclerAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.WrappedEntity;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

/**
 * Rows of airlines by name, each with its code; the filter matches name and code.
 */
public class AirlineAdapter extends BaseFilterAdapter<Airline> {

    @Inject
    protected Context context;

    protected CustomerType customerType;

    public AirlineAdapter(CustomerType customerType, OnListItemSelectedListener<WrappedEntity<Airline>> listItemSelectedListener) {
        super(false, false, listItemSelectedListener);
        this.customerType = customerType;
    }

    @Override
    public boolean areItemsTheSame(WrappedEntity<Airline> item1, WrappedEntity<Airline> item2) {
        // Throws NullPointerException when the first wrapper's entity is null.
        return item1.entity.equals(item2.entity);
    }

    @Override
    public boolean areContentsTheSame(WrappedEntity<Airline> oldItem, WrappedEntity<Airline> newItem) {
        // A change of name or code makes the row redraw.
        return oldItem.dataToFilter.equals(newItem.dataToFilter);
    }

    @Override
    public String collectDataToFilter(Airline airline) {
        // A missing part becomes empty but the space stays. Example: name Alpha Air with code AA
        // gives "Alpha Air AA"; with no code it gives "Alpha Air ".
        return (airline.name != null ? airline.name : "") + " " + (airline.code != null ? airline.code : "");
    }

    @Override
    public int compare(WrappedEntity<Airline> first, WrappedEntity<Airline> second) {
        // Plain String order on the filter text, so airlines sort by name and, where names are
        // equal, by code.
        return first.dataToFilter.compareTo(second.dataToFilter);
    }

    @Override
    public BaseItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout__item_airline, parent, false);
        return new AirlineItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(BaseItemViewHolder viewHolder, int dataPosition, int position) {
        Airline airline = getDataItem(dataPosition).entity;
        AirlineItemViewHolder holder = (AirlineItemViewHolder) viewHolder;
        // The tint is reapplied on each bind because holders are reused.
        holder.iconImageView.setColorFilter(UiHelper.getCustomerTypeImageColor(customerType));
        holder.nameTextView.setText(airline.name);
        holder.codeTextView.setText(airline.code);
        // Set both ways because a reused holder may still carry the previous row's visibility.
        holder.codeTextView.setVisibility(airline.code != null ? View.VISIBLE : View.GONE);
    }

    public static class AirlineItemViewHolder extends BaseRecyclerAdapter.BaseItemViewHolder {

        @FindView
        public TextView codeTextView;

        @FindView
        public ImageView iconImageView;

        @FindView
        public TextView nameTextView;

        public AirlineItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
