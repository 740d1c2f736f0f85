package com.telsaria.sherlock.mobile.client.ui.listeners;

/**
 * Receives taps on the rows of a list: a data item, the header row or the footer row. Each tap is
 * ignored unless a subclass overrides its method.
 */
public abstract class OnListItemSelectedListener<T> {

    public void onItemSelected(T item) {
    }

    public void onHeaderSelected() {
    }

    public void onFooterSelected() {
    }
}
