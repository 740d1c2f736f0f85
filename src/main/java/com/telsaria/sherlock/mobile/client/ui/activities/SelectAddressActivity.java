/*
 * onCreate reads the booking and the kind of stop, then resolveStop fixes stopIndex and newStop
 * before the fragments are built. Addresses arrive from the list fragments through
 * onAddressSelected or from other screens through onActivityResult. Some need details first from
 * AddressSearchModel, whose answer comes back in onTaskSucceeded. Each path ends in
 * completeSelection, which builds a plain stop address, places it with placeAddress and then
 * returns a result or calls continueBooking. As-directed and destination-unknown replace the whole
 * booking through completeSpecialRoute instead. job, stopIndex and newStop are the state these
 * steps share, and placeAddress changes them.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.model.LatLng;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.app.TimeProvider;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.context.SetAsDirectedDropoffStopAction;
import com.telsaria.sherlock.mobile.client.actions.context.SetDestinationUnknownDropoffStopAction;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.app.utils.LocationUtils;
import com.telsaria.sherlock.mobile.client.app.utils.PermissionsUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSource;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.AddressSearchModel;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress;
import com.telsaria.sherlock.mobile.client.orm.entity.RecentAddress;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.AddressResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.AddressSpannable;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SearchAddressByNameFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SelectAddressFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SelectAddressStopListHeaderFragment;
import com.telsaria.sherlock.mobile.client.ui.views.SearchToolbarView;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * Choosing the address of one stop of a booking: the pickup, the drop-off or an intermediate stop.
 * The screen shows the route with the stop being chosen, a search field, and under it either the
 * other ways of choosing and the customer's favourite and recent addresses (SelectAddressFragment)
 * or, while text is typed, the matching addresses (SearchAddressByNameFragment). The other ways
 * (favourites, airports, train stations, cruise terminals, special places, contacts, an address
 * typed by hand) open in a BaseActionActivity, the map in SearchAddressOnMapActivity; each gives
 * back the address as the extra ADDRESS.
 * <p>
 * Extras: CUSTOMER_TYPE; ADDRESS_TYPE (the stop, AddressSearchType; drop-off when absent);
 * JOB_CONTEXT (the booking, a new one when absent); STOP_INDEX (optional: the stop of the route
 * whose address is replaced; otherwise the pickup is replaced, the drop-off replaced or added, an
 * intermediate stop added before the drop-off).
 * <p>
 * The chosen address is put into the booking. A screen waiting for the result gets RESULT_OK with
 * ADDRESS, JOB_CONTEXT, ADDRESS_TYPE, STOP_INDEX and CUSTOMER_TYPE (the customer may switch the
 * account on the way). Opened without waiting for a result, the screen goes on with the booking:
 * an airport, train station or cruise terminal pickup to its arrival details screen, a booking
 * without a drop-off to choosing the drop-off, any other to the booking details.
 */
@Producer
public class SelectAddressActivity extends BaseFragmentActivity implements SelectAddressFragment.Host, ActiveModel.Observer {

    /**
     * Every screen that answers with an ADDRESS extra (lists, map, contact book) uses this code,
     * so all such answers go through onAddressSelected.
     */
    public static final int REQUEST_CODE_ADDRESS = 30;
    public static final int REQUEST_CODE_FAVOURITE_CHANGED = 31;
    /**
     * The manual address screen answers with TEXT instead of ADDRESS, so it has its own code.
     */
    public static final int REQUEST_CODE_MANUAL_ADDRESS = 32;
    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE_READ_CONTACTS_PERMISSION = 33;
    // Fixed by AppUtils.showAsDirectedFragment.
    private static final int REQUEST_CODE_AS_DIRECTED = 54;
    /**
     * Bounds in minutes passed to the as-directed picker. 60 is also the value used when the
     * picker's answer has no NUMBER_PICKER_MINUTES.
     */
    private static final int AS_DIRECTED_MIN_MINUTES = 60;
    private static final int AS_DIRECTED_MAX_MINUTES = 720;

