/*
 * Shows the cruise terminals and turns a choice into an address, possibly by way of a berth list.
 * performLoadData fills the adapter with the terminal hierarchy. A tap runs a second load of that
 * terminal's berths through the base load, which cancels any running load. That load keeps only
 * BERTH entries and then either passes the terminal itself to onAddressSelected or opens the berth
 * list for a result. A berth coming back is handled by the base onActivityResult, whose booking
 * path uses this class's details mapping.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.address.ship_terminal.LoadBerthListAction;
import com.telsaria.sherlock.mobile.client.actions.address.ship_terminal.LoadShipTerminalHierarchyAction;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSource;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.LoadRelatedAddressesResponse;
import com.telsaria.sherlock.mobile.client.ui.activities.ShipTerminalDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.WrappedEntity;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.ArrayList;

import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The cruise terminals (opened by the tag CRUISE_TERMINALS_FRAGMENT). A chosen terminal's berths
 * are loaded; a terminal with berths opens their list (CRUISE_TERMINAL_MEETING_POINTS_FRAGMENT),
 * one without is itself the address. A cruise pickup started from here goes on to the ship
 * details.
 */
@Producer
public class CruiseTerminalsFragment extends BaseAddressListModalFragment<AddressAdapter> {

    @Inject
    protected static Provider<CruiseTerminalsFragment> provider;

    /**
     * Used by both loads, which call it from the background thread of the base load method.
     */
    @Inject
    protected ActionExecutor actionExecutor;

    /**
     * Screen for SHIP_TERMINAL and BERTH pickups; the base class maps only airport and train
     * sources.
     */
    @Inject
    protected Class<? extends ShipTerminalDetailsActivity> shipTerminalDetailsActivityClass;

    static {
        MetaHelper.injectStatic(CruiseTerminalsFragment.class);
    }

    /**
     * Unlike the airport list, no arguments bundle is set, and onPrepareDetailsIntent is left to
     * the base, which adds no extra.
     */
    public static CruiseTerminalsFragment newInstance(CustomerType customerType, AddressSearchType addressSearchType) {
        CruiseTerminalsFragment fragment = provider.get();
        fragment.customerType = customerType;
        fragment.addressSearchType = addressSearchType;
        return fragment;
    }

    @Override
    public int getTitleResId() {
        return R.string.cruiseTerminalsFragment_title;
    }

    @Override
    public AddressAdapter initAdapter() {
        return new AddressAdapter(customerType, new OnListItemSelectedListener<WrappedEntity<Address>>() {
            @Override
            public void onItemSelected(WrappedEntity<Address> item) {
                onTerminalSelected(item.entity);
            }
        });
    }

    @Override
    public void performLoadData() {
        load(new LoadCallback<LoadRelatedAddressesResponse>() {
            @Override
            public RestActionResult<LoadRelatedAddressesResponse> load() {
                return actionExecutor.execute(new LoadShipTerminalHierarchyAction());
            }

            @Override
            public void onLoaded(LoadRelatedAddressesResponse response) {
                // A null list becomes empty, so the adapter is never handed null.
                adapter.setData(response.addresses != null ? response.addresses : new ArrayList<Address>());
            }
        });
    }

    private void onTerminalSelected(final Address terminal) {
        Logger.INSTANCE.d("Cruise terminal selected: load its berths");
        // Tapping another terminal while its berths are still loading cancels the earlier request,
        // because load cancels first.
        load(new LoadCallback<LoadRelatedAddressesResponse>() {
            @Override
            public RestActionResult<LoadRelatedAddressesResponse> load() {
                // terminal is final so this background call can read its addressId.
                return actionExecutor.execute(new LoadBerthListAction(terminal.addressId));
            }

            @Override
            public void onLoaded(LoadRelatedAddressesResponse response) {
                // Keeps only BERTH entries. Example: [BERTH a, SHIP_TERMINAL b, BERTH c] gives [a,
                // c], while [SHIP_TERMINAL b] or a null list gives none.
                ArrayList<Address> berths = new ArrayList<>();
                if (response.addresses != null) {
                    for (Address place : response.addresses) {
                        if (place.source == AddressSource.BERTH) {
                            berths.add(place);
                        }
                    }
                }
                if (berths.isEmpty()) {
                    // Without berths the terminal itself is the address: it is returned as ADDRESS
                    // to a waiting caller, or a booking starts from it with the ship details.
                    onAddressSelected(terminal);
                    return;
                }
                Intent intent = createListIntent("CRUISE_TERMINAL_MEETING_POINTS_FRAGMENT");
                // TERMINALS and PARENT_ADDRESS_NAME are the same keys that
                // CruiseTerminalMeetingPointsFragment.newInstance stores in its arguments for its
                // rows and title.
                intent.putExtra("TERMINALS", berths);
                intent.putExtra("PARENT_ADDRESS_NAME", terminal.getCaption());
                // The berth chosen in the next list returns here through onActivityResult; a
                // booking started then goes through this class's getDetailsActivityClass, so a
                // berth still reaches the ship details.
                openNextList(intent);
            }
        });
    }

    @Nullable
    @Override
    protected Class<? extends Activity> getDetailsActivityClass(Address address) {
        // SHIP_TERMINAL or BERTH go to the ship details, and other sources use the base mapping.
        // For example, an AIRPORT source gets the flight details, while an unmapped source gets
        // null, and startBooking then only finishes the activity.
        if (address.source == AddressSource.SHIP_TERMINAL || address.source == AddressSource.BERTH) {
            return shipTerminalDetailsActivityClass;
        }
        return super.getDetailsActivityClass(address);
    }
}
