/*
 * Serves each customer type's available-address list from a StorageBean entry when that entry is
 * fresh and in the current language; otherwise it asks the server and replaces the entry. The
 * entry is an AvailableAddresses object keyed by getStorageKey, which
 * GetAvailableAddressListAction reads with the same key.
 */
package com.telsaria.sherlock.mobile.client.actions.address.book;

import android.content.res.Resources;

import com.telsaria.china.app.TimeProvider;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.app.utils.StorageBean;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.rest.AddressRestService;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.AddressListResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.book.AddressBookRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;

import java.util.ArrayList;
import java.util.List;

import org.brooth.jeta.inject.Inject;

/**
 * Loads the addresses the account proposes to the customer type and keeps them in the
 * StorageBean (read back by GetAvailableAddressListAction). A list loaded less than
 * {@link #MAX_AGE_MS} ago in the current language is answered again without a call.
 */
public class LoadAvailableAddressListAction extends ClientRestAction<AddressListResponse> {

    /**
     * Five minutes: 5 × 60 × 1000 = 300,000 ms.
     */
    public static final long MAX_AGE_MS = 5 * 60 * 1000L;

    private static final String STORAGE_KEY_PREFIX = "AVAILABLE_ADDRESSES_";

    @Inject
    protected Resources resources;

    @Inject
    protected TimeProvider timeProvider;

    @Inject
    protected StorageBean storageBean;

    private CustomerType customerType;

    public LoadAvailableAddressListAction(CustomerType customerType) {
        this.customerType = customerType;
    }

    /**
     * The StorageBean key of the customer type's list.
     */
    public static String getStorageKey(CustomerType customerType) {
        return STORAGE_KEY_PREFIX + customerType.getId();
    }

    @Override
    public AddressListResponse execute(ClientRestManager restManager) throws RestError {
        // The current locale's language tag is part of the freshness test, so a list loaded before
        // the user switches language is loaded again.
        String language = resources.getConfiguration().locale.toLanguageTag();
        long now = timeProvider.currentTimeMillis();

        AvailableAddresses stored = (AvailableAddresses) storageBean.retrieve(getStorageKey(customerType));
        // The age must lie in [0, MAX_AGE_MS). Loaded at 1,000,000 with now at 1,200,000 gives
        // 200,000 ms, which is fresh; now at 1,400,000 gives 400,000, which is stale. A now
        // earlier than the load time, as with a clock set back, also forces a new load.
        if (stored != null && language.equals(stored.language)
                && now >= stored.loadedTime && now - stored.loadedTime < MAX_AGE_MS) {
            // A copy is answered so the kept list cannot be changed through the response.
            return new AddressListResponse(new ArrayList<>(stored.addresses));
        }

        AddressBookRequest request = new AddressBookRequest();
        request.customerType = customerType;
        AddressListResponse response = restManager.getService(AddressRestService.class).loadAvailableAddresses(request);

        // Only an OK answer replaces the entry; any other status leaves the previous entry in
        // place, and the response is returned either way.
        if (response.status == ResponseStatus.OK) {
            AvailableAddresses available = new AvailableAddresses();
            available.addresses = response.addresses != null ? new ArrayList<>(response.addresses) : new ArrayList<Address>();
            // The time taken before the call is stored, so the age counts from when the request
            // started.
            available.loadedTime = now;
            available.language = language;
            storageBean.store(getStorageKey(customerType), available);
        }
        return response;
    }

    /**
     * A customer type's list as kept in the StorageBean.
     */
    public static class AvailableAddresses {
        public List<Address> addresses;
        public long loadedTime;
        public String language;
    }
}
