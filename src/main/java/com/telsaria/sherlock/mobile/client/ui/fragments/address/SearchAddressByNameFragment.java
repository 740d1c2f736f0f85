/*
 * Debounces the typed text. Each call to search drops the pending run and any running request,
 * then either clears the results for a too-short text or posts runSearch after a delay on the main
 * thread. runSearch hides the list, runs the query action on a pooled task, and onPostExecute
 * fills the adapter and shows the list again. The searched flag holds back the empty message until
 * a result has come in. Instances come from the static provider, which the static block installs
 * through MetaHelper.injectStatic, so newInstance only works after that has set it.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.os.ChinaAsyncTask;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.address.search.GetAddressByQueryAction;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.AddressListResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.WrappedEntity;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.ArrayList;

import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The search results of the select-address screen: the addresses and places whose caption matches
 * the text typed, found on the server (GetAddressByQueryAction) a moment after the typing stops.
 * The host activity takes the chosen address (SelectAddressFragment.Host).
 */
@Producer
public class SearchAddressByNameFragment extends BaseRecyclerAddressFragment<AddressAdapter> {

    /**
     * Queries shorter than this are not searched.
     */
    public static final int MIN_QUERY_LENGTH = 2;

    /**
     * Each new call within this time restarts the wait. Typing "ab" and then "abc" 200 ms later
     * searches only "abc", 400 ms after the last call.
     */
    private static final long SEARCH_DELAY_MS = 400L;

    @Inject
    protected ActionExecutor actionExecutor;

    @Inject
    protected static Provider<SearchAddressByNameFragment> provider;

    /**
     * Bound to the main looper, so the posted search runs on the UI thread alongside the
     * fragment's own callbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Non-null only between posting a search and its run.
     */
    private Runnable pendingSearch;
    private ChinaAsyncTask<Void, Void, RestActionResult<AddressListResponse>> searchTask;
    /**
     * False until a result arrives, and reset whenever the text becomes too short.
     */
    private boolean searched;

    static {
        MetaHelper.injectStatic(SearchAddressByNameFragment.class);
    }

    public static SearchAddressByNameFragment newInstance(CustomerType customerType, AddressSearchType addressSearchType) {
        SearchAddressByNameFragment fragment = provider.get();
        fragment.customerType = customerType;
        fragment.addressSearchType = addressSearchType;
        return fragment;
    }

    @Override
    public AddressAdapter initAdapter() {
        return new AddressAdapter(customerType, new OnListItemSelectedListener<WrappedEntity<Address>>() {
            @Override
            public void onItemSelected(WrappedEntity<Address> item) {
                Logger.INSTANCE.d("Search result selected");
                ((SelectAddressFragment.Host) getActivity()).onAddressSelected(item.entity);
            }
        });
    }

    /**
     * Searches the text once the user stops typing; a shorter text clears the results.
     *
     * @param position the results near it come first; null for none
     */
    public void search(final String query, @Nullable final LatLng position) {
        // Both the pending run and the running request are dropped, so an older query can never
        // overwrite the results of a newer one.
        if (pendingSearch != null) {
            handler.removeCallbacks(pendingSearch);
            pendingSearch = null;
        }
        cancelSearch();
        // The length is checked after trimming: " a " becomes "a", of length 1, and clears the
        // list. A null text clears it too.
        if (query == null || query.trim().length() < MIN_QUERY_LENGTH) {
            searched = false;
            // The adapter may not exist yet if this is called before the view is created.
            if (adapter != null) {
                adapter.setData(new ArrayList<Address>());
            }
            showList();
            return;
        }
        pendingSearch = new Runnable() {
            @Override
            public void run() {
                pendingSearch = null;
                // Searched trimmed, so " ab " sends "ab".
                runSearch(query.trim(), position);
            }
        };
        handler.postDelayed(pendingSearch, SEARCH_DELAY_MS);
    }

    private void runSearch(final String query, @Nullable final LatLng position) {
        // The fragment may have been detached during the delay.
        if (!isAdded()) return;
        Logger.INSTANCE.d("Search addresses by name");
        setListShown(false);
        searchTask = new ChinaAsyncTask<Void, Void, RestActionResult<AddressListResponse>>() {
            @Override
            protected RestActionResult<AddressListResponse> doInBackground(Void... params) {
                return actionExecutor.execute(new GetAddressByQueryAction(query, customerType, addressSearchType, position));
            }

            @Override
            protected void onPostExecute(RestActionResult<AddressListResponse> result) {
                searchTask = null;
                if (!isAdded()) return;
                searched = true;
                // OK with null addresses gives an empty list, which shows the empty message
                // because searched is now true.
                if (result != null && result.isSuccessful() && result.value != null && result.value.status == ResponseStatus.OK) {
                    adapter.setData(result.value.addresses != null ? result.value.addresses : new ArrayList<Address>());
                } else {
                    adapter.setData(new ArrayList<Address>());
                    // The server's message is shown only when it is not blank. A failed request,
                    // or a response with a blank message, goes to the connection check instead.
                    if (result != null && result.isSuccessful() && result.value != null
                            && StringUtils.isNotBlank(result.value.errorMessage)) {
                        AppUtils.showMessageFragment(getActivity(), result.value.errorMessage, customerType);
                    } else {
                        AppUtils.onCheckWsConnectionProblem(getActivity(), result, customerType);
                    }
                }
                showList();
            }
        };
        searchTask.executeFromPool();
    }

    private void cancelSearch() {
        if (searchTask != null) {
            searchTask.cancel(true);
            searchTask = null;
        }
    }

    /**
     * The empty message shows only once a search has found nothing.
     */
    @Override
    public boolean isListEmpty() {
        // Before any search, an empty adapter shows no empty message.
        return searched && super.isListEmpty();
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.searchAddressByNameFragment_emptyMessage);
    }

    @Override
    public int getEmptyImageResId() {
        return R.drawable.ic_empty_placeholder_search;
    }

    @Override
    public void onDestroyView() {
        // Without this, a posted search could still fire after the view is gone.
        if (pendingSearch != null) {
            handler.removeCallbacks(pendingSearch);
            pendingSearch = null;
        }
        cancelSearch();
        super.onDestroyView();
    }
}
