/*
 * Shows a list of berths given up front and turns a choice into the address. newInstance copies
 * the berths and the terminal name into the arguments. initAdapter hands the berths to the adapter
 * and onViewCreated sets the terminal name as the title, so nothing is loaded from the network. A
 * tap calls onAddressSelected directly, and a booking started from it picks its details screen
 * through the override at the end.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSource;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.ui.activities.ShipTerminalDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.WrappedEntity;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The berths (meeting points) of a cruise terminal (opened by the tag
 * CRUISE_TERMINAL_MEETING_POINTS_FRAGMENT with the berths as TERMINALS and the terminal's name as
 * title). A chosen berth is the address; a cruise pickup started from here goes on to the ship
 * details.
 */
@Producer
public class CruiseTerminalMeetingPointsFragment extends BaseAddressListModalFragment<AddressAdapter> {

    /**
     * Injected as a static member through the static block below; newInstance calls get on it, so
     * it must be set first.
     */
    @Inject
    protected static Provider<CruiseTerminalMeetingPointsFragment> provider;

    /**
     * Details screen for SHIP_TERMINAL and BERTH addresses, which the base mapping does not cover.
     */
    @Inject
    protected Class<? extends ShipTerminalDetailsActivity> shipTerminalDetailsActivityClass;

    static {
        MetaHelper.injectStatic(CruiseTerminalMeetingPointsFragment.class);
    }

    /**
     * @param terminals         the berths of the terminal
     * @param parentAddressName the terminal's name
     */
    public static CruiseTerminalMeetingPointsFragment newInstance(CustomerType customerType, AddressSearchType addressSearchType,
                                                                  List terminals, String parentAddressName) {
        CruiseTerminalMeetingPointsFragment fragment = provider.get();
        fragment.customerType = customerType;
        fragment.addressSearchType = addressSearchType;
        Bundle args = new Bundle();
        // Copying into an ArrayList gives putSerializable a Serializable list, and a null list
        // becomes empty. The raw List is not checked, so entries are only cast to Address when
        // they are used.
        args.putSerializable("TERMINALS", terminals != null ? new ArrayList<Address>(terminals) : new ArrayList<Address>());
        args.putString("PARENT_ADDRESS_NAME", parentAddressName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitleResId() {
        return R.string.cruiseTerminalMeetingPointsFragment_title;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is the bundle set in newInstance. A null name leaves the title set from
        // getTitleResId, because setTitleText ignores null.
        setTitleText(getArguments().getString("PARENT_ADDRESS_NAME"));
    }

    @Override
    @SuppressWarnings("unchecked")
    public AddressAdapter initAdapter() {
        AddressAdapter berthAdapter = new AddressAdapter(customerType, new OnListItemSelectedListener<WrappedEntity<Address>>() {
            @Override
            public void onItemSelected(WrappedEntity<Address> item) {
                Logger.INSTANCE.d("Berth selected");
                // No further load happens here: the berth itself is the address, returned to a
                // waiting caller or used to start a booking.
                onAddressSelected(item.entity);
            }
        });
        // Rows come from the arguments, so the base performLoadData, which does nothing, is not
        // overridden, and a recreated view reloads nothing.
        berthAdapter.setData((List<Address>) getArguments().getSerializable("TERMINALS"));
        return berthAdapter;
    }

    @Nullable
    @Override
    protected Class<? extends Activity> getDetailsActivityClass(Address address) {
        // Example: BERTH or SHIP_TERMINAL gives the ship details, and AIRPORT_MEETING_POINT falls
        // to the base and gets the flight details. Other sources give null, and startBooking then
        // only finishes the activity.
        if (address.source == AddressSource.SHIP_TERMINAL || address.source == AddressSource.BERTH) {
            return shipTerminalDetailsActivityClass;
        }
        return super.getDetailsActivityClass(address);
    }
}
