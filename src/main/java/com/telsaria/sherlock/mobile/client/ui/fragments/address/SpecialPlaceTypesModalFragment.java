/*
 * Lists the kinds of special places and opens the places of a tapped kind. performLoadData makes
 * one request for the kinds together with every place and meeting point. onLoaded keeps the
 * addresses in the places field and gives the kinds to the adapter. The row listener then passes
 * that whole places list to SpecialPlacesModalFragment, which picks out the entries of the chosen
 * kind.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.address.special_place.LoadSpecialPlaceFullAction;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.SpecialPlaceType;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.LoadSpecialPlacesResponse;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.WrappedEntity;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.ArrayList;

import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The kinds of special places (opened by the tag SPECIAL_PLACE_TYPES_FRAGMENT). All special
 * places and their meeting points are loaded at once; a chosen kind shows its places
 * (SpecialPlacesModalFragment) over this list.
 */
@Producer
public class SpecialPlaceTypesModalFragment extends BaseAddressListModalFragment<SpecialPlaceTypeAdapter> {

    @Inject
    protected static Provider<SpecialPlaceTypesModalFragment> provider;

    /**
     * The places and meeting points loaded with the kinds.
     */
    private ArrayList<Address> places = new ArrayList<>();

    static {
        MetaHelper.injectStatic(SpecialPlaceTypesModalFragment.class);
    }

    public static SpecialPlaceTypesModalFragment newInstance(CustomerType customerType, AddressSearchType addressSearchType) {
        SpecialPlaceTypesModalFragment fragment = provider.get();
        fragment.customerType = customerType;
        fragment.addressSearchType = addressSearchType;
        return fragment;
    }

    @Override
    public int getTitleResId() {
        return R.string.specialPlaceTypesModalFragment_title;
    }

    @Override
    public SpecialPlaceTypeAdapter initAdapter() {
        return new SpecialPlaceTypeAdapter(customerType, new OnListItemSelectedListener<WrappedEntity<SpecialPlaceType>>() {
            @Override
            public void onItemSelected(WrappedEntity<SpecialPlaceType> item) {
                Logger.INSTANCE.d("Special place type selected");
                // The full list is passed along unfiltered, because places and meeting points are
                // only split up by parentId in the next fragment.
                showNextFragment(SpecialPlacesModalFragment.newInstance(customerType, addressSearchType, item.entity, places));
            }
        });
    }

    @Override
    public void performLoadData() {
        load(new LoadCallback<LoadSpecialPlacesResponse>() {
            @Override
            public RestActionResult<LoadSpecialPlacesResponse> load() {
                return new ActionExecutor().execute(new LoadSpecialPlaceFullAction());
            }

            @Override
            public void onLoaded(LoadSpecialPlacesResponse response) {
                // Copied into an ArrayList because SpecialPlacesModalFragment.newInstance needs
                // that type for its arguments. A null list becomes an empty one.
                places = response.addresses != null ? new ArrayList<>(response.addresses) : new ArrayList<Address>();
                // A null kinds list gives an empty list rather than no data.
                adapter.setData(response.types != null ? response.types : new ArrayList<SpecialPlaceType>());
            }
        });
    }
}
