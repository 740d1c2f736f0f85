/*
 * Lists train stations fetched from the server and, for a chosen station, fetches its meeting
 * points to decide between ending the search and opening the meeting-point list. performLoadData
 * runs LoadTrainStationHierarchyAction through the base load helper and fills the adapter. A
 * selection starts a second load with LoadTrainStationMPsListAction for that station's addressId.
 * Both loads use a LoadCallback: load() runs the action, and onLoaded handles the response. The
 * ASAP-only flag from the arguments is passed on to the details screen in onPrepareDetailsIntent.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.content.Intent;
import android.os.Bundle;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.address.train_station.LoadTrainStationHierarchyAction;
import com.telsaria.sherlock.mobile.client.actions.address.train_station.LoadTrainStationMPsListAction;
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
 * The train stations (opened by the tag TRAIN_STATIONS_FRAGMENT). A chosen station's meeting
 * points are loaded; a station with meeting points opens their list (MEETING_POINTS_FRAGMENT), a
 * pickup having to name one; a station without is itself the address.
 */
@Producer
public class TrainStationsFragment extends BaseAddressListModalFragment<AddressAdapter> {

    /**
     * Installed by the static injection below. newInstance calls get() on it, so it must be set
     * before the first call.
     */
    @Inject
    protected static Provider<TrainStationsFragment> provider;

    /**
     * Set by the metacode's inject only for a ChinaAppScope. Both the station load and the
     * meeting-point load run their actions through it.
     */
    @Inject
    protected ActionExecutor actionExecutor;

    static {
        MetaHelper.injectStatic(TrainStationsFragment.class);
    }

    /**
     * @param isAsapOnlyService the booking's service can only be booked for now: the train details
     *                          then ask for no arrival time
     */
    public static TrainStationsFragment newInstance(CustomerType customerType, AddressSearchType addressSearchType,
                                                    Boolean isAsapOnlyService) {
        TrainStationsFragment fragment = provider.get();
        fragment.customerType = customerType;
        fragment.addressSearchType = addressSearchType;
        Bundle args = new Bundle();
        // Boolean.TRUE.equals turns a null argument into false, so the bundle always holds a
        // definite true or false.
        args.putBoolean("IS_ASAP_ONLY_SERVICE", Boolean.TRUE.equals(isAsapOnlyService));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitleResId() {
        return R.string.trainStationsFragment_title;
    }

    @Override
    public AddressAdapter initAdapter() {
        // The adapter starts without data and is filled only in performLoadData's onLoaded.
        return new AddressAdapter(customerType, new OnListItemSelectedListener<WrappedEntity<Address>>() {
            @Override
            public void onItemSelected(WrappedEntity<Address> item) {
                onStationSelected(item.entity);
            }
        });
    }

    @Override
    public void performLoadData() {
        load(new LoadCallback<LoadRelatedAddressesResponse>() {
            @Override
            public RestActionResult<LoadRelatedAddressesResponse> load() {
                return actionExecutor.execute(new LoadTrainStationHierarchyAction());
            }

            @Override
            public void onLoaded(LoadRelatedAddressesResponse response) {
                // A null address list is replaced by an empty one before it reaches the adapter.
                adapter.setData(response.addresses != null ? response.addresses : new ArrayList<Address>());
            }
        });
    }

    /**
     * Declared final because the anonymous callback below captures it, both for the request and as
     * the address to return.
     */
    private void onStationSelected(final Address station) {
        Logger.INSTANCE.d("Train station selected: load its meeting points");
        load(new LoadCallback<LoadRelatedAddressesResponse>() {
            @Override
            public RestActionResult<LoadRelatedAddressesResponse> load() {
                // The meeting points are requested by the station's addressId.
                return actionExecutor.execute(new LoadTrainStationMPsListAction(station.addressId));
            }

            @Override
            public void onLoaded(LoadRelatedAddressesResponse response) {
                ArrayList<Address> meetingPoints = new ArrayList<>();
                if (response.addresses != null) {
                    for (Address place : response.addresses) {
                        // Only TRAIN_MEETING_POINT entries count. Example: a response with two
                        // meeting points and one other address gives a list of two, and the
                        // meeting-point list opens.
                        if (place.source == AddressSource.TRAIN_MEETING_POINT) {
                            meetingPoints.add(place);
                        }
                    }
                }
                // No meeting points, from either an empty or a null response list, means the
                // station itself is the chosen address.
                if (meetingPoints.isEmpty()) {
                    onAddressSelected(station);
                    return;
                }
                Intent intent = createListIntent("MEETING_POINTS_FRAGMENT");
                intent.putExtra("ADDRESS", station);
                intent.putExtra("MEETING_POINTS", meetingPoints);
                // A meeting point must be chosen only for PICKUP searches.
                intent.putExtra("MEETING_POINT_REQUIRED", addressSearchType == AddressSearchType.PICKUP);
                openNextList(intent);
            }
        });
    }

    @Override
    protected void onPrepareDetailsIntent(Intent intent) {
        // Reads the flag stored by newInstance. Missing arguments give false instead of failing.
        intent.putExtra("IS_ASAP_ONLY_SERVICE", getArguments() != null && getArguments().getBoolean("IS_ASAP_ONLY_SERVICE"));
    }
}
