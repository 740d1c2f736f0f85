/*
 * Row adapter for special place kinds. It reuses the address row layout and holder, and shows only
 * an icon tinted for the customer type and the kind's name. The name, or "" when the name is null,
 * serves as the filter text, the sort key and the content check.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.SpecialPlaceType;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseFilterAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.WrappedEntity;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import org.brooth.jeta.inject.Inject;

/**
 * Rows of the kinds of special places, by name; the filter matches the name.
 */
public class SpecialPlaceTypeAdapter extends BaseFilterAdapter<SpecialPlaceType> {

    @Inject
    protected Context context;

    protected CustomerType customerType;

    public SpecialPlaceTypeAdapter(CustomerType customerType, OnListItemSelectedListener<WrappedEntity<SpecialPlaceType>> listItemSelectedListener) {
        super(false, false, listItemSelectedListener);
        this.customerType = customerType;
    }

    @Override
    public boolean areItemsTheSame(WrappedEntity<SpecialPlaceType> item1, WrappedEntity<SpecialPlaceType> item2) {
        // Rows are matched by the entity's equals, so a kind stays the same item even when its
        // name changes.
        return item1.entity.equals(item2.entity);
    }

    @Override
    public boolean areContentsTheSame(WrappedEntity<SpecialPlaceType> oldItem, WrappedEntity<SpecialPlaceType> newItem) {
        // Contents are compared by the filter text, which is just the name, so a renamed kind
        // counts as changed.
        return oldItem.dataToFilter.equals(newItem.dataToFilter);
    }

    @Override
    public String collectDataToFilter(SpecialPlaceType type) {
        // A null name becomes "", so compare and the filter never meet null.
        return type.name != null ? type.name : "";
    }

    @Override
    public int compare(WrappedEntity<SpecialPlaceType> first, WrappedEntity<SpecialPlaceType> second) {
        // The comparison is case-sensitive, so all upper-case names sort before lower-case ones.
        // For example, "Zoo" comes before "airport".
        return first.dataToFilter.compareTo(second.dataToFilter);
    }

    @Override
    public BaseItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout__item_address, parent, false);
        return new AddressAdapter.AddressItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(BaseItemViewHolder viewHolder, int dataPosition, int position) {
        SpecialPlaceType type = getDataItem(dataPosition).entity;
        AddressAdapter.AddressItemViewHolder holder = (AddressAdapter.AddressItemViewHolder) viewHolder;
        // Every kind gets the same icon; only its tint varies with the customer type.
        holder.addressTypeImageView.setImageResource(R.drawable.ic_address_special_place);
        holder.addressTypeImageView.setColorFilter(UiHelper.getCustomerTypeImageColor(customerType));
        holder.nameTextView.setText(type.name);
    }
}
