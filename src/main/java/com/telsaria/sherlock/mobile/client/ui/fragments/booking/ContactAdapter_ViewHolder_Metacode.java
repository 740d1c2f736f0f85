/*
 * Fills a ContactAdapter.ViewHolder's name, icon and phone views by looking up contactItem ids
 * under a root view. The Activity overload searches the whole window through its decor view, and
 * getMasterClass names the holder class served.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class ContactAdapter_ViewHolder_Metacode
        implements Metacode<ContactAdapter.ViewHolder>, FindViewMetacode<ContactAdapter.ViewHolder> {

    @Override
    public void applyFindViews(ContactAdapter.ViewHolder instance, Activity activity) {
        applyFindViews(instance, activity.getWindow().getDecorView());
    }

    /**
     * An id missing from the root leaves its field null, so the root must be an inflated contact
     * item.
     */
    @Override
    public void applyFindViews(ContactAdapter.ViewHolder instance, View root) {
        //noinspection ResourceType
        instance.nameTextView = (TextView) root.findViewById(R.id.contactItem_nameTextView);
        //noinspection ResourceType
        instance.iconImageView = (ImageView) root.findViewById(R.id.contactItem_iconImageView);
        //noinspection ResourceType
        instance.phoneTextView = (TextView) root.findViewById(R.id.contactItem_phoneTextView);
    }

    @Override
    public Class<ContactAdapter.ViewHolder> getMasterClass() {
        return ContactAdapter.ViewHolder.class;
    }
}
