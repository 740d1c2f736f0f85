/*
 * Lists Contact entities for the caller choice through the hooks of BaseFilterAdapter. Name, phone
 * and email may each be null. Every hook passes them through nullToEmpty, so sorting, list updates
 * and search treat a missing value as an empty string. In each row the phone and email lines are
 * hidden when empty, the phone is shown in full-number form, and the parts that match the query
 * are highlighted.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile.corporate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.PhoneNumberUtils;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseFilterAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.WrappedEntity;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import org.brooth.androjeta.ui.FindView;

/**
 * The callers of a corporate account (the CALLER field's contacts) with their phone and email,
 * sorted by name. The search matches the name, phone and email.
 */
public class CorporateLoginCallerOptionsAdapter extends BaseFilterAdapter<Contact> {

    public CorporateLoginCallerOptionsAdapter(OnListItemSelectedListener<WrappedEntity<Contact>> listItemSelectedListener) {
        super(false, false, listItemSelectedListener);
    }

    /**
     * Turns null into "", so the string calls below never fail on a missing field.
     */
    private static String nullToEmpty(String value) {
        return value != null ? value : "";
    }

    @Override
    public int compare(WrappedEntity<Contact> o1, WrappedEntity<Contact> o2) {
        // Sorts by name, ignoring case. A null name counts as "" and so sorts first: null against
        // "Anna" compares "" with "Anna" and gives a negative result.
        return nullToEmpty(o1.entity.name).compareToIgnoreCase(nullToEmpty(o2.entity.name));
    }

    @Override
    public boolean areItemsTheSame(WrappedEntity<Contact> item1, WrappedEntity<Contact> item2) {
        // Identity depends on Contact.equals.
        return item1.entity.equals(item2.entity);
    }

    @Override
    public boolean areContentsTheSame(WrappedEntity<Contact> oldItem, WrappedEntity<Contact> newItem) {
        // A row's contents count as unchanged only when name, phone and email all match, with null
        // equal to "".
        return nullToEmpty(oldItem.entity.name).equals(nullToEmpty(newItem.entity.name))
                && nullToEmpty(oldItem.entity.phone).equals(nullToEmpty(newItem.entity.phone))
                && nullToEmpty(oldItem.entity.email).equals(nullToEmpty(newItem.entity.email));
    }

    @Override
    public String collectDataToFilter(Contact dataItem) {
        // The search text uses the phone as stored, while the row shows it through getFullNumber.
        // A query therefore matches the stored form, which may differ from the text shown on
        // screen.
        return nullToEmpty(dataItem.name) + " " + nullToEmpty(dataItem.phone) + " " + nullToEmpty(dataItem.email);
    }

    @Override
    public BaseItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item__corporate_login_caller_option, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(BaseItemViewHolder viewHolder, int dataPosition, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        Contact contact = getDataItem(dataPosition).entity;

        // Tints the icon with the CORPORATE customer-type colour.
        holder.iconImageView.setColorFilter(UiHelper.getCustomerTypeImageColor(CustomerType.CORPORATE));
        holder.callerNameTextView.setText(UiHelper.highlightText(contact.name, filterQuery));
        // The phone is formatted only when it is non-empty. Otherwise null is passed on, and
        // bindOptionalText hides the line.
        bindOptionalText(holder.callerPhoneTextView,
                StringUtils.isNotEmpty(contact.phone) ? PhoneNumberUtils.getFullNumber(contact.phone) : null);
        bindOptionalText(holder.callerEmailTextView, contact.email);
    }

    private void bindOptionalText(TextView textView, String value) {
        // Both branches set visibility because view holders are recycled. A line hidden for one
        // contact must be made visible again when the holder shows a contact that has that value.
        if (StringUtils.isNotEmpty(value)) {
            textView.setText(UiHelper.highlightText(value, filterQuery));
            textView.setVisibility(View.VISIBLE);
        } else {
            // GONE also removes the line's space, so the row shrinks.
            textView.setVisibility(View.GONE);
        }
    }

    public static class ViewHolder extends BaseItemViewHolder {
        @FindView
        protected TextView callerNameTextView;
        @FindView
        protected TextView callerPhoneTextView;
        @FindView
        protected ImageView iconImageView;
        @FindView
        protected TextView callerEmailTextView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
