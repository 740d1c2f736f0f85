/*
 * Declares what a fragment showing a carousel of services must offer its host without fixing how
 * it is drawn. Callers read the current selection through the two getters. They push changes in
 * through the setters and update methods: customer type, per-service delay state, carousel
 * visibility, item list and selected position. The nested listener interface carries clicks and
 * selection changes back to whoever holds the fragment.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import androidx.annotation.Nullable;

import com.telsaria.china.ui.fragments.ChinaFragment;
import com.telsaria.sherlock.mobile.client.dto.ServiceCarouselItem;
import com.telsaria.sherlock.mobile.client.dto.ServiceItem;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.dto.enums.DelayState;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;

import java.util.ArrayList;
import java.util.List;

public abstract class ServiceSelectionFragment extends ChinaFragment {
    public interface OnServiceSelectionListeners {
        /**
         * Receives the whole carousel list together with the index of the clicked item, so the
         * receiver can look the item up itself.
         */
        void onServiceClicked(ArrayList<ServiceCarouselItem> listCarouselItem, final int position);

        void onServiceChanged(ServiceCarouselItem carouselItem);
    }

    public abstract ServiceCarouselItem getSelectedServiceCarouselItem();

    public abstract JobService getSelectedService();

    public abstract void updateCustomerType(CustomerType customerType);

    /**
     * oldService and timeLeft may be null.
     */
    public abstract void setServiceDelay(Integer delayMinute, DelayState state, JobService newService, @Nullable JobService oldService, @Nullable String timeLeft);

    /**
     * The overload without duration leaves the timing to the implementation.
     */
    public abstract void setVisibleCarousel(boolean visible, int duration);

    public abstract void setVisibleCarousel(boolean visible);

    public abstract void resetServicesDelay();

    public abstract void updateServiceView(List<ServiceItem> listServiceItems, boolean isForce);

    public abstract void setSelection(int pos);

    public abstract void onUpdateServiceViewFailed();
}
