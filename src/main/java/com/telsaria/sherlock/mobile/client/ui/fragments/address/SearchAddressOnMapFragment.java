package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import com.telsaria.sherlock.mobile.client.ui.fragments.main.MainMapFragment;

/**
 * The map of the search-address-on-map screen. It reports to its host like the main screen's map
 * (ready, moved by the customer, came to rest); its members are injected as ClientMapFragment's.
 */
public class SearchAddressOnMapFragment extends MainMapFragment {
}
