/*
 * The base filter adapter wraps each contact in WrappedEntity and keeps the filter query. This
 * subclass supplies the text to search, the ordering, and the diff checks that decide whether a
 * row is moved or redrawn. A bound row shows the name and phone with the query highlighted, and
 * the phone line is hidden when blank. Matching and sorting come from ContactTexts, so the contact
 * lists of the booking screens behave the same. The customer type only tints the row icon.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseFilterAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.WrappedEntity;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.Objects;

import org.brooth.androjeta.ui.FindView;

/**
 * Rows of the phone's contacts, sorted by name: the name and the phone number, with the text of
 * the search query shown in bold. Filtering matches the name and the phone number.
 */
public class ContactAdapter extends BaseFilterAdapter<Contact> {

    protected CustomerType customerType;

    public ContactAdapter(CustomerType customerType, OnListItemSelectedListener<WrappedEntity<Contact>> itemSelectedListener) {
        super(false, false, itemSelectedListener);
        this.customerType = customerType;
    }

    @Override
    public boolean areItemsTheSame(WrappedEntity<Contact> item1, WrappedEntity<Contact> item2) {
        // Identity is decided by WrappedEntity.equals, not by the contact's fields.
        return item1.equals(item2);
    }

    @Override
    public boolean areContentsTheSame(WrappedEntity<Contact> oldItem, WrappedEntity<Contact> newItem) {
        // Compares name, phone and email null-safely. A change to any of them, even the email the
        // row does not show, redraws the row.
        return Objects.equals(oldItem.entity.name, newItem.entity.name)
                && Objects.equals(oldItem.entity.phone, newItem.entity.phone)
                && Objects.equals(oldItem.entity.email, newItem.entity.email);
    }

    @Override
    public String collectDataToFilter(Contact contact) {
        // The email is part of the searchable text even though the row does not display it.
        return ContactTexts.filterText(contact);
    }

    @Override
    public int compare(WrappedEntity<Contact> o1, WrappedEntity<Contact> o2) {
        // Contacts without a name sort after named ones, and ties are broken by phone number.
        return ContactTexts.compareByName(o1.entity, o2.entity);
    }

    @Override
    public BaseItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout__item_contact, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(BaseItemViewHolder baseHolder, int dataPosition, int position) {
        ViewHolder holder = (ViewHolder) baseHolder;
        // The contact is looked up by dataPosition, not by the adapter position the row occupies.
        Contact contact = getDataItem(dataPosition).entity;

        // filterQuery comes from the base adapter, so the highlight follows the current search.
        holder.nameTextView.setText(UiHelper.highlightText(contact.name, filterQuery));
        holder.phoneTextView.setText(UiHelper.highlightText(contact.phone, filterQuery));
        // Visibility is set both ways because rows are reused: a row that was hidden for a contact
        // without a phone must become visible again.
        holder.phoneTextView.setVisibility(StringUtils.isBlank(contact.phone) ? View.GONE : View.VISIBLE);
        holder.iconImageView.setColorFilter(UiHelper.getCustomerTypeImageColor(customerType));
    }

    public static class ViewHolder extends BaseItemViewHolder {
        @FindView
        protected TextView nameTextView;
        @FindView
        protected ImageView iconImageView;
        @FindView
        protected TextView phoneTextView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
