package com.telsaria.sherlock.mobile.client.ui.activities.base;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.os.ChinaAsyncTask;
import com.telsaria.china.prefs.EncryptedSharedPreferencesProvider;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.ScreenshotBuilder;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.address.search.AddressSearchByPositionAction;
import com.telsaria.sherlock.mobile.client.app.utils.AddressesRestrictionsHelper;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.app.utils.PermissionsUtils;
import com.telsaria.sherlock.mobile.client.app.utils.StorageBean;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSource;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.AddressesRestrictions;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.AddressResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.AddressSpannable;
import com.telsaria.sherlock.mobile.client.ui.activities.SelectAddressActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.MainMapFragment;
import com.telsaria.sherlock.mobile.client.ui.views.MapAddressBarView;
import com.telsaria.sherlock.mobile.client.ui.views.PositionPinView;

import java.util.Date;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

/**
 * A screen that picks an address by moving the map under a pin in its centre. When the map comes
 * to rest, the address under the pin is looked up and shown in the address bar. The my-location
 * button brings the map to the customer (asking for the location permission first when needed).
 * When the address is not known, a tap on the bar lets the customer type it for the pinned place.
 * When the customer's account may only use listed addresses for this kind of stop, the pin is
 * replaced by a note ("pickup circuit lock") and the address is chosen from the list instead.
 * <p>
 * Subclasses give the layout (with the map container map_fragment and the views bound here) and
 * react to the found address.
 */
public abstract class BaseSearchAddressOnMapActivity extends BaseFragmentActivity implements MainMapFragment.OnMapPositionListener {

    protected static final int REQUEST_CODE_LOCATION_PERMISSION = 301;
    protected static final int REQUEST_CODE_MANUAL_ADDRESS = 302;
    protected static final int REQUEST_CODE_SELECT_ADDRESS = 303;

    private static final String MAP_FRAGMENT_TAG = "MAP_FRAGMENT";
    private static final float DEFAULT_ZOOM = 14f;
    private static final float ADDRESS_ZOOM = 16f;
    private static final float BLUR_RADIUS = 12f;
    private static final float BLUR_SCALE = 0.25f;

    @Inject
    protected ActionExecutor actionExecutor;
    @Inject
    protected EncryptedSharedPreferencesProvider encryptedPrefsProvider;
    @Inject
    protected SharedPreferences prefs;
    @Inject
    protected Class<? extends SelectAddressActivity> selectAddressActivityClass;
    @Inject
    protected StorageBean storageBean;

    /**
     * The pickup time chosen for a booking for later; null for as soon as possible.
     */
    @Retain
    protected Date jobDate;

    @FindView
    protected ConstraintLayout bottomLayout;
    @FindView
    protected LinearLayout pickupCircuitLockLayout;
    @FindView
    protected ImageView pickupCircuitTriangleImageView;
    @FindView
    protected TextView pickupCircuitLockTextView;
    @FindView
    protected LinearLayout myLocationButtonLayout;
    @FindView
    protected LinearLayout myLocationButton;
    @FindView
    protected MapAddressBarView mapAddressBarView;
    @FindView
    protected PositionPinView currentPositionPin;
    @FindView
    protected LinearLayout confirmAddressLayout;

    protected MainMapFragment mapFragment;

    /**
     * The address under the pin (or chosen otherwise); null while it is being looked up or when
     * none was found.
     */
    protected Address currentAddress;

    private boolean pickupCircuitLocked = false;

    /**
     * Counts the look-ups, so only the answer to the last one is used.
     */
    private int addressSearchSequence = 0;

    protected abstract int getLayoutResId();

    /**
     * The kind of stop the pinned address is for (its restrictions decide the circuit lock).
     */
    protected abstract AddressSearchType getAddressSearchType();

    /**
     * A look-up of the pinned place started.
     */
    protected abstract void onAddressSearchStarted();

    /**
     * The address under the pin (or chosen otherwise) is known.
     */
    protected abstract void onAddressFound(Address address);

    /**
     * No usable address under the pin: the server knows none there, or it could not be asked.
     */
    protected abstract void onAddressSearchFailed(PositionPinView.FailedState failedState);

