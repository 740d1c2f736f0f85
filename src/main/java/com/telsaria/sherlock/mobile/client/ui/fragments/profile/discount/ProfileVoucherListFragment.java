/*
 * newInstance gets a fragment from the static provider, which the static block has MetaHelper
 * fill, and puts the customer type in the arguments; onCreate reads it back for initAdapter and
 * LoadVouchersTask. onViewCreated calls loadVouchers, which hides the list and starts a task.
 * loadTask holds the single running load and is cleared when that load finishes or the view is
 * destroyed. onPostExecute fills the adapter with the stored vouchers, shows the list and then
 * reports a failed server load to the host, which must implement ActivityDialogProvider.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile.discount;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.os.ChinaAsyncTask;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.data.GetAvailableVouchersAction;
import com.telsaria.sherlock.mobile.client.actions.data.LoadAvailableVouchersAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Voucher;
import com.telsaria.sherlock.mobile.client.rest.pojo.data.LoadAvailableVouchersResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseRecyclerFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.VoucherAdapter;
import com.telsaria.sherlock.mobile.client.ui.listeners.ActivityDialogProvider;

import java.util.ArrayList;
import java.util.List;

import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The vouchers of the customer type, as the profile's discount list shows them: loaded from the
 * server (which stores them), then read from the stored ones, so the stored list still shows when
 * the server cannot be reached. A progress wheel while loading, an empty state when there are none.
 */
@Producer
public class ProfileVoucherListFragment extends BaseRecyclerFragment<VoucherAdapter> {

    private static final String CUSTOMER_TYPE_ARG = "CUSTOMER_TYPE";

    @Inject
    protected static Provider<ProfileVoucherListFragment> provider;

    @Inject
    protected ActionExecutor actionExecutor;

    protected CustomerType customerType;
    protected LoadVouchersTask loadTask;

    static {
        // Runs once at class load, so the provider is in place before newInstance calls
        // provider.get().
        MetaHelper.injectStatic(ProfileVoucherListFragment.class);
    }

    /**
     * The customer type goes into the arguments, which the platform restores when it re-creates
     * the fragment.
     */
    public static ProfileVoucherListFragment newInstance(CustomerType customerType) {
        ProfileVoucherListFragment fragment = provider.get();
        Bundle args = new Bundle();
        args.putSerializable(CUSTOMER_TYPE_ARG, customerType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment came from newInstance. customerType must be set
        // here before initAdapter and the task read it.
        customerType = (CustomerType) getArguments().getSerializable(CUSTOMER_TYPE_ARG);
    }

    @Override
    public VoucherAdapter initAdapter() {
        return new VoucherAdapter(customerType, R.layout.layout__item_discount, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadVouchers();
    }

    @Override
    public int getEmptyImageResId() {
        return R.drawable.ic_discount_voucher;
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.profileVoucherListFragment_emptyMessage);
    }

    public void loadVouchers() {
        // A load that is still running is cancelled, so loadTask always names the newest one.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        // Hides the list until onPostExecute calls showList.
        setListShown(false);
        loadTask = new LoadVouchersTask();
        loadTask.executeFromPool();
    }

    @Override
    public void onDestroyView() {
        if (loadTask != null) {
            // The task is cancelled and cleared before the view is destroyed, so no load is
            // tracked past the view it fills. The next view starts a new load in onViewCreated.
            loadTask.cancel(true);
            loadTask = null;
        }
        super.onDestroyView();
    }

    /**
     * Loads in the background; the list and a failure are shown on the main thread.
     */
    protected class LoadVouchersTask extends ChinaAsyncTask<Void, Void, List<Voucher>> {
        private RestActionResult<LoadAvailableVouchersResponse> loadResult;

        @Override
        protected List<Voucher> doInBackground(Void... params) {
            // The server result is kept for onPostExecute. The stored vouchers are read next
            // whatever that result was.
            loadResult = actionExecutor.execute(new LoadAvailableVouchersAction(customerType));
            return actionExecutor.execute(new GetAvailableVouchersAction(customerType));
        }

        @Override
        protected void onPostExecute(List<Voucher> vouchers) {
            // Cleared before the isAdded check, so a later loadVouchers never cancels a finished
            // task.
            loadTask = null;
            // A detached fragment has no activity to report to and no list to fill.
            if (!isAdded()) return;
            // A null list becomes an empty one, so the adapter gets a list and the empty state can
            // show.
            adapter.setData(vouchers != null ? vouchers : new ArrayList<Voucher>());
            showList();
            // The list is already shown, so any message appears over the stored vouchers. A null
            // or unsuccessful result goes to onCheckWsConnectionProblem, a result whose status is
            // not OK shows its errorMessage, and OK reports nothing.
            if (loadResult == null || !loadResult.isSuccessful()) {
                Logger.INSTANCE.w("Vouchers not loaded");
                ((ActivityDialogProvider) getActivity()).onCheckWsConnectionProblem(loadResult);
            } else if (loadResult.value.status != ResponseStatus.OK) {
                ((ActivityDialogProvider) getActivity()).showMessageFragment(loadResult.value.errorMessage);
            }
        }
    }
}
