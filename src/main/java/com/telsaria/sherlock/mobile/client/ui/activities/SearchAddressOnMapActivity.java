package com.telsaria.sherlock.mobile.client.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSource;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseSearchAddressOnMapActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SearchAddressOnMapFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.MainMapFragment;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.telsaria.sherlock.mobile.client.ui.views.PositionPinView;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * Choosing the address of a stop by moving the map under the pin (opened from the select-address
 * screen). The address under the pin is looked up when the map comes to rest and confirmed with
 * the button at the bottom; a tap on the address bar goes back to the search, or, where no address
 * is known, lets the customer type it.
 * <p>
 * Extras: CUSTOMER_TYPE; ADDRESS_TYPE (the stop, drop-off when absent); ADDRESS (optional: where
 * the map opens); JOB_CONTEXT (optional: the booking).
 * <p>
 * The confirmed address goes back as the extra ADDRESS (with CUSTOMER_TYPE). A pickup confirmed on
 * a screen opened without waiting for a result goes on with the booking: an airport, train station
 * or cruise terminal pickup to its arrival details screen, any other to choosing the drop-off.
 */
@Producer
public class SearchAddressOnMapActivity extends BaseSearchAddressOnMapActivity {

    @Inject
    protected Class<? extends FlightDetailsActivity> flightDetailsActivityClass;
    @Inject
    protected Class<? extends ShipTerminalDetailsActivity> shipTerminalDetailsActivityClass;
    @Inject
    protected Class<? extends TrainStationDetailsActivity> trainStationDetailsActivityClass;

    @FindView
    protected ToolbarView toolbarView;

    @FindView
    protected CustomFontTextView confirmAddressTextView;

    protected AddressSearchType addressSearchType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        addressSearchType = (AddressSearchType) getIntent().getSerializableExtra("ADDRESS_TYPE");
        if (addressSearchType == null) {
            addressSearchType = AddressSearchType.DROPOFF;
        }
        // The map opens at the given address.
        Address startAddress = (Address) getIntent().getSerializableExtra("ADDRESS");
        if (startAddress != null && startAddress.latitude != null && startAddress.longitude != null) {
            currentAddress = startAddress;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity__search_address_on_map;
    }

    @Override
    protected MainMapFragment createMapFragment() {
        return new SearchAddressOnMapFragment();
    }

    @Override
    protected AddressSearchType getAddressSearchType() {
        return addressSearchType;
    }

    @Override
    public void initViews() {
        super.initViews();

        toolbarView.setTitleText(getTitleResId());
        toolbarView.addLeftButton(R.drawable.ic_navigation_back, new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Search address on map: back button click");
                onBackPressed();
            }
        });
        toolbarView.setLeftButtonColor(customerTypeButtonColorRes());

        confirmAddressLayout.setBackgroundResource(customerType == CustomerType.RETAIL
                ? R.drawable.selector__search_address_confirm_button_individual
                : R.drawable.selector__search_address_confirm_button_corporate);
        confirmAddressLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Search address on map: confirm click");
                onConfirmAddressClick();
            }
        });
        if (currentAddress != null) {
            onAddressFound(currentAddress);
        } else {
            setConfirmEnabled(false);
        }
    }

    private int customerTypeButtonColorRes() {
        return customerType == CustomerType.RETAIL
                ? R.color.individual_toolbar_button_color : R.color.corporate_toolbar_button_color;
    }

    private int getTitleResId() {
        switch (addressSearchType) {
            case PICKUP:
                return R.string.searchAddressOnMapActivity_titlePickup;
            case INTERMEDIATE:
                return R.string.searchAddressOnMapActivity_titleIntermediate;
            default:
                return R.string.searchAddressOnMapActivity_titleDropoff;
        }
    }

    private void setConfirmEnabled(boolean enabled) {
        confirmAddressLayout.setEnabled(enabled);
        confirmAddressLayout.setAlpha(enabled ? 1f : 0.5f);
    }

    @Override
    protected void onAddressSearchStarted() {
        setConfirmEnabled(false);
        confirmAddressTextView.setText(R.string.searchAddressOnMapActivity_lookingUp);
    }

    @Override
    protected void onAddressFound(Address address) {
        currentPositionPin.stopProgress(null);
        setConfirmEnabled(true);
        confirmAddressTextView.setText(R.string.searchAddressOnMapActivity_confirmAddress);
    }

    @Override
    protected void onAddressSearchFailed(PositionPinView.FailedState failedState) {
        setConfirmEnabled(false);
        confirmAddressTextView.setText(R.string.searchAddressOnMapActivity_addressNotFound);
    }

    /**
     * The bar goes back to the address search, or asks to type the address of a pinned place the
     * server does not know.
     */
    @Override
    protected void onAddressBarClick() {
        if (!isPickupCircuitLocked() && currentAddress != null && currentAddress.source == AddressSource.UNKNOWN
                && StringUtils.isBlank(currentAddress.caption)) {
            openManualAddress(currentAddress);
        } else {
            Logger.INSTANCE.d("Address bar click: back to the address search");
            onBackPressed();
        }
    }

    /**
     * An address chosen in the list shown instead of the pin (restricted customers) is shown on
     * the map to be confirmed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECT_ADDRESS && resultCode == Activity.RESULT_OK && data != null) {
            Address address = (Address) data.getSerializableExtra("ADDRESS");
            if (address != null) {
                showAddressOnMap(address);
            }
        }
    }

    protected void onConfirmAddressClick() {
        if (currentAddress == null) {
            return;
        }
        Address address = currentAddress;
        if (getCallingActivity() != null || addressSearchType != AddressSearchType.PICKUP) {
            Logger.INSTANCE.d("Address confirmed on map: back with result - OK");
            Intent data = new Intent();
            data.putExtra("ADDRESS", address);
            data.putExtra("CUSTOMER_TYPE", customerType);
            setResult(Activity.RESULT_OK, data);
            finish();
            return;
        }

        // A pickup confirmed on a screen opened on its own: the booking goes on from it.
        JobContext job = (JobContext) getIntent().getSerializableExtra("JOB_CONTEXT");
        if (job == null) {
            job = new JobContext();
        }
        if (job.stops.isEmpty()) {
            job.stops.add(new Stop());
        }
        job.stops.get(0).address = address;
        Class<? extends Activity> next = getArrivalDetailsActivityClass(address);
        Intent intent;
        if (next != null) {
            Logger.INSTANCE.d("Pickup confirmed on map: open arrival details");
            intent = new Intent(this, next);
        } else {
            Logger.INSTANCE.d("Pickup confirmed on map: choose the drop-off");
            intent = new Intent(this, selectAddressActivityClass);
            intent.putExtra("ADDRESS_TYPE", AddressSearchType.DROPOFF);
        }
        intent.putExtra("CUSTOMER_TYPE", customerType);
        intent.putExtra("JOB_CONTEXT", job);
        startActivity(intent);
        finish();
    }

    @Nullable
    private Class<? extends Activity> getArrivalDetailsActivityClass(Address address) {
        if (address.source == null) return null;
        switch (address.source) {
            case AIRPORT:
            case AIRPORT_TERMINAL:
            case AIRPORT_MEETING_POINT:
                return flightDetailsActivityClass;
            case TRAIN:
            case TRAIN_MEETING_POINT:
                return trainStationDetailsActivityClass;
            case SHIP_TERMINAL:
            case BERTH:
                return shipTerminalDetailsActivityClass;
            default:
                return null;
        }
    }
}
