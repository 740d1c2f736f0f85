package com.telsaria.sherlock.mobile.client.ui.listeners;

/**
 * Receives a tap on one of the option rows of the select-address list, each of which opens
 * another way of choosing the address.
 */
public interface OnSelectAddressOptionListener {

    enum AddressOption {
        FAVOURITE_ADDRESSES,
        AIRPORTS,
        TRAIN_STATIONS,
        CRUISE_TERMINALS,
        SPECIAL_PLACES,
        CONTACT_BOOK,
        MAP,
        MANUAL_ADDRESS,
        AS_DIRECTED,
        DESTINATION_UNKNOWN
    }

    void onSelectAddressOption(AddressOption option);
}
