/*
 * Runs one screen that edits a saved favourite address or creates a new one, using five fragments
 * that are added once and then found again by tag. The screenState field decides which containers,
 * pin and texts are visible. Each change goes through setScreenState, which redraws only after
 * onResumeFragments has shown the first state. Camera callbacks from the map start background
 * look-ups by position, and lookupSequence drops any answer that a newer move, choice or back
 * press has made obsolete. Saving runs REST actions on background tasks and ends in
 * finishWithResult; creating and removing are handed to another activity, whose result finishes
 * this one.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.os.ChinaAsyncTask;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.address.book.EditFavouriteAddressAction;
import com.telsaria.sherlock.mobile.client.actions.address.book.ReplaceFavouriteAddressAction;
import com.telsaria.sherlock.mobile.client.actions.address.search.AddressSearchByPositionAction;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.app.utils.PermissionsUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSource;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.AddressSearchModel;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.AddressResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.AddressSpannable;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.CallSupportCenterConfirmModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MyAddressConfirmFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MyAddressDetailsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MyAddressDetailsToolbarFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MyAddressMapContainerFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MyAddressMapFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MyAddressSearchByNameFragment;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * One of the customer's favourite addresses, or a new one.
 * <p>
 * A saved address opens on its form (START_STATE, MyAddressDetailsFragment): name and note are
 * saved when the customer leaves the screen (EditFavouriteAddressAction); a tap on the address
 * shows the map (START_STATE_TO_SEARCH_ON_MAP) with the pin on it; moving the map looks up the
 * address under the pin (LOOKING_UP_FOR_ADDRESS, then SEARCH_ON_MAP); typing in the address bar
 * lists the addresses found by name (SEARCH_BY_NAME), a chosen one is shown on the map. The confirm
 * button puts the address under the pin into the favourite (ReplaceFavouriteAddressAction) and goes
 * back to the form. The delete row asks to remove the favourite (REMOVE_FAVOURITE_ADDRESS_FRAGMENT).
 * An account's global address is read-only; a tap offers to call customer service.
 * <p>
 * A new address opens on the map at the customer's position; the confirm button asks for its name
 * and note and saves it (CREATE_FAVOURITE_ADDRESS_FRAGMENT).
 * <p>
 * Extras: CUSTOMER_TYPE; FAVOURITE_ADDRESS (absent for a new address). A change ends with
 * RESULT_OK (a new favourite as the extra ADDRESS).
 */
