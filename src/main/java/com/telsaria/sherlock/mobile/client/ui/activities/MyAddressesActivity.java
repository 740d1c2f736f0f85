/*
 * Keeps two lists of favourite addresses on one scrolling page in step with the server. initViews
 * builds the toolbar, the header, both adapters and both add buttons. Each onResume calls
 * loadAddresses, which runs one background task: until a server load succeeds, that task first
 * fetches from the server and then reads the addresses for display. Only one read task is kept in
 * loadTask, and each new call cancels the previous one. A removal runs its own task and, on
 * success, starts a new read through loadAddresses, so the lists shown are read after the change.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.os.ChinaAsyncTask;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.address.GetFavouriteAddressesAction;
import com.telsaria.sherlock.mobile.client.actions.address.book.DeleteFavouriteAddressAction;
import com.telsaria.sherlock.mobile.client.actions.address.book.LoadAllFavouriteAddressListAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.GetFavouriteAddressesResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.book.LoadFavouriteAddressesResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.WrappedEntity;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MyAddressesAdapter;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;
import com.telsaria.sherlock.mobile.client.ui.views.BottomButton;
import com.telsaria.sherlock.mobile.client.ui.views.CityProfileHeaderView2;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.telsaria.sherlock.mobile.client.ui.views.ProfileRecyclerEmptyLayout;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import java.util.ArrayList;
import java.util.List;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The customer's favourite addresses ("My addresses", from the menu or the empty favourites list):
 * the account's global addresses and the customer's own, each list shown only when it has
 * addresses, an empty state with an add button when there are none. The lists are loaded from the
 * server on the first showing and read again from the stored ones whenever the screen comes back.
 * A tap on an address opens it (MyAddressDetailsActivity); the add button opens a new one; an own
 * address swiped aside can be removed.
 * <p>
 * Extras: CUSTOMER_TYPE.
 */
@Producer
public class MyAddressesActivity extends BaseFragmentActivity {

    /**
     * The details screen class to start, supplied by injection and possibly any subclass of
     * MyAddressDetailsActivity; openAddress builds its Intent from it.
     */
    @Inject
    protected Class<? extends MyAddressDetailsActivity> myAddressDetailsActivity;

    @FindView
    protected ToolbarView toolbarView;
    @FindView
    protected NestedScrollView contentScrollView;
    @FindView
    protected LinearLayout contentContainer;
    @FindView
    protected CityProfileHeaderView2 cityProfileHeaderView;
    @FindView
    protected LinearLayout globalAddressesLayout;
    @FindView
    protected RecyclerView globalAddressesRecycler;
    @FindView
    protected LinearLayout myAddressesLayout;
    @FindView
    protected CustomFontTextView myAddressesTitleTextView;
    @FindView
    protected RecyclerView myAddressesRecycler;
    @FindView
    protected ProfileRecyclerEmptyLayout emptyLayout;
    @FindView
    protected LinearLayout progressContainer;
    @FindView
    protected ProgressWheel progressBar;

    protected BottomButton addButton;

    /**
     * One adapter per list: only the own list gets a remove listener, while the global one is
     * built with the flag true and a null listener, so only own addresses can be removed here.
     */
    protected MyAddressesAdapter myAddressesAdapter;
    protected MyAddressesAdapter globalAddressesAdapter;

    private final ActionExecutor actionExecutor = new ActionExecutor();

    /**
     * The server's list has been loaded once on this screen.
     */
    private boolean loadedFromServer;
    /**
     * The read in flight, or null; set by loadAddresses, cleared in its onPostExecute, and
     * cancelled by onDestroy or by the next loadAddresses.
     */
    private ChinaAsyncTask<Void, Void, RestActionResult<GetFavouriteAddressesResponse>> loadTask;

