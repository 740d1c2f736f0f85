/*
 * Shows the airports as a list and turns a choice into an address, possibly by way of a terminal
 * list. performLoadData fills the adapter with the airport hierarchy. A row tap reaches
 * onAirportSelected, which runs a second load through the same base load method, so it cancels any
 * load still running. That load then either passes the airport to onAddressSelected or opens the
 * terminal list for a result. The ASAP flag travels in the arguments and is read only when the
 * arrival details intent is built.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.content.Intent;
import android.os.Bundle;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.address.airport.LoadAirportHierarchyAction;
import com.telsaria.sherlock.mobile.client.actions.address.airport.LoadAirportTerminalListAction;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSource;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.LoadRelatedAddressesResponse;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.WrappedEntity;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.ArrayList;

import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The airports (opened by the tag AIRPORTS_FRAGMENT). A chosen airport's terminals are loaded; an
 * airport with terminals opens the terminal list (TERMINALS_FRAGMENT), one without is itself the
 * address.
 */
@Producer
public class AirportsFragment extends BaseAddressListModalFragment<AddressAdapter> {

    /**
     * Filled through the static injection requested by the static block below; newInstance calls
     * get on it, so it must be set before the first newInstance call.
     */
    @Inject
    protected static Provider<AirportsFragment> provider;

    /**
     * Used by both loads, which call it from the background thread of the base load method.
     */
    @Inject
    protected ActionExecutor actionExecutor;

    static {
        MetaHelper.injectStatic(AirportsFragment.class);
    }

    /**
     * @param isAsapOnlyService the booking's service can only be booked for now: the flight
     *                          details then ask for no arrival time
     */
    public static AirportsFragment newInstance(CustomerType customerType, AddressSearchType addressSearchType,
                                               Boolean isAsapOnlyService) {
        // Each call goes through the ClientAppScope producer that the metacode installs. The two
        // fields are then set directly rather than through arguments, and the base class keeps
        // them across recreation with @Retain.
        AirportsFragment fragment = provider.get();
        fragment.customerType = customerType;
        fragment.addressSearchType = addressSearchType;
        Bundle args = new Bundle();
        // Boolean.TRUE.equals turns a null parameter into false, so the argument always holds a
        // plain true or false.
        args.putBoolean("IS_ASAP_ONLY_SERVICE", Boolean.TRUE.equals(isAsapOnlyService));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitleResId() {
        return R.string.airportsFragment_title;
    }

    @Override
    public AddressAdapter initAdapter() {
        return new AddressAdapter(customerType, new OnListItemSelectedListener<WrappedEntity<Address>>() {
            @Override
            public void onItemSelected(WrappedEntity<Address> item) {
                // item.entity is the Address of the tapped row.
                onAirportSelected(item.entity);
            }
        });
    }

    @Override
    public void performLoadData() {
        load(new LoadCallback<LoadRelatedAddressesResponse>() {
            @Override
            public RestActionResult<LoadRelatedAddressesResponse> load() {
                // Runs in the background; the base load first cancels any running task and hides
                // the list until onPostExecute.
                return actionExecutor.execute(new LoadAirportHierarchyAction());
            }

            @Override
            public void onLoaded(LoadRelatedAddressesResponse response) {
                // A null address list becomes an empty one, so the adapter is never handed null.
                adapter.setData(response.addresses != null ? response.addresses : new ArrayList<Address>());
            }
        });
    }

    private void onAirportSelected(final Address airport) {
        Logger.INSTANCE.d("Airport selected: load its terminals");
        // Because load cancels a running task first, tapping a second airport before its terminals
        // arrive drops the first request.
        load(new LoadCallback<LoadRelatedAddressesResponse>() {
            @Override
            public RestActionResult<LoadRelatedAddressesResponse> load() {
                // airport is final so this background callback can read its addressId.
                return actionExecutor.execute(new LoadAirportTerminalListAction(airport.addressId));
            }

            @Override
            public void onLoaded(LoadRelatedAddressesResponse response) {
                // Copying into a new ArrayList lets the list go into the intent as a Serializable
                // extra; a null list becomes empty.
                ArrayList<Address> places = response.addresses != null
                        ? new ArrayList<>(response.addresses) : new ArrayList<Address>();
                // Only the presence of one AIRPORT_TERMINAL entry matters, and the whole list,
                // entries of other sources included, is passed on. Example: [terminal, other]
                // gives true and both rows reach the next list, while [] or [other] gives false.
                boolean hasTerminals = false;
                for (Address place : places) {
                    if (place.source == AddressSource.AIRPORT_TERMINAL) {
                        hasTerminals = true;
                        break;
                    }
                }
                if (!hasTerminals) {
                    // With no terminal the airport itself is the address: it is returned as
                    // ADDRESS to a waiting caller, or a booking starts and its source picks the
                    // details screen.
                    onAddressSelected(airport);
                    return;
                }
                // Opens TERMINALS_FRAGMENT in a new BaseActionActivity for a result; the address
                // chosen there comes back to the base onActivityResult under
                // REQUEST_CODE_NEXT_LIST.
                Intent intent = createListIntent("TERMINALS_FRAGMENT");
                intent.putExtra("TERMINALS", places);
                intent.putExtra("PARENT_ADDRESS_NAME", airport.getCaption());
                openNextList(intent);
            }
        });
    }

    @Override
    protected void onPrepareDetailsIntent(Intent intent) {
        // Called from startBooking, which also runs after a terminal comes back from the next
        // list, so the flag reaches the flight details either way; missing arguments count as
        // false.
        intent.putExtra("IS_ASAP_ONLY_SERVICE", getArguments() != null && getArguments().getBoolean("IS_ASAP_ONLY_SERVICE"));
    }
}
