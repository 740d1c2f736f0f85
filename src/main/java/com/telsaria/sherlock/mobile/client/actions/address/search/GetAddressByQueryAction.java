package com.telsaria.sherlock.mobile.client.actions.address.search;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.telsaria.china.orm.DbManager;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.address.BaseGetAddressListAction;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.rest.AddressRestService;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.AddressListResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.SearchAddressRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;

import java.sql.SQLException;
import java.util.List;

import org.brooth.jeta.inject.Inject;

/**
 * Searches addresses and places by text for a stop of the customer type, biased to the position
 * (when given) and the app's country. The results are stored as search results (ADDRESS_SEARCH
 * set) in place of the previous ones, so the place a chosen terminal belongs to can be found
 * there; the same search asked again (same customer type, stop type and text, kept in prefs) is
 * answered from them.
 */
public class GetAddressByQueryAction extends BaseGetAddressListAction<AddressListResponse> {

    public static final String LAST_QUERY_KEY = "ADDRESS_SEARCH_LAST_QUERY";

    @Inject
    protected SharedPreferences prefs;

    @Inject
    protected Context context;

    @Inject
    protected DbManager dbManager;

    private String query;
    private CustomerType customerType;
    private AddressSearchType addressSearchType;
    private LatLng position;

    public GetAddressByQueryAction(String query, CustomerType customerType, AddressSearchType addressSearchType,
                                   @Nullable LatLng position) {
        this.query = query;
        this.customerType = customerType;
        this.addressSearchType = addressSearchType;
        this.position = position;
    }

    @Override
    public AddressListResponse execute(ClientRestManager restManager) throws RestError {
        String searchKey = customerType + "|" + addressSearchType + "|" + query;
        try {
            if (searchKey.equals(prefs.getString(LAST_QUERY_KEY, null))) {
                List<Address> stored = getStoredAddresses(null, null, true);
                if (!stored.isEmpty()) {
                    return new AddressListResponse(stored);
                }
            }

            SearchAddressRequest request = new SearchAddressRequest();
            request.customerType = customerType;
            request.query = query;
            request.addressSearchType = addressSearchType;
            if (position != null) {
                request.latitude = position.latitude;
                request.longitude = position.longitude;
            }
            request.countryCode = context.getString(R.string.defaultCountryCode);
            AddressListResponse response = restManager.getService(AddressRestService.class).searchAddresses(request);

            if (response.status == ResponseStatus.OK) {
                deleteStoredAddresses(dbManager, null, null, true);
                response.addresses = storeAddresses(response.addresses, true);
                prefs.edit().putString(LAST_QUERY_KEY, searchKey).apply();
            }
            return response;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