    @Override
    public void initViews() {
        // The layout is set before super.initViews and before any view field below is used.
        setContentView(R.layout.activity__my_addresses);
        super.initViews();

        toolbarView.setTitleText(R.string.myAddressesActivity_title);
        toolbarView.addLeftButton(R.drawable.ic_navigation_back, new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("My addresses: back button click");
                onBackPressed();
            }
        });
        // RETAIL gets the individual button colour; any other customer type gets the corporate
        // one.
        toolbarView.setLeftButtonColor(customerType == CustomerType.RETAIL
                ? R.color.individual_toolbar_button_color : R.color.corporate_toolbar_button_color);

        cityProfileHeaderView.setCustomerType(customerType);
        cityProfileHeaderView.setTitleText(getString(R.string.myAddressesActivity_headerTitle));
        cityProfileHeaderView.setSubtitleText(getString(R.string.myAddressesActivity_headerSubtitle));
        cityProfileHeaderView.setImageResource(R.drawable.ic_my_addresses_favourite);

        // Shared by both adapters, so a tap in either list opens the same details screen for that
        // address.
        OnListItemSelectedListener<WrappedEntity<FavouriteAddress>> openListener = new OnListItemSelectedListener<WrappedEntity<FavouriteAddress>>() {
            @Override
            public void onItemSelected(WrappedEntity<FavouriteAddress> item) {
                Logger.INSTANCE.d("My addresses: address click");
                openAddress(item.entity);
            }
        };
        myAddressesAdapter = new MyAddressesAdapter(customerType, false, openListener, new MyAddressesAdapter.OnRemoveButtonClickListener() {
            @Override
            public void onRemoveButtonClick(FavouriteAddress address) {
                Logger.INSTANCE.d("My addresses: remove click");
                removeAddress(address);
            }
        });
        globalAddressesAdapter = new MyAddressesAdapter(customerType, true, openListener, null);
        myAddressesRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the lists scroll with the outer NestedScrollView rather than
        // on their own.
        myAddressesRecycler.setNestedScrollingEnabled(false);
        myAddressesRecycler.setAdapter(myAddressesAdapter);
        globalAddressesRecycler.setLayoutManager(new LinearLayoutManager(this));
        globalAddressesRecycler.setNestedScrollingEnabled(false);
        globalAddressesRecycler.setAdapter(globalAddressesAdapter);

        myAddressesTitleTextView.setText(R.string.myAddressesActivity_myAddressesTitle);

        emptyLayout.setCircleImage(customerType, R.drawable.ic_my_addresses_favourite);
        emptyLayout.setTitleText(getString(R.string.myAddressesActivity_emptyTitle));
        emptyLayout.setSubtitleText(getString(R.string.myAddressesActivity_emptySubtitle));
        // Shown only when both lists are empty (see showAddresses); opens a new address just like
        // the bottom button.
        emptyLayout.setActionButton(getString(R.string.myAddressesActivity_addAddress), customerType, new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("My addresses: empty state add click");
                openAddress(null);
            }
        });

        addButton = (BottomButton) findViewById(R.id.myAddressesActivity_addButton);
        addButton.setCustomerType(customerType);
        addButton.setText(R.string.myAddressesActivity_addAddress);
        addButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("My addresses: add click");
                openAddress(null);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAddresses();
    }

    @Override
    protected void onDestroy() {
        // The pending read is cancelled and dropped before the screen goes away.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        super.onDestroy();
    }

    /**
     * Opens an address, or a new one when null.
     */
    protected void openAddress(FavouriteAddress address) {
        // With no FAVOURITE_ADDRESS extra, the details screen gets only the customer type, which
        // is the case for a new address.
        Intent intent = new Intent(this, myAddressDetailsActivity);
        intent.putExtra("CUSTOMER_TYPE", customerType);
        if (address != null) {
            intent.putExtra("FAVOURITE_ADDRESS", address);
        }
        startActivity(intent);
    }

    /**
     * Shows the stored addresses; the first time they are loaded from the server before.
     */
    protected void loadAddresses() {
        if (loadTask != null) {
            // A read started before a change would show the old list.
            loadTask.cancel(true);
            loadTask = null;
        }
        // Until a server load has succeeded, each call refreshes from the server first; a failed
        // server load leaves loadedFromServer false, so the next onResume tries again.
        final boolean fromServer = !loadedFromServer;
        // The spinner replaces the content only when nothing is shown yet. For example, the first
        // onResume with empty adapters shows it, but a retry after a failed server load whose read
        // still returned addresses keeps those addresses on screen.
        if (fromServer && myAddressesAdapter.getItemCount() == 0 && globalAddressesAdapter.getItemCount() == 0) {
            showProgress(true);
        }
        loadTask = new ChinaAsyncTask<Void, Void, RestActionResult<GetFavouriteAddressesResponse>>() {
            // Written on the background thread and read in onPostExecute; it stays null when
            // fromServer is false.
            private RestActionResult<LoadFavouriteAddressesResponse> serverResult;

            @Override
            protected RestActionResult<GetFavouriteAddressesResponse> doInBackground(Void... params) {
                if (fromServer) {
                    // The server load runs first so the read below sees its outcome.
                    serverResult = actionExecutor.execute(new LoadAllFavouriteAddressListAction(customerType));
                }
                // This read runs even when the server call failed, so the addresses it returns can
                // still be shown.
                return actionExecutor.execute(new GetFavouriteAddressesAction(customerType, null));
            }

            @Override
            protected void onPostExecute(RestActionResult<GetFavouriteAddressesResponse> result) {
                // Cleared first so a later loadAddresses does not try to cancel a task that has
                // finished.
                loadTask = null;
                // A closing screen gets no view updates and keeps no load state.
                if (isFinishing()) return;
                showProgress(false);
                if (fromServer) {
                    // A null or unsuccessful result goes to onCheckWsConnectionProblem, possibly
                    // as null; a reply with a non-OK status shows the server's message; only an OK
                    // reply marks the server load as done.
                    if (serverResult == null || !serverResult.isSuccessful()) {
                        onCheckWsConnectionProblem(serverResult);
                    } else if (serverResult.value.status != ResponseStatus.OK) {
                        showMessageFragment(serverResult.value.errorMessage);
                    } else {
                        loadedFromServer = true;
                    }
                }
                // On a failed read, the lists keep whatever they showed before.
                if (result != null && result.isSuccessful() && result.value != null) {
                    showAddresses(result.value.globalAddresses, result.value.myAddresses);
                }
            }
        };
        loadTask.executeFromPool();
    }

    protected void showAddresses(List<FavouriteAddress> globalAddresses, List<FavouriteAddress> myAddresses) {
        // Null lists are treated as empty so the visibility checks below handle both the same way.
        List<FavouriteAddress> global = globalAddresses != null ? globalAddresses : new ArrayList<FavouriteAddress>();
        List<FavouriteAddress> mine = myAddresses != null ? myAddresses : new ArrayList<FavouriteAddress>();
        globalAddressesAdapter.setData(global);
        myAddressesAdapter.setData(mine);
        globalAddressesLayout.setVisibility(global.isEmpty() ? View.GONE : View.VISIBLE);
        myAddressesLayout.setVisibility(mine.isEmpty() ? View.GONE : View.VISIBLE);
        // For example, 0 global and 3 own addresses hide the global section and show the own one
        // and the add button, while 0 and 0 show only the empty layout, whose button takes the
        // place of addButton.
        boolean empty = global.isEmpty() && mine.isEmpty();
        emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        addButton.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private void showProgress(boolean shown) {
        progressContainer.setVisibility(shown ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the content's layout space while the spinner is shown.
        contentContainer.setVisibility(shown ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Removes the address on the server; the list is read again once it is gone. On failure the
     * row closes again.
     */
    protected void removeAddress(final FavouriteAddress address) {
        // Not stored in loadTask, so neither onDestroy nor loadAddresses cancels it; the
        // isFinishing check guards its result instead.
        new ChinaAsyncTask<Void, Void, RestActionResult<BaseResponse>>() {
            @Override
            protected RestActionResult<BaseResponse> doInBackground(Void... params) {
                return actionExecutor.execute(new DeleteFavouriteAddressAction(address, customerType));
            }

            @Override
            protected void onPostExecute(RestActionResult<BaseResponse> result) {
                if (isFinishing()) return;
                // Success needs a successful call, a reply and an OK status; anything else counts
                // as failure.
                if (result != null && result.isSuccessful() && result.value != null && result.value.status == ResponseStatus.OK) {
                    Logger.INSTANCE.i("Favourite address removed");
                    // The lists are read again rather than the row being removed locally; if no
                    // server load has succeeded yet, this read goes to the server too.
                    loadAddresses();
                } else {
                    // Any failure closes the swiped row first, since the address is still in the
                    // list.
                    myAddressesAdapter.closeLastDeletedAddressView();
                    // A reply with a bad status shows its message; a failed or empty call goes to
                    // the connection check.
                    if (result != null && result.isSuccessful() && result.value != null) {
                        showMessageFragment(result.value.errorMessage);
                    } else {
                        onCheckWsConnectionProblem(result);
                    }
                }
            }
        }.executeFromPool();
    }
}
