/*
 * Hosts the address map in a frame and controls the centre pin drawn over it. onViewCreated
 * enables the pin's dots progress and adds a MyAddressMapFragment under a fixed tag to the child
 * fragment manager, unless a fragment with that tag already exists. getMapFragment finds the map
 * again by that tag. setPinVisible and setPinProgress change the pin and do nothing while
 * positionPin is null.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.views.MapPositionPinView;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The map part of a favourite address's screen: the map (MyAddressMapFragment) with the pin in
 * its centre marking the place the address is looked up for.
 */
@Producer
public class MyAddressMapContainerFragment extends ChinaFragment {

    /**
     * The one key used both to add the map fragment and to look it up.
     */
    private static final String MAP_FRAGMENT_TAG = "MY_ADDRESS_MAP_FRAGMENT";

    @Inject
    protected static Provider<MyAddressMapContainerFragment> provider;

    @FindView
    protected FrameLayout mapContainer;

    @FindView
    protected MapPositionPinView positionPin;

    static {
        MetaHelper.injectStatic(MyAddressMapContainerFragment.class);
    }

    public static MyAddressMapContainerFragment newInstance() {
        return provider.get();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment__my_address_map_container, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        positionPin.setDotsProgressEnable(true);
        // The child fragment manager restores its fragments after recreation, so without this
        // check a second map would be stacked in the same frame.
        if (getChildFragmentManager().findFragmentByTag(MAP_FRAGMENT_TAG) == null) {
            // commit() is asynchronous, so getMapFragment can still return null right after this
            // until the transaction runs.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.myAddressMapContainerFragment_mapContainer, MyAddressMapFragment.newInstance(), MAP_FRAGMENT_TAG)
                    .commit();
        }
    }

    @Nullable
    public MyAddressMapFragment getMapFragment() {
        // Returns null before the add transaction has run or if no map was added.
        return (MyAddressMapFragment) getChildFragmentManager().findFragmentByTag(MAP_FRAGMENT_TAG);
    }

    public void setPinVisible(boolean visible) {
        if (positionPin != null) {
            positionPin.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The pin shows dots while the address at its place is looked up.
     */
    public void setPinProgress(boolean progress) {
        // Without the pin view there is nothing to animate, so the call is ignored.
        if (positionPin == null) return;
        if (progress) {
            positionPin.startProgress();
        } else {
            positionPin.stopProgress(null);
        }
    }
}
