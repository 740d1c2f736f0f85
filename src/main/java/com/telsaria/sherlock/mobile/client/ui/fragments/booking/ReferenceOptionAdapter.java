/*
 * Shows a list of string options as radio buttons. The button whose string equals currentValue is
 * checked, and each label highlights filterQuery. The list starts empty. A click unchecks the
 * button last bound with currentValue and hands the clicked string to the item-selected listener.
 * customerType and currentValue are saved and restored through ReferenceOptionAdapter_Metacode,
 * while filterQuery is not kept.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseRecyclerAdapter;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontRadioButton;

import java.util.ArrayList;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;

public class ReferenceOptionAdapter extends BaseRecyclerAdapter<String> {

    @Retain
    protected CustomerType customerType;
    @Retain
    protected String currentValue;
    /**
     * Starts as an empty string, so labels are highlighted against "" until setFilterQuery is
     * called.
     */
    protected String filterQuery = "";
    /**
     * The button of the row most recently bound with currentValue. Because holders are recycled,
     * this is whichever view last showed that value.
     */
    private CustomFontRadioButton currentValueRadioButton;

    public ReferenceOptionAdapter(CustomerType customerType, String currentValue, OnListItemSelectedListener<String> itemSelectedListener) {
        super(new ArrayList<String>(), false, false, itemSelectedListener);
        this.customerType = customerType;
        this.currentValue = currentValue;
    }

    @Override
    public BaseItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout__item_reference_option, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindItemViewHolder(BaseItemViewHolder baseHolder, int position, int viewType) {
        final ViewHolder holder = (ViewHolder) baseHolder;
        String value = data.get(position);
        if (value != null) {
            holder.radioButton.setText(UiHelper.highlightText(value, filterQuery));
            holder.radioButton.setCustomerType(customerType);

            if (value.equals(currentValue)) {
                currentValueRadioButton = holder.radioButton;
                holder.radioButton.setChecked(true);
            } else {
                holder.radioButton.setChecked(false);
            }
            // The clicked string is looked up through getDataPosition(false) when the click
            // happens, not taken from the position captured at bind time. Neither currentValue nor
            // currentValueRadioButton is changed here.
            holder.radioButton.setOnClickListener(new OnOneClickAdapter() {
                @Override
                public void onOneClick(View view) {
                    Logger.INSTANCE.d("Reference option radio button click");
                    if (currentValueRadioButton != null) {
                        currentValueRadioButton.setChecked(false);
                    }
                    listItemSelectedListener.onItemSelected(data.get(holder.getDataPosition(false)));
                }
            });
        }
    }

    /**
     * Only stores the query. Rows that are already bound keep their old highlighting until they
     * are bound again.
     */
    public void setFilterQuery(String filterQuery) {
        this.filterQuery = filterQuery;
    }

    /**
     * radioButton is filled by ReferenceOptionAdapter_ViewHolder_Metacode from the
     * viewHolder_radioButton id.
     */
    public static class ViewHolder extends BaseItemViewHolder {
        @FindView
        protected CustomFontRadioButton radioButton;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
