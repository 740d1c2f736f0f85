package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.os.ChinaAsyncTask;
import com.telsaria.sherlock.mobile.client.actions.address.book.GetRecentAddressListAction;
import com.telsaria.sherlock.mobile.client.actions.address.book.LoadRecentAddressListAction;
import com.telsaria.sherlock.mobile.client.actions.settings.GetSystemSettingsAction;
import com.telsaria.sherlock.mobile.client.app.utils.AddressesRestrictionsHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;
import com.telsaria.sherlock.mobile.client.orm.entity.RecentAddress;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.AddressesRestrictions;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.SystemSettings;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.book.GetRecentAddressResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.book.LoadRecentAddressesResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.WrappedEntity;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnFavouriteAddressActionListener;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnSelectAddressOptionListener;

import java.util.ArrayList;
import java.util.List;

import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The list of the select-address screen when nothing is typed: the other ways of choosing the
 * address and the customer's favourite and recent addresses (SelectAddressAdapter). The stored
 * addresses show at once; the list is then loaded from the server and shown again.
 * <p>
 * The host activity receives the choices: it implements {@link Host}.
 */
@Producer
public class SelectAddressFragment extends BaseRecyclerAddressFragment<SelectAddressAdapter> {

    @Inject
    protected ActionExecutor actionExecutor;

    @Inject
    protected MetaFactory factory;

    @Inject
    protected static Provider<SelectAddressFragment> provider;

    private ChinaAsyncTask<Void, Void, List<RecentAddress>> loadTask;

    static {
        MetaHelper.injectStatic(SelectAddressFragment.class);
    }

    /**
     * @param jobService the service of the booking, null when none is chosen yet
     */
    public static SelectAddressFragment newInstance(CustomerType customerType, AddressSearchType addressSearchType,
                                                    @Nullable JobService jobService) {
        SelectAddressFragment fragment = provider.get();
        fragment.customerType = customerType;
        fragment.addressSearchType = addressSearchType;
        Bundle args = new Bundle();
        args.putSerializable("JOB_SERVICE", jobService);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SelectAddressAdapter initAdapter() {
        SystemSettings systemSettings = actionExecutor.execute(new GetSystemSettingsAction());
        JobService jobService = getArguments() != null ? (JobService) getArguments().getSerializable("JOB_SERVICE") : null;
        final Host host = (Host) getActivity();
        return factory.getSelectAddressAdapter(systemSettings, jobService, addressSearchType, customerType,
                canSaveRecentAddresses(),
                new OnListItemSelectedListener<WrappedEntity<RecentAddress>>() {
                    @Override
                    public void onItemSelected(WrappedEntity<RecentAddress> item) {
                        Logger.INSTANCE.d("Recent address selected");
                        ((Host) getActivity()).onAddressSelected(item.entity);
                    }
                },
                host, host);
    }

    /**
     * Addresses can be saved as favourites by a logged-in customer whose addresses for this stop
     * are not restricted (a restricted customer may only use the addresses allowed for them).
     */
    private boolean canSaveRecentAddresses() {
        if (customerType == CustomerType.ANONYMOUS) {
            return false;
        }
        AddressesRestrictions restrictions = AddressesRestrictionsHelper.getAddressRestrictions(customerType, addressSearchType);
        return restrictions == null || !AddressesRestrictionsHelper.isAddressesRestricted(restrictions, addressSearchType);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter.setData(getStoredAddresses());
        reloadAddresses();
    }

    @Override
    public void onDestroyView() {
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        super.onDestroyView();
    }

    /**
     * Loads the customer's addresses from the server and shows them (e.g. after a favourite was
     * saved or removed). When they cannot be loaded, the stored ones stay.
     */
    public void reloadAddresses() {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        loadTask = new ChinaAsyncTask<Void, Void, List<RecentAddress>>() {
            @Override
            protected List<RecentAddress> doInBackground(Void... params) {
                RestActionResult<LoadRecentAddressesResponse> result = actionExecutor.execute(new LoadRecentAddressListAction(customerType));
                if (result == null || !result.isSuccessful() || result.value == null || result.value.status != ResponseStatus.OK) {
                    Logger.INSTANCE.w("Recent addresses not loaded: the stored ones are shown");
                }
                return getStoredAddresses();
            }

            @Override
            protected void onPostExecute(List<RecentAddress> addresses) {
                loadTask = null;
                if (!isAdded() || adapter == null) return;
                adapter.setData(addresses);
            }
        };
        loadTask.executeFromPool();
    }

    /**
     * The stored addresses the customer may use for this stop.
     */
    private List<RecentAddress> getStoredAddresses() {
        List<RecentAddress> addresses = new ArrayList<>();
        RestActionResult<GetRecentAddressResponse> result =
                actionExecutor.execute(new GetRecentAddressListAction(addressSearchType, customerType, false));
        if (result != null && result.isSuccessful() && result.value != null && result.value.addresses != null) {
            for (Address address : result.value.addresses) {
                if (address instanceof RecentAddress) {
                    addresses.add((RecentAddress) address);
                }
            }
        }
        return addresses;
    }

    /**
     * The screen hosting the list: it takes the chosen address, the chosen way of choosing one and
     * the favourite changes.
     */
    public interface Host extends OnFavouriteAddressActionListener, OnSelectAddressOptionListener {
        void onAddressSelected(Address address);
    }

    /**
     * Builds the list's adapter through the scope's producer.
     */
    public interface MetaFactory {
        SelectAddressAdapter getSelectAddressAdapter(SystemSettings systemSettings, JobService jobService,
                                                     AddressSearchType addressSearchType, CustomerType customerType,
                                                     boolean canSaveRecentAddressesRoute,
                                                     OnListItemSelectedListener<WrappedEntity<RecentAddress>> addressSelectedListener,
                                                     OnFavouriteAddressActionListener favouriteAddressActionListener,
                                                     OnSelectAddressOptionListener selectAddressOptionListener);
    }
}
