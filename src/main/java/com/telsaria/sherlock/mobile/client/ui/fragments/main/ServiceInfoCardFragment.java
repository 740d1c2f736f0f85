/*
 * Builds one card of the large service carousel from a ServiceCarouselItem held in the fragment's
 * arguments. The card shows the item's picture, caption, seat count and delay text, and it may
 * play a grow-in animation once. A tap on the card publishes a ServiceInfoCardClickEvent on the
 * injected bus; ServiceInfoCarouselFragment subscribes to this event and closes on that card.
 * Instances come from the static provider, which is injected when the class is loaded, so
 * newInstance can use it.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telsaria.china.events.EventBus;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.fragments.ChinaFragment;
import com.telsaria.china.utils.BooleanUtils;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.ServiceCarouselItem;
import com.telsaria.sherlock.mobile.client.dto.enums.DelayState;
import com.telsaria.sherlock.mobile.client.ui.views.ServiceImageView;

import org.brooth.androjeta.retain.Retain;
import org.brooth.jeta.Provider;
import org.brooth.jeta.eventbus.BaseMessage;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * One service of the service carousel shown large: its picture, name, seats and how soon a car can
 * come. Tapping the card chooses the service.
 */
@Producer
public class ServiceInfoCardFragment extends ChinaFragment {

    /**
     * Arguments key for the serialized item, so the item survives the fragment being recreated.
     */
    private static final String ARG_ITEM = "SERVICE_CAROUSEL_ITEM";
    private static final long APPEAR_DURATION = 300L;

    @Inject
    protected static Provider<ServiceInfoCardFragment> provider;

    @Inject
    protected EventBus bus;

    /**
     * The card grows into place when first shown; it is cleared once played so a recreated card
     * does not play it again.
     */
    @Retain
    protected boolean animate;

    static {
        // Runs when the class loads, before any static method such as newInstance can use the
        // provider.
        MetaHelper.injectStatic(ServiceInfoCardFragment.class);
    }

    /**
     * Arguments hold the item; animate is a plain field rather than an argument.
     */
    public static ServiceInfoCardFragment newInstance(ServiceCarouselItem item, boolean animate) {
        ServiceInfoCardFragment fragment = provider.get();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ITEM, item);
        fragment.setArguments(args);
        fragment.animate = animate;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment__service_info_card, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final ServiceCarouselItem item = getItem();

        View cardView = view.findViewById(R.id.serviceInfoCardFragment_cardView);
        ServiceImageView serviceImageView = view.findViewById(R.id.serviceInfoCardFragment_serviceImageView);
        TextView nameTextView = view.findViewById(R.id.serviceInfoCardFragment_nameTextView);
        TextView passengersTextView = view.findViewById(R.id.serviceInfoCardFragment_passengersTextView);
        TextView delayTextView = view.findViewById(R.id.serviceInfoCardFragment_delayTextView);

        // A stored image file is used when the item names one; otherwise the image view picks a
        // picture for the service.
        if (StringUtils.isNotEmpty(item.serviceItem.filename)) {
            serviceImageView.setImageBitmap(BitmapFactory.decodeFile(item.serviceItem.filename));
        } else {
            serviceImageView.setServiceImageResource(item.serviceItem.service);
        }
        nameTextView.setText(item.serviceItem.service.caption);
        // The seat line is hidden when the service has no passenger count; otherwise the count
        // picks the plural form and also fills it.
        if (item.serviceItem.service.passengerCount != null) {
            passengersTextView.setVisibility(View.VISIBLE);
            passengersTextView.setText(getResources().getQuantityString(R.plurals.serviceInfoCardFragment_passengers,
                    item.serviceItem.service.passengerCount, item.serviceItem.service.passengerCount));
        } else {
            passengersTextView.setVisibility(View.GONE);
        }
        delayTextView.setText(getDelayText(item));

        // The item captured here is the one the card was built from, not a fresh copy from the
        // arguments.
        cardView.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Service info card click: %s", item.serviceItem.service.caption);
                bus.publish(new ServiceInfoCardClickEvent(item));
            }
        });

        // The flag is cleared before the animation runs: the card starts at 80% size and fully
        // transparent, then reaches full size and opacity over 300 ms.
        if (animate) {
            animate = false;
            cardView.setScaleX(0.8f);
            cardView.setScaleY(0.8f);
            cardView.setAlpha(0f);
            cardView.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(APPEAR_DURATION).start();
        }
    }

    /**
     * Valid only after setArguments, which newInstance does.
     */
    public ServiceCarouselItem getItem() {
        return (ServiceCarouselItem) getArguments().getSerializable(ARG_ITEM);
    }

    /**
     * The same words the small carousel item uses; an item still loading says so.
     */
    private String getDelayText(ServiceCarouselItem item) {
        // Example: a PREBOOK item whose service is ASAP-only shows the default text, not the
        // prebook text; a state not named here shows the item's error message, or the default text
        // when the message is blank.
        if (item.delayState == null || item.delayState == DelayState.LOADING) {
            return getString(R.string.serviceInfoCardFragment_delayLoading);
        }
        switch (item.delayState) {
            case LOADED:
                return getString(R.string.mainActivity_serviceDelayMin, item.delay);
            case PREBOOK:
                return BooleanUtils.isTrue(item.serviceItem.service.asapOnly)
                        ? getString(R.string.mainActivity_serviceDelayDefault)
                        : getString(R.string.mainActivity_serviceItemDelayPrebook);
            default:
                return StringUtils.isNotBlank(item.errorMsg) ? item.errorMsg : getString(R.string.mainActivity_serviceDelayDefault);
        }
    }

    /**
     * Published when the customer taps a card: the carousel chooses its service.
     */
    public static class ServiceInfoCardClickEvent extends BaseMessage {
        /**
         * The item whose card was tapped; the subscriber matches it by server entity id, not by
         * reference.
         */
        public final ServiceCarouselItem item;

        public ServiceInfoCardClickEvent(ServiceCarouselItem item) {
            this.item = item;
        }
    }
}
