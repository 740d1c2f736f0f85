/*
 * Shows the booking history in a recycler list driven by a JobHistoryModel, whose task results
 * come back through onTaskSucceeded and onTaskFailed. performLoadData asks for the server copy;
 * whether that answer is OK, not OK or fails, loadStoredBookings then reads the stored list, or a
 * text search over it, and that result replaces the adapter data. The searchText field decides
 * which of the two stored reads may be shown. onActivityResult patches, removes or reloads rows by
 * result code. Rows needing a route picture are queued by id and drawn one at a time on a single
 * child map fragment, each finish or cancel releasing the next.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.list;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.core.utils.insets.InsetsExtensionsKt;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.model.JobHistoryModel;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.history.DetailedBookingsResponse;
import com.telsaria.sherlock.mobile.client.ui.activities.HistoryItemActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.HistoryListActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.BaseLoadingRecyclerFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.WrappedEntity;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;
import com.telsaria.sherlock.mobile.client.ui.views.FullscreenProgressLayout;
import com.telsaria.sherlock.mobile.client.ui.views.ProfileRecyclerEmptyLayout;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

/**
 * The customer's bookings. The list first asks the server for the history (stored locally) and
 * then shows the stored bookings; a search shows the stored bookings matching the text. A tap on a
 * row opens the booking, its more button opens the booking's actions; what those screens changed
 * (favourite made, booking hidden or cancelled) is applied to the list when they return. The route
 * map pictures of the rows are drawn one after the other by a small map under the list.
 */
public class HistoryListFragment extends BaseLoadingRecyclerFragment<BookingDetails, JobHistoryModel, HistoryListAdapter> {

    /**
     * Passed when a row is opened; onActivityResult uses it to tell these results from the actions
     * screen's, and only for this code does an unlisted result code reload the stored bookings.
     */
    public static final int HISTORY_ITEM_REQUEST_CODE = 27;
    public static final int HISTORY_ITEM_ACTIONS_REQUEST_CODE = 28;

    /**
     * The map fragment is found again under this tag, so every snapshot reuses one map instead of
     * adding a new one per booking.
     */
    private static final String PREVIEW_MAP_FRAGMENT_TAG = "HISTORY_PREVIEW_MAP";

    /**
     * Filled by HistoryListFragment_Metacode.inject from a ClientAppScope, like
     * historyItemActivityClass below; both are used as Intent targets.
     */
    @Inject
    protected Class<? extends BaseActionActivity> baseActionActivityClass;
    @Inject
    protected Class<? extends HistoryItemActivity> historyItemActivityClass;

    /**
     * Filled by the Metacode's applyFindViews; its current width and height are the size each
     * route is fitted to before the picture is taken.
     */
    @FindView
    protected FrameLayout previewMapContainer;

    /**
     * Never null, since searchHistoryByText turns null into an empty string; empty means the whole
     * stored list is shown.
     */
    private String searchText = "";

    /**
     * Bookings waiting for their route map picture, in the order the rows asked.
     */
    private final Map<UUID, BookingDetails> snapshotQueue = new LinkedHashMap<>();
    /**
     * Set when a booking is taken from the queue and cleared when its picture is done or
     * cancelled, so a second snapshot never starts on the one map while another is drawing.
     */
    private boolean snapshotInProgress;

    @Override
    public JobHistoryModel initActiveModel() {
        return new JobHistoryModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The empty view is built under this root before the view is returned, so emptyView exists
        // for the load and search callbacks that use it.
        View view = inflater.inflate(R.layout.fragment__history_list, container, false);
        setEmptyView(inflater, view);

        // getCustomerType reads the host activity's intent, so this needs the fragment attached.
        CustomerType customerType = getCustomerType();
        ProgressWheel progressBar = (ProgressWheel) view.findViewById(R.id.baseRecyclerFragment_listProgressBar);
        progressBar.setBarColor(UiHelper.getCustomerTypePrimaryColor(customerType));
        return view;
    }

