/*
 * Lists the meeting points of one special place and treats a tapped point as the chosen address.
 * newInstance puts the place and its points in the arguments and the two types in fields.
 * onViewCreated titles the screen with the place. initAdapter fills the adapter straight from the
 * arguments, so there is no server load here.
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
 * The meeting points of a special place, over the list of places; a chosen one is the address.
 */
@Producer
public class SpecialPlaceMeetingPointsModalFragment extends BaseAddressListModalFragment<AddressAdapter> {

    @Inject
    protected static Provider<SpecialPlaceMeetingPointsModalFragment> provider;

    static {
        MetaHelper.injectStatic(SpecialPlaceMeetingPointsModalFragment.class);
    }

    public static SpecialPlaceMeetingPointsModalFragment newInstance(CustomerType customerType, AddressSearchType addressSearchType,
                                                                     Address place, ArrayList<Address> meetingPoints) {
        SpecialPlaceMeetingPointsModalFragment fragment = provider.get();
        fragment.customerType = customerType;
        fragment.addressSearchType = addressSearchType;
        Bundle args = new Bundle();
        args.putSerializable("PLACE", place);
        // The list must be an ArrayList so it can be stored as a Serializable. initAdapter reads
        // it back from here.
        args.putSerializable("MEETING_POINTS", meetingPoints);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitleResId() {
        return R.string.specialPlaceMeetingPointsModalFragment_title;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Address place = (Address) getArguments().getSerializable("PLACE");
        // Without a place, the title stays the one from getTitleResId.
        if (place != null) {
            setTitleText(place.getCaption());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public AddressAdapter initAdapter() {
        AddressAdapter meetingPointAdapter = new AddressAdapter(customerType, new OnListItemSelectedListener<WrappedEntity<Address>>() {
            @Override
            public void onItemSelected(WrappedEntity<Address> item) {
                Logger.INSTANCE.d("Special place meeting point selected");
                onAddressSelected(item.entity);
            }
        });
        // The cast is unchecked because getSerializable returns only a Serializable. The data is
        // set here at creation, not through performLoadData.
        meetingPointAdapter.setData((List<Address>) getArguments().getSerializable("MEETING_POINTS"));
        return meetingPointAdapter;
    }
}
