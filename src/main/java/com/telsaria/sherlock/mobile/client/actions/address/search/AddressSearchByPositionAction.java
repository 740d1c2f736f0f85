package com.telsaria.sherlock.mobile.client.actions.address.search;

import com.google.android.gms.maps.model.LatLng;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSource;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.rest.AddressRestService;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.AddressResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.SearchAddressByPositionRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;

import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;

/**
 * Finds the address at a map position (e.g. under the pin). When the server knows no address
 * there, the answer holds a new address at the position alone (source UNKNOWN, no caption), so the
 * position can still be used as a stop.
 */
public class AddressSearchByPositionAction extends ClientRestAction<AddressResponse> {

    @Inject
    protected Provider<Address> addressProvider;

    private LatLng position;
    private CustomerType customerType;

    public AddressSearchByPositionAction(LatLng position, CustomerType customerType) {
        this.position = position;
        this.customerType = customerType;
    }

    @Override
    public AddressResponse execute(ClientRestManager restManager) throws RestError {
        SearchAddressByPositionRequest request = new SearchAddressByPositionRequest();
        request.customerType = customerType;
        request.latitude = position.latitude;
        request.longitude = position.longitude;
        AddressResponse response = restManager.getService(AddressRestService.class).searchAddressByPosition(request);

        if (response.status == ResponseStatus.OK && response.address == null) {
            Address address = addressProvider.get();
            address.latitude = position.latitude;
            address.longitude = position.longitude;
            address.source = AddressSource.UNKNOWN;
            response.address = address;
        }
        return response;
    }
}
