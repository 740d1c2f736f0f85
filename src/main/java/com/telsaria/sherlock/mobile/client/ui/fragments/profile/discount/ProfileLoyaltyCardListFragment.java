/*
 * newInstance takes a fragment from the static provider, which the static block has MetaHelper
 * fill, and stores the customer type in the arguments; onCreate reads it back for initAdapter and
 * the load task. Each onViewCreated calls loadLoyaltyCards, which hides the list and starts a
 * LoadLoyaltyCardsTask. loadTask holds the one running load and is cleared when that load finishes
 * or the view is destroyed. The task's onPostExecute fills the adapter, shows the list and only
 * then reports a failed load through the host, which must implement ActivityDialogProvider.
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
import com.telsaria.sherlock.mobile.client.actions.data.GetAvailableLoyaltyCardsAction;
import com.telsaria.sherlock.mobile.client.actions.data.LoadAvailableLoyaltyCardsAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.LoyaltyCard;
import com.telsaria.sherlock.mobile.client.rest.pojo.data.LoadAvailableLoyaltyCardsResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseRecyclerFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.LoyaltyCardAdapter;
import com.telsaria.sherlock.mobile.client.ui.listeners.ActivityDialogProvider;

import java.util.ArrayList;
import java.util.List;

import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The loyalty cards of the customer type, as the profile's discount list shows them: loaded from the
 * server (which stores them), then read from the stored ones, so the stored list still shows when
 * the server cannot be reached. A progress wheel while loading, an empty state when there are none.
 */
@Producer
public class ProfileLoyaltyCardListFragment extends BaseRecyclerFragment<LoyaltyCardAdapter> {

    private static final String CUSTOMER_TYPE_ARG = "CUSTOMER_TYPE";

    @Inject
    protected static Provider<ProfileLoyaltyCardListFragment> provider;

    @Inject
    protected ActionExecutor actionExecutor;

    protected CustomerType customerType;
    protected LoadLoyaltyCardsTask loadTask;

    static {
        // Runs once when the class loads, so the provider is set before newInstance can call
        // provider.get().
        MetaHelper.injectStatic(ProfileLoyaltyCardListFragment.class);
    }

    /**
     * The customer type goes into the arguments because the platform restores them when it
     * re-creates the fragment, where a plain field would be lost.
     */
    public static ProfileLoyaltyCardListFragment newInstance(CustomerType customerType) {
        ProfileLoyaltyCardListFragment fragment = provider.get();
        Bundle args = new Bundle();
        args.putSerializable(CUSTOMER_TYPE_ARG, customerType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment came from newInstance. customerType must be read
        // here before initAdapter and the task use it.
        customerType = (CustomerType) getArguments().getSerializable(CUSTOMER_TYPE_ARG);
    }

    @Override
    public LoyaltyCardAdapter initAdapter() {
        return new LoyaltyCardAdapter(customerType, R.layout.layout__item_discount, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadLoyaltyCards();
    }

    @Override
    public int getEmptyImageResId() {
        return R.drawable.ic_discount_loyalty_card;
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.profileLoyaltyCardListFragment_emptyMessage);
    }

    public void loadLoyaltyCards() {
        // A load that is still running is cancelled, so loadTask always names the newest load.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        // Hides the list until onPostExecute calls showList.
        setListShown(false);
        loadTask = new LoadLoyaltyCardsTask();
        loadTask.executeFromPool();
    }

    @Override
    public void onDestroyView() {
        // The task is cancelled and cleared before the view goes, so no load is tracked past the
        // view it fills. The next view starts its own load in onViewCreated.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        super.onDestroyView();
    }

    /**
     * Loads in the background; the list and a failure are shown on the main thread.
     */
    protected class LoadLoyaltyCardsTask extends ChinaAsyncTask<Void, Void, List<LoyaltyCard>> {
        private RestActionResult<LoadAvailableLoyaltyCardsResponse> loadResult;

        @Override
        protected List<LoyaltyCard> doInBackground(Void... params) {
            // The server result is kept in the task so onPostExecute can report it after showing
            // the list. Whatever that result is, the stored cards are still read next.
            loadResult = actionExecutor.execute(new LoadAvailableLoyaltyCardsAction(customerType));
            return actionExecutor.execute(new GetAvailableLoyaltyCardsAction(customerType));
        }

        @Override
        protected void onPostExecute(List<LoyaltyCard> loyaltyCards) {
            // Cleared before the isAdded check, so a later loadLoyaltyCards does not cancel a
            // finished task.
            loadTask = null;
            // A fragment that is no longer added has no activity to report to and no list to fill.
            if (!isAdded()) return;
            // A null list becomes an empty one, so the adapter always gets a list and the empty
            // state can show.
            adapter.setData(loyaltyCards != null ? loyaltyCards : new ArrayList<LoyaltyCard>());
            showList();
            // The list is already shown, so any message appears over the stored cards. A null or
            // unsuccessful result goes to onCheckWsConnectionProblem, a result whose status is not
            // OK shows the server's errorMessage, and OK reports nothing.
            if (loadResult == null || !loadResult.isSuccessful()) {
                Logger.INSTANCE.w("Loyalty cards not loaded");
                ((ActivityDialogProvider) getActivity()).onCheckWsConnectionProblem(loadResult);
            } else if (loadResult.value.status != ResponseStatus.OK) {
                ((ActivityDialogProvider) getActivity()).showMessageFragment(loadResult.value.errorMessage);
            }
        }
    }
}