    /**
     * The map of the screen; it reports to this activity (see {@link MainMapFragment}).
     */
    protected MainMapFragment createMapFragment() {
        return new MainMapFragment();
    }

    @Override
    public void initViews() {
        setContentView(getLayoutResId());
        super.initViews();

        mapFragment = (MainMapFragment) getSupportFragmentManager().findFragmentByTag(MAP_FRAGMENT_TAG);
        if (mapFragment == null) {
            mapFragment = createMapFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.map_fragment, mapFragment, MAP_FRAGMENT_TAG)
                    .commit();
        }
        // The map follows the customer from the start when the location may be used.
        mapFragment.myLocationEnable = isLocationPermissionGranted();

        mapAddressBarView.setCustomerType(customerType);
        mapAddressBarView.setHintText(getString(R.string.mapAddressBarView_hint));
        mapAddressBarView.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Address bar click");
                onAddressBarClick();
            }
        });
        pickupCircuitLockLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Pickup circuit lock click");
                openSelectAddress();
            }
        });
        myLocationButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("My location click");
                onMyLocationClick();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        updatePickupCircuitLock();
    }

    // ---------------------------------------------------------------- map

    /**
     * Before the customer's location is known the map shows the default place of the app.
     */
    @Override
    public void onMapReady(MainMapFragment mapFragment, GoogleMap map) {
        if (currentAddress != null && currentAddress.latitude != null && currentAddress.longitude != null) {
            mapFragment.autoCentering = false;
            mapFragment.gotoLocation(new LatLng(currentAddress.latitude, currentAddress.longitude), ADDRESS_ZOOM, false);
        } else {
            LatLng defaultPosition = AppUtils.getDefaultMapPosition();
            if (defaultPosition != null) {
                mapFragment.gotoLocation(defaultPosition, DEFAULT_ZOOM, false);
            }
        }
    }

    @Override
    public void onMapMoveStarted() {
        if (isPickupCircuitLocked()) {
            return;
        }
        // Any answer still on its way is for the old place.
        addressSearchSequence++;
        currentAddress = null;
        currentPositionPin.startAddressSearch();
        mapAddressBarView.startProgress();
        onAddressSearchStarted();
    }

    @Override
    public void onMapPositionChanged(CameraPosition cameraPosition) {
        if (isPickupCircuitLocked()) {
            return;
        }
        searchAddress(cameraPosition.target);
    }

    /**
     * Looks up the address at the position in the background; only the last look-up's answer is
     * shown.
     */
    protected void searchAddress(final LatLng position) {
        final int sequence = ++addressSearchSequence;
        currentAddress = null;
        currentPositionPin.startProgress();
        mapAddressBarView.startProgress();
        onAddressSearchStarted();

        new ChinaAsyncTask<Void, Void, RestActionResult<AddressResponse>>() {
            @Override
            protected RestActionResult<AddressResponse> doInBackground(Void... params) {
                return actionExecutor.execute(new AddressSearchByPositionAction(position, customerType));
            }

            @Override
            protected void onPostExecute(RestActionResult<AddressResponse> result) {
                if (sequence != addressSearchSequence || isFinishing()) {
                    return;
                }
                mapAddressBarView.stopProgress();
                if (result.isSuccessful() && result.value != null && result.value.status == ResponseStatus.OK
                        && result.value.address != null) {
                    Address address = result.value.address;
                    if (StringUtils.isBlank(address.caption) && StringUtils.isBlank(address.data)) {
                        // Only the position is known: the customer may type the address.
                        Logger.INSTANCE.i("No address at %s", position);
                        currentAddress = address;
                        mapAddressBarView.setAddressText(null);
                        mapAddressBarView.setHintText(getString(R.string.mainActivity_addressNotFound));
                        currentPositionPin.setFailedState(PositionPinView.FailedState.ADDRESS_NOT_FOUND);
                        onAddressSearchFailed(PositionPinView.FailedState.ADDRESS_NOT_FOUND);
                    } else {
                        setCurrentAddress(address);
                    }
                } else {
                    Logger.INSTANCE.w("Address search at %s failed", position);
                    boolean noConnection = result.networkError != null || !AppUtils.checkInternetConnection();
                    mapAddressBarView.setAddressText(null);
                    mapAddressBarView.setHintText(getString(noConnection ? R.string.networkProblems : R.string.mainActivity_addressNotFound));
                    PositionPinView.FailedState state = noConnection
                            ? PositionPinView.FailedState.NO_INTERNET_CONNECTION
                            : PositionPinView.FailedState.ADDRESS_NOT_FOUND;
                    currentPositionPin.setFailedState(state);
                    onAddressSearchFailed(state);
                }
                refreshBlurredScreenshot();
            }
        }.executeFromPool();
    }

    /**
     * Uses the address as the pinned one: it is shown in the bar and the subclass is told.
     */
    protected void setCurrentAddress(Address address) {
        addressSearchSequence++;
        currentAddress = address;
        mapAddressBarView.stopProgress();
        mapAddressBarView.setAddressText(new AddressSpannable(this, address));
        onAddressFound(address);
    }

    /**
     * Shows an address chosen elsewhere (a favourite, a typed one): the map moves there without a
     * new look-up.
     */
    protected void showAddressOnMap(Address address) {
        setCurrentAddress(address);
        if (address.latitude != null && address.longitude != null && mapFragment.getMap() != null) {
            mapFragment.autoCentering = false;
            mapFragment.gotoLocation(new LatLng(address.latitude, address.longitude), ADDRESS_ZOOM, true);
        }
    }

    // ---------------------------------------------------------------- my location

    protected void onMyLocationClick() {
        if (isLocationPermissionGranted()) {
            goToMyLocation();
        } else {
            Intent intent = new Intent(this, baseActionActivityClass);
            intent.putExtra("FRAGMENT_CONTENT_TAG", "LOCATION_PERMISSION_REQUIRED_FRAGMENT");
            intent.putExtra("CUSTOMER_TYPE", customerType);
            startActivityForResult(intent, REQUEST_CODE_LOCATION_PERMISSION);
        }
    }

    /**
     * Shows the customer's position on the map and brings the map there.
     */
    protected void goToMyLocation() {
        mapFragment.myLocationEnable = true;
        mapFragment.autoCentering = true;
        if (mapFragment.getMap() != null) {
            mapFragment.setMyLocationEnabled();
            mapFragment.gotoMyLocation();
        }
    }

    protected boolean isLocationPermissionGranted() {
        return PermissionsUtils.getDeniedLocationPermissions(this).isEmpty();
    }

    // ---------------------------------------------------------------- address bar

    /**
     * An address not known at the pinned place is typed by the customer; otherwise the address is
     * searched by name.
     */
    protected void onAddressBarClick() {
        if (!isPickupCircuitLocked() && currentAddress != null && currentAddress.source == AddressSource.UNKNOWN
                && StringUtils.isBlank(currentAddress.caption)) {
            openManualAddress(currentAddress);
        } else {
            openSelectAddress();
        }
    }

    /**
     * Asks the customer to type the address of the pinned place.
     */
    protected void openManualAddress(Address position) {
        Bundle data = new Bundle();
        data.putSerializable("ADDRESS", position);
        Intent intent = new Intent(this, baseActionActivityClass);
        intent.putExtra("FRAGMENT_CONTENT_TAG", "ADD_MANUAL_ADDRESS_FRAGMENT");
        intent.putExtra("CUSTOMER_TYPE", customerType);
        intent.putExtra("data", data);
        startActivityForResult(intent, REQUEST_CODE_MANUAL_ADDRESS);
    }

    /**
     * Opens the address search for this screen's kind of stop.
     */
    protected void openSelectAddress() {
        Intent intent = new Intent(this, selectAddressActivityClass);
        intent.putExtra("CUSTOMER_TYPE", customerType);
        intent.putExtra("ADDRESS_TYPE", getAddressSearchType());
        onPrepareSelectAddressIntent(intent);
        startActivityForResult(intent, REQUEST_CODE_SELECT_ADDRESS);
    }

    /**
     * Lets a subclass put what it has (e.g. the booking being prepared) into the address search.
     */
    protected void onPrepareSelectAddressIntent(Intent intent) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_LOCATION_PERMISSION:
                if (resultCode == Activity.RESULT_OK) {
                    Logger.INSTANCE.i("Location permission granted");
                    goToMyLocation();
                }
                break;
            case REQUEST_CODE_MANUAL_ADDRESS:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    onManualAddressEntered(data.getStringExtra("TEXT"), data.getBundleExtra("data"));
                }
                break;
        }
    }

    /**
     * The typed text becomes the address of the pinned place.
     */
    protected void onManualAddressEntered(String text, @Nullable Bundle data) {
        Address position = data != null ? (Address) data.getSerializable("ADDRESS") : null;
        Address address = new Address();
        address.caption = text;
        address.data = text;
        address.source = AddressSource.MANUAL;
        if (position != null) {
            address.latitude = position.latitude;
            address.longitude = position.longitude;
        }
        Logger.INSTANCE.i("Manual address entered: %s", text);
        currentPositionPin.stopProgress(null);
        setCurrentAddress(address);
    }

    // ---------------------------------------------------------------- pickup circuit lock

    /**
     * True when the customer may only use listed addresses for this kind of stop (as last read by
     * {@link #updatePickupCircuitLock()}).
     */
    protected boolean isPickupCircuitLocked() {
        return pickupCircuitLocked;
    }

    /**
     * Reads the customer's address restrictions in the background (the booking settings may have
     * to be loaded first) and shows the lock note instead of the pin and the my-location button
     * while the lock applies.
     */
    protected void updatePickupCircuitLock() {
        final CustomerType type = customerType;
        new ChinaAsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                AddressesRestrictions restrictions = AddressesRestrictionsHelper.getAddressRestrictions(type, getAddressSearchType());
                return restrictions != null && AddressesRestrictionsHelper.isAddressesRestricted(restrictions, getAddressSearchType());
            }

            @Override
            protected void onPostExecute(Boolean locked) {
                if (isFinishing() || type != customerType) {
                    return;
                }
                setPickupCircuitLocked(locked);
            }
        }.executeFromPool();
    }

    protected void setPickupCircuitLocked(boolean locked) {
        boolean changed = pickupCircuitLocked != locked;
        pickupCircuitLocked = locked;
        pickupCircuitLockLayout.setVisibility(locked ? View.VISIBLE : View.GONE);
        currentPositionPin.setVisibility(locked ? View.GONE : View.VISIBLE);
        myLocationButtonLayout.setVisibility(locked ? View.GONE : View.VISIBLE);
        if (locked) {
            int boxColor = ContextCompat.getColor(this, customerType == CustomerType.RETAIL
                    ? R.color.individual_pickup_circuit_lock_box_bg
                    : R.color.corporate_pickup_circuit_lock_box_bg);
            pickupCircuitLockTextView.setText(R.string.mainActivity_pickupCircuitLock);
            pickupCircuitLockLayout.setBackgroundColor(boxColor);
            pickupCircuitTriangleImageView.setColorFilter(boxColor);
            if (changed) {
                // The place under the pin cannot be used any more.
                addressSearchSequence++;
                currentAddress = null;
                mapAddressBarView.stopProgress();
                mapAddressBarView.setAddressText(null);
                mapAddressBarView.setHintText(getString(R.string.mainActivity_pickupCircuitLockHint));
                onAddressSearchFailed(PositionPinView.FailedState.ADDRESS_NOT_FOUND);
            }
        } else if (changed && mapFragment.getMap() != null) {
            // The pin is back: the place under it is looked up again.
            searchAddress(mapFragment.getMap().getCameraPosition().target);
        }
    }

    // ---------------------------------------------------------------- modal background

    /**
     * Keeps a blurred picture of this screen for the modals opened over it (BaseActionActivity
     * shows it behind them).
     */
    protected void refreshBlurredScreenshot() {
        View content = findViewById(android.R.id.content);
        if (content == null || content.getWidth() == 0 || content.getHeight() == 0) {
            return;
        }
        new ScreenshotBuilder()
                .setRoot(this)
                .setBlurRadius(BLUR_RADIUS)
                .setBluringImageScale(BLUR_SCALE)
                .setOverlayColorResource(R.color.main_screen_blur_overlay_color)
                .setOnReadyCallback(new ScreenshotBuilder.ScreenshotReadyCallback() {
                    @Override
                    public void onScreenshotReady(Bitmap bitmap) {
                        storageBean.store("BLURRED_MAIN_SCREEN_IMAGE", bitmap);
                    }
                })
                .take();
    }
}
