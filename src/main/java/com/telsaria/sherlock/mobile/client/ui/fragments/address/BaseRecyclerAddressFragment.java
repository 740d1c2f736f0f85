package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseRecyclerFragment;

import org.brooth.androjeta.retain.Retain;

/**
 * Base of the address lists: a list of addresses for the customer type and the stop (pickup,
 * drop-off or intermediate stop) an address is being chosen for. Both are kept across recreation.
 *
 * @param <A> the adapter type of the list.
 */
public abstract class BaseRecyclerAddressFragment<A extends RecyclerView.Adapter> extends BaseRecyclerFragment<A> {

    @Retain
    protected CustomerType customerType;

    /**
     * The stop the address is chosen for; null where the list is not tied to a stop.
     */
    @Retain
    protected AddressSearchType addressSearchType;

    public CustomerType getCustomerType() {
        return customerType;
    }

    public AddressSearchType getAddressSearchType() {
        return addressSearchType;
    }
}
