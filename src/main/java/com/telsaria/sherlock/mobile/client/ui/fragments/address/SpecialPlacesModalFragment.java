/*
 * Shows the special places of one kind and handles a tap on a place. The kind is kept in a
 * retained field, and the full list of places and meeting points travels in the arguments;
 * getPlaces reads it back for both filters. initAdapter keeps the SPECIAL_PLACE entries whose
 * parentId is the kind's id. onPlaceSelected keeps the MEETING_POINT entries whose parentId is the
 * place's addressId, and it either returns the place or opens its meeting points.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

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
import com.telsaria.sherlock.mobile.client.orm.entity.SpecialPlaceType;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.WrappedEntity;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

import org.brooth.androjeta.retain.Retain;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The special places of one kind, over the list of kinds. A place with meeting points shows them
 * (SpecialPlaceMeetingPointsModalFragment); one without is itself the address.
 */
@Producer
public class SpecialPlacesModalFragment extends BaseAddressListModalFragment<AddressAdapter> {

    @Inject
    protected static Provider<SpecialPlacesModalFragment> provider;

    @Retain
    protected SpecialPlaceType specialPlaceType;

    static {
        MetaHelper.injectStatic(SpecialPlacesModalFragment.class);
    }

    /**
     * @param places all special places and meeting points (the places of the kind are picked out)
     */
    public static SpecialPlacesModalFragment newInstance(CustomerType customerType, AddressSearchType addressSearchType,
                                                         SpecialPlaceType specialPlaceType, ArrayList<Address> places) {
        SpecialPlacesModalFragment fragment = provider.get();
        fragment.customerType = customerType;
        fragment.addressSearchType = addressSearchType;
        fragment.specialPlaceType = specialPlaceType;
        Bundle args = new Bundle();
        args.putSerializable("PLACES", places);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    private List<Address> getPlaces() {
        // The cast is unchecked because getSerializable returns only a Serializable. Both the
        // place filter and the meeting point filter scan this same list.
        return (List<Address>) getArguments().getSerializable("PLACES");
    }

    @Override
    public int getTitleResId() {
        return R.string.specialPlacesModalFragment_title;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The kind's name replaces the title from getTitleResId.
        setTitleText(specialPlaceType.name);
    }

    @Override
    public AddressAdapter initAdapter() {
        AddressAdapter placeAdapter = new AddressAdapter(customerType, new OnListItemSelectedListener<WrappedEntity<Address>>() {
            @Override
            public void onItemSelected(WrappedEntity<Address> item) {
                onPlaceSelected(item.entity);
            }
        });
        List<Address> placesOfType = new ArrayList<>();
        for (Address place : getPlaces()) {
            // A place is listed only when its source is SPECIAL_PLACE and its parentId equals the
            // kind's id. A kind with a null id therefore lists no places.
            if (place.source == AddressSource.SPECIAL_PLACE && specialPlaceType.id != null
                    && specialPlaceType.id.equals(place.parentId)) {
                placesOfType.add(place);
            }
        }
        placeAdapter.setData(placesOfType);
        return placeAdapter;
    }

    private void onPlaceSelected(Address place) {
        ArrayList<Address> meetingPoints = new ArrayList<>();
        for (Address candidate : getPlaces()) {
            // A meeting point belongs to a place when its source is MEETING_POINT and its parentId
            // equals the place's addressId. Example: for a place with addressId 7, two entries
            // with parentId 7 give a list of two points. A place with a null addressId gets no
            // meeting points.
            if (candidate.source == AddressSource.MEETING_POINT && place.addressId != null
                    && place.addressId.equals(candidate.parentId)) {
                meetingPoints.add(candidate);
            }
        }
        // A place with no meeting points is chosen at once. Otherwise the customer must go on and
        // pick one of its points, which then becomes the address.
        if (meetingPoints.isEmpty()) {
            Logger.INSTANCE.d("Special place selected");
            onAddressSelected(place);
        } else {
            Logger.INSTANCE.d("Special place selected: show its meeting points");
            showNextFragment(SpecialPlaceMeetingPointsModalFragment.newInstance(customerType, addressSearchType, place, meetingPoints));
        }
    }
}
