/*
 * Shows a list of customer types, one row per type, each row named, coloured and tinted by its own
 * type and checked only when it equals the selected type. The constructor copies the given list
 * into a new list for the base adapter and keeps the selected type and the listener.
 * onCreateItemViewHolder inflates a row and wraps it in the nested ViewHolder.
 * onBindItemViewHolder looks the item up by its data position and fills that holder.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseRecyclerAdapter;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

import org.brooth.androjeta.ui.FindView;

/**
 * The customer types (accounts) a booking can be made for, the current one checked and each name
 * in its customer type's colour.
 */
public class SelectCustomerTypeAdapter extends BaseRecyclerAdapter<CustomerType> {

    /**
     * The type shown as current. It is compared with == in binding, which matches enum constants;
     * null leaves every row unchecked.
     */
    protected CustomerType selectedCustomerType;

    public SelectCustomerTypeAdapter(CustomerType selectedCustomerType, List<CustomerType> customerTypes,
                                     OnListItemSelectedListener<CustomerType> itemSelectedListener) {
        // The copy means later changes to the caller's list do not change the rows shown.
        super(new ArrayList<CustomerType>(customerTypes), false, false, itemSelectedListener);
        this.selectedCustomerType = selectedCustomerType;
    }

    @Override
    public BaseItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout__item_customer_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(BaseItemViewHolder baseHolder, int dataPosition, int position) {
        ViewHolder holder = (ViewHolder) baseHolder;
        CustomerType customerType = getDataItem(dataPosition);

        // Any type other than CORPORATE, including a type added later, gets the individual label.
        holder.nameTextView.setText(customerType == CustomerType.CORPORATE
                ? R.string.selectCustomerTypeFragment_corporate
                : R.string.selectCustomerTypeFragment_individual);
        holder.nameTextView.setTextColor(UiHelper.getCustomerTypePrimaryColor(customerType));
        holder.checkImageView.setColorFilter(UiHelper.getCustomerTypeImageColor(customerType));
        // INVISIBLE rather than GONE keeps the check's space, so names stay aligned whether or not
        // a row is checked.
        holder.checkImageView.setVisibility(customerType == selectedCustomerType ? View.VISIBLE : View.INVISIBLE);
    }

    public static class ViewHolder extends BaseItemViewHolder {
        @FindView
        protected ImageView checkImageView;
        @FindView
        protected TextView nameTextView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
