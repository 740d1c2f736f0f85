/*
 * Lists an airport's terminals, all taken from the places the caller passes in, and decides for
 * each chosen terminal whether to show its meeting points or return the terminal as the address.
 * newInstance copies the places into the argument bundle. initAdapter filters them down to
 * terminals for display. onTerminalSelected filters the same bundle list again for meeting points
 * whose parentId equals the terminal's addressId. All follow-up goes through base-class calls:
 * onAddressSelected ends the search, and createListIntent with openNextList pushes the
 * meeting-point list. Arguments must be set before the view or adapter is built, because both read
 * getArguments() without a null check.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.content.Intent;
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
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.WrappedEntity;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The terminals of an airport (opened by the tag TERMINALS_FRAGMENT with the airport's places:
 * its terminals and their meeting points, and its name as title). A terminal with meeting points
 * opens their list (MEETING_POINTS_FRAGMENT), a pickup having to name one; a terminal without is
 * itself the address.
 */
@Producer
public class TerminalsFragment extends BaseAddressListModalFragment<AddressAdapter> {

    /**
     * Filled by the static injection below. newInstance calls get() on it, so it must be installed
     * before the first newInstance.
     */
    @Inject
    protected static Provider<TerminalsFragment> provider;

    static {
        // Runs once when the class is loaded, asking MetaHelper to fill the static provider before
        // any factory call can use it.
        MetaHelper.injectStatic(TerminalsFragment.class);
    }

    /**
     * @param terminals         the airport's places (terminals and meeting points)
     * @param parentAddressName the airport's name
     */
    public static TerminalsFragment newInstance(CustomerType customerType, AddressSearchType addressSearchType,
                                                List terminals, String parentAddressName) {
        // The instance comes from the provider, not the constructor. customerType and
        // addressSearchType are set as plain fields, while the places and title go into the
        // bundle.
        TerminalsFragment fragment = provider.get();
        fragment.customerType = customerType;
        fragment.addressSearchType = addressSearchType;
        Bundle args = new Bundle();
        // The caller's list is copied into a new ArrayList, which is what the bundle stores. A
        // null list becomes an empty one, so getPlaces never returns null and the adapter shows no
        // terminals.
        args.putSerializable("TERMINALS", terminals != null ? new ArrayList<Address>(terminals) : new ArrayList<Address>());
        args.putString("PARENT_ADDRESS_NAME", parentAddressName);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    private List<Address> getPlaces() {
        // Returns the list stored by newInstance. Both initAdapter and onTerminalSelected filter
        // this same list.
        return (List<Address>) getArguments().getSerializable("TERMINALS");
    }

    @Override
    public int getTitleResId() {
        return R.string.terminalsFragment_title;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After the base view setup, the visible title is set to the airport name passed to
        // newInstance.
        setTitleText(getArguments().getString("PARENT_ADDRESS_NAME"));
    }

    @Override
    public AddressAdapter initAdapter() {
        // A tapped row is unwrapped to its Address and sent to onTerminalSelected.
        AddressAdapter terminalAdapter = new AddressAdapter(customerType, new OnListItemSelectedListener<WrappedEntity<Address>>() {
            @Override
            public void onItemSelected(WrappedEntity<Address> item) {
                onTerminalSelected(item.entity);
            }
        }) {
            /**
             * A terminal is named without its airport ("Terminal 5").
             */
            @Override
            public CharSequence getAddressText(Address address) {
                // A null caption falls back to the base adapter's text, so
                // getTerminalNormalizedCaption is only called when a caption exists.
                return address.getCaption() != null ? Address.getTerminalNormalizedCaption(address) : super.getAddressText(address);
            }
        };
        // Only AIRPORT_TERMINAL places are shown. Meeting points in the same list stay out of the
        // adapter and are used only on selection.
        List<Address> terminals = new ArrayList<>();
        for (Address place : getPlaces()) {
            if (place.source == AddressSource.AIRPORT_TERMINAL) {
                terminals.add(place);
            }
        }
        terminalAdapter.setData(terminals);
        return terminalAdapter;
    }

    /**
     * Finds the chosen terminal's meeting points in the argument list and either ends the search
     * with the terminal or opens the meeting-point list.
     */
    private void onTerminalSelected(Address terminal) {
        ArrayList<Address> meetingPoints = new ArrayList<>();
        for (Address place : getPlaces()) {
            // Matches by parent id. Example: a terminal with addressId 7, and meeting points with
            // parentId 7 and 9, yields only the first. A terminal with a null addressId matches
            // nothing and is returned directly.
            if (place.source == AddressSource.AIRPORT_MEETING_POINT && terminal.addressId != null
                    && terminal.addressId.equals(place.parentId)) {
                meetingPoints.add(place);
            }
        }
        // With no matching meeting points, the terminal itself is the chosen address and no
        // further list opens.
        if (meetingPoints.isEmpty()) {
            Logger.INSTANCE.d("Terminal selected");
            onAddressSelected(terminal);
            return;
        }
        Logger.INSTANCE.d("Terminal selected: open its meeting points");
        Intent intent = createListIntent("MEETING_POINTS_FRAGMENT");
        // The next list receives the terminal itself plus its filtered meeting points.
        intent.putExtra("ADDRESS", terminal);
        intent.putExtra("MEETING_POINTS", meetingPoints);
        // A meeting point is required only for PICKUP searches. For any other search type it stays
        // optional.
        intent.putExtra("MEETING_POINT_REQUIRED", addressSearchType == AddressSearchType.PICKUP);
        openNextList(intent);
    }
}
