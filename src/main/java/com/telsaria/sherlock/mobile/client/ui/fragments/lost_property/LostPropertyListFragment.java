/*
 * Lists past bookings for lost-property lookup, built on the base loading recycler fragment with
 * JobHistoryModel as the active model and LostPropertyListAdapter as the adapter. The customer
 * type read from the host activity's intent colors the progress wheel, the empty image and the
 * error layout. performLoadData starts a history load, and results come back to onTaskSucceeded or
 * onTaskFailed keyed by action code. Code 64 either fills the adapter and chains a database load
 * or shows the error layout; code 74 fills the adapter and shows the list. onListShown hides the
 * error layout and reports the empty state to LostPropertyListActivity.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.lost_property;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.core.utils.insets.InsetsExtensionsKt;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.JobHistoryModel;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.history.DetailedBookingsResponse;
import com.telsaria.sherlock.mobile.client.ui.activities.LostPropertyListActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.BaseLoadingRecyclerFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.WrappedEntity;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;
import com.telsaria.sherlock.mobile.client.ui.views.FullscreenProgressLayout;
import com.telsaria.sherlock.mobile.client.ui.views.ProfileRecyclerEmptyLayout;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.List;

import org.brooth.jeta.inject.Inject;

public class LostPropertyListFragment extends
        BaseLoadingRecyclerFragment<BookingDetails, JobHistoryModel, LostPropertyListAdapter> implements ActiveModel.Observer {

    /**
     * Filled with the entity class of the client scope's BaseActionActivity producer; item taps
     * start this activity.
     */
    @Inject
    protected Class<? extends BaseActionActivity> baseActionActivityClass;

    private CustomerType customerType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that it is available for any setup the base class runs. A
        // missing extra leaves it null. getActivity() must return a non-null activity here.
        customerType = (CustomerType) getActivity().getIntent().getSerializableExtra("CUSTOMER_TYPE");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setEmptyView(LayoutInflater inflater, View emptyContainerRoot) {
        super.setEmptyView(inflater, emptyContainerRoot);
        // emptyView is expected to be set by the super call above, because every lookup below goes
        // through it.
        ProfileRecyclerEmptyLayout emptyLayout = emptyView.findViewById(R.id.historyListFragment_emptyLayout);
        emptyLayout.setImageVisibility(View.GONE);
        emptyLayout.setTitleText(getString(R.string.lostPropertyActivity_emptyProperties_title));
        emptyLayout.setSubtitleText(getString(R.string.lostPropertyActivity_emptyProperties_msg));

        ImageView emptyImageView = emptyView.findViewById(R.id.historyListFragment_emptyContainerImageView);
        emptyImageView.setColorFilter(UiHelper.getCustomerTypePrimaryColor(customerType));

        FullscreenProgressLayout errorLayout = emptyView.findViewById(R.id.historyListEmpty_emptyContainerErrorLayout);

        // Any value other than RETAIL, including null, selects the corporate color.
        if (customerType == CustomerType.RETAIL) {
            errorLayout.setCustomerTypeColor(R.color.individual_primary_color);
        } else {
            errorLayout.setCustomerTypeColor(R.color.corporate_primary_color);
        }
        errorLayout.disableBackButton();
        errorLayout.scaleErrorImageView(0.75f);

        // Retry reruns the same load as the initial one. OnOneClickAdapter routes the tap through
        // onOneClick.
        errorLayout.setOnRetryButtonClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View view) {
                Logger.INSTANCE.d("Error layout click: perform load data");
                performLoadData();
            }
        });
    }

    @Override
    public void onRecyclerViewInited() {
        super.onRecyclerViewInited();
        // With clipToPadding off, rows scroll through the bottom inset padding instead of being
        // clipped at its edge.
        recyclerView.setClipToPadding(false);
        InsetsExtensionsKt.applyBottomInsetsAsPadding(recyclerView);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ProgressWheel progressBar = view.findViewById(R.id.baseRecyclerFragment_listProgressBar);
        // customerType is already set here because onCreate runs before onCreateView.
        progressBar.setBarColor(UiHelper.getCustomerTypePrimaryColor(customerType));
        return view;
    }

    @Override
    public JobHistoryModel initActiveModel() {
        return new JobHistoryModel();
    }

    @Override
    public void performLoadData() {
        // The outcome arrives asynchronously through onTaskSucceeded or onTaskFailed, matched by
        // action code.
        activeModel.loadWsHistoryList(true);
    }

    @Override
    public int getEmptyViewLayoutId() {
        return R.layout.layout__history_list_empty;
    }

    @Override
    public LostPropertyListAdapter initAdapter() {
        return new LostPropertyListAdapter(new OnListItemSelectedListener<WrappedEntity<BookingDetails>>() {
            @Override
            public void onItemSelected(WrappedEntity<BookingDetails> item) {
                Logger.INSTANCE.d("Lost property selected");
                // open modal
                Intent starter = new Intent(getContext(), baseActionActivityClass);
                starter.putExtra("FRAGMENT_CONTENT_TAG", "LOST_PROPERTY_MODAL_FRAGMENT");
                starter.putExtra("CUSTOMER_TYPE", item.entity.customerType);
                starter.putExtra("BOOKING_HISTORY_ITEM", item.entity);
                // 26 is the request code that the activity result will carry.
                startActivityForResult(starter, 26);
            }
        });
    }


    /**
     * Toggles the two empty-state containers and then filters. With empty or null text (as judged
     * by StringUtils.isEmpty) the swipe-refresh empty layout shows; any other text shows the
     * search-empty container. The adapter is then notified and the list scrolls back to the top.
     */
    public void searchHistoryByText(String filterText) {
        View emptySearchContainer = emptyView.findViewById(R.id.historyListFragment_emptySearchContainer);
        View swipeRefreshEmptyLayout = emptyView.findViewById(R.id.historyListFragment_swipeRefreshEmptyLayout);

        if (StringUtils.isEmpty(filterText)) {
            emptySearchContainer.setVisibility(View.GONE);
            swipeRefreshEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptySearchContainer.setVisibility(View.VISIBLE);
            swipeRefreshEmptyLayout.setVisibility(View.GONE);
        }
        adapter.filter(filterText);
        adapter.notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onTaskSucceeded(RestActionResult result, int actionCode) {
        // Codes other than 74 and 64 are ignored.
        switch (actionCode) {
            case 74: {
                DetailedBookingsResponse bookingsResponse = (DetailedBookingsResponse) result.value;
                updateData(bookingsResponse.bookings);
                showList();
                break;
            }
            case 64: {
                DetailedBookingsResponse bookingsResponse = (DetailedBookingsResponse) result.value;
                // A non-OK status is shown through the same error layout as a failed task. An OK
                // status updates the adapter first and then requests the database list, whose
                // result may arrive under another action code.
                if (bookingsResponse.status == ResponseStatus.OK) {
                    updateData(bookingsResponse.bookings);
                    activeModel.loadDbHistoryList(true);
                } else {
                    setErrorLayout(result);
                }
                break;
            }
        }
    }

    @Override
    public void onTaskFailed(RestActionResult result, int actionCode) {
        // The base handling runs first, for every action code; only code 64 also shows the error
        // layout.
        super.onTaskFailed(result, actionCode);
        switch (actionCode) {
            case 64: {
                setErrorLayout(result);
                break;
            }
        }
    }

    public void setErrorLayout(RestActionResult result) {
        // The error layout sits inside emptyView, so it can be seen only while emptyView itself is
        // visible.
        FullscreenProgressLayout errorLayout = (FullscreenProgressLayout) emptyView.findViewById(R.id.historyListEmpty_emptyContainerErrorLayout);
        errorLayout.setVisibility(View.VISIBLE);
        errorLayout.showErrorMsgLayout(result);
    }

    private void updateData(List<BookingDetails> bookings) {
        ((LostPropertyListAdapter) adapter).updateData(bookings);
    }

    @Override
    public void onListShown(boolean shown) {
        if (shown) {
            FullscreenProgressLayout errorLayout = emptyView.findViewById(R.id.historyListEmpty_emptyContainerErrorLayout);
            errorLayout.setVisibility(View.GONE);
        }

        // Read after the error layout is hidden. The cast requires the host activity to be a
        // LostPropertyListActivity; any other host throws ClassCastException.
        boolean emptyState = emptyView.getVisibility() == View.VISIBLE;
        ((LostPropertyListActivity) getActivity()).setAdapterEmptyState(emptyState);
    }
}
