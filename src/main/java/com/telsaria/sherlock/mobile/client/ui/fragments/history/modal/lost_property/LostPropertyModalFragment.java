/*
 * Shows the lost-property items of one booking as a list that a two-button switcher splits into
 * in-progress items (LOST or FOUND status) and finished items. The booking arrives through
 * newInstance. onCreateView styles the empty and error views by customer type, and onViewCreated
 * fills in the route, the date and the switcher. performLoadData asks the active model to load,
 * and the task-82 callbacks keep the full list in properties, build the adapter from a filtered
 * copy and choose one of three container states. Add, edit and remove each replace this screen
 * with a back-stack entry, and the retained fields survive state saves through the matching
 * Metacode class.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.lost_property;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.ArrayUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.dto.enums.LostPropertyStatus;
import com.telsaria.sherlock.mobile.client.dto.lost_property.LostPropertyDto;
import com.telsaria.sherlock.mobile.client.model.LostPropertyActiveModel;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.lost_property.LostPropertiesResponse;
import com.telsaria.sherlock.mobile.client.ui.fragments.BaseLoadingRecyclerFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.HistoryViewHelper;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;
import com.telsaria.sherlock.mobile.client.ui.views.FullscreenProgressLayout;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;

public class LostPropertyModalFragment
        extends BaseLoadingRecyclerFragment<LostPropertyDto, LostPropertyActiveModel, LostPropertyAdapter> {

    /**
     * Selects which tab is shown and starts true, so the in-progress list appears first. The
     * filter predicate reads it each time an item is tested, so it must be set before any
     * filtering.
     */
    @Retain
    protected boolean inProgressMode = true;
    /**
     * Holds the unfiltered list from the last OK response; each tab switch filters this list again
     * instead of reloading. It stays null until that first response.
     */
    @Retain
    protected ArrayList<LostPropertyDto> properties;

    /**
     * Holds the booking whose items are listed; only newInstance or a state restore sets it. Every
     * lifecycle method here dereferences it, so it must be non-null by onCreateView.
     */
    @Retain
    protected BookingDetails bookingDetails;

    @FindView
    protected TextView pickupTextView;
    @FindView
    protected TextView dropoffTypeTextView;
    @FindView
    protected ImageView dropoffTypeImageView;
    @FindView
    protected TextView dropoffTextView;

    @FindView
    protected ImageView backButtonImageView;
    @FindView
    protected TextView jobDateTextView;
    @FindView
    protected View switcherBox;
    @FindView
    protected TextView inProgressButton;
    @FindView
    protected TextView finishedButton;
    @FindView
    protected ImageView addButtonImageView;

    @FindView
    protected ProgressWheel listProgressBar;

    /**
     * Puts the booking in a retained field rather than in fragment arguments; a recreated instance
     * gets it back from the saved Bundle.
     */
    public static LostPropertyModalFragment newInstance(BookingDetails bookingDetails) {
        final LostPropertyModalFragment fragment = new LostPropertyModalFragment();
        fragment.bookingDetails = bookingDetails;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment__modal_lost_property, container, false);

        // setEmptyView must run first, because the three lookups below read emptyView from the
        // inflated empty layout.
        setEmptyView(inflater, view);
        final ImageView emptyContainerImageView = (ImageView) emptyView.findViewById(R.id
                .lostPropertyModalFragment_emptyContainerImageView);
        final TextView emptyContainerActionButton =
                (TextView) emptyView.findViewById(R.id
                        .lostPropertyModalFragment_emptyContainerActionButton);
        final FullscreenProgressLayout emptyContainerErrorLayout =
                (FullscreenProgressLayout) emptyView.findViewById(R.id
                        .lostPropertyModalFragment_emptyContainerErrorLayout);

        // setup color depends on customer type
        final int contentViewsColor = UiHelper.getCustomerTypeActionTextColor(bookingDetails.customerType);
        emptyContainerImageView.setColorFilter(contentViewsColor);
        emptyContainerActionButton.setTextColor(contentViewsColor);
        // Retail customers get the individual primary color; every other customer type gets the
        // corporate one.
        emptyContainerErrorLayout.setCustomerTypeColor(bookingDetails.customerType == CustomerType.RETAIL ?
                R.color.individual_primary_color : R.color.corporate_primary_color);

        // The empty state's action button opens the same add screen as the header's add button.
        emptyContainerActionButton.setOnClickListener(createAddAction());
        emptyContainerErrorLayout.disableBackButton();
        emptyContainerErrorLayout.scaleErrorImageView(0.75f);
        // Retry from the error layout repeats the load; its outcome comes back through the task
        // callbacks below.
        emptyContainerErrorLayout.setOnRetryButtonClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Error layout click: perform load data");
                performLoadData();
            }
        });


        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final HistoryViewHelper.StopsViewHolder stopsViewHolder = new HistoryViewHelper.StopsViewHolder(
                pickupTextView, dropoffTypeImageView, dropoffTypeTextView, dropoffTextView);

        // The stop texts and drop-off icon are filled from the booking's stops and route info,
        // using the primary text color.
        HistoryViewHelper.updateStopListView(stopsViewHolder, bookingDetails.getStops(),
                bookingDetails.routeInfo, R.color.primary_text);

        // The date pattern comes from a string resource and is formatted for the device's default
        // locale.
        final DateFormat dateFormat = new SimpleDateFormat(getString(
                R.string.lostPropertyModalFragment_date_format), Locale.getDefault());
        jobDateTextView.setText(dateFormat.format(bookingDetails.date));

        final int contentViewsColor = UiHelper.getCustomerTypeImageColor(bookingDetails.customerType);
        listProgressBar.setBarColor(contentViewsColor);
        backButtonImageView.setColorFilter(contentViewsColor);
        // The add button starts disabled and greyed out; only an OK response for task 82 enables
        // it and applies the customer color.
        addButtonImageView.setEnabled(false);
        addButtonImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.clickable_layout_pressed_bg));

        prepareSwitcherBox();

        // With exactly one back-stack entry the back icon becomes a close icon; in both cases the
        // click below calls onBackPressed.
        if (getFragmentManager().getBackStackEntryCount() == 1) {
            backButtonImageView.setImageResource(R.drawable.ic_navigation_close);
        }

        backButtonImageView.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Back button click");
                getActivity().onBackPressed();
            }
        });

        addButtonImageView.setOnClickListener(createAddAction());

        // Reloads only when an adapter already holds items from an earlier load; with no adapter,
        // or an empty one, nothing is requested here.
        if (adapter != null && adapter.getItemCount() > 0) {
            performLoadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once no back-stack entries remain, the hosting activity is finished together with this
        // fragment.
        if (getFragmentManager().getBackStackEntryCount() == 0) {
            getActivity().finish();
        }
    }

    /**
     * Keeps the switcher hidden until setContainerState picks NORMAL, styles the two buttons by
     * customer type, restores the selected tab from the retained flag and wires up the tab clicks.
     */
    private void prepareSwitcherBox() {
        switcherBox.setVisibility(View.INVISIBLE);

        if (bookingDetails.customerType == CustomerType.RETAIL) {
            inProgressButton.setBackgroundResource(R.drawable.selector__lost_property_left_button_individual);
            finishedButton.setBackgroundResource(R.drawable.selector__lost_property_right_button_individual);
        } else {
            inProgressButton.setBackgroundResource(R.drawable.selector__lost_property_left_button_corporate);
            finishedButton.setBackgroundResource(R.drawable.selector__lost_property_right_button_corporate);
        }

        if (inProgressMode) {
            prepareInProgressMode();
        } else {
            prepareFinishedMode();
        }

        inProgressButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                // Clicking the tab that is already active does nothing; otherwise the flag flips
                // before setData, so the predicate filters for the new tab.
                if (!inProgressMode) {
                    Logger.INSTANCE.d("Switch to in progress mode");
                    inProgressMode = true;
                    prepareInProgressMode();
                    // Filters the retained full list again, so a tab switch makes no new load
                    // request.
                    adapter.setData(Lists.newArrayList(Iterables.filter(properties,
                            getFilterPredicate())), inProgressMode);
                }
            }
        });


        finishedButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                if (inProgressMode) {
                    Logger.INSTANCE.d("Switch to finished mode");

                    inProgressMode = false;
                    prepareFinishedMode();
                    adapter.setData(Lists.newArrayList(Iterables.filter(properties,
                            getFilterPredicate())), inProgressMode);
                }
            }
        });
    }

    /**
     * With the finished tab selected, its text turns white and the in-progress text returns to
     * primary; the selected flags pick the state in the selector backgrounds set above.
     */
    private void prepareFinishedMode() {
        inProgressButton.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_text));
        finishedButton.setTextColor(ContextCompat.getColor(getContext(), R.color.individual_customer_white_color));

        inProgressButton.setSelected(false);
        finishedButton.setSelected(true);
    }

    private void prepareInProgressMode() {
        inProgressButton.setTextColor(ContextCompat.getColor(getContext(), R.color.individual_customer_white_color));
        finishedButton.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_text));

        inProgressButton.setSelected(true);
        finishedButton.setSelected(false);
    }

    @NonNull
    private OnOneClickAdapter createAddAction() {
        return new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Add button click");
                performAddOrEditAction(AddLostPropertyModalFragment.ActionType.ADD, null);
            }
        };
    }

    /**
     * Add passes a null original property and edit passes the tapped item; both open
     * AddLostPropertyModalFragment with the booking's customer type and id.
     */
    private void performAddOrEditAction(AddLostPropertyModalFragment.ActionType actionType,
                                        @Nullable LostPropertyDto originalProperty) {
        Logger.INSTANCE.i("Show");
        performAction(AddLostPropertyModalFragment.newInstance(bookingDetails.customerType,
                bookingDetails.id, originalProperty, actionType));
    }

    /**
     * Replaces the activity's fragment container using slide-up enter and slide-down exit
     * animations for both push and pop. It records a back-stack entry, so pressing back returns to
     * this list.
     */
    private void performAction(Fragment targetFragment) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom,
                R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom);
        ft.replace(R.id.baseActionActivity_fragmentContainer, targetFragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    public LostPropertyActiveModel initActiveModel() {
        return new LostPropertyActiveModel();
    }

    /**
     * Starts the load for this booking; the results are handled in the task callbacks below.
     */
    @Override
    public void performLoadData() {
        activeModel.loadLostProperties(bookingDetails.id, bookingDetails.customerType);
    }

    @Override
    public void onTaskStarted(int taskCode) {
        super.onTaskStarted(taskCode);

        // While task 82 runs, the add button is disabled and greyed out; other task codes change
        // nothing here.
        switch (taskCode) {
            case 82:
                addButtonImageView.setEnabled(false);
                addButtonImageView.setColorFilter(ContextCompat.getColor(getContext(),
                        R.color.clickable_layout_pressed_bg));
                break;
        }
    }

    @Override
    public void onTaskSucceeded(RestActionResult actionResult, int taskCode) {
        super.onTaskSucceeded(actionResult, taskCode);

        switch (taskCode) {
            case 82:
                // The result value of task 82 is cast to LostPropertiesResponse. A server status
                // other than OK shows the error layout, just as a failed task does.
                LostPropertiesResponse response = (LostPropertiesResponse) actionResult.value;

                if (response.status == ResponseStatus.OK) {
                    // Keeps the full copy for later tab switches and shows only the items that
                    // pass the current tab's filter. Example: with statuses LOST, FOUND and one
                    // other, the in-progress tab lists two items and the finished tab lists one.
                    properties = Lists.newArrayList(response.properties);
                    ArrayList<LostPropertyDto> displayProperties = Lists.newArrayList(Iterables.filter(properties,
                            getFilterPredicate()));
                    // Builds a new adapter on every successful load. Tapping an item opens the
                    // edit screen, and the removing callback opens the remove screen for that
                    // item.
                    setListAdapter(new LostPropertyAdapter(displayProperties, inProgressMode,
                            new OnListItemSelectedListener<LostPropertyDto>() {
                        @Override
                        public void onItemSelected(LostPropertyDto item) {
                            Logger.INSTANCE.d("Add or edit lost property selected");
                            performAddOrEditAction(AddLostPropertyModalFragment.ActionType.EDIT, item);
                        }
                    }, new LostPropertyAdapter.OnItemRemovingListener() {
                        @Override
                        public void onItemRemoving(LostPropertyDto itemToRemove) {
                            Logger.INSTANCE.i("Show remove lost property screen");
                            performAction(RemoveLostPropertyModalFragment.newInstance(
                                    bookingDetails.customerType, bookingDetails.id, itemToRemove));
                        }
                    }));

                    // EMPTY depends on the whole list, not the filtered one. A tab with no
                    // matching items therefore still shows NORMAL, with the switcher visible.
                    setContainerState(ArrayUtils.isEmpty(properties) ? ContainerState.EMPTY : ContainerState.NORMAL,
                            actionResult);

                    // The add button is touched only when its view field is bound.
                    if (addButtonImageView != null) {
                        addButtonImageView.setEnabled(true);
                        addButtonImageView.setColorFilter(UiHelper.getCustomerTypeImageColor(bookingDetails.customerType));
                    }
                } else {
                    setContainerState(ContainerState.ERROR, actionResult);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onTaskFailed(RestActionResult actionResult, int taskCode) {
        super.onTaskFailed(actionResult, taskCode);

        switch (taskCode) {
            case 82:
                // Any failure of task 82 shows the error layout with the result; its retry button
                // reloads.
                setContainerState(ContainerState.ERROR, actionResult);
                break;
            default: break;
        }
    }

    /**
     * Does nothing while the fragment has no view. Otherwise it looks the views up again by id and
     * makes exactly one of these visible: the switcher, the empty content or the error layout.
     */
    private void setContainerState(ContainerState processingState, @Nullable RestActionResult actionResult) {
        if (getView() != null) {
            final View switcherBox = getView().findViewById(R.id.lostPropertyModalFragment_switcherBox);
            final View emptyContainerContentBox = emptyView.findViewById(R.id
                    .lostPropertyModalFragment_emptyContainerContentBox);
            final FullscreenProgressLayout emptyContainerErrorLayout =
                    (FullscreenProgressLayout) emptyView.findViewById(R.id
                            .lostPropertyModalFragment_emptyContainerErrorLayout);

            switch (processingState) {
                case NORMAL:
                    switcherBox.setVisibility(View.VISIBLE);
                    emptyContainerErrorLayout.setVisibility(View.GONE);
                    emptyContainerContentBox.setVisibility(View.GONE);
                    break;
                case EMPTY:
                    switcherBox.setVisibility(View.INVISIBLE);
                    emptyContainerErrorLayout.setVisibility(View.GONE);
                    emptyContainerContentBox.setVisibility(View.VISIBLE);
                    break;
                case ERROR:
                    switcherBox.setVisibility(View.INVISIBLE);
                    emptyContainerErrorLayout.setVisibility(View.VISIBLE);
                    emptyContainerContentBox.setVisibility(View.GONE);
                    // Only the ERROR case hands the result to the error layout to display; NORMAL
                    // and EMPTY receive it but never use it.
                    emptyContainerErrorLayout.showErrorMsgLayout(actionResult);
                    break;
            }
        }
    }

    @NonNull
    private Predicate<LostPropertyDto> getFilterPredicate() {
        return new Predicate<LostPropertyDto>() {

            @Override
            public boolean apply(LostPropertyDto item) {
                if (inProgressMode) {
                    // In progress means LOST or FOUND. The finished branch is the exact
                    // complement, so it takes every other status, including a null status.
                    return (item.status == LostPropertyStatus.LOST || item.status == LostPropertyStatus.FOUND);
                } else {
                    return !(item.status == LostPropertyStatus.LOST || item.status == LostPropertyStatus.FOUND);
                }
            }
        };
    }

    @Override
    public int getEmptyViewLayoutId() {
        return R.layout.layout__lost_property_empty;
    }

    /**
     * Names the three layouts that setContainerState switches between.
     */
    public enum ContainerState {
        NORMAL, EMPTY, ERROR;
    }
}
