/*
 * Reads, without a server call, the customer type's available-address list that
 * LoadAvailableAddressListAction kept in the StorageBean under the key built by its getStorageKey,
 * so both classes must build that same key.
 */
package com.telsaria.sherlock.mobile.client.actions.address.book;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.app.utils.StorageBean;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.AddressListResponse;

import java.util.ArrayList;

import org.brooth.jeta.inject.Inject;

/**
 * The addresses the account proposes to the customer type, as LoadAvailableAddressListAction kept
 * them; an empty list when none were loaded.
 */
public class GetAvailableAddressListAction extends ClientRestAction<AddressListResponse> {

    @Inject
    protected StorageBean storageBean;

    private CustomerType customerType;

    public GetAvailableAddressListAction(CustomerType customerType) {
        this.customerType = customerType;
    }

    @Override
    public AddressListResponse execute(ClientRestManager restManager) throws RestError {
        // Neither the entry's age nor its language is checked here, unlike in
        // LoadAvailableAddressListAction.execute, so a list of any age is answered.
        LoadAvailableAddressListAction.AvailableAddresses stored = (LoadAvailableAddressListAction.AvailableAddresses)
                storageBean.retrieve(LoadAvailableAddressListAction.getStorageKey(customerType));
        // The list is copied so that a caller changing the answer leaves the kept entry as it was.
        return new AddressListResponse(stored != null ? new ArrayList<>(stored.addresses) : new ArrayList<Address>());
    }
}
