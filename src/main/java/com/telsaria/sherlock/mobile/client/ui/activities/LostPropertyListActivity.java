package com.telsaria.sherlock.mobile.client.ui.activities;

import androidx.fragment.app.Fragment;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.fragments.lost_property.LostPropertyListFragment;

import org.brooth.jeta.inject.Producer;

/**
 * Lost property: the customer's bookings (LostPropertyListFragment) under the same search toolbar
 * as the history; picking a booking opens its lost property reports.
 */
@Producer
public class LostPropertyListActivity extends HistoryListActivity {

    @Override
    protected int getTitleResId() {
        return R.string.lostPropertyListActivity_title;
    }

    @Override
    protected Fragment createListFragment() {
        return new LostPropertyListFragment();
    }

    @Override
    protected void onSearchText(String text) {
        LostPropertyListFragment fragment = (LostPropertyListFragment) getListFragment();
        if (fragment != null) {
            fragment.searchHistoryByText(text);
        }
    }
}
