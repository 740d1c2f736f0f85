/*
 * Fills the eleven view fields of SelectAddressAdapter.HeaderViewHolder, ten LinearLayouts and one
 * TextView. Each is looked up with findViewById under an id that joins the holder's name and the
 * field's name. The Activity overload searches the whole window, while the View overload searches
 * only the given view's subtree. onBindHeaderViewHolder in SelectAddressAdapter uses every one of
 * these fields with no null check, so each id must exist in the header layout.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

/**
 * Binds the option rows and the recent addresses title of the select-address header by view id.
 * This class does no injection and sets no provider.
 */
public class SelectAddressAdapter_HeaderViewHolder_Metacode implements Metacode<SelectAddressAdapter.HeaderViewHolder>, FindViewMetacode<SelectAddressAdapter.HeaderViewHolder> {


    public void applyFindViews(SelectAddressAdapter.HeaderViewHolder object, Activity view) {
        // The decor view is the window's root, so every view on the screen is in reach.
        applyFindViews(object, view.getWindow().getDecorView());
    }

    /**
     * A missing id leaves its field null; a view of another type fails the cast at runtime.
     */
    public void applyFindViews(SelectAddressAdapter.HeaderViewHolder object, View view) {
        // Each lookup stands on its own, so the order of these assignments does not matter.
        object.favouriteAddressesLayout = (LinearLayout) view.findViewById(R.id.headerViewHolder_favouriteAddressesLayout);
        object.airportsLayout = (LinearLayout) view.findViewById(R.id.headerViewHolder_airportsLayout);
        object.trainStationsLayout = (LinearLayout) view.findViewById(R.id.headerViewHolder_trainStationsLayout);
        object.cruiseTerminalsLayout = (LinearLayout) view.findViewById(R.id.headerViewHolder_cruiseTerminalsLayout);
        object.specialPlacesLayout = (LinearLayout) view.findViewById(R.id.headerViewHolder_specialPlacesLayout);
        object.contactBookLayout = (LinearLayout) view.findViewById(R.id.headerViewHolder_contactBookLayout);
        object.mapLayout = (LinearLayout) view.findViewById(R.id.headerViewHolder_mapLayout);
        object.manualAddressLayout = (LinearLayout) view.findViewById(R.id.headerViewHolder_manualAddressLayout);
        object.asDirectedLayout = (LinearLayout) view.findViewById(R.id.headerViewHolder_asDirectedLayout);
        object.destinationUnknownLayout = (LinearLayout) view.findViewById(R.id.headerViewHolder_destinationUnknownLayout);
        // The adapter shows this title only when there is at least one address.
        object.recentTitleTextView = (TextView) view.findViewById(R.id.headerViewHolder_recentTitleTextView);
    }


    public Class<SelectAddressAdapter.HeaderViewHolder> getMasterClass() {
        return SelectAddressAdapter.HeaderViewHolder.class;
    }

}
