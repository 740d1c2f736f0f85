/*
 * Lists the addresses of the phone's contacts, loaded through LoadAddressContactBookAction, in an
 * AddressAdapter whose caption puts the contact's name above the address. Selecting a row passes
 * the address to onAddressSelected, and startBooking hands it on to the main screen.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.content.Intent;
import android.text.SpannableStringBuilder;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.address.LoadAddressContactBookAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.AddressListResponse;
import com.telsaria.sherlock.mobile.client.ui.activities.MainActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.WrappedEntity;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.ArrayList;

import org.brooth.jeta.inject.Inject;

/**
 * The postal addresses of the phone's contacts (opened by the tag ADDRESS_CONTACT_BOOK_FRAGMENT;
 * needs the READ_CONTACTS permission): each row the contact's name and address. A chosen address
 * goes back to the screen waiting for it; opened on its own, the address becomes the drop-off on
 * the main screen.
 */
public class AddressContactBookModalFragment extends BaseAddressListModalFragment<AddressAdapter> {

    @Inject
    protected Class<? extends MainActivity> mainActivityClass;

    public static AddressContactBookModalFragment newInstance(CustomerType customerType) {
        // Built with new and given only the customer type, which the adapter below uses for its
        // icon tint.
        AddressContactBookModalFragment fragment = new AddressContactBookModalFragment();
        fragment.customerType = customerType;
        return fragment;
    }

    @Override
    public int getTitleResId() {
        return R.string.addressContactBookModalFragment_title;
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.addressContactBookModalFragment_emptyMessage);
    }

    @Override
    public AddressAdapter initAdapter() {
        return new AddressAdapter(customerType, new OnListItemSelectedListener<WrappedEntity<Address>>() {
            @Override
            public void onItemSelected(WrappedEntity<Address> item) {
                Logger.INSTANCE.d("Contact address selected");
                // Only the entity is passed on; the wrapper and its filter text stay in the list.
                onAddressSelected(item.entity);
            }
        }) {
            /**
             * The contact's name, then the address.
             */
            @Override
            public CharSequence getAddressText(Address address) {
                CharSequence text = super.getAddressText(address);
                // A blank name leaves just the address, with no empty first line.
                if (StringUtils.isBlank(address.data)) {
                    return text;
                }
                // AddressAdapter takes its filter text from getAddressText, so the name also
                // becomes part of the filter and comparison text, and a query can match a
                // contact's name. Example: the name Ann and the address text Main St give Ann, a
                // line break, then Main St.
                return new SpannableStringBuilder(address.data).append('\n').append(text);
            }
        };
    }

    @Override
    public void performLoadData() {
        load(new LoadCallback<AddressListResponse>() {
            @Override
            public RestActionResult<AddressListResponse> load() {
                // Runs the action and returns its result for the base fragment to handle.
                return new ActionExecutor().execute(new LoadAddressContactBookAction());
            }

            @Override
            public void onLoaded(AddressListResponse response) {
                // A null address list becomes an empty one, because setData walks the list and
                // would throw on null.
                adapter.setData(response.addresses != null ? response.addresses : new ArrayList<Address>());
            }
        });
    }

    /**
     * Opened on its own: the main screen gets the contact's address as its drop-off.
     */
    @Override
    protected void startBooking(Address address) {
        Intent intent = new Intent(getActivity(), mainActivityClass);
        intent.putExtra("CUSTOMER_TYPE", customerType);
        intent.putExtra("DROP_ADDRESS", address);
        // CLEAR_TOP brings an existing main screen to the front and closes the screens above it in
        // its task. SINGLE_TOP lets that instance take the intent through onNewIntent instead of
        // being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // Ends the hosting activity once the main screen has been started.
        getActivity().finish();
    }
}
