/*
 * Turns typed text into a delayed server search and shows the results. It reports a chosen row,
 * server errors and connection problems to the host MyAddressDetailsActivity. search cancels
 * anything pending, then either clears the list for short text or posts a delayed Runnable on a
 * main-thread handler. That Runnable calls runSearch, which starts a ChinaAsyncTask running
 * GetAddressByQueryAction through the action executor. pendingSearch and searchTask hold at most
 * one waiting search and one running request; clearPending drops both and is also called from
 * onDestroyView.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.os.ChinaAsyncTask;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.address.search.GetAddressByQueryAction;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.AddressListResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.activities.MyAddressDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.ArrayList;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The addresses matching the text typed in the address bar of a favourite address's screen,
 * found on the server a moment after the typing stops. A chosen one is shown on the map to be
 * confirmed. The host must be a MyAddressDetailsActivity.
 */
@Producer
public class MyAddressSearchByNameFragment extends ChinaFragment {

    /**
     * Debounce delay. If "Bak" and then "Baker" are typed within 400 ms, the first post is removed
     * and only "Baker" is searched, 400 ms after the last change.
     */
    private static final long SEARCH_DELAY_MS = 400L;

    @Inject
    protected static Provider<MyAddressSearchByNameFragment> provider;

    /**
     * Filled by the instance inject step from ChinaAppScope; runSearch uses it on the background
     * thread.
     */
    @Inject
    protected ActionExecutor actionExecutor;

    @FindView
    protected RecyclerView recyclerView;

    @FindView
    protected ProgressWheel progressBar;

    @FindView
    protected TextView emptyTextView;

    private MyAddressSearchByNameAdapter adapter;
    /**
     * Bound to the main looper, so the delayed search starts on the UI thread, where runSearch may
     * touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pendingSearch;
    private ChinaAsyncTask<Void, Void, RestActionResult<AddressListResponse>> searchTask;

    static {
        MetaHelper.injectStatic(MyAddressSearchByNameFragment.class);
    }

    public static MyAddressSearchByNameFragment newInstance() {
        return provider.get();
    }

    public MyAddressDetailsActivity getDetailsActivity() {
        return (MyAddressDetailsActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment__my_address_search_by_name, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter exists only once the view is created; runSearch and showResults check it for
        // null to skip calls made earlier.
        adapter = new MyAddressSearchByNameAdapter(getDetailsActivity().getCustomerType(), new OnListItemSelectedListener<Address>() {
            @Override
            public void onItemSelected(Address address) {
                Logger.INSTANCE.d("My address: search result selected");
                getDetailsActivity().onSearchAddressSelected(address);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        progressBar.setVisibility(View.GONE);
        emptyTextView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Pending work is cleared before the views go, so no delayed search or late result reaches
        // destroyed views.
        clearPending();
        super.onDestroyView();
    }

    /**
     * Searches the text once the typing stops; a text too short clears the results.
     *
     * @param position the results near it come first; null for none
     */
    public void search(final String query, @Nullable final LatLng position) {
        clearPending();
        // A null query, or one shorter than MIN_QUERY_LENGTH after trimming, clears the list with
        // searched=false, so the empty text stays hidden.
        if (query == null || query.trim().length() < SearchAddressByNameFragment.MIN_QUERY_LENGTH) {
            showResults(new ArrayList<Address>(), false);
            return;
        }
        pendingSearch = new Runnable() {
            @Override
            public void run() {
                // The field is cleared first, so a later clearPending does not try to remove a
                // callback that has already run.
                pendingSearch = null;
                runSearch(query.trim(), position);
            }
        };
        handler.postDelayed(pendingSearch, SEARCH_DELAY_MS);
    }

    private void clearPending() {
        if (pendingSearch != null) {
            handler.removeCallbacks(pendingSearch);
            pendingSearch = null;
        }
        if (searchTask != null) {
            // Cancels the running request and drops its reference, so only the newest query can
            // fill the list.
            searchTask.cancel(true);
            searchTask = null;
        }
    }

    private void runSearch(final String query, @Nullable final LatLng position) {
        // The Runnable may fire after the fragment was removed or before its view existed; either
        // case ends here.
        if (!isAdded() || adapter == null) return;
        progressBar.setVisibility(View.VISIBLE);
        emptyTextView.setVisibility(View.GONE);
        searchTask = new ChinaAsyncTask<Void, Void, RestActionResult<AddressListResponse>>() {
            @Override
            protected RestActionResult<AddressListResponse> doInBackground(Void... params) {
                // Runs off the main thread; the customer type is read from the host at run time.
                return actionExecutor.execute(new GetAddressByQueryAction(query, getDetailsActivity().getCustomerType(), null, position));
            }

            @Override
            protected void onPostExecute(RestActionResult<AddressListResponse> result) {
                // The finished task is forgotten, so a later clearPending does not cancel it.
                searchTask = null;
                if (!isAdded()) return;
                progressBar.setVisibility(View.GONE);
                // A successful result with status OK shows its addresses, and a null list counts
                // as empty. A successful result with any other status clears the list and shows
                // the server's errorMessage. A null or unsuccessful result goes to
                // onCheckWsConnectionProblem.
                if (result != null && result.isSuccessful() && result.value != null && result.value.status == ResponseStatus.OK) {
                    showResults(result.value.addresses != null ? result.value.addresses : new ArrayList<Address>(), true);
                } else {
                    showResults(new ArrayList<Address>(), false);
                    if (result != null && result.isSuccessful() && result.value != null) {
                        getDetailsActivity().showMessageFragment(result.value.errorMessage);
                    } else {
                        getDetailsActivity().onCheckWsConnectionProblem(result);
                    }
                }
            }
        };
        searchTask.executeFromPool();
    }

    /**
     * searched tells a real search that found nothing, which shows the empty text, from a plain
     * clearing, which does not.
     */
    private void showResults(java.util.List<Address> addresses, boolean searched) {
        if (adapter == null) return;
        progressBar.setVisibility(View.GONE);
        adapter.setData(addresses);
        emptyTextView.setVisibility(searched && addresses.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
