/*
 * Shows the services as a snapping carousel and keeps one of them chosen: the centred item, as the
 * adapter records it. Selection has three sources: the carousel settling after a swipe, a tap on a
 * side item (which scrolls it to the centre), and calls from the host such as setSelection or a
 * delay update that replaces the chosen service. All of them go through selectAndReport, so the
 * host hears of each change once. Delays and the customer type are stored in the adapter and its
 * items, and service lists are matched against what it holds by server entity id and position.
 * Calls that come before the view exists, while the adapter is still null, return without effect,
 * except updateCustomerType, whose value is kept and applied when the view is created.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.telsaria.china.log.Logger;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.ServiceCarouselItem;
import com.telsaria.sherlock.mobile.client.dto.ServiceItem;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.dto.enums.DelayState;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.views.ServiceCarouselView;

import java.util.ArrayList;
import java.util.List;

import org.brooth.androjeta.ui.FindView;

/**
 * The main screen's service choice: a snapping carousel of the services with the minutes until
 * each one's car can be at the pickup. The centred service is the chosen one; tapping it opens
 * the service cards. The host activity gets both through {@link OnServiceSelectionListeners}.
 */
public class ServiceCarouselFragment extends ServiceSelectionFragment {

    /**
     * Passed as the duration by the one-argument setVisibleCarousel.
     */
    private static final int DEFAULT_VISIBILITY_DURATION = 300;

    @FindView
    protected RelativeLayout rootLayout;

    @FindView
    protected ServiceCarouselView carouselView;

    @FindView
    protected TextView emptyTextView;

    private ServiceCarouselAdapter adapter;

