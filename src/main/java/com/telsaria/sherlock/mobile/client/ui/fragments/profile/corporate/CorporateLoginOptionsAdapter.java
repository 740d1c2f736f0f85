/*
 * Lists plain option strings through the hooks of BaseFilterAdapter. Each string is its own
 * entity, sort key, identity and search text. Every row gets the corporate icon tint, with the
 * query highlighted in the option text.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile.corporate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseFilterAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.WrappedEntity;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import org.brooth.androjeta.ui.FindView;

/**
 * The plain options of a corporate login field, sorted alphabetically; the searched text is shown
 * in bold.
 */
public class CorporateLoginOptionsAdapter extends BaseFilterAdapter<String> {

    public CorporateLoginOptionsAdapter(OnListItemSelectedListener<WrappedEntity<String>> listItemSelectedListener) {
        super(false, false, listItemSelectedListener);
    }

    @Override
    public int compare(WrappedEntity<String> o1, WrappedEntity<String> o2) {
        // Sorts ignoring case: "b" and "A" come out as "A", "b".
        return o1.entity.compareToIgnoreCase(o2.entity);
    }

    @Override
    public boolean areItemsTheSame(WrappedEntity<String> item1, WrappedEntity<String> item2) {
        // Identity is exact string equality. An edited option is therefore a different row, never
        // an in-place change.
        return item1.entity.equals(item2.entity);
    }

    @Override
    public boolean areContentsTheSame(WrappedEntity<String> oldItem, WrappedEntity<String> newItem) {
        // Same check as identity: two strings that are the same item always have the same
        // contents.
        return oldItem.entity.equals(newItem.entity);
    }

    @Override
    public String collectDataToFilter(String dataItem) {
        // The option text is its own search text, with nothing added.
        return dataItem;
    }

    @Override
    public BaseItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item__corporate_login_option, parent, false);
        return new OptionItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(BaseItemViewHolder viewHolder, int dataPosition, int position) {
        OptionItemViewHolder holder = (OptionItemViewHolder) viewHolder;
        // Tints the icon with the CORPORATE customer-type colour, as in the caller list.
        holder.iconImageView.setColorFilter(UiHelper.getCustomerTypeImageColor(CustomerType.CORPORATE));
        // The query is highlighted in the option text.
        holder.nameTextView.setText(UiHelper.highlightText(getDataItem(dataPosition).entity, filterQuery));
    }

    public static class OptionItemViewHolder extends BaseItemViewHolder {
        @FindView
        protected ImageView iconImageView;
        @FindView
        protected TextView nameTextView;

        public OptionItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
