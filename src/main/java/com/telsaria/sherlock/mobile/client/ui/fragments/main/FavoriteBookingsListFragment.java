/*
 * Shows the user's favourite bookings in a centred, wrap-height RecyclerView and closes the screen
 * when the surrounding container is tapped. initAdapter loads the bookings synchronously through
 * the injected ActionExecutor and builds the adapter. A swipe-to-remove is handed to
 * JobHistoryModel. The fragment registers with that model in onCreate and unregisters in
 * onDestroy. In between, a successful task with the remove request code tells the adapter whether
 * the server answered OK. The booking list and customer type survive state saves through
 * FavoriteBookingsListFragment_Metacode; the listener and model do not.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.ArrayUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.history.GetFavouriteBookingsAction;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.JobHistoryModel;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseRecyclerFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.SwipeToRemoveAdapter;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

import org.brooth.androjeta.retain.Retain;
import org.brooth.jeta.inject.Inject;

public class FavoriteBookingsListFragment extends BaseRecyclerFragment<FavoriteBookingsListAdapter>
        implements ActiveModel.Observer {

    /**
     * This is the only request code that onTaskSucceeded acts on.
     */
    private static final int REQUEST_CODE_REMOVE_FAVORITE_BOOKING = 75;

    /**
     * initAdapter replaces this list on every call, so a restored copy lasts only until the
     * adapter is rebuilt.
     */
    @Retain
    protected ArrayList<BookingDetails> favoriteBookings;

    @Retain
    protected CustomerType customerType;

    @Inject
    protected ActionExecutor actionExecutor;

    protected OnListItemSelectedListener<BookingDetails> listItemSelectedListener;
    protected JobHistoryModel jobHistoryModel;

    public static FavoriteBookingsListFragment newInstance(CustomerType customerType,
                                                           OnListItemSelectedListener<BookingDetails> listItemSelectedListener) {
        FavoriteBookingsListFragment favoriteBookingsListFragment = new FavoriteBookingsListFragment();
        // Only this factory sets the listener, which initAdapter relies on; onCreate creates the
        // model when it is missing. Create the fragment through here.
        favoriteBookingsListFragment.jobHistoryModel = new JobHistoryModel();
        favoriteBookingsListFragment.customerType = customerType;
        favoriteBookingsListFragment.listItemSelectedListener = listItemSelectedListener;
        return favoriteBookingsListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (jobHistoryModel == null) {
            jobHistoryModel = new JobHistoryModel();
        }
        // This call is paired with unregisterObserver in onDestroy. Without that pairing the model
        // would keep calling back into a destroyed fragment.
        jobHistoryModel.registerObserver(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The layout changes are applied only when the base class inflated a view.
        if (rootView != null) {
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.baseRecyclerFragment_list);
            // The cast requires the list's parent to be a RelativeLayout. Any other parent type
            // throws here.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            // With wrap-content height and centring, the list stays its natural size in the
            // middle. Taps around it fall on listContainer, which onViewCreated turns into a back
            // press.
            lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;

            // The params are reassigned so the list lays out again with the new rules.
            recyclerView.setLayoutParams(lp);
            recyclerView.setBackgroundColor(Color.TRANSPARENT);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

            // customerType comes from the factory or from the restored state. It is null if
            // neither set it.
            FavoriteBookingsEmptyListAnimator.init(emptyView, customerType);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listContainer.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Container click: back");
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        jobHistoryModel.unregisterObserver(this);

        // The model is released only when the host activity is finishing. Otherwise only the
        // observer is removed.
        if (getActivity().isFinishing()) {
            jobHistoryModel.release();
        }

        super.onDestroy();
    }

    @Override
    public void onTaskStarted(int requestCode) {
    }

    @Override
    public FavoriteBookingsListAdapter initAdapter() {
        // Without logged-in customer types, no adapter is built and no load runs.
        final List<CustomerType> loginCustomerTypes = ProfileUtils.getLoginCustomerTypes();
        if (ArrayUtils.isEmpty(loginCustomerTypes)) {
            return null;
        }

        // The result of execute is copied into a fresh ArrayList because the retained field must
        // be a Serializable ArrayList for Bundle.putSerializable.
        favoriteBookings = new ArrayList<>(actionExecutor.execute(new GetFavouriteBookingsAction(loginCustomerTypes)));
        return new FavoriteBookingsListAdapter(favoriteBookings, new SwipeToRemoveAdapter.OnItemRemoveListener<BookingDetails>() {
            @Override
            public void onRemove(BookingDetails itemToRemove) {
                // The adapter's removal is confirmed later, when onTaskSucceeded receives the
                // remove request code.
                jobHistoryModel.removeFavouriteBooking(itemToRemove);
            }
        }, listItemSelectedListener);
    }

    @Override
    public void onTaskSucceeded(RestActionResult result, int requestCode) {
        switch (requestCode) {
            case REQUEST_CODE_REMOVE_FAVORITE_BOOKING:
                // The result value is assumed to be a BaseResponse; any other type throws
                // ClassCastException. The adapter gets true only for ResponseStatus.OK, so any
                // other status reports a failed removal.
                BaseResponse response = (BaseResponse) result.value;
                adapter.onItemRemoved(response.status == ResponseStatus.OK, true, null);
                break;
        }
    }

    @Override
    public void onTaskFailed(RestActionResult result, int requestCode) {
    }

    @Override
    public int getEmptyViewLayoutId() {
        return R.layout.layout__favorite_bookings_empty;
    }
}
