package com.telsaria.sherlock.mobile.client.ui.fragments.adapters;

/**
 * An adapter whose rows can be narrowed to those matching a search query.
 */
public interface FilterAdapter {

    void filter(String query);
}