    /**
     * The two content fragments share one container and are switched with hide and show. They are
     * always found again by these tags.
     */
    private static final String SELECT_ADDRESS_FRAGMENT_TAG = "SELECT_ADDRESS_FRAGMENT";
    private static final String SEARCH_ADDRESS_FRAGMENT_TAG = "SEARCH_ADDRESS_BY_NAME_FRAGMENT";

    @Inject
    protected ActionExecutor actionExecutor;
    @Inject
    protected TimeProvider timeProvider;
    @Inject
    protected SharedPreferences prefs;
    @Inject
    protected Class<? extends FlightDetailsActivity> flightDetailsActivityClass;
    @Inject
    protected Class<? extends TrainStationDetailsActivity> trainStationDetailsActivityClass;
    @Inject
    protected LocationUtils locationUtils;
    @Inject
    protected Class<? extends ShipTerminalDetailsActivity> shipTerminalDetailsActivityClass;
    /**
     * Used to open a fresh instance of this screen for the drop-off after another stop is chosen.
     */
    @Inject
    protected Class<? extends SelectAddressActivity> selectAddressActivityClass;
    @Inject
    protected Class<? extends BookingDetailsActivity> bookingDetailsActivityClass;
    @Inject
    protected Class<? extends SearchAddressOnMapActivity> searchAddressOnMapActivityClass;

    @FindView
    protected LinearLayout toolbarLayout;

    protected SearchToolbarView searchToolbarView;

    /**
     * The booking being built. placeAddress changes it in place, and completeSpecialRoute replaces
     * it with the action's result.
     */
    protected JobContext job;
    protected AddressSearchType addressSearchType;
    /**
     * Index in the booking's stops the chosen address goes to.
     */
    protected int stopIndex;
    /**
     * The address becomes a new stop at stopIndex instead of replacing that stop's address.
     */
    protected boolean newStop;

    /**
     * A plain field, so each activity instance creates its own model. onDestroy releases it only
     * when finishing.
     */
    private final AddressSearchModel addressSearchModel = new AddressSearchModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The booking and the stop are read first, since the views built in super.onCreate show
        // them.
        job = (JobContext) getIntent().getSerializableExtra("JOB_CONTEXT");
        if (job == null) {
            job = new JobContext();
        }
        addressSearchType = (AddressSearchType) getIntent().getSerializableExtra("ADDRESS_TYPE");
        if (addressSearchType == null) {
            addressSearchType = AddressSearchType.DROPOFF;
        }
        // -1 when the extra is absent, which leads to the rules by kind of stop.
        resolveStop(getIntent().getIntExtra("STOP_INDEX", -1));

        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and unregistered in onDestroy.
        addressSearchModel.registerObserver(this);

