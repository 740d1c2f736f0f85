/*
 * Binds the three view fields of ServiceCarouselFragment by looking up their ids under a root
 * view. The Activity variant searches the window's decor view. An id that is not found leaves its
 * field null, and a view of another type fails the cast.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.views.ServiceCarouselView;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

/**
 * Jeta metacode for ServiceCarouselFragment. It binds the carousel's views.
 */
public class ServiceCarouselFragment_Metacode implements Metacode<ServiceCarouselFragment>, FindViewMetacode<ServiceCarouselFragment> {

    @Override
    public void applyFindViews(ServiceCarouselFragment object, Activity activity) {
        // The whole window is searched, not only the fragment's own view.
        applyFindViews(object, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(ServiceCarouselFragment object, View view) {
        object.rootLayout = (RelativeLayout) view.findViewById(R.id.serviceCarouselFragment_rootLayout);
        object.carouselView = (ServiceCarouselView) view.findViewById(R.id.serviceCarouselFragment_carouselView);
        object.emptyTextView = (TextView) view.findViewById(R.id.serviceCarouselFragment_emptyTextView);
    }

    @Override
    public Class<ServiceCarouselFragment> getMasterClass() {
        return ServiceCarouselFragment.class;
    }
}
