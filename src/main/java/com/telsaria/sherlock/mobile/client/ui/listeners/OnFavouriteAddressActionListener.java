package com.telsaria.sherlock.mobile.client.ui.listeners;

import com.telsaria.sherlock.mobile.client.orm.entity.RecentAddress;

/**
 * Receives the favourite toggle of an address row of the select-address list: the user asks to
 * save the address as a favourite, or to remove it from the favourites.
 */
public interface OnFavouriteAddressActionListener {

    void onCreateFavouriteAddress(RecentAddress address);

    void onRemoveFavouriteAddress(RecentAddress address);
}