        // Added only on the first start because the fragment manager restores them later. The
        // search fragment is added on demand in onSearchQueryChanged.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.selectAddressActivity_headerContainer,
                            SelectAddressStopListHeaderFragment.newInstance(customerType, job, addressSearchType, stopIndex, newStop))
                    .add(R.id.selectAddressActivity_contentContainer,
                            SelectAddressFragment.newInstance(customerType, addressSearchType, job.service),
                            SELECT_ADDRESS_FRAGMENT_TAG)
                    .commit();
        }
    }

    /**
     * Finds where the address goes in the route: the stop asked for, else by the kind of stop.
     */
    private void resolveStop(int requestedIndex) {
        int size = job.stops.size();
        // A valid index always means replacing that stop's address. An index out of range, such as
        // 5 in a 3-stop route, falls through to the rules below.
        if (requestedIndex >= 0 && requestedIndex < size) {
            stopIndex = requestedIndex;
            newStop = false;
            return;
        }
        switch (addressSearchType) {
            case PICKUP:
                // The pickup is always index 0. A new stop is added only when the route is empty;
                // otherwise the first stop's address is replaced.
                stopIndex = 0;
                newStop = size == 0;
                break;
            case INTERMEDIATE:
                // An intermediate stop goes before the last stop. With 3 stops it goes to index 2
                // and the drop-off moves to 3. With 0 or 1 stop it is appended at the end.
                stopIndex = size >= 2 ? size - 1 : size;
                newStop = true;
                break;
            default:
                // A drop-off replaces the last stop only when there are at least two stops. With
                // only a pickup (size 1) it is appended at index 1, and with no stops at index 0.
                if (size >= 2) {
                    stopIndex = size - 1;
                    newStop = false;
                } else {
                    stopIndex = size;
                    newStop = true;
                }
                break;
        }
    }

    @Override
    public void initViews() {
        // The layout is set before super.initViews(), and the toolbar is looked up in it below.
        setContentView(R.layout.activity__select_address);
        super.initViews();

        searchToolbarView = (SearchToolbarView) findViewById(R.id.selectAddressActivity_searchToolbarView);
        searchToolbarView.setCustomerType(customerType);
        searchToolbarView.setTitle(getTitleResId());
        searchToolbarView.setLeftButtonImageResource(R.drawable.ic_navigation_back);
        searchToolbarView.setOnLeftActionButtonClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Select address: back button click");
                onBackPressed();
            }
        });
        // Submit and change both go to onSearchQueryChanged, so results follow the typing.
        searchToolbarView.setOnQueryTextListener(new SearchToolbarView.OnQueryTextListener() {
            @Override
            public void onQueryTextSubmit(String query) {
                onSearchQueryChanged(query);
            }

            @Override
            public void onQueryTextChange(String newText) {
                onSearchQueryChanged(newText);
            }
        });
    }

    @StringRes
    private int getTitleResId() {
        // The title depends on the kind of stop. Anything other than pickup or intermediate gets
        // the drop-off title, matching the DROPOFF default.
        switch (addressSearchType) {
            case PICKUP:
                return R.string.selectAddressActivity_titlePickup;
            case INTERMEDIATE:
                return R.string.selectAddressActivity_titleIntermediate;
            default:
                return R.string.selectAddressActivity_titleDropoff;
        }
    }

    @Override
    protected void onDestroy() {
        addressSearchModel.unregisterObserver(this);
        // The model is released only when finishing; a recreation only unregisters this instance.
        if (isFinishing()) {
            addressSearchModel.release();
        }
        super.onDestroy();
    }

    /**
     * Typed text shows the matching addresses instead of the favourite and recent ones.
     */
    protected void onSearchQueryChanged(String query) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment selectFragment = fm.findFragmentByTag(SELECT_ADDRESS_FRAGMENT_TAG);
        SearchAddressByNameFragment searchFragment = (SearchAddressByNameFragment) fm.findFragmentByTag(SEARCH_ADDRESS_FRAGMENT_TAG);
        // One transaction switches both fragments, so they are never shown together.
        FragmentTransaction ft = fm.beginTransaction();
        if (StringUtils.isBlank(query)) {
            if (searchFragment != null) {
                // Blank text resets the search fragment with a null query and position before it
                // is hidden.
                searchFragment.search(null, null);
                ft.hide(searchFragment);
            }
            if (selectFragment != null) {
                ft.show(selectFragment);
            }
        } else {
            if (searchFragment == null) {
                // Created on the first non-blank text with the screen's customer type and kind of
                // stop.
                searchFragment = SearchAddressByNameFragment.newInstance(customerType, addressSearchType);
                ft.add(R.id.selectAddressActivity_contentContainer, searchFragment, SEARCH_ADDRESS_FRAGMENT_TAG);
            } else {
                ft.show(searchFragment);
            }
            if (selectFragment != null) {
                ft.hide(selectFragment);
            }
        }
        // commitNow applies the change at once, so a fragment just added is in place before
        // search() is called below.
        ft.commitNow();
        if (StringUtils.isNotBlank(query)) {
            // searchFragment is never null here, because the non-blank branch above either found
            // it or created it.
            searchFragment.search(query, getSearchPosition());
        }
    }

    /**
     * Results near the booking's first placed stop come first.
     */
    @Nullable
    private LatLng getSearchPosition() {
        // Uses the first stop with both coordinates set. It returns null when no stop has a
        // position, and the search then runs without one.
        for (Stop stop : job.stops) {
            if (stop.getStopLatitude() != null && stop.getStopLongitude() != null) {
                return new LatLng(stop.getStopLatitude(), stop.getStopLongitude());
            }
        }
        return null;
    }

    /**
     * Used for a contact address without a position: its caption becomes the search text.
     */
    private void setSearchText(String text) {
        EditText searchEditText = (EditText) searchToolbarView.findViewById(R.id.searchToolbarView_searchEditText);
        searchEditText.setText(text);
        searchEditText.setSelection(searchEditText.getText().length());
    }

    @Override
    public void onSelectAddressOption(AddressOption option) {
        switch (option) {
            case FAVOURITE_ADDRESSES:
                // Each list screen answers with REQUEST_CODE_ADDRESS, so its choice ends in
                // onAddressSelected.
                startActivityForResult(createActionIntent("SELECT_FAVOURITE_ADDRESSES_FRAGMENT"), REQUEST_CODE_ADDRESS);
                break;
            case AIRPORTS:
                startActivityForResult(createActionIntent("AIRPORTS_FRAGMENT")
                        .putExtra("IS_ASAP_ONLY_SERVICE", isAsapOnlyService()), REQUEST_CODE_ADDRESS);
                break;
            case TRAIN_STATIONS:
                startActivityForResult(createActionIntent("TRAIN_STATIONS_FRAGMENT")
                        .putExtra("IS_ASAP_ONLY_SERVICE", isAsapOnlyService()), REQUEST_CODE_ADDRESS);
                break;
            case CRUISE_TERMINALS:
                startActivityForResult(createActionIntent("CRUISE_TERMINALS_FRAGMENT"), REQUEST_CODE_ADDRESS);
                break;
            case SPECIAL_PLACES:
                startActivityForResult(createActionIntent("SPECIAL_PLACE_TYPES_FRAGMENT"), REQUEST_CODE_ADDRESS);
                break;
            case CONTACT_BOOK:
                // Without READ_CONTACTS the permission is requested first, and
                // onRequestPermissionsResult opens the contact book once it is granted.
                if (PermissionsUtils.isPermissionGranted(this, Manifest.permission.READ_CONTACTS)) {
                    startActivityForResult(createActionIntent("ADDRESS_CONTACT_BOOK_FRAGMENT"), REQUEST_CODE_ADDRESS);
                } else {
                    Logger.INSTANCE.d("Contact book: ask the read contacts permission");
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS},
                            REQUEST_CODE_READ_CONTACTS_PERMISSION);
                }
                break;
            case MAP:
                Intent mapIntent = new Intent(this, searchAddressOnMapActivityClass);
                mapIntent.putExtra("CUSTOMER_TYPE", customerType);
                mapIntent.putExtra("ADDRESS_TYPE", addressSearchType);
                // May be null, for example when no stop has a position; the map screen then opens
                // without a start address.
                mapIntent.putExtra("ADDRESS", getMapStartAddress());
                startActivityForResult(mapIntent, REQUEST_CODE_ADDRESS);
                break;
            case MANUAL_ADDRESS:
                Bundle data = new Bundle();
                data.putSerializable("ADDRESS_TYPE", addressSearchType);
                // The kind of stop is passed inside a Bundle under "data", and the answer comes
                // back under REQUEST_CODE_MANUAL_ADDRESS.
                startActivityForResult(createActionIntent("ADD_MANUAL_ADDRESS_FRAGMENT").putExtra("data", data),
                        REQUEST_CODE_MANUAL_ADDRESS);
                break;
            case AS_DIRECTED:
                // The picker's answer arrives in onActivityResult under REQUEST_CODE_AS_DIRECTED.
                AppUtils.showAsDirectedFragment(this, customerType, AS_DIRECTED_MIN_MINUTES, AS_DIRECTED_MIN_MINUTES,
                        AS_DIRECTED_MAX_MINUTES, null);
                break;
            case DESTINATION_UNKNOWN:
                // Destination unknown is applied at once by an action that returns the changed
                // booking. It needs no other screen.
                completeSpecialRoute(actionExecutor.execute(new SetDestinationUnknownDropoffStopAction(job)));
                break;
        }
    }

    private boolean isAsapOnlyService() {
        // asapOnly is a Boolean, so null counts as false.
        return job.service != null && Boolean.TRUE.equals(job.service.asapOnly);
    }

    /**
     * Where the map opens: the address the stop has now, else the booking's first placed stop.
     */
    @Nullable
    private Address getMapStartAddress() {
        // For a stop not yet in the route, the fallback below is used.
        if (!newStop && stopIndex < job.stops.size()) {
            Address current = job.stops.get(stopIndex).address;
            if (current != null && current.latitude != null && current.longitude != null) {
                return current;
            }
        }
        // Falls back to the address of the first stop with a position, the same stop
        // getSearchPosition picks.
        for (Stop stop : job.stops) {
            if (stop.getStopLatitude() != null && stop.getStopLongitude() != null) {
                return stop.address;
            }
        }
        return null;
    }

    /**
     * Every screen opened through this gets the customer type and the kind of stop.
     */
    private Intent createActionIntent(String fragmentTag) {
        Intent intent = new Intent(this, baseActionActivityClass);
        intent.putExtra(BaseActionActivity.FRAGMENT_CONTENT_TAG, fragmentTag);
        intent.putExtra("CUSTOMER_TYPE", customerType);
        intent.putExtra("ADDRESS_TYPE", addressSearchType);
        return intent;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are left to the base class.
        if (requestCode == REQUEST_CODE_READ_CONTACTS_PERMISSION) {
            // When the permission is granted, the contact book opens right away without a second
            // tap.
            if (PermissionsUtils.isPermissionGranted(grantResults)) {
                startActivityForResult(createActionIntent("ADDRESS_CONTACT_BOOK_FRAGMENT"), REQUEST_CODE_ADDRESS);
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)) {
                // Refused for good: only the app's settings can allow it now.
                Logger.INSTANCE.d("Contact book: read contacts permission refused for good");
                // Started without a result; the user comes back to this screen afterwards.
                startActivity(createActionIntent("NO_PERMISSIONS_FRAGMENT"));
            } else {
                Logger.INSTANCE.d("Contact book: read contacts permission denied");
                showMessageFragment(R.string.selectAddressActivity_contactsPermissionDenied);
            }
        }
    }

    @Override
    public void onCreateFavouriteAddress(RecentAddress address) {
        // Only REQUEST_CODE_FAVOURITE_CHANGED answers reload the lists. The address itself is not
        // chosen.
        startActivityForResult(createActionIntent("CREATE_FAVOURITE_ADDRESS_FRAGMENT").putExtra("ADDRESS", address),
                REQUEST_CODE_FAVOURITE_CHANGED);
    }

    @Override
    public void onRemoveFavouriteAddress(RecentAddress address) {
        startActivityForResult(createActionIntent("REMOVE_FAVOURITE_ADDRESS_FRAGMENT").putExtra("ADDRESS", address),
                REQUEST_CODE_FAVOURITE_CHANGED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen or any other non-OK answer is ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_ADDRESS:
                if (data == null) return;
                // The screen that answered may have switched the account. Its customer type is
                // taken over, so the result and the next screens use it.
                CustomerType switchedCustomerType = (CustomerType) data.getSerializableExtra("CUSTOMER_TYPE");
                if (switchedCustomerType != null && switchedCustomerType != customerType) {
                    Logger.INSTANCE.i("Select address: customer type switched to %s", switchedCustomerType);
                    customerType = switchedCustomerType;
                }
                Address address = (Address) data.getSerializableExtra("ADDRESS");
                if (address != null) {
                    onAddressSelected(address);
                }
                break;
            case REQUEST_CODE_MANUAL_ADDRESS:
                if (data == null) return;
                String text = data.getStringExtra("TEXT");
                if (StringUtils.isNotBlank(text)) {
                    Address manualAddress = new Address();
                    // The trimmed text becomes both caption and data; for example "  12 Main St "
                    // becomes "12 Main St".
                    manualAddress.caption = text.trim();
                    manualAddress.data = text.trim();
                    manualAddress.source = AddressSource.MANUAL;
                    // A manual address has no position and goes straight to completeSelection,
                    // without a details lookup.
                    completeSelection(manualAddress);
                }
                break;
            case REQUEST_CODE_AS_DIRECTED:
                if (data == null) return;
                // For example, a pick of 90 minutes is passed as 90, and a missing extra becomes
                // 60.
                int minutes = data.getIntExtra("NUMBER_PICKER_MINUTES", AS_DIRECTED_MIN_MINUTES);
                completeSpecialRoute(actionExecutor.execute(new SetAsDirectedDropoffStopAction(job, minutes)));
                break;
            case REQUEST_CODE_FAVOURITE_CHANGED:
                SelectAddressFragment selectFragment =
                        (SelectAddressFragment) getSupportFragmentManager().findFragmentByTag(SELECT_ADDRESS_FRAGMENT_TAG);
                if (selectFragment != null) {
                    selectFragment.reloadAddresses();
                }
                break;
        }
    }

    /**
     * An address chosen in a list. A search result known only by name (place autocomplete,
     * what3words) gets its details first; a contact's address, which has no position, is searched
     * by its text.
     */
    @Override
    public void onAddressSelected(Address address) {
        // Both coordinates must be set; an address with only one counts as having no position.
        boolean hasPosition = address.latitude != null && address.longitude != null;
        // The checks run in order and each needs a missing position. An address with a position is
        // completed directly, whatever its source.
        if (!hasPosition && address.source == AddressSource.PLACE_AUTOCOMPLETE) {
            Logger.INSTANCE.d("Address selected: load its details");
            addressSearchModel.loadAddressDetails(address, customerType);
        } else if (!hasPosition && AddressSpannable.isW3WAddress(address)) {
            Logger.INSTANCE.d("Address selected: load its what3words details");
            FavouriteAddress w3wAddress = new FavouriteAddress();
            // Copied into a FavouriteAddress because loadW3WAddressDetails takes one.
            copyAddress(address, w3wAddress);
            addressSearchModel.loadW3WAddressDetails(w3wAddress, customerType);
        } else if (!hasPosition && address.source == AddressSource.ADDRESS_BOOK) {
            Logger.INSTANCE.d("Contact address selected: search it by name");
            setSearchText(address.getCaption());
        } else {
            completeSelection(address);
        }
    }

    @Override
    public void onTaskStarted(int taskId) {
        // The dialog covers every task of the model and is closed in both the success and the
        // failure callback.
        showProgressDialog();
    }

    @Override
    public void onTaskSucceeded(RestActionResult result, int taskId) {
        dismissProgressDialog();
        // Only the details task's answer completes the selection; any other task id only closes
        // the dialog.
        if (taskId != AddressSearchModel.TASK_LOAD_ADDRESS_DETAILS) return;
        AddressResponse response = (AddressResponse) result.value;
        // An answer that is not OK, or that has no address, shows the server's message and keeps
        // the screen open.
        if (response.status == ResponseStatus.OK && response.address != null) {
            completeSelection(response.address);
        } else {
            showMessageFragment(response.errorMessage);
        }
    }

    @Override
    public void onTaskFailed(RestActionResult result, int taskId) {
        dismissProgressDialog();
        // Connection failures are passed to the base class's check.
        onCheckWsConnectionProblem(result);
    }

    /**
     * Puts the address into the booking and either returns it or goes on with the booking.
     */
    protected void completeSelection(Address chosenAddress) {
        // The plain copy is what both the stop and the returned ADDRESS extra hold.
        Address address = toStopAddress(chosenAddress);
        placeAddress(address);

        // getCallingActivity is non-null only when this screen was started for a result.
        if (getCallingActivity() != null) {
            Logger.INSTANCE.d("Address selected: back with result - OK");
            Intent data = new Intent();
            data.putExtra("ADDRESS", address);
            data.putExtra("JOB_CONTEXT", job);
            data.putExtra("ADDRESS_TYPE", addressSearchType);
            // The index after placement: for a new stop, the position where it was inserted.
            data.putExtra("STOP_INDEX", stopIndex);
            data.putExtra("CUSTOMER_TYPE", customerType);
            setResult(Activity.RESULT_OK, data);
            finish();
        } else {
            continueBooking(address);
        }
    }

    /**
     * The booking goes as directed or with the destination unknown instead of a drop-off: it is
     * returned without an ADDRESS, or goes on to the booking details.
     */
    private void completeSpecialRoute(JobContext specialJob) {
        // The action's result replaces the booking, so the fields the action changed become this
        // screen's job.
        job = specialJob;
        if (getCallingActivity() != null) {
            Logger.INSTANCE.d("Special route selected: back with result - OK");
            Intent data = new Intent();
            data.putExtra("JOB_CONTEXT", job);
            data.putExtra("ADDRESS_TYPE", addressSearchType);
            data.putExtra("CUSTOMER_TYPE", customerType);
            setResult(Activity.RESULT_OK, data);
            finish();
        } else {
            continueBooking(null);
        }
    }

    private void continueBooking(Address address) {
        Intent intent;
        Class<? extends Activity> detailsActivityClass =
                addressSearchType == AddressSearchType.PICKUP ? getArrivalDetailsActivityClass(address) : null;
        if (detailsActivityClass != null) {
            Logger.INSTANCE.d("Address selected: open arrival details");
            intent = new Intent(this, detailsActivityClass);
        } else if (job.stops.size() < 2) {
            Logger.INSTANCE.d("Address selected: choose the drop-off");
            intent = new Intent(this, selectAddressActivityClass);
            intent.putExtra("ADDRESS_TYPE", AddressSearchType.DROPOFF);
        } else {
            Logger.INSTANCE.d("Address selected: open booking details");
            intent = new Intent(this, bookingDetailsActivityClass);
        }
        intent.putExtra("CUSTOMER_TYPE", customerType);
        intent.putExtra("JOB_CONTEXT", job);
        startActivity(intent);
        // This screen finishes, so going back from the next screen skips it.
        finish();
    }

    /**
     * The screen where the arrival (flight, train, ship) at a pickup place is entered; null for
     * other places.
     */
    @Nullable
    protected Class<? extends Activity> getArrivalDetailsActivityClass(Address address) {
        // A null source or any source not listed has no arrival screen.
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

    private void placeAddress(Address address) {
        if (newStop) {
            Stop stop = new Stop();
            stop.address = address;
            // Math.min keeps the index within the list. stopIndex may equal the size, which
            // appends, as when a drop-off is added after a lone pickup at index 1.
            job.stops.add(Math.min(stopIndex, job.stops.size()), stop);
            // Reset so a later placement on this screen replaces that stop instead of inserting
            // another one.
            newStop = false;
        } else {
            job.stops.get(stopIndex).address = address;
        }
        // Renumbered after every change. Inserting an intermediate stop at 2 in a 3-stop route
        // moves the drop-off's order from 2 to 3.
        for (int i = 0; i < job.stops.size(); i++) {
            job.stops.get(i).order = i;
        }
        // A real drop-off ends an as-directed or destination-unknown route.
        if (stopIndex == job.stops.size() - 1 && stopIndex > 0 && job.routeInfo != null
                && (job.routeInfo.asDirected || job.routeInfo.destinationUnknown)) {
            // stopIndex > 0 keeps a route with only a pickup from counting as one with a real
            // drop-off.
            job.routeInfo.clearState();
        }
    }

    /**
     * A stop holds a plain address: a favourite or recent address is copied without its own
     * fields (name, usage).
     */
    private static Address toStopAddress(Address address) {
        // The exact class is compared. Subclasses such as favourite or recent addresses are
        // copied, and a plain Address is returned as the same object.
        if (address.getClass() == Address.class) {
            return address;
        }
        Address stopAddress = new Address();
        copyAddress(address, stopAddress);
        return stopAddress;
    }

    /**
     * References are copied, so objects such as restrictions and fields are shared by both
     * addresses, not cloned.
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