    @Override
    public void setEmptyView(LayoutInflater inflater, View emptyContainerRoot) {
        super.setEmptyView(inflater, emptyContainerRoot);
        CustomerType customerType = getCustomerType();

        ProfileRecyclerEmptyLayout emptyLayout = (ProfileRecyclerEmptyLayout) emptyView.findViewById(R.id.historyListFragment_emptyLayout);
        emptyLayout.setImageVisibility(View.GONE);
        emptyLayout.setTitleText(getString(R.string.historyListFragment_empty_title));
        emptyLayout.setSubtitleText(getString(R.string.historyListFragment_empty_msg));

        ImageView emptyImageView = (ImageView) emptyView.findViewById(R.id.historyListFragment_emptyContainerImageView);
        emptyImageView.setColorFilter(UiHelper.getCustomerTypePrimaryColor(customerType));

        FullscreenProgressLayout errorLayout = (FullscreenProgressLayout) emptyView.findViewById(R.id.historyListEmpty_emptyContainerErrorLayout);
        // RETAIL gets the individual colour; any other type, including the fallback from
        // getCustomerType, gets the corporate colour.
        errorLayout.setCustomerTypeColor(customerType == CustomerType.RETAIL
                ? R.color.individual_primary_color : R.color.corporate_primary_color);
        errorLayout.disableBackButton();
        errorLayout.scaleErrorImageView(0.75f);
        // Retry runs the whole server load again, which then ends in a stored read as usual.
        errorLayout.setOnRetryButtonClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Error layout click: perform load data");
                performLoadData();
            }
        });
    }

    @Override
    public int getEmptyViewLayoutId() {
        return R.layout.layout__history_list_empty;
    }

    @Override
    public void onRecyclerViewInited() {
        super.onRecyclerViewInited();
        // Rows scroll into the bottom inset padding instead of being cut off at its edge.
        recyclerView.setClipToPadding(false);
        InsetsExtensionsKt.applyBottomInsetsAsPadding(recyclerView);
    }

    @Override
    public void onDestroyView() {
        // Both must be reset with the view: onMapReady returns early without calling
        // onSnapshotDone once getView() is null, so a true flag left over would make every later
        // makeNextMapSnapshot return at once.
        snapshotQueue.clear();
        snapshotInProgress = false;
        super.onDestroyView();
    }

    @Override
    public HistoryListAdapter initAdapter() {
        return new HistoryListAdapter(new OnListItemSelectedListener<WrappedEntity<BookingDetails>>() {
            @Override
            public void onItemSelected(WrappedEntity<BookingDetails> item) {
                Logger.INSTANCE.d("History item selected: open booking");
                // The booking screen gets the booking itself and its own customer type, not the
                // list's.
                Intent intent = new Intent(getContext(), historyItemActivityClass);
                intent.putExtra("CUSTOMER_TYPE", item.entity.customerType);
                intent.putExtra("BOOKING_HISTORY_ITEM", item.entity);
                startActivityForResult(intent, HISTORY_ITEM_REQUEST_CODE);
            }
        }, new HistoryListAdapter.OnHistoryItemActionListener() {
            @Override
            public void onMoreActionsClick(BookingDetails booking) {
                // The actions screen is a generic host activity told which content to show by
                // FRAGMENT_CONTENT_TAG.
                Intent intent = new Intent(getContext(), baseActionActivityClass);
                intent.putExtra("FRAGMENT_CONTENT_TAG", "HISTORY_ITEM_ACTIONS_FRAGMENT");
                intent.putExtra("CUSTOMER_TYPE", booking.customerType);
                intent.putExtra("BOOKING_HISTORY_ITEM", booking);
                startActivityForResult(intent, HISTORY_ITEM_ACTIONS_REQUEST_CODE);
            }

            @Override
            public void onMapSnapshotNeeded(BookingDetails booking) {
                // A booking already queued, or still being drawn, is not queued twice; once done
                // its id is removed, so a later request queues it again. With no view nothing is
                // queued.
                if (!snapshotQueue.containsKey(booking.id) && getView() != null) {
                    snapshotQueue.put(booking.id, booking);
                    // Not while the list is being laid out.
                    getView().post(new Runnable() {
                        @Override
                        public void run() {
                            makeNextMapSnapshot();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void performLoadData() {
        // The answer arrives under LOAD_WS_HISTORY_TASK_ID, and both outcomes go on to
        // loadStoredBookings.
        activeModel.loadWsHistoryList(false);
    }

    /**
     * Shows the stored bookings matching the text (all of them for an empty text).
     */
    public void searchHistoryByText(String filterText) {
        searchText = filterText == null ? "" : filterText;
        if (emptyView != null) {
            // For example an empty text shows the swipe-refresh empty layout and hides the search
            // one; "abc" does the reverse.
            boolean searching = StringUtils.isNotEmpty(searchText);
            emptyView.findViewById(R.id.historyListFragment_emptySearchContainer).setVisibility(searching ? View.VISIBLE : View.GONE);
            emptyView.findViewById(R.id.historyListFragment_swipeRefreshEmptyLayout).setVisibility(searching ? View.GONE : View.VISIBLE);
        }
        loadStoredBookings();
    }

    private void loadStoredBookings() {
        // The result comes back as LOAD_DB_HISTORY_TASK_ID or SEARCH_DB_HISTORY_TASK_ID, and
        // onTaskSucceeded checks which one against searchText.
        if (StringUtils.isEmpty(searchText)) {
            activeModel.loadDbHistoryList(false);
        } else {
            activeModel.searchDbHistoryList(searchText, false);
        }
    }

    @Override
    public void onTaskSucceeded(RestActionResult result, int taskId) {
        switch (taskId) {
            case JobHistoryModel.LOAD_WS_HISTORY_TASK_ID: {
                DetailedBookingsResponse response = (DetailedBookingsResponse) result.value;
                // A non-OK status shows the error layout; an OK one hides it. onListShown can
                // still hide it later once stored rows are shown.
                if (response.status != ResponseStatus.OK) {
                    setErrorLayout(result);
                } else if (emptyView != null) {
                    emptyView.findViewById(R.id.historyListEmpty_emptyContainerErrorLayout).setVisibility(View.GONE);
                }
                // The stored history is shown either way: the fresh one, or what was kept before.
                loadStoredBookings();
                break;
            }
            case JobHistoryModel.LOAD_DB_HISTORY_TASK_ID:
            case JobHistoryModel.SEARCH_DB_HISTORY_TASK_ID: {
                // A read started before the search text changed (whole list vs. search) is not shown.
                if ((taskId == JobHistoryModel.SEARCH_DB_HISTORY_TASK_ID) != StringUtils.isNotEmpty(searchText)) {
                    // For example, a search for "abc" whose result comes back after the text was
                    // cleared gives true != false, so it is dropped while the whole-list read is
                    // shown.
                    break;
                }
                DetailedBookingsResponse response = (DetailedBookingsResponse) result.value;
                // The rows are replaced, not merged, and the list jumps back to its top so a new
                // search result starts at its first row.
                adapter.setData(response.bookings);
                showList();
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                }
                break;
            }
            default:
                // Any other task only brings the list back into view.
                showList();
        }
    }

    @Override
    public void onTaskFailed(RestActionResult result, int taskId) {
        // The base class handles the general failure first; only a failed server load adds the
        // error layout and falls back to the stored bookings.
        super.onTaskFailed(result, taskId);
        if (taskId == JobHistoryModel.LOAD_WS_HISTORY_TASK_ID) {
            setErrorLayout(result);
            loadStoredBookings();
        }
    }

    private void setErrorLayout(RestActionResult result) {
        // Without an empty view there is nowhere to show the error, so nothing is done.
        if (emptyView == null) {
            return;
        }
        FullscreenProgressLayout errorLayout = (FullscreenProgressLayout) emptyView.findViewById(R.id.historyListEmpty_emptyContainerErrorLayout);
        errorLayout.setVisibility(View.VISIBLE);
        errorLayout.showErrorMsgLayout(result);
    }

    @Override
    public void onListShown(boolean shown) {
        if (emptyView == null) {
            return;
        }
        // Once stored bookings are shown, the error only stays when there is nothing to show.
        if (shown && !isListEmpty()) {
            emptyView.findViewById(R.id.historyListEmpty_emptyContainerErrorLayout).setVisibility(View.GONE);
        }
        // The host activity is told whether the empty state is on screen.
        if (getActivity() instanceof HistoryListActivity) {
            ((HistoryListActivity) getActivity()).setAdapterEmptyState(emptyView.getVisibility() == View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != HISTORY_ITEM_REQUEST_CODE && requestCode != HISTORY_ITEM_ACTIONS_REQUEST_CODE) {
            return;
        }
        // The returned booking may be missing; the two row-level cases then change nothing.
        BookingDetails booking = data == null ? null : (BookingDetails) data.getSerializableExtra("BOOKING_HISTORY_ITEM");
        switch (resultCode) {
            case 104:
                Logger.INSTANCE.d("Booking made a favourite: update row");
                if (booking != null) {
                    // The row matching the returned booking is updated in place without any
                    // reload.
                    adapter.updateItem(booking);
                }
                break;
            case 106:
                Logger.INSTANCE.d("Booking hidden: remove row");
                if (booking != null) {
                    // Only the matching row is removed; nothing is reloaded.
                    adapter.removeItem(booking);
                }
                break;
            case 109:
                Logger.INSTANCE.d("Booking cancelled: reload history");
                // This case reloads from the server, not just from storage.
                performLoadData();
                break;
            default:
                // The booking screen may have got a newer copy (status, rating): show the stored ones.
                if (requestCode == HISTORY_ITEM_REQUEST_CODE) {
                    // An unlisted result from the actions screen changes nothing.
                    loadStoredBookings();
                }
        }
    }

    private CustomerType getCustomerType() {
        // The activity's CUSTOMER_TYPE extra wins; without it the last active customer type is
        // used.
        CustomerType customerType = (CustomerType) getActivity().getIntent().getSerializableExtra("CUSTOMER_TYPE");
        return customerType != null ? customerType : ProfileUtils.getLastActiveCustomerType();
    }

    /**
     * Draws the route of the next queued booking on the preview map and hands the picture to the
     * adapter; one booking at a time, since there is one map.
     */
    private void makeNextMapSnapshot() {
        // Returns while a snapshot is running, when the queue is empty, or when there is no view
        // or map container; onSnapshotDone calls back here to pick up the next one.
        if (snapshotInProgress || snapshotQueue.isEmpty() || getView() == null || previewMapContainer == null) {
            return;
        }
        // LinkedHashMap iterates in insertion order, so the first booking queued is drawn first;
        // it stays in the queue until done, which keeps duplicate requests out meanwhile.
        final BookingDetails booking = snapshotQueue.values().iterator().next();
        snapshotInProgress = true;

        BookingItemPreviewMapFragment mapFragment = (BookingItemPreviewMapFragment)
                getChildFragmentManager().findFragmentByTag(PREVIEW_MAP_FRAGMENT_TAG);
        if (mapFragment == null) {
            // Created and committed at once the first time, so getMap can be called right after;
            // committing while state loss is allowed lets this run from a posted runnable even
            // after the state was saved.
            mapFragment = BookingItemPreviewMapFragment.newInstance(new GoogleMapOptions());
            getChildFragmentManager().beginTransaction()
                    .add(R.id.historyListFragment_previewMapContainer, mapFragment, PREVIEW_MAP_FRAGMENT_TAG)
                    .commitNowAllowingStateLoss();
        }
        final BookingItemPreviewMapFragment previewMap = mapFragment;
        previewMap.getMap(new OnMapReadyCallback() {
            @Override
            public void onMapReady(final GoogleMap googleMap) {
                // With the view gone the flag and queue were already reset by onDestroyView, so
                // nothing else is needed here.
                if (getView() == null) {
                    return;
                }
                // The route is fitted to the container's current size before the picture is taken,
                // so the picture has the container's proportions.
                previewMap.updateRoute(booking, previewMapContainer.getWidth(), previewMapContainer.getHeight(),
                        new GoogleMap.CancelableCallback() {
                            @Override
                            public void onFinish() {
                                googleMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
                                    @Override
                                    public void onSnapshotReady(Bitmap snapshot) {
                                        // With no bitmap or no adapter nothing is stored, but the
                                        // queue still moves on.
                                        if (snapshot != null && adapter != null) {
                                            adapter.putMapSnapshot(booking.id, snapshot);
                                        }
                                        onSnapshotDone(booking);
                                    }
                                });
                            }

                            @Override
                            public void onCancel() {
                                // A cancelled camera move still frees the map for the next
                                // booking.
                                onSnapshotDone(booking);
                            }
                        });
            }
        });
    }

    private void onSnapshotDone(BookingDetails booking) {
        // Removed by id, the same key used in onMapSnapshotNeeded.
        snapshotQueue.remove(booking.id);
        snapshotInProgress = false;
        makeNextMapSnapshot();
    }
}
