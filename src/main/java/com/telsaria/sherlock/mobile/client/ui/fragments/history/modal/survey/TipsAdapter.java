/*
 * Shows each tip amount as a row with a check circle. A zero amount is labelled with the "none"
 * string, and any other amount is formatted in the price's currency by
 * TipsModalFragment.formatTip. The checked row is the one whose amount equals the stored tip, or
 * the zero row when no tip is stored yet.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.survey;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Price;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseRecyclerAdapter;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;
import com.telsaria.sherlock.mobile.client.ui.views.CircleCheckBox;

import java.util.List;

import org.brooth.androjeta.ui.FindView;

/**
 * The tips to choose from (0 for no tip), the chosen one checked. A tap picks a tip.
 */
public class TipsAdapter extends BaseRecyclerAdapter<Double> {

    private final CustomerType customerType;
    @Nullable
    private final Price price;
    @Nullable
    private final Double selectedTip;

    /**
     * selectedTip is null when nothing is stored yet. price may be null and is passed to formatTip
     * as it is.
     */
    public TipsAdapter(List<Double> tips, @Nullable Double selectedTip, CustomerType customerType, @Nullable Price price,
                       OnListItemSelectedListener<Double> listItemSelectedListener) {
        super(tips, false, false, listItemSelectedListener);
        this.selectedTip = selectedTip;
        this.customerType = customerType;
        this.price = price;
    }

    @Override
    public BaseItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout__item_tip, parent, false));
    }

    @Override
    public void onBindItemViewHolder(BaseItemViewHolder viewHolder, int dataPosition, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        Double tip = getDataItem(dataPosition);
        // The comparison with 0 unboxes the Double, so 0.0 is the only value that gets the "none"
        // label.
        holder.textView.setText(tip == 0
                ? holder.itemView.getContext().getString(R.string.surveyModalFragment_tip_none)
                : TipsModalFragment.formatTip(tip, price));
        holder.checkBox.setCustomerType(customerType);
        // Example with amounts 0, 1 and 2. With nothing stored, only the 0 row is checked. With
        // 2.0 stored, Double.equals matches the 2.0 row alone.
        boolean selected = selectedTip == null ? tip == 0 : selectedTip.equals(tip);
        holder.checkBox.setChecked(selected);
        // The circle only shows the state and takes no touch itself, so the tap lands on the row.
        holder.checkBox.setClickable(false);
    }

    public static class ViewHolder extends BaseItemViewHolder {
        @FindView
        protected CircleCheckBox checkBox;
        @FindView
        protected TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
