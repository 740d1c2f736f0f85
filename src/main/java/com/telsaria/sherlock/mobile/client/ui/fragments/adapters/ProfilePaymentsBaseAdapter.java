package com.telsaria.sherlock.mobile.client.ui.fragments.adapters;

import android.app.Application;
import android.content.SharedPreferences;

import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.List;

import org.brooth.jeta.inject.Inject;

/**
 * Base of the profile's payment lists (payment types, cards, accounts). Rows read texts and images
 * through the application context, and the customer's default payment choices (ProfileUtils
 * getPrefsDefault* keys) through the preferences.
 */
public abstract class ProfilePaymentsBaseAdapter<T> extends BaseRecyclerAdapter<T> {

    @Inject
    protected Application context;

    @Inject
    protected SharedPreferences prefs;

    public ProfilePaymentsBaseAdapter(List<T> data, boolean hasHeader, boolean hasFooter) {
        super(data, hasHeader, hasFooter);
    }

    public ProfilePaymentsBaseAdapter(List<T> data, boolean hasHeader, boolean hasFooter, OnListItemSelectedListener<T> listItemSelectedListener) {
        super(data, hasHeader, hasFooter, listItemSelectedListener);
    }
}
