/*
 * Connects a ServiceInfoCarouselFragment to an event bus and to its layout views. applySubscribers
 * registers one observer that passes each ServiceInfoCardClickEvent on to the fragment's
 * onServiceInfoCardClickEvent, and returns a handler holding that registration under the event
 * class. applyFindViews looks up three views by id and stores them in the fragment's fields; the
 * Activity overload only picks the view to search and then uses the View overload.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.eventbus.EventBus;
import org.brooth.jeta.eventbus.SubscriberMetacode;
import org.brooth.jeta.eventbus.SubscriptionHandler;
import org.brooth.jeta.observer.EventObserver;

public class ServiceInfoCarouselFragment_Metacode implements Metacode<ServiceInfoCarouselFragment>, SubscriberMetacode<ServiceInfoCarouselFragment>, FindViewMetacode<ServiceInfoCarouselFragment> {

    @Override
    public SubscriptionHandler applySubscribers(EventBus eventBus, final ServiceInfoCarouselFragment object) {
        // A new handler per call, so each call's registration is kept apart from those of earlier
        // calls.
        SubscriptionHandler handler = new SubscriptionHandler();
        handler.add(ServiceInfoCardFragment.ServiceInfoCardClickEvent.class, eventBus.register(ServiceInfoCardFragment.ServiceInfoCardClickEvent.class, new EventObserver<ServiceInfoCardFragment.ServiceInfoCardClickEvent>() {
            @Override
            public void onEvent(ServiceInfoCardFragment.ServiceInfoCardClickEvent event) {
                object.onServiceInfoCardClickEvent(event);
            }
        }, 0));
        return handler;
    }

    @Override
    public void applyFindViews(ServiceInfoCarouselFragment object, Activity activity) {
        // The decor view is the root of the whole window, so ids are searched across all of the
        // activity's content.
        applyFindViews(object, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(ServiceInfoCarouselFragment object, View view) {
        // findViewById returns null for an id not under this view, and casting null succeeds, so a
        // missing view leaves the field null rather than throwing here.
        object.viewPager = (ViewPager) view.findViewById(R.id.serviceInfoCarouselFragment_viewPager);
        object.baseLayout = (RelativeLayout) view.findViewById(R.id.serviceInfoCarouselFragment_baseLayout);
        object.titleTextView = (TextView) view.findViewById(R.id.serviceInfoCarouselFragment_titleTextView);
    }

    @Override
    public Class<ServiceInfoCarouselFragment> getMasterClass() {
        return ServiceInfoCarouselFragment.class;
    }
}
