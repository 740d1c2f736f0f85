/*
 * Keeps a ContactsModalFragment's customerType across state loss under a class-prefixed Bundle
 * key, and binds its searchToolbarView from the search_toolbar id. If the key is absent, restore
 * sets customerType to null. The Activity overload of applyFindViews searches the window's decor
 * view.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.views.SearchToolbarView;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class ContactsModalFragment_Metacode
        implements Metacode<ContactsModalFragment>, RetainMetacode<ContactsModalFragment>, FindViewMetacode<ContactsModalFragment> {

    @Override
    public void applySaveRetains(ContactsModalFragment instance, Bundle outState) {
        outState.putSerializable("ContactsModalFragment_customerType", instance.customerType);
    }

    @Override
    public void applyRestoreRetains(ContactsModalFragment instance, Bundle inState) {
        //noinspection ResourceType
        instance.customerType = (com.telsaria.sherlock.mobile.client.dto.enums.CustomerType) inState.getSerializable("ContactsModalFragment_customerType");
    }

    @Override
    public void applyFindViews(ContactsModalFragment instance, Activity activity) {
        applyFindViews(instance, activity.getWindow().getDecorView());
    }

    /**
     * The fragment uses this field in onViewCreated. A layout without search_toolbar leaves it
     * null, and a view of another type throws ClassCastException.
     */
    @Override
    public void applyFindViews(ContactsModalFragment instance, View root) {
        //noinspection ResourceType
        instance.searchToolbarView = (com.telsaria.sherlock.mobile.client.ui.views.SearchToolbarView) root.findViewById(R.id.search_toolbar);
    }

    @Override
    public Class<ContactsModalFragment> getMasterClass() {
        return ContactsModalFragment.class;
    }
}
