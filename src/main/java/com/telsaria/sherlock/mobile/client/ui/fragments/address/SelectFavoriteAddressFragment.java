/*
 * Shows the favourites allowed for the current stop in a modal list. newInstance stores the
 * customer type and search type directly in fields. initAdapter wires each row tap to
 * onAddressSelected. performLoadData runs two actions one after the other inside the base class's
 * load callback, and only the second action's result reaches onLoaded. onLoaded then hands global
 * and personal addresses to the adapter, which orders them itself.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.address.GetFavouriteAddressesAction;
import com.telsaria.sherlock.mobile.client.actions.address.book.LoadAllFavouriteAddressListAction;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.GetFavouriteAddressesResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.book.LoadFavouriteAddressesResponse;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.WrappedEntity;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The customer's favourite addresses allowed for the stop (opened by the tag
 * SELECT_FAVOURITE_ADDRESSES_FRAGMENT): loaded from the server, then read from the stored ones (so
 * the stored list shows when the server cannot be reached). A chosen favourite is the address.
 */
@Producer
public class SelectFavoriteAddressFragment extends BaseAddressListModalFragment<SelectFavoriteAddressAdapter> {

    @Inject
    protected static Provider<SelectFavoriteAddressFragment> provider;

    static {
        MetaHelper.injectStatic(SelectFavoriteAddressFragment.class);
    }

    public static SelectFavoriteAddressFragment newInstance(CustomerType customerType, AddressSearchType addressSearchType) {
        SelectFavoriteAddressFragment fragment = provider.get();
        // These values are set on fields, not in arguments, and later steps read them from those
        // fields.
        fragment.customerType = customerType;
        fragment.addressSearchType = addressSearchType;
        return fragment;
    }

    @Override
    public int getTitleResId() {
        return R.string.selectFavoriteAddressFragment_title;
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.selectFavoriteAddressFragment_emptyMessage);
    }

    @Override
    public SelectFavoriteAddressAdapter initAdapter() {
        return new SelectFavoriteAddressAdapter(customerType, new OnListItemSelectedListener<WrappedEntity<Address>>() {
            @Override
            public void onItemSelected(WrappedEntity<Address> item) {
                Logger.INSTANCE.d("Favourite address selected");
                onAddressSelected(item.entity);
            }
        });
    }

    @Override
    public void performLoadData() {
        load(new LoadCallback<GetFavouriteAddressesResponse>() {
            @Override
            public RestActionResult<GetFavouriteAddressesResponse> load() {
                ActionExecutor executor = new ActionExecutor();
                // The first action's result is only checked for failure. A null result or a failed
                // result is logged, and the flow goes on regardless.
                RestActionResult<LoadFavouriteAddressesResponse> loaded = executor.execute(new LoadAllFavouriteAddressListAction(customerType));
                if (loaded == null || !loaded.isSuccessful()) {
                    Logger.INSTANCE.w("Favourite addresses not loaded: the stored ones are shown");
                }
                // This second result is the one returned, so the list comes from
                // GetFavouriteAddressesAction whether or not the first action succeeded.
                return executor.execute(new GetFavouriteAddressesAction(customerType, addressSearchType));
            }

            @Override
            public void onLoaded(GetFavouriteAddressesResponse response) {
                // Either list may be null, and a null list is skipped rather than failing. The
                // order in which the lists are added does not decide the display order, because
                // the adapter's compare puts global addresses first.
                List<Address> addresses = new ArrayList<>();
                if (response.globalAddresses != null) {
                    addresses.addAll(response.globalAddresses);
                }
                if (response.myAddresses != null) {
                    addresses.addAll(response.myAddresses);
                }
                adapter.setData(addresses);
            }
        });
    }
}