@Producer
public class MyAddressDetailsActivity extends BaseFragmentActivity implements MyAddressMapFragment.OnMyAddressMapListener,
        ActiveModel.Observer {

    /**
     * The state is saved across recreation, but onCreate does not restore SEARCH_BY_NAME or
     * LOOKING_UP_FOR_ADDRESS as they are: it turns them back into a start state, because neither
     * the name list nor a pending look-up outlives the activity.
     */
    public enum ScreenState {
        /**
         * The form of a saved address.
         */
        START_STATE,
        /**
         * The map has just been opened to choose the address.
         */
        START_STATE_TO_SEARCH_ON_MAP,
        /**
         * The address under the pin is known and can be confirmed.
         */
        SEARCH_ON_MAP,
        /**
         * The address under the pin is being looked up (or was not found).
         */
        LOOKING_UP_FOR_ADDRESS,
        /**
         * The addresses found by the text typed in the address bar are listed.
         */
        SEARCH_BY_NAME
    }

    /**
     * The codes tell the permission answer apart from the two results of the action activity.
     * onActivityResult acts only on 71 and 72, and only with RESULT_OK.
     */
    protected static final int REQUEST_CODE_LOCATION_PERMISSION = 70;
    protected static final int REQUEST_CODE_CREATE_FAVOURITE = 71;
    protected static final int REQUEST_CODE_REMOVE_FAVOURITE = 72;

    /**
     * The tags let the fragments added in onCreate be found again, including the instances the
     * fragment manager restores after recreation.
     */
    private static final String TOOLBAR_FRAGMENT_TAG = "MY_ADDRESS_TOOLBAR";
    private static final String DETAILS_FRAGMENT_TAG = "MY_ADDRESS_DETAILS";
    private static final String SEARCH_FRAGMENT_TAG = "MY_ADDRESS_SEARCH";
    private static final String MAP_FRAGMENT_TAG = "MY_ADDRESS_MAP";
    private static final String CONFIRM_FRAGMENT_TAG = "MY_ADDRESS_CONFIRM";
    /**
     * ADDRESS_ZOOM is used when the map shows a known address; DEFAULT_ZOOM is used for the
     * fallback position when location permission is missing.
     */
    private static final float ADDRESS_ZOOM = 16f;
    private static final float DEFAULT_ZOOM = 14f;

    /**
     * Called from doInBackground, where execute returns the action's result directly to
     * onPostExecute.
     */
    @Inject
    protected ActionExecutor actionExecutor;

    /**
     * The activity started for the create and remove screens; the FRAGMENT_CONTENT_TAG extra
     * chooses which of the two it shows.
     */
    @Inject
    protected Class<? extends BaseActionActivity> baseActionActivityClass;

    @FindView
    protected RelativeLayout rootContainer;

    /**
     * The saved favourite; null for a new address.
     */
    protected FavouriteAddress favouriteAddress;

    /**
     * The address shown: the favourite's, or the one under the pin while choosing on the map.
     */
    protected Address address;

    /**
     * Change it only through setScreenState so the views follow it; onSaveInstanceState saves it.
     */
    protected ScreenState screenState;

    /**
     * The state the search by name returns to.
     */
    private ScreenState stateBeforeSearch;

    /**
     * The next time the map comes to rest it is at an address already known: no look-up.
     */
    private boolean skipNextLookup;
    /**
     * False until onResumeFragments shows the first state. It is not saved, so a recreated
     * activity shows its state again exactly once.
     */
    private boolean stateShown;
    /**
     * Set after a successful replace or edit, and saved across recreation, so RESULT_OK is still
     * reported after the screen is rebuilt.
     */
    private boolean changed;
    /**
     * Each look-up takes the next number, and every event that makes a pending answer obsolete
     * also increments it. An answer is used only if its number is still current. Example: a
     * look-up at A takes 5, the customer drags the map so it becomes 6, and A's answer carrying 5
     * is ignored.
     */
    private int lookupSequence;

    /**
     * Loads the position of an address chosen by name and reports through the Observer callbacks
     * below. It is registered in onCreate and released only when the activity is finishing.
     */
    private final AddressSearchModel addressSearchModel = new AddressSearchModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The favourite always comes from the intent, even after recreation; only address,
        // screenState and changed go through the saved bundle.
        favouriteAddress = (FavouriteAddress) getIntent().getSerializableExtra("FAVOURITE_ADDRESS");
        if (savedInstanceState != null) {
            address = (Address) savedInstanceState.getSerializable("ADDRESS");
            screenState = (ScreenState) savedInstanceState.getSerializable("SCREEN_STATE");
            changed = savedInstanceState.getBoolean("CHANGED");
        } else {
            address = favouriteAddress;
            screenState = favouriteAddress != null ? ScreenState.START_STATE : ScreenState.START_STATE_TO_SEARCH_ON_MAP;
        }
        // Example: a new address recreated while LOOKING_UP_FOR_ADDRESS restarts in
        // START_STATE_TO_SEARCH_ON_MAP with the null address that lookUpAddress left behind, so
        // moveMapToAddress goes to the customer's position again. A saved favourite goes back to
        // its form and its own address.
        if (screenState == ScreenState.SEARCH_BY_NAME || screenState == ScreenState.LOOKING_UP_FOR_ADDRESS) {
            screenState = favouriteAddress != null ? ScreenState.START_STATE : ScreenState.START_STATE_TO_SEARCH_ON_MAP;
            if (favouriteAddress != null) {
                address = favouriteAddress;
            }
        }
        super.onCreate(savedInstanceState);
        addressSearchModel.registerObserver(this);

        // Only on a fresh start: after recreation the fragment manager restores the fragments
        // under the same tags, and adding them again would duplicate them.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.myAddressDetailsActivity_mapContainer, MyAddressMapContainerFragment.newInstance(), MAP_FRAGMENT_TAG)
                    .add(R.id.myAddressDetailsActivity_detailsContainer, MyAddressDetailsFragment.newInstance(), DETAILS_FRAGMENT_TAG)
                    .add(R.id.myAddressDetailsActivity_searchContainer, MyAddressSearchByNameFragment.newInstance(), SEARCH_FRAGMENT_TAG)
                    .add(R.id.myAddressDetailsActivity_confirmContainer, MyAddressConfirmFragment.newInstance(), CONFIRM_FRAGMENT_TAG)
                    .add(R.id.myAddressDetailsActivity_toolbarContainer, MyAddressDetailsToolbarFragment.newInstance(), TOOLBAR_FRAGMENT_TAG)
                    .commit();
        }
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity__my_address_details);
        super.initViews();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // The fragments' views exist from here on: the state is shown once.
        if (!stateShown) {
            stateShown = true;
            showScreenState(screenState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("ADDRESS", address);
        outState.putSerializable("SCREEN_STATE", screenState);
        outState.putBoolean("CHANGED", changed);
    }

    @Override
    protected void onDestroy() {
        // Unregistering happens on every destroy; the model is released only when the activity
        // really ends.
        addressSearchModel.unregisterObserver(this);
        if (isFinishing()) {
            addressSearchModel.release();
        }
        super.onDestroy();
    }

    // ---------------------------------------------------------------- called by the fragments

    public CustomerType getCustomerType() {
        return customerType;
    }

    @Nullable
    public FavouriteAddress getFavouriteAddress() {
        return favouriteAddress;
    }

    @Nullable
    public Address getAddress() {
        return address;
    }

    /**
     * A global address of the account is not changed by the customer.
     */
    public boolean isAddressEditable() {
        // Boolean.TRUE.equals makes a null global count as editable, and a new address (no
        // favourite) is always editable.
        return favouriteAddress == null || !Boolean.TRUE.equals(favouriteAddress.global);
    }

    public ScreenState getScreenState() {
        return screenState;
    }

    public boolean isMapFragmentCreated() {
        MyAddressMapFragment mapFragment = getMapFragment();
        // A map fragment without its GoogleMap is not ready yet. Map moves made before then are
        // skipped, and onMyAddressMapReady makes them instead.
        return mapFragment != null && mapFragment.getMap() != null;
    }

    public void setScreenState(ScreenState screenState) {
        this.screenState = screenState;
        // Before the first show the state is only stored; onResumeFragments then shows the latest
        // stored state.
        if (stateShown) {
            showScreenState(screenState);
        }
    }

    /**
     * Shows the map at the customer's position; the address there is then looked up.
     */
    public void gotoMyLocation() {
        MyAddressMapFragment mapFragment = getMapFragment();
        if (mapFragment == null || mapFragment.getMap() == null) return;
        // Clearing the flag makes the spot where the camera comes to rest at the customer's
        // position get looked up. The two map flags are set before the fragment enables and goes
        // to the location.
        skipNextLookup = false;
        mapFragment.myLocationEnable = true;
        mapFragment.autoCentering = true;
        mapFragment.setMyLocationEnabled();
        mapFragment.gotoMyLocation();
    }

    public void askLocationPermissions(String[] permissions) {
        // The answer arrives in onRequestPermissionsResult with request code 70.
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_LOCATION_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_LOCATION_PERMISSION) {
            // When granted, the pin shows progress and the map goes to the customer; when denied,
            // the screen stays as it was.
            if (PermissionsUtils.isPermissionGranted(grantResults)) {
                Logger.INSTANCE.i("Location permission granted");
                setScreenState(ScreenState.LOOKING_UP_FOR_ADDRESS);
                gotoMyLocation();
            } else {
                Logger.INSTANCE.i("Location permission denied");
            }
        }
    }

    /**
     * The confirm button: the address under the pin becomes the favourite's address (saved at
     * once), or the new favourite's (its name and note are asked next).
     */
    public void onConfirmButtonClick() {
        // Only an address already found under the pin can be confirmed. While a look-up runs, or
        // after it found nothing, address is null because lookUpAddress cleared it.
        if (screenState != ScreenState.SEARCH_ON_MAP || address == null) {
            return;
        }
        if (favouriteAddress == null) {
            Logger.INSTANCE.d("My address: confirm new address");
            // The new favourite carries only the address fields; the create screen asks for name
            // and note, and its RESULT_OK finishes this activity in onActivityResult.
            FavouriteAddress newAddress = new FavouriteAddress();
            copyAddress(address, newAddress);
            Intent intent = new Intent(this, baseActionActivityClass);
            intent.putExtra(BaseActionActivity.FRAGMENT_CONTENT_TAG, "CREATE_FAVOURITE_ADDRESS_FRAGMENT");
            intent.putExtra("CUSTOMER_TYPE", customerType);
            intent.putExtra("ADDRESS", newAddress);
            startActivityForResult(intent, REQUEST_CODE_CREATE_FAVOURITE);
        } else {
            Logger.INSTANCE.d("My address: confirm changed address");
            // The screen stays open: replaceAddress shows progress and returns to the form on
            // success.
            replaceAddress(address);
        }
    }

    public void onChangeAddressClick() {
        if (!isAddressEditable()) return;
        // Entering this state moves the map to the current address, or to the customer when there
        // is none.
        setScreenState(ScreenState.START_STATE_TO_SEARCH_ON_MAP);
    }

    public void onSearchAddressClick() {
        if (!isAddressEditable()) return;
        // The map is opened first, then the address bar gets focus so typing starts a search by
        // name.
        setScreenState(ScreenState.START_STATE_TO_SEARCH_ON_MAP);
        MyAddressDetailsToolbarFragment toolbarFragment = getToolbarFragment();
        if (toolbarFragment != null) {
            toolbarFragment.focusAddressBar();
        }
    }

    public void onDeleteAddressClick() {
        // Only a saved, editable favourite can be removed; the outcome comes back with request
        // code 72.
        if (favouriteAddress == null || !isAddressEditable()) return;
        Intent intent = new Intent(this, baseActionActivityClass);
        intent.putExtra(BaseActionActivity.FRAGMENT_CONTENT_TAG, "REMOVE_FAVOURITE_ADDRESS_FRAGMENT");
        intent.putExtra("CUSTOMER_TYPE", customerType);
        intent.putExtra("ADDRESS", favouriteAddress);
        startActivityForResult(intent, REQUEST_CODE_REMOVE_FAVOURITE);
    }

    /**
     * Offers to call customer service, the only way to change an account's global address.
     */
    public void showCallSupportCenter() {
        // The modal is put on the back stack, so onBackPressed closes it before handling the
        // screen state. No pop-enter animation is used.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom,
                        0, R.anim.animation__slide_out_bottom)
                .add(R.id.myAddressDetailsActivity_modalContainer,
                        CallSupportCenterConfirmModalFragment.newInstance(customerType, getString(R.string.myAddressDetailsActivity_globalAddressMessage)))
                .addToBackStack(null)
                .commit();
    }

    /**
     * Text typed in the address bar searches addresses by name; an empty bar goes back to the
     * map.
     */
    public void onAddressQueryChanged(String query) {
        MyAddressSearchByNameFragment searchFragment = getSearchFragment();
        if (searchFragment == null) return;
        // A blank query ends the search: the list gets no query, and a screen that was listing
        // results returns to the state remembered when typing began.
        if (StringUtils.isBlank(query)) {
            searchFragment.search(null, null);
            if (screenState == ScreenState.SEARCH_BY_NAME) {
                setScreenState(stateBeforeSearch != null ? stateBeforeSearch : ScreenState.START_STATE_TO_SEARCH_ON_MAP);
            }
            return;
        }
        // On the first character the state to return to is remembered. From the form it is the map
        // state, so ending the search shows the map rather than the form; later characters keep
        // what was remembered.
        if (screenState != ScreenState.SEARCH_BY_NAME) {
            stateBeforeSearch = screenState == ScreenState.START_STATE ? ScreenState.START_STATE_TO_SEARCH_ON_MAP : screenState;
            setScreenState(ScreenState.SEARCH_BY_NAME);
        }
        // The map centre biases the search and is null while the map is not ready.
        searchFragment.search(query, getMapCenter());
    }

    /**
     * An address found by name: its position is loaded when unknown, then it is shown on the map.
     */
    public void onSearchAddressSelected(Address selected) {
        MyAddressDetailsToolbarFragment toolbarFragment = getToolbarFragment();
        if (toolbarFragment != null) {
            toolbarFragment.hideKeyboard();
        }
        // There are three cases. A place-autocomplete result without a position has its details
        // loaded. A W3W result without a position is copied into a FavouriteAddress and loaded.
        // Anything else is shown directly, even without a position, in which case the map does not
        // move. Both loads report through onTaskSucceeded or onTaskFailed.
        boolean hasPosition = selected.latitude != null && selected.longitude != null;
        if (!hasPosition && selected.source == AddressSource.PLACE_AUTOCOMPLETE) {
            addressSearchModel.loadAddressDetails(selected, customerType);
        } else if (!hasPosition && AddressSpannable.isW3WAddress(selected)) {
            FavouriteAddress w3wAddress = new FavouriteAddress();
            copyAddress(selected, w3wAddress);
            addressSearchModel.loadW3WAddressDetails(w3wAddress, customerType);
        } else {
            showFoundAddress(selected);
        }
    }

    // ---------------------------------------------------------------- states

    private void showScreenState(ScreenState state) {
        // Visibility of every part is set from the state each time, so any state can follow any
        // other. The pin shows only in the three map states and spins only while looking up.
        MyAddressDetailsToolbarFragment toolbarFragment = getToolbarFragment();
        MyAddressConfirmFragment confirmFragment = getConfirmFragment();
        MyAddressMapContainerFragment mapContainerFragment = getMapContainerFragment();
        View detailsContainer = findViewById(R.id.myAddressDetailsActivity_detailsContainer);
        View searchContainer = findViewById(R.id.myAddressDetailsActivity_searchContainer);

        detailsContainer.setVisibility(state == ScreenState.START_STATE ? View.VISIBLE : View.GONE);
        searchContainer.setVisibility(state == ScreenState.SEARCH_BY_NAME ? View.VISIBLE : View.GONE);
        if (toolbarFragment != null) {
            toolbarFragment.setScreenState(state);
        }
        if (mapContainerFragment != null) {
            mapContainerFragment.setPinVisible(state != ScreenState.START_STATE && state != ScreenState.SEARCH_BY_NAME);
            mapContainerFragment.setPinProgress(state == ScreenState.LOOKING_UP_FOR_ADDRESS);
        }
        if (confirmFragment != null) {
            confirmFragment.setScreenState(state);
            if (state == ScreenState.SEARCH_BY_NAME) {
                confirmFragment.hideConfirmContainer();
            }
        }

        switch (state) {
            case START_STATE:
                MyAddressDetailsFragment detailsFragment = getDetailsFragment();
                if (detailsFragment != null) {
                    detailsFragment.showAddress(address);
                }
                break;
            // Entering this state moves the map, and moveMapToAddress calls setScreenState again:
            // with SEARCH_ON_MAP for a known position or LOOKING_UP_FOR_ADDRESS for the customer's
            // location. When the map is ready, this state is therefore left at once through a
            // nested showScreenState.
            case START_STATE_TO_SEARCH_ON_MAP:
                showAddressText();
                moveMapToAddress();
                break;
            case SEARCH_ON_MAP:
                showAddressText();
                break;
            // If the look-up fails, lookUpAddress replaces this hint with a not-found or network
            // message.
            case LOOKING_UP_FOR_ADDRESS:
                if (toolbarFragment != null) {
                    toolbarFragment.setAddressText(null);
                    toolbarFragment.setAddressHint(getString(R.string.myAddressDetailsActivity_lookingUp));
                }
                break;
            case SEARCH_BY_NAME:
                break;
        }
        // The title depends only on whether the favourite is new, and it is set again on every
        // state change.
        setConfirmTitle();
    }

    private void showAddressText() {
        MyAddressDetailsToolbarFragment toolbarFragment = getToolbarFragment();
        if (toolbarFragment == null) return;
        toolbarFragment.setAddressHint(getString(R.string.myAddressDetailsActivity_addressHint));
        // With no address only the hint is shown, for example after a look-up that found nothing.
        toolbarFragment.setAddressText(address != null ? new AddressSpannable(this, address) : null);
    }

    private void setConfirmTitle() {
        // This view belongs to the confirm fragment's layout and is looked up from the activity,
        // so it stays null until that layout exists.
        TextView confirmTitle = (TextView) findViewById(R.id.myAddressConfirmFragment_confirmTitle);
        if (confirmTitle != null) {
            confirmTitle.setText(favouriteAddress == null
                    ? R.string.myAddressDetailsActivity_confirmNewAddress : R.string.myAddressDetailsActivity_confirmAddress);
        }
    }

    /**
     * Brings the map to the address shown (no look-up there), or for a new address to the
     * customer's position.
     */
    private void moveMapToAddress() {
        MyAddressMapFragment mapFragment = getMapFragment();
        if (mapFragment == null || mapFragment.getMap() == null) return;
        // A known position sets skipNextLookup so the camera's arrival does not look up that spot
        // and replace the saved address with whatever the position resolves to. Without a
        // position, granted location leads to the customer's position. Otherwise the default
        // position is shown and looked up; if there is no default, nothing moves.
        if (address != null && address.latitude != null && address.longitude != null) {
            skipNextLookup = true;
            mapFragment.autoCentering = false;
            mapFragment.gotoLocation(new LatLng(address.latitude, address.longitude), ADDRESS_ZOOM, false);
            setScreenState(ScreenState.SEARCH_ON_MAP);
        } else if (PermissionsUtils.getDeniedLocationPermissions(this).isEmpty()) {
            setScreenState(ScreenState.LOOKING_UP_FOR_ADDRESS);
            gotoMyLocation();
        } else {
            LatLng defaultPosition = AppUtils.getDefaultMapPosition();
            if (defaultPosition != null) {
                mapFragment.gotoLocation(defaultPosition, DEFAULT_ZOOM, false);
                lookUpAddress(defaultPosition);
            }
        }
    }

    private void showFoundAddress(Address found) {
        // Incrementing lookupSequence stops a look-up still running for the earlier pin position
        // from overwriting the chosen address. An address without a position is still confirmable;
        // only the map stays put.
        address = found;
        if (found.latitude != null && found.longitude != null) {
            MyAddressMapFragment mapFragment = getMapFragment();
            if (mapFragment != null && mapFragment.getMap() != null) {
                skipNextLookup = true;
                mapFragment.autoCentering = false;
                mapFragment.gotoLocation(new LatLng(found.latitude, found.longitude), ADDRESS_ZOOM, false);
            }
        }
        lookupSequence++;
        setScreenState(ScreenState.SEARCH_ON_MAP);
    }

    // ---------------------------------------------------------------- map

    @Override
    public void onMyAddressMapReady(MyAddressMapFragment mapFragment, GoogleMap map) {
        // The map can become ready after the state was shown. In the map states this makes the
        // move that showScreenState skipped while getMap was null; in other states the map is
        // placed at the address without a look-up.
        if (screenState == ScreenState.START_STATE_TO_SEARCH_ON_MAP || screenState == ScreenState.SEARCH_ON_MAP) {
            moveMapToAddress();
        } else if (address != null && address.latitude != null && address.longitude != null) {
            // The map waits behind the form at the address.
            skipNextLookup = true;
            mapFragment.autoCentering = false;
            mapFragment.gotoLocation(new LatLng(address.latitude, address.longitude), ADDRESS_ZOOM, false);
        }
    }

    @Override
    public void onMyAddressMapMoveStarted() {
        // Only the map states react. Clearing skipNextLookup makes the spot where a drag ends get
        // looked up, and the increment drops the answer of any look-up still running.
        if (isOnMap()) {
            skipNextLookup = false;
            lookupSequence++;
            setScreenState(ScreenState.LOOKING_UP_FOR_ADDRESS);
        }
    }

    @Override
    public void onMyAddressMapPositionChanged(CameraPosition cameraPosition) {
        // Used once: the rest after a programmatic move to a known address is ignored, and the
        // next rest is looked up normally.
        if (skipNextLookup) {
            skipNextLookup = false;
            return;
        }
        if (isOnMap()) {
            lookUpAddress(cameraPosition.target);
        }
    }

    private boolean isOnMap() {
        return screenState == ScreenState.START_STATE_TO_SEARCH_ON_MAP || screenState == ScreenState.SEARCH_ON_MAP
                || screenState == ScreenState.LOOKING_UP_FOR_ADDRESS;
    }

    @Nullable
    private LatLng getMapCenter() {
        MyAddressMapFragment mapFragment = getMapFragment();
        if (mapFragment == null || mapFragment.getMap() == null) return null;
        // The current camera target, or null while the map is not ready.
        return mapFragment.getMap().getCameraPosition().target;
    }

    /**
     * Looks up the address under the pin; only the last look-up's answer is used.
     */
    private void lookUpAddress(final LatLng position) {
        // The number is captured for onPostExecute. Clearing address blocks the confirm button
        // until this look-up's answer arrives.
        final int sequence = ++lookupSequence;
        address = null;
        setScreenState(ScreenState.LOOKING_UP_FOR_ADDRESS);
        new ChinaAsyncTask<Void, Void, RestActionResult<AddressResponse>>() {
            @Override
            protected RestActionResult<AddressResponse> doInBackground(Void... params) {
                return actionExecutor.execute(new AddressSearchByPositionAction(position, customerType));
            }

            @Override
            protected void onPostExecute(RestActionResult<AddressResponse> result) {
                // A stale answer, or one arriving while the activity finishes, changes nothing.
                if (sequence != lookupSequence || isFinishing()) return;
                // An answer counts only with OK status and a non-blank caption or data. Example:
                // an OK answer whose caption and data are both blank is treated as not found.
                if (result != null && result.isSuccessful() && result.value != null && result.value.status == ResponseStatus.OK
                        && result.value.address != null
                        && (StringUtils.isNotBlank(result.value.address.caption) || StringUtils.isNotBlank(result.value.address.data))) {
                    address = result.value.address;
                    setScreenState(ScreenState.SEARCH_ON_MAP);
                } else {
                    Logger.INSTANCE.w("My address: no address at %s", position);
                    // The state stays LOOKING_UP_FOR_ADDRESS with a null address, so confirming
                    // stays blocked. The pin's progress is stopped here directly because the state
                    // does not change.
                    MyAddressMapContainerFragment mapContainerFragment = getMapContainerFragment();
                    if (mapContainerFragment != null) {
                        mapContainerFragment.setPinProgress(false);
                    }
                    MyAddressDetailsToolbarFragment toolbarFragment = getToolbarFragment();
                    if (toolbarFragment != null) {
                        // A null result or a network error shows the network message; any other
                        // failure shows not found.
                        boolean noConnection = result == null || result.networkError != null;
                        toolbarFragment.setAddressHint(getString(noConnection ? R.string.networkProblems
                                : R.string.myAddressDetailsActivity_addressNotFound));
                    }
                }
            }
        }.executeFromPool();
    }

    // ---------------------------------------------------------------- saving

    private void replaceAddress(final Address newAddress) {
        // The progress dialog covers the wait; every outcome in onPostExecute dismisses it, except
        // when the activity is already finishing.
        showProgressDialog();
        new ChinaAsyncTask<Void, Void, RestActionResult<BaseResponse>>() {
            @Override
            protected RestActionResult<BaseResponse> doInBackground(Void... params) {
                return actionExecutor.execute(new ReplaceFavouriteAddressAction(favouriteAddress, newAddress, customerType));
            }

            @Override
            protected void onPostExecute(RestActionResult<BaseResponse> result) {
                if (isFinishing()) return;
                dismissProgressDialog();
                // There are three outcomes: OK returns to the form and marks the screen changed; a
                // server answer with another status shows its error message; no usable answer goes
                // to the connection-problem handling.
                if (result != null && result.isSuccessful() && result.value != null && result.value.status == ResponseStatus.OK) {
                    Logger.INSTANCE.i("Favourite address replaced");
                    changed = true;
                    address = favouriteAddress;
                    setScreenState(ScreenState.START_STATE);
                } else if (result != null && result.isSuccessful() && result.value != null) {
                    showMessageFragment(result.value.errorMessage);
                } else {
                    onCheckWsConnectionProblem(result);
                }
            }
        }.executeFromPool();
    }

    /**
     * Leaving the form saves a changed name or note; the screen closes once they are saved.
     */
    private void saveAndFinish() {
        MyAddressDetailsFragment detailsFragment = getDetailsFragment();
        // Nothing is saved for a new address, a global one, or when the form is missing; the
        // screen just closes.
        if (favouriteAddress == null || !isAddressEditable() || detailsFragment == null) {
            finishWithResult();
            return;
        }
        final String name = detailsFragment.getName();
        final String note = detailsFragment.getNote();
        // A null note compares as empty, so an untouched empty note field is not a change.
        // Example: note null and field "" are equal, so the screen closes without a request.
        String oldNote = favouriteAddress.note != null ? favouriteAddress.note : "";
        if (name.equals(favouriteAddress.favouriteName) && note.equals(oldNote)) {
            finishWithResult();
            return;
        }
        // A blank name, or one longer than 127 characters, shows an error on the form and keeps
        // the screen open.
        if (StringUtils.isBlank(name)) {
            detailsFragment.showNameError(getString(R.string.historyList_action_createFavorite_errorEmpty));
            return;
        }
        if (name.length() > 127) {
            detailsFragment.showNameError(getString(R.string.historyList_action_createFavorite_errorTooLong));
            return;
        }
        detailsFragment.hideKeyboard();
        // A copy is sent so favouriteAddress keeps its old name and note until the server accepts
        // them. id, global and customerType are set by hand because copyAddress copies only the
        // Address fields.
        final FavouriteAddress edited = new FavouriteAddress();
        copyAddress(favouriteAddress, edited);
        edited.id = favouriteAddress.id;
        edited.global = favouriteAddress.global;
        edited.customerType = favouriteAddress.customerType;
        edited.favouriteName = name;
        edited.note = note;
        showProgressDialog();
        new ChinaAsyncTask<Void, Void, RestActionResult<BaseResponse>>() {
            @Override
            protected RestActionResult<BaseResponse> doInBackground(Void... params) {
                return actionExecutor.execute(new EditFavouriteAddressAction(edited, customerType));
            }

            @Override
            protected void onPostExecute(RestActionResult<BaseResponse> result) {
                if (isFinishing()) return;
                dismissProgressDialog();
                if (result != null && result.isSuccessful() && result.value != null && result.value.status == ResponseStatus.OK) {
                    Logger.INSTANCE.i("Favourite address edited");
                    // The local favourite is updated only after an OK answer, so a failed save can
                    // be retried from the unchanged values.
                    favouriteAddress.favouriteName = name;
                    favouriteAddress.note = note;
                    changed = true;
                    finishWithResult();
                } else if (result != null && result.isSuccessful() && result.value != null) {
                    showMessageFragment(result.value.errorMessage);
                } else {
                    onCheckWsConnectionProblem(result);
                }
            }
        }.executeFromPool();
    }

    private void finishWithResult() {
        // Without a change no result is set, so the caller gets the activity's default result.
        if (changed) {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // Back handling by state: a name search returns to the remembered state; the form saves
        // and closes; the map states of a saved favourite return to its form; a new address
        // closes.
        if (fm.getBackStackEntryCount() > 0) {
            // A modal over the screen closes first.
            super.onBackPressed();
            return;
        }
        switch (screenState) {
            case SEARCH_BY_NAME:
                MyAddressDetailsToolbarFragment toolbarFragment = getToolbarFragment();
                ScreenState back = stateBeforeSearch != null ? stateBeforeSearch : ScreenState.START_STATE_TO_SEARCH_ON_MAP;
                if (toolbarFragment != null) {
                    toolbarFragment.hideKeyboard();
                }
                setScreenState(back);
                break;
            case START_STATE:
                saveAndFinish();
                break;
            default:
                if (favouriteAddress != null) {
                    // The address chosen on the map is dropped; the saved one stays.
                    lookupSequence++;
                    address = favouriteAddress;
                    setScreenState(ScreenState.START_STATE);
                } else {
                    finishWithResult();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK matters. For a created favourite the returned data is passed on unchanged
        // to this activity's caller.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_CREATE_FAVOURITE:
                Logger.INSTANCE.i("Favourite address created");
                setResult(Activity.RESULT_OK, data);
                finish();
                break;
            case REQUEST_CODE_REMOVE_FAVOURITE:
                Logger.INSTANCE.i("Favourite address removed");
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }

    // ---------------------------------------------------------------- address details

    @Override
    public void onTaskStarted(int taskId) {
        // Every task the model starts shows the progress dialog until it succeeds or fails.
        showProgressDialog();
    }

    @Override
    public void onTaskSucceeded(RestActionResult result, int taskId) {
        dismissProgressDialog();
        // The dialog is dismissed for every task, but only the address-details task's result is
        // shown.
        if (taskId != AddressSearchModel.TASK_LOAD_ADDRESS_DETAILS) return;
        // An OK answer with an address is shown on the map like any found address; otherwise the
        // server's error message is shown.
        AddressResponse response = (AddressResponse) result.value;
        if (response.status == ResponseStatus.OK && response.address != null) {
            showFoundAddress(response.address);
        } else {
            showMessageFragment(response.errorMessage);
        }
    }

    @Override
    public void onTaskFailed(RestActionResult result, int taskId) {
        dismissProgressDialog();
        // A failed task is handed to the connection-problem handling.
        onCheckWsConnectionProblem(result);
    }

    // ---------------------------------------------------------------- fragments

    @Nullable
    private MyAddressDetailsToolbarFragment getToolbarFragment() {
        // The fragment getters return null until the transaction committed in onCreate has run, so
        // every caller checks for null.
        return (MyAddressDetailsToolbarFragment) getSupportFragmentManager().findFragmentByTag(TOOLBAR_FRAGMENT_TAG);
    }

    @Nullable
    private MyAddressDetailsFragment getDetailsFragment() {
        return (MyAddressDetailsFragment) getSupportFragmentManager().findFragmentByTag(DETAILS_FRAGMENT_TAG);
    }

    @Nullable
    private MyAddressSearchByNameFragment getSearchFragment() {
        return (MyAddressSearchByNameFragment) getSupportFragmentManager().findFragmentByTag(SEARCH_FRAGMENT_TAG);
    }

    @Nullable
    private MyAddressConfirmFragment getConfirmFragment() {
        return (MyAddressConfirmFragment) getSupportFragmentManager().findFragmentByTag(CONFIRM_FRAGMENT_TAG);
    }

    @Nullable
    private MyAddressMapContainerFragment getMapContainerFragment() {
        return (MyAddressMapContainerFragment) getSupportFragmentManager().findFragmentByTag(MAP_FRAGMENT_TAG);
    }

    @Nullable
    private MyAddressMapFragment getMapFragment() {
        // The map fragment sits inside the container fragment; null if either one is missing.
        MyAddressMapContainerFragment mapContainerFragment = getMapContainerFragment();
        return mapContainerFragment != null ? mapContainerFragment.getMapFragment() : null;
    }

    /**
     * Copies every Address field by assignment, so objects such as fields and restrictions are
     * shared between the two addresses. Favourite-only fields such as id are left for the caller
     * to set.
     */
    private static void copyAddress(Address from, Address to) {
        to.data = from.data;
        to.caption = from.caption;
        to.latitude = from.latitude;
        to.longitude = from.longitude;
        to.fromLatitude = from.fromLatitude;
        to.fromLongitude = from.fromLongitude;
        to.source = from.source;
        to.addressSearch = from.addressSearch;
        to.restrictions = from.restrictions;
        to.parentId = from.parentId;
        to.note = from.note;
        to.addressId = from.addressId;
        to.fields = from.fields;
    }
}
