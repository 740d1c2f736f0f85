/*
 * Binds Contact rows for a filterable single-choice list: name, phone and e-mail with the filter
 * query highlighted, and a radio button on the contact passed in. Filtering and sorting go through
 * ContactTexts, shared with the passenger adapter. Taps reach the listener that the constructor
 * hands to the base adapter.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseFilterAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.WrappedEntity;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontRadioButton;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;

import java.util.Objects;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

/**
 * Rows of the contacts a caller can be chosen from: name, phone and e-mail, with a radio button
 * checked on the contact chosen so far. Tapping a row picks that contact.
 */
public class AvailableContactAdapter extends BaseFilterAdapter<Contact> {

    /**
     * Used only to inflate rows, so it must be injected before the first view holder is created.
     */
    @Inject
    protected Context context;

    protected CustomerType customerType;
    /**
     * The contact chosen so far; its row is checked.
     */
    protected Contact selectedContact;

    public AvailableContactAdapter(CustomerType customerType, Contact selectedContact,
                                   OnListItemSelectedListener<WrappedEntity<Contact>> itemSelectedListener) {
        // The item listener goes straight to the base adapter; nothing here changes
        // selectedContact afterwards, so the checked row stays the one given at construction.
        super(false, false, itemSelectedListener);
        this.customerType = customerType;
        this.selectedContact = selectedContact;
    }

    @Override
    public boolean areItemsTheSame(WrappedEntity<Contact> item1, WrappedEntity<Contact> item2) {
        return item1.equals(item2);
    }

    @Override
    public boolean areContentsTheSame(WrappedEntity<Contact> oldItem, WrappedEntity<Contact> newItem) {
        // Only name, phone and e-mail count as content, compared null-safely, so changes to other
        // Contact fields do not rebind a row.
        return Objects.equals(oldItem.entity.name, newItem.entity.name)
                && Objects.equals(oldItem.entity.phone, newItem.entity.phone)
                && Objects.equals(oldItem.entity.email, newItem.entity.email);
    }

    @Override
    public String collectDataToFilter(Contact contact) {
        return ContactTexts.filterText(contact);
    }

    @Override
    public int compare(WrappedEntity<Contact> o1, WrappedEntity<Contact> o2) {
        return ContactTexts.compareByName(o1.entity, o2.entity);
    }

    @Override
    public BaseItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout__item_available_contact, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(BaseItemViewHolder baseHolder, int dataPosition, int position) {
        ViewHolder holder = (ViewHolder) baseHolder;
        Contact contact = getDataItem(dataPosition).entity;

        // The name is always set; phone and e-mail go through setTextOrHide and may be hidden.
        holder.nameTextView.setText(UiHelper.highlightText(contact.name, filterQuery));
        setTextOrHide(holder.phoneTextView, contact.phone);
        setTextOrHide(holder.emailTextView, contact.email);

        holder.radioButton.setCustomerType(customerType);
        // With a null selectedContact no row is checked, since equals(null) is false.
        holder.radioButton.setChecked(contact.equals(selectedContact));
    }

    private void setTextOrHide(CustomFontTextView textView, String text) {
        // The text is set even when blank, and then visibility decides: blank text, null included,
        // hides the view, so a recycled row is reset either way.
        textView.setText(UiHelper.highlightText(text, filterQuery));
        textView.setVisibility(StringUtils.isBlank(text) ? View.GONE : View.VISIBLE);
    }

    public static class ViewHolder extends BaseItemViewHolder {
        @FindView
        protected CustomFontTextView nameTextView;
        @FindView
        protected CustomFontTextView phoneTextView;
        @FindView
        protected CustomFontTextView emailTextView;
        @FindView
        protected CustomFontRadioButton radioButton;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