    /**
     * Kept even before the view exists, so onViewCreated and updateServiceView can apply it later.
     */
    private CustomerType customerType;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment__service_carousel, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is built here rather than in a field initializer, because its click listener
        // reads the adapter and the carousel view, which only exist after the view is created.
        adapter = new ServiceCarouselAdapter(new ServiceCarouselAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ArrayList<ServiceCarouselItem> serviceCarouselItems, ServiceCarouselItem serviceCarouselItem, int selectedPosition) {
                if (selectedPosition == adapter.getSelectedItemPosition()) {
                    Logger.INSTANCE.d("Selected service click: %s", serviceCarouselItem.serviceItem.service.caption);
                    OnServiceSelectionListeners listeners = getListeners();
                    if (listeners != null) {
                        listeners.onServiceClicked(new ArrayList<>(serviceCarouselItems), selectedPosition);
                    }
                } else {
                    // A side item is brought to the centre first; it becomes the chosen one when
                    // the carousel settles.
                    carouselView.smoothScrollToPosition(selectedPosition);
                }
            }
        });
        carouselView.setAdapter(adapter);
        carouselView.setOnServiceChangeListener(new ServiceCarouselView.OnServiceChangeListener() {
            @Override
            public void onSelected(int position) {
                // Reports only a real change, or the first settle when nothing is chosen yet;
                // setSelection has already reported its position, so the settle that follows its
                // scroll is skipped here.
                if (position != adapter.getSelectedItemPosition() || adapter.getSelectedItem() == null) {
                    selectAndReport(position);
                }
            }
        });
        // Side padding lets the first and the last service reach the centre.
        carouselView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int itemWidth = getResources().getDimensionPixelSize(R.dimen.serviceCarouselItem_width)
                        + 2 * getResources().getDimensionPixelSize(R.dimen.serviceCarouselItem_margin);
                int padding = Math.max(0, (v.getWidth() - itemWidth) / 2);
                // setPadding lays the view out again, so padding is set only when it differs;
                // otherwise each layout would start another one.
                if (v.getPaddingLeft() != padding) {
                    v.setPadding(padding, v.getPaddingTop(), padding, v.getPaddingBottom());
                }
            }
        });
        // The carousel starts shown, with a zero duration and no end listener.
        carouselView.setVisibleCarousel(true, 0, null);
        // Applies a customer type that updateCustomerType stored before the view existed.
        if (customerType != null) {
            applyCustomerTypeBackground();
        }
    }

    @Override
    public ServiceCarouselItem getSelectedServiceCarouselItem() {
        return adapter != null ? adapter.getSelectedItem() : null;
    }

    @Override
    public JobService getSelectedService() {
        ServiceCarouselItem item = getSelectedServiceCarouselItem();
        return item != null ? item.serviceItem.service : null;
    }

    /**
     * Stores the type for onViewCreated and later lists; the adapter and the background change
     * only once the view exists.
     */
    @Override
    public void updateCustomerType(CustomerType customerType) {
        this.customerType = customerType;
        if (adapter != null) {
            adapter.updateServiceCustomerType(customerType);
            applyCustomerTypeBackground();
        }
    }

    /**
     * The delay of newService at the pickup (timeLeft, when given, is the server's word on it).
     * When the carousel still has oldService chosen, the choice moves to newService.
     */
    @Override
    public void setServiceDelay(Integer delayMinute, DelayState state, JobService newService,
                                @Nullable JobService oldService, @Nullable String timeLeft) {
        // newService must be non-null; the delay is keyed by its server entity id.
        if (adapter == null || newService == null) {
            return;
        }
        ServiceCarouselItem current = findItem(newService);
        // Passes on the item's current offer flag, so a delay update does not change it; the flag
        // is false when newService is not in the list.
        boolean offerServiceAvailable = current != null && current.offerServiceAvailable;
        adapter.setServiceDelay(delayMinute, state, newService.serverEntityId, offerServiceAvailable, timeLeft);

        JobService selected = getSelectedService();
        // Example: the chosen service has id 7, oldService has id 7 and newService has id 9, so
        // the choice moves to the item with id 9 if it is in the list; when the ids are equal,
        // nothing moves.
        if (oldService != null && selected != null && selected.serverEntityId.equals(oldService.serverEntityId)
                && !oldService.serverEntityId.equals(newService.serverEntityId)) {
            int position = positionOf(newService);
            if (position >= 0) {
                setSelection(position);
            }
        }
    }

    @Override
    public void setVisibleCarousel(final boolean visible, int duration) {
        if (carouselView == null) {
            return;
        }
        if (visible) {
            carouselView.setPagingEnabled(true);
        }
        carouselView.setVisibleCarousel(visible, duration, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A hidden carousel takes no swipes.
                carouselView.setPagingEnabled(carouselView.getVisibleCarousel());
            }
        });
    }

    @Override
    public void setVisibleCarousel(boolean visible) {
        setVisibleCarousel(visible, DEFAULT_VISIBILITY_DURATION);
    }

    @Override
    public void resetServicesDelay() {
        if (adapter != null) {
            adapter.resetServicesDelay();
        }
    }

    /**
     * Shows the services; their delays start loading. Without isForce, the same services (same ids
     * in the same order) keep their items and delays.
     */
    @Override
    public void updateServiceView(List<ServiceItem> listServiceItems, boolean isForce) {
        if (adapter == null) {
            return;
        }
        // The empty text follows every list, including one that matches the current items.
        emptyTextView.setVisibility(listServiceItems.isEmpty() ? View.VISIBLE : View.GONE);
        // Example: current ids [3, 5] and new ids [5, 3] are not the same, so the list is rebuilt.
        if (!isForce && sameServices(listServiceItems)) {
            return;
        }
        List<ServiceCarouselItem> items = new ArrayList<>();
        for (ServiceItem serviceItem : listServiceItems) {
            // Writes the stored customer type into the caller's service objects.
            if (customerType != null) {
                serviceItem.service.customerType = customerType;
            }
            ServiceCarouselItem item = new ServiceCarouselItem();
            item.serviceItem = serviceItem;
            // Each rebuilt item starts as loading; its delay arrives later through
            // setServiceDelay.
            item.delayState = DelayState.LOADING;
            items.add(item);
        }
        // In the callback given to setData, the carousel jumps without animation to the adapter's
        // chosen position, and that position is reported to the host.
        adapter.setData(items, new Runnable() {
            @Override
            public void run() {
                if (carouselView != null && adapter.getItemCount() > 0) {
                    int position = adapter.getSelectedItemPosition();
                    carouselView.scrollToPosition(position);
                    selectAndReport(position);
                }
            }
        });
    }

    /**
     * Chooses the service at the position, brings it to the centre and tells the host.
     */
    @Override
    public void setSelection(int pos) {
        // Positions outside 0 to getItemCount() - 1 are ignored, as is any call before the view
        // exists.
        if (adapter == null || pos < 0 || pos >= adapter.getItemCount()) {
            return;
        }
        // The report comes at once, not when the scroll settles; the settle is then skipped by the
        // onSelected check.
        carouselView.smoothScrollToPosition(pos);
        selectAndReport(pos);
    }

    @Override
    public void onUpdateServiceViewFailed() {
        if (adapter == null) {
            return;
        }
        // Only the empty text is updated here; the adapter decides what happens to its items.
        adapter.onUpdateServiceViewFailed();
        emptyTextView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The host hears nothing when the adapter has no chosen item after selectItem.
     */
    private void selectAndReport(int position) {
        adapter.selectItem(position);
        OnServiceSelectionListeners listeners = getListeners();
        ServiceCarouselItem item = adapter.getSelectedItem();
        if (listeners != null && item != null) {
            listeners.onServiceChanged(item);
        }
    }

    @Nullable
    private OnServiceSelectionListeners getListeners() {
        return getActivity() instanceof OnServiceSelectionListeners ? (OnServiceSelectionListeners) getActivity() : null;
    }

    /**
     * Matches by count, then by server entity id at each position; every compared id must be
     * non-null.
     */
    private boolean sameServices(List<ServiceItem> serviceItems) {
        if (serviceItems.size() != adapter.getItemCount()) {
            return false;
        }
        for (int i = 0; i < serviceItems.size(); i++) {
            if (!serviceItems.get(i).service.serverEntityId.equals(adapter.getCurrentList().get(i).serviceItem.service.serverEntityId)) {
                return false;
            }
        }
        return true;
    }

    @Nullable
    private ServiceCarouselItem findItem(JobService service) {
        int position = positionOf(service);
        return position >= 0 ? adapter.getCurrentList().get(position) : null;
    }

    /**
     * Returns the first item with the same server entity id, or -1 when there is none.
     */
    private int positionOf(JobService service) {
        List<ServiceCarouselItem> items = adapter.getCurrentList();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).serviceItem.service.serverEntityId.equals(service.serverEntityId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * RETAIL gets the individual colour; any other type, null included, gets the corporate one.
     */
    private void applyCustomerTypeBackground() {
        rootLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), customerType == CustomerType.RETAIL
                ? R.color.service_carousel_individual_bg
                : R.color.service_carousel_corporate_bg));
    }
}
