/*
 * Runs the home screen for booking. The lifecycle callbacks set up the carousel and drawer
 * fragments. They start the active-bookings poll on start, stop it on stop and reload the services
 * for the current account. A new pickup or a new time leads to calculateServiceDelays, whose
 * answers are matched to services by id and drawn on the pin; delaySequence drops answers that a
 * newer change has outdated, and a change of service only redraws the pin from the delay already
 * stored for it. Confirming a pickup runs as a chain of screens started for a result, each answer
 * arriving in onActivityResult by request code and moving on to the next step, up to openBooking.
 * The account type in customerType is shared state: switching it restyles the views, reloads the
 * services and makes late answers for the old account be ignored.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;
import com.google.common.collect.Lists;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.app.TimeProvider;
import com.telsaria.china.log.Logger;
import com.telsaria.china.os.ChinaAsyncTask;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.BooleanUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.actions.booking.CalculateAvailableServiceDelayAction;
import com.telsaria.sherlock.mobile.client.actions.context.CreateAsDirectedJobAction;
import com.telsaria.sherlock.mobile.client.actions.context.CreateDestinationUnknownJobAction;
import com.telsaria.sherlock.mobile.client.actions.context.CreateNewJobAction;
import com.telsaria.sherlock.mobile.client.actions.data.GetAvailableServiceListAction;
import com.telsaria.sherlock.mobile.client.actions.data.GetServiceItemsAction;
import com.telsaria.sherlock.mobile.client.actions.data.LoadAvailableServiceListAction;
import com.telsaria.sherlock.mobile.client.actions.history.QuickBookingAction;
import com.telsaria.sherlock.mobile.client.actions.history.SearchHistoryBookingAction;
import com.telsaria.sherlock.mobile.client.app.App;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.utils.LocationUtils;
import com.telsaria.sherlock.mobile.client.app.utils.PermissionsUtils;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.ServiceCarouselItem;
import com.telsaria.sherlock.mobile.client.dto.ServiceItem;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.BookingStatus;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.dto.enums.DelayState;
import com.telsaria.sherlock.mobile.client.dto.history.BookingListDto;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;
import com.telsaria.sherlock.mobile.client.orm.entity.RouteInfo;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.ServiceDelayDto;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.ServiceDelayResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.data.LoadAvailableServicesResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.history.DetailedBookingsResponse;
import com.telsaria.sherlock.mobile.client.services.BaseSearchAddressOnMapSubscriptionService;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseSearchAddressOnMapActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.notification.NotificationActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileDiscountListActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.NavigationMenuFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.ServiceCarouselFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.ServiceSelectionFragment;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeTextView;
import com.telsaria.sherlock.mobile.client.ui.views.PositionPinView;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.eventbus.Subscribe;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The main screen. The customer moves the map under the pin to choose where to be picked up (or
 * finds the pickup by name, or takes a favourite address), chooses a service in the carousel (with
 * the minutes until its car can be there) and books for now or for a chosen later time: the
 * drop-off is chosen next, then the booking details open (first the flight, train or ship details
 * for such a pickup). From here the customer also rebooks a favourite booking, follows the active
 * bookings (polled while the screen is shown), rates a trip that has just ended, and opens the
 * drawer (account, other account, payment, discounts, addresses, customer service, history,
 * vouchers). When one of two logged-in accounts is put on hold, the screen goes on with the other.
 */
@Producer
public class MainActivity extends BaseSearchAddressOnMapActivity
        implements ServiceSelectionFragment.OnServiceSelectionListeners, NavigationMenuFragment.OnNavigationMenuListener {

    /**
     * Request codes for the screens started for a result. onActivityResult tells the answers apart
     * by the code alone, so each must differ from the others and from the inherited codes it also
     * handles, REQUEST_CODE_LOCATION_PERMISSION and REQUEST_CODE_SELECT_ADDRESS.
     */
    private static final int REQUEST_CODE_JOB_TIME = 311;
    private static final int REQUEST_CODE_SERVICE_INFO = 312;
    private static final int REQUEST_CODE_ACTIVE_BOOKINGS = 313;
    private static final int REQUEST_CODE_FAVOURITE_BOOKING = 314;
    private static final int REQUEST_CODE_FAVOURITE_ADDRESS = 315;
    private static final int REQUEST_CODE_SELECT_DROPOFF = 316;
    private static final int REQUEST_CODE_NOTIFICATION_PERMISSION = 317;

    /**
     * Tags under which the two fragments are added, so that initViews finds the existing ones
     * again after the screen is recreated instead of adding second copies.
     */
    private static final String SERVICE_SELECTION_FRAGMENT_TAG = "SERVICE_SELECTION_FRAGMENT";
    private static final String NAVIGATION_MENU_FRAGMENT_TAG = "NAVIGATION_MENU_FRAGMENT";

    /**
     * The clock used by the time picker, both for its starting time and for the earliest time it
     * allows.
     */
    @Inject
    protected TimeProvider timeProvider;
    @Inject
    protected LocationUtils locationUtils;
    /**
     * The screens opened from here are injected as classes, so openBooking, the drawer items and
     * the active-booking links start whichever subclasses the injection supplies.
     */
    @Inject
    protected Class<? extends ShipTerminalDetailsActivity> shipTerminalDetailsActivityClass;
    @Inject
    protected Class<? extends FlightDetailsActivity> flightDetailsActivityClass;
    @Inject
    protected Class<? extends TrainStationDetailsActivity> trainStationDetailsActivityClass;
    @Inject
    protected Class<? extends BookingDetailsActivity> bookingDetailsActivityClass;
    @Inject
    protected Class<? extends WelcomeActivity> welcomeActivityClass;
    @Inject
    protected Class<? extends HistoryItemActivity> historyItemActivityClass;
    @Inject
    protected Class<? extends HistoryListActivity> historyListActivityClass;
    @Inject
    protected Class<? extends ProfileDiscountListActivity> profileDiscountListActivityClass;

    /**
     * True once the active bookings shown came from the polling service (so a recreated screen
     * shows the kept list at once).
     */
    @Retain
    protected boolean monitorActiveJobsServiceInited;

    /**
     * Numbers of the bookings seen with the passenger on board; when one of them is no longer
     * active, the trip has ended and the customer is asked to rate it.
     */
    @Retain
    protected HashSet<String> unratedBookingSet = new HashSet<>();

    /**
     * The drop-off chosen for the booking being prepared (asked once the pickup is confirmed); it
     * is kept for the next try until a booking is made.
     */
    @Retain
    protected Address dropAddress;

    /**
     * The last list from the active-bookings poll. It drives the follow-your-driver button, feeds
     * the list modal for several bookings and is compared with unratedBookingSet to spot trips
     * that have ended.
     */
    @Retain
    protected ArrayList<BookingListDto> activeBookings = new ArrayList<>();

    /**
     * Views bound from the layout; initViews wires their clicks and applyCustomerType their
     * colours.
     */
    @FindView
    protected DrawerLayout drawerLayout;
    @FindView
    protected NavigationView navigationView;
    @FindView
    protected ToolbarView toolbarView;
    @FindView
    protected LinearLayout activeBookingsCountLayout;
    @FindView
    protected TextView activeBookingsCountTextView;
    @FindView
    protected LinearLayout followYourDriverButton;
    @FindView
    protected LinearLayout favoriteBookingButton;
    @FindView
    protected LinearLayout favoriteAddressButton;
    @FindView
    protected LinearLayout pickupButtonsLayout;
    @FindView
    protected LinearLayout pickupNowLayout;
    @FindView
    protected LinearLayout pickupLaterLayout;
    @FindView
    protected LinearLayout confirmPickupLayout;
    @FindView
    protected CustomerTypeTextView confirmPickupTextView;
    @FindView
    protected CustomerTypeTextView confirmPickupDateTextView;
    @FindView
    protected ImageView confirmPickupDateImageView;

    /**
     * Found by tag or created in initViews. Many methods below call serviceSelectionFragment
     * without a null check, so they need initViews to have run first.
     */
    protected ServiceSelectionFragment serviceSelectionFragment;
    protected NavigationMenuFragment navigationMenuFragment;

    /**
     * Its nested UpdateActiveJobsEvent is what onUpdateActiveJobEvent receives; it is started and
     * stopped with the screen's visibility.
     */
    protected BaseSearchAddressOnMapSubscriptionService activeJobsService = new BaseSearchAddressOnMapSubscriptionService();
    private boolean activeJobsServiceInited = false;

    /**
     * The services the carousel shows, as last read for the customer type.
     */
    protected List<JobService> services = new ArrayList<>();

    /**
     * Counts the delay calculations, so only the answer to the last one is used.
     */
    private int delaySequence = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity__main;
    }

    /**
     * Marks the address under the pin as the pickup, as opposed to the DROPOFF search that
     * confirmPickup opens.
     */
    @Override
    protected AddressSearchType getAddressSearchType() {
        return AddressSearchType.PICKUP;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).isMainActivityCreated = true;
        // Started by the splash screen for a tapped push: its screen opens now the app runs.
        if (savedInstanceState == null && getIntent().getSerializableExtra("PUSH_MESSAGE") != null) {
            // Every extra of the starting intent, the push included, goes on to the notification
            // screen; on this path the permission screens are not opened.
            startActivity(new Intent(this, NotificationActivity.class).putExtras(getIntent()));
        } else if (savedInstanceState == null) {
            // Only on a fresh start: a recreated screen, with savedInstanceState set, does not ask
            // again.
            askNextPermission();
        }
    }

    /**
     * Opens the screen asking for a permission the app needs and has not asked for yet: the
     * location first, then notifications.
     */
    private void askNextPermission() {
        // A null intent is taken as nothing to ask for. A null location intent moves on to
        // notifications, and if that is null too no screen opens.
        Intent intent = PermissionsUtils.getLocationPermissionsIntent(this);
        int requestCode = REQUEST_CODE_LOCATION_PERMISSION;
        if (intent == null) {
            intent = PermissionsUtils.getNotificationPermissionsIntent(this);
            requestCode = REQUEST_CODE_NOTIFICATION_PERMISSION;
        }
        if (intent != null) {
            intent.putExtra("CUSTOMER_TYPE", customerType);
            // The location answer comes back to onActivityResult, which calls this method again
            // whatever the result, so notifications are asked next; the notification answer is not
            // followed by anything.
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void initViews() {
        super.initViews();

        FragmentManager fm = getSupportFragmentManager();
        // After a recreation the fragment manager already holds both fragments, so they are looked
        // up by their tags and reused.
        serviceSelectionFragment = (ServiceSelectionFragment) fm.findFragmentByTag(SERVICE_SELECTION_FRAGMENT_TAG);
        navigationMenuFragment = (NavigationMenuFragment) fm.findFragmentByTag(NAVIGATION_MENU_FRAGMENT_TAG);
        // If either one is missing, both are created anew and replace whatever the two containers
        // hold, which keeps the pair in step.
        if (serviceSelectionFragment == null || navigationMenuFragment == null) {
            // The carousel is the selection in use; the rest of the screen speaks to it only
            // through the ServiceSelectionFragment type.
            serviceSelectionFragment = new ServiceCarouselFragment();
            navigationMenuFragment = NavigationMenuFragment.newInstance();
            fm.beginTransaction()
                    .replace(R.id.mainActivity_serviceSelectionContainer, serviceSelectionFragment, SERVICE_SELECTION_FRAGMENT_TAG)
                    .replace(R.id.mainActivity_navigationMenuContainer, navigationMenuFragment, NAVIGATION_MENU_FRAGMENT_TAG)
                    .commit();
        }

        toolbarView.setTitleText(R.string.app_name);
        toolbarView.addLeftButton(R.drawable.ic_main_menu, new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Menu button click");
                // Opens the drawer from the start side; onBackPressed and closeDrawer close it
                // again.
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        pickupNowLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Pick up now click");
                // Drops any later time chosen earlier, so confirmPickup sees jobDate null and runs
                // the checks for an immediate booking.
                jobDate = null;
                confirmPickup();
            }
        });
        // Whether booking for later is offered, and how the two buttons share the row, come from
        // resources. For example, weights 2 and 1 give the now button two thirds of the width.
        pickupLaterLayout.setVisibility(getResources().getBoolean(R.bool.pickupLaterButtonAvailable) ? View.VISIBLE : View.GONE);
        ((LinearLayout.LayoutParams) pickupNowLayout.getLayoutParams()).weight = getResources().getInteger(R.integer.pickupNowButtonWeight);
        ((LinearLayout.LayoutParams) pickupLaterLayout.getLayoutParams()).weight = getResources().getInteger(R.integer.pickupLaterButtonWeight);
        pickupLaterLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Pick up later click");
                // The picked time comes back under REQUEST_CODE_JOB_TIME.
                openJobTimePicker();
            }
        });
        // This button is shown only while a later time is set (see updateJobDateViews), so a click
        // here confirms a booking for later.
        confirmPickupLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Confirm pickup click");
                confirmPickup();
            }
        });
        // Tapping the shown time reopens the picker, starting from that time.
        confirmPickupDateTextView.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Confirm pickup date click");
                openJobTimePicker();
            }
        });
        // Going back to now shows the now and later buttons again and recalculates the delays,
        // through setJobDate.
        confirmPickupDateImageView.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Clear pickup date click");
                setJobDate(null);
            }
        });

        favoriteBookingButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Favourite bookings click");
                // The chosen booking comes back under REQUEST_CODE_FAVOURITE_BOOKING in the
                // FAVOURITE_BOOKING extra.
                openActionFragment("FAVORITE_BOOKINGS_FRAGMENT", REQUEST_CODE_FAVOURITE_BOOKING, null);
            }
        });
        favoriteAddressButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Favourite addresses click");
                // The chosen address comes back under REQUEST_CODE_FAVOURITE_ADDRESS in the
                // FAVOURITE_ADDRESS extra.
                openActionFragment("MAIN_FAVORITE_ADDRESSES_FRAGMENT", REQUEST_CODE_FAVOURITE_ADDRESS, null);
            }
        });
        followYourDriverButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Active bookings click");
                // The button is visible only with at least one active booking, as set by
                // updateActiveBookingsViews.
                onActiveBookingsClick();
            }
        });

        // These two drawer items are wired here on the activity's own layout. Each opens its
        // screen for the current account and then closes the drawer.
        findViewById(R.id.mainActivity_historyLayout).setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Navigation menu: history");
                Intent intent = new Intent(MainActivity.this, historyListActivityClass);
                intent.putExtra("CUSTOMER_TYPE", customerType);
                startActivity(intent);
                closeDrawer();
            }
        });
        findViewById(R.id.mainActivity_vouchersLayout).setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Navigation menu: vouchers");
                Intent intent = new Intent(MainActivity.this, profileDiscountListActivityClass);
                intent.putExtra("CUSTOMER_TYPE", customerType);
                // Tells the discount list screen to show the vouchers.
                intent.putExtra(ProfileDiscountListActivity.DISCOUNT_LIST_TYPE, ProfileDiscountListActivity.VOUCHERS);
                startActivity(intent);
                closeDrawer();
            }
        });

        // Done last, so the views show the account, the time held in jobDate and, when a poll
        // answer was kept over a recreation, the active bookings at once.
        applyCustomerType();
        updateJobDateViews();
        if (monitorActiveJobsServiceInited) {
            updateActiveBookingsViews();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps the new intent, so later getIntent calls, such as onCustomerTypeSwitched
        // writing CUSTOMER_TYPE, work on it.
        setIntent(intent);
        // Brought back by another screen (a booking made, a login): the next booking starts anew.
        dropAddress = null;
        // Clearing through setJobDate also brings back the now and later buttons and recalculates
        // the delays.
        setJobDate(null);
        // A screen that logged in another account brings this one back for it.
        CustomerType type = (CustomerType) intent.getSerializableExtra("CUSTOMER_TYPE");
        // Switches only to a different type that is still logged in; a missing, equal or
        // logged-out type is ignored.
        if (type != null && type != customerType && ProfileUtils.getLoginCustomerTypes().contains(type)) {
            onCustomerTypeSwitched(type);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The observable is set up once per instance. The subscription is started on every start
        // and stopped in onStop, so polling runs only while the screen is visible.
        if (!activeJobsServiceInited) {
            activeJobsService.initActiveJobsObservable();
            activeJobsServiceInited = true;
        }
        activeJobsService.startActiveJobsSubscription();
        // Services are reloaded on each start, which picks up changes made on the server while the
        // screen was away.
        loadServices();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged out on another screen: back to the welcome screen.
        if (!ProfileUtils.checkAlreadyLogin()) {
            Logger.INSTANCE.i("No account is logged in: open welcome screen");
            Intent intent = new Intent(this, welcomeActivityClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            return;
        }
        // The shown account may have been logged out elsewhere while another is still logged in;
        // the screen then moves to the last active one.
        if (!ProfileUtils.getLoginCustomerTypes().contains(customerType)) {
            onCustomerTypeSwitched(ProfileUtils.getLastActiveCustomerType());
        }
        refreshBlurredScreenshot();
    }

    @Override
    protected void onStop() {
        // Stopped before super.onStop, the mirror of the start in onStart.
        activeJobsService.stopActiveJobsSubscription();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Stopped here too; the app-wide flag set in onCreate is cleared along with it.
        activeJobsService.stopActiveJobsSubscription();
        ((App) getApplication()).isMainActivityCreated = false;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first. Only with the drawer closed does it leave the screen.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

    // ---------------------------------------------------------------- customer type

    @Override
    public CustomerType getCustomerType() {
        return customerType;
    }

    /**
     * The screen books for the other account from now on: its colours, services and delays.
     */
    @Override
    public void onCustomerTypeSwitched(CustomerType customerType) {
        Logger.INSTANCE.i("Customer type switched to %s", customerType);
        this.customerType = customerType;
        // Written into this screen's intent as well, so later reads of the intent's CUSTOMER_TYPE
        // see the new account.
        getIntent().putExtra("CUSTOMER_TYPE", customerType);
        // The other screens open for this account from now on.
        prefs.edit().putString("LOGGED_IN_LAST_ACTIVE", customerType.getId()).apply();
        applyCustomerType();
        // The old account's services are dropped before the reload. loadServices treats an empty
        // list as nothing shown, so a failed load then reports the connection problem. Loads still
        // running for the old type drop their results, because the type they captured no longer
        // matches.
        services = new ArrayList<>();
        loadServices();
        updatePickupCircuitLock();
        if (navigationMenuFragment != null) {
            // The menu is rebuilt for the account now shown.
            navigationMenuFragment.updateMenu();
        }
        closeDrawer();
    }

    @Override
    public void onNavigationMenuItemClick() {
        closeDrawer();
    }

    private void closeDrawer() {
        // Guarded so that closing is only asked for while the drawer is open.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    private void applyCustomerType() {
        mapAddressBarView.setCustomerType(customerType);
        // RETAIL gets the individual colours and drawables here and below; any other type gets the
        // corporate ones.
        toolbarView.setLeftButtonColor(customerType == CustomerType.RETAIL
                ? R.color.individual_toolbar_button_color : R.color.corporate_toolbar_button_color);
        confirmPickupTextView.setCustomerType(customerType);
        confirmPickupDateTextView.setCustomerType(customerType);
        int primaryColor = UiHelper.getCustomerTypePrimaryColor(customerType);
        confirmPickupDateImageView.setColorFilter(primaryColor);
        pickupNowLayout.setBackgroundColor(ContextCompat.getColor(this, customerType == CustomerType.RETAIL
                ? R.color.confirm_pickup_now_button_individual_color : R.color.confirm_pickup_now_button_corporate_color));
        confirmPickupLayout.setBackgroundResource(customerType == CustomerType.RETAIL
                ? R.drawable.selector__confirm_pickup_button_individual : R.drawable.selector__confirm_pickup_button_corporate);
        // The carousel is told as well, when it exists.
        if (serviceSelectionFragment != null) {
            serviceSelectionFragment.updateCustomerType(customerType);
        }
    }

    // ---------------------------------------------------------------- services

    /**
     * Shows the stored services at once, then loads them from the server and shows them again
     * when they changed; the delays are calculated once the pickup is known.
     */
    protected void loadServices() {
        // The account type is captured at the start. Both callbacks compare it with customerType
        // and drop their results if the account changed meanwhile, for example a RETAIL load
        // finishing after a switch to the other type.
        final CustomerType type = customerType;
        new ChinaAsyncTask<Void, List<ServiceItem>, RestActionResult<LoadAvailableServicesResponse>>() {
            private List<JobService> storedServices;
            private List<ServiceItem> storedItems;

            @Override
            protected RestActionResult<LoadAvailableServicesResponse> doInBackground(Void... params) {
                // First the locally stored list, published at once so the carousel is not empty
                // while the server answers; nothing is published when the store is empty.
                storedServices = actionExecutor.execute(new GetAvailableServiceListAction(type));
                if (!storedServices.isEmpty()) {
                    publishProgress(actionExecutor.execute(new GetServiceItemsAction(storedServices)));
                }
                // Then the server load. Only a successful answer with status OK re-reads the
                // store, so storedItems stays null on any failure and tells onPostExecute which
                // case it is.
                RestActionResult<LoadAvailableServicesResponse> result = actionExecutor.execute(new LoadAvailableServiceListAction(type));
                if (result.isSuccessful() && result.value != null && result.value.status == ResponseStatus.OK) {
                    storedServices = actionExecutor.execute(new GetAvailableServiceListAction(type));
                    storedItems = actionExecutor.execute(new GetServiceItemsAction(storedServices));
                }
                return result;
            }

            @Override
            protected void onProgressUpdate(List<ServiceItem>... values) {
                // Progress for an outdated account, or for a closing screen, is not shown.
                if (type == customerType && !isFinishing()) {
                    showServices(storedServices, values[0], false);
                }
            }

            @Override
            protected void onPostExecute(RestActionResult<LoadAvailableServicesResponse> result) {
                if (type != customerType || isFinishing()) {
                    return;
                }
                // storedItems set means the load succeeded, and the re-read list is shown.
                if (storedItems != null) {
                    showServices(storedServices, storedItems, false);
                } else {
                    Logger.INSTANCE.w("Services could not be loaded");
                    serviceSelectionFragment.onUpdateServiceViewFailed();
                    // A failure counts as a connection problem only if nothing is shown. Once the
                    // stored list was published, services is non-empty and the older list simply
                    // stays.
                    if (services.isEmpty()) {
                        onCheckWsConnectionProblem(result);
                    }
                }
            }
        }.executeFromPool();
    }

    private void showServices(List<JobService> serviceList, List<ServiceItem> items, boolean isForce) {
        // services becomes a new list holding the given items. Each call ends with a fresh delay
        // calculation for them, and isForce goes to the fragment unchanged.
        services = new ArrayList<>(serviceList);
        serviceSelectionFragment.updateServiceView(items, isForce);
        serviceSelectionFragment.updateCustomerType(customerType);
        calculateServiceDelays();
    }

    /**
     * How soon each service can be at the pickup. For a booking for later the delays do not matter:
     * every service shows the prebook state.
     */
    protected void calculateServiceDelays() {
        // Every call takes a new number first, even one that stops early, which outdates any
        // calculation still running. For example, an answer started at sequence 4 is ignored once
        // a later call or an address search has raised delaySequence to 5.
        final int sequence = ++delaySequence;
        // Without a pickup there is nothing to measure from; onAddressFound calls this again once
        // one is found.
        if (currentAddress == null) {
            return;
        }
        if (services.isEmpty()) {
            // The delays follow once the services are known.
            currentPositionPin.stopProgress(null);
            return;
        }
        // For a later time no request is sent: each service is marked PREBOOK and the pin shows
        // the prebook state.
        if (jobDate != null) {
            for (JobService service : services) {
                serviceSelectionFragment.setServiceDelay(null, DelayState.PREBOOK, service, null, null);
            }
            currentPositionPin.setFailedState(PositionPinView.FailedState.JOB_DATE_PREBOOK);
            return;
        }
        // The old delays are cleared and the pin spins while the server answers.
        serviceSelectionFragment.resetServicesDelay();
        currentPositionPin.startProgress();
        // Pickup, services and type are copied before the background part, so the request stays
        // consistent even if the fields change while it runs.
        final Address pickup = currentAddress;
        final List<JobService> requested = new ArrayList<>(services);
        final CustomerType type = customerType;
        new ChinaAsyncTask<Void, Void, RestActionResult<ServiceDelayResponse>>() {
            @Override
            protected RestActionResult<ServiceDelayResponse> doInBackground(Void... params) {
                return actionExecutor.execute(new CalculateAvailableServiceDelayAction(type, pickup, requested));
            }

            @Override
            protected void onPostExecute(RestActionResult<ServiceDelayResponse> result) {
                // Only the newest calculation may change the views, and not on a closing screen.
                if (sequence != delaySequence || isFinishing()) {
                    return;
                }
                // An answer counts only if the call succeeded, has a body with status OK and a
                // delays list.
                if (result.isSuccessful() && result.value != null && result.value.status == ResponseStatus.OK
                        && result.value.delays != null) {
                    for (ServiceDelayDto delay : result.value.delays) {
                        // Delays are matched to the current services by server id, and an id with
                        // no match is skipped. A missing delayState becomes UNDEFINED, which
                        // leaves the pin without minutes if that service is the selected one.
                        JobService service = findService(delay.serviceId);
                        if (service != null) {
                            serviceSelectionFragment.setServiceDelay(delay.delay,
                                    delay.delayState != null ? delay.delayState : DelayState.UNDEFINED, service, null, delay.errorMsg);
                        }
                    }
                    // The pin then shows the selected service's own entry from this answer.
                    showSelectedServiceDelay(serviceSelectionFragment.getSelectedServiceCarouselItem(), findDelay(result.value.delays));
                } else {
                    Logger.INSTANCE.w("Service delays could not be calculated");
                    serviceSelectionFragment.onUpdateServiceViewFailed();
                    // On failure the pin stops spinning without minutes.
                    currentPositionPin.stopProgress(null);
                }
                refreshBlurredScreenshot();
            }
        }.executeFromPool();
    }

    @Nullable
    private ServiceDelayDto findDelay(List<ServiceDelayDto> delays) {
        // Gives the answer's entry for the selected service, or null when nothing is selected or
        // the answer has no entry for it.
        JobService selected = serviceSelectionFragment.getSelectedService();
        if (selected != null) {
            for (ServiceDelayDto delay : delays) {
                if (selected.serverEntityId.equals(delay.serviceId)) {
                    return delay;
                }
            }
        }
        return null;
    }

    @Nullable
    private JobService findService(java.util.UUID serviceId) {
        // A linear search over the current services by server id; null when none matches.
        for (JobService service : services) {
            if (service.serverEntityId.equals(serviceId)) {
                return service;
            }
        }
        return null;
    }

    /**
     * The pin shows how soon the chosen service can come (or why it cannot).
     */
    private void showSelectedServiceDelay(@Nullable ServiceCarouselItem item, @Nullable ServiceDelayDto delay) {
        // A fresh delay from the server wins over the one stored on the carousel item. For
        // example, with delay null and an item LOADED with 7 minutes, the switch below calls
        // stopProgress(7).
        DelayState state = delay != null ? delay.delayState : item != null ? item.delayState : null;
        Integer minutes = delay != null ? delay.delay : item != null ? item.delay : null;
        // With no pickup, no known state, or a state still LOADING, the pin is left as it is,
        // since an answer is still to come or nothing can be shown.
        if (currentAddress == null || state == null || state == DelayState.LOADING) {
            return;
        }
        // A later time overrides every state: the pin always shows prebook.
        if (jobDate != null) {
            currentPositionPin.setFailedState(PositionPinView.FailedState.JOB_DATE_PREBOOK);
            return;
        }
        switch (state) {
            case LOADED:
                currentPositionPin.stopProgress(minutes);
                break;
            case PREBOOK:
                currentPositionPin.setFailedState(PositionPinView.FailedState.JOB_DATE_PREBOOK);
                break;
            case UNAVAILABLE:
                currentPositionPin.setFailedState(PositionPinView.FailedState.SERVICE_UNAVAILABLE);
                break;
            // UNDEFINED and any other state stop the progress without minutes.
            default:
                currentPositionPin.stopProgress(null);
                break;
        }
    }

    @Override
    public void onServiceChanged(ServiceCarouselItem carouselItem) {
        Logger.INSTANCE.d("Service changed: %s", carouselItem.serviceItem.service.caption);
        // A change of service sends no new request: the pin uses the delay already stored on the
        // item.
        showSelectedServiceDelay(carouselItem, null);
    }

    @Override
    public void onServiceClicked(ArrayList<ServiceCarouselItem> listCarouselItem, int position) {
        Logger.INSTANCE.d("Service click: open service info");
        // The whole carousel list and its position go to the info modal, which may answer with
        // another position to select.
        Bundle extras = new Bundle();
        extras.putSerializable("SERVICE_CAROUSEL_ITEMS", listCarouselItem);
        extras.putInt("SERVICE_CAROUSEL_POSITION", position);
        openActionFragment("SERVICE_INFO_CAROUSEL_FRAGMENT", REQUEST_CODE_SERVICE_INFO, extras);
    }

    // ---------------------------------------------------------------- address under the pin

    @Override
    protected void onAddressSearchStarted() {
        // Raising delaySequence here drops the answer of any calculation for the previous address.
        delaySequence++;
        serviceSelectionFragment.resetServicesDelay();
    }

    @Override
    protected void onAddressFound(Address address) {
        // A found pickup starts the delay calculation for it.
        calculateServiceDelays();
    }

    @Override
    protected void onAddressSearchFailed(PositionPinView.FailedState failedState) {
        // As in onAddressSearchStarted, a pending answer is outdated so it cannot draw over the
        // failure.
        delaySequence++;
        serviceSelectionFragment.onUpdateServiceViewFailed();
    }

    /**
     * The address search goes on with the booking being prepared: the current pickup, service and
     * time.
     */
    @Override
    protected void onPrepareSelectAddressIntent(Intent intent) {
        // The address search gets a job built from the current pin, the selected service, jobDate
        // and any kept drop-off.
        intent.putExtra("JOB_CONTEXT", createJob(currentAddress));
    }

    // ---------------------------------------------------------------- pickup time

    private void openJobTimePicker() {
        Bundle extras = new Bundle();
        extras.putInt("DIALOG_TITLE", R.string.mainActivity_pickMeUpLaterTitle);
        extras.putInt("DIALOG_ASAP_BUTTON_TEXT_ID", R.string.mainActivity_pickMeUpNow);
        // Starts at the chosen later time, or at now. Now is also the earliest time allowed, so no
        // past time can be picked.
        extras.putSerializable("DATE", jobDate != null ? jobDate : timeProvider.now());
        extras.putSerializable("MIN_DATE", timeProvider.now());
        openActionFragment("JOB_TIME_FRAGMENT", REQUEST_CODE_JOB_TIME, extras);
    }

    /**
     * A time for a booking for later (null: as soon as possible); the bottom buttons change to
     * confirm that time.
     */
    protected void setJobDate(@Nullable Date date) {
        jobDate = date;
        updateJobDateViews();
        // Recalculated for the new time: a later time marks every service PREBOOK without a
        // request, and now starts a new request.
        calculateServiceDelays();
        if (date == null) {
            // Going back to now also redraws the pin from the selected item's stored state,
            // replacing the prebook state shown while a time was set.
            showSelectedServiceDelay(serviceSelectionFragment.getSelectedServiceCarouselItem(), null);
        }
    }

    private void updateJobDateViews() {
        // A later time swaps the now and later row for the confirm button with the time, formatted
        // by the pattern from resources in the device locale; without a time the row comes back.
        if (jobDate != null) {
            pickupButtonsLayout.setVisibility(View.GONE);
            confirmPickupLayout.setVisibility(View.VISIBLE);
            SimpleDateFormat format = new SimpleDateFormat(getString(R.string.mainActivity_confirmPickupDateFormat), Locale.getDefault());
            confirmPickupDateTextView.setText(format.format(jobDate));
        } else {
            pickupButtonsLayout.setVisibility(View.VISIBLE);
            confirmPickupLayout.setVisibility(View.GONE);
        }
    }

    // ---------------------------------------------------------------- booking

    /**
     * A new booking picking up at the address with the chosen service, time and drop-off.
     */
    private JobContext createJob(@Nullable Address pickup) {
        // The base job from CreateNewJobAction gets the selected service and time; a kept drop-off
        // is added as a further stop.
        JobContext job = actionExecutor.execute(new CreateNewJobAction(pickup));
        job.service = serviceSelectionFragment.getSelectedService();
        job.date = jobDate;
        if (dropAddress != null) {
            Stop drop = new Stop();
            drop.address = dropAddress;
            // Its order is the stop count before adding. For example, a job holding only the
            // pickup gives the drop-off order 1.
            drop.order = job.stops.size();
            job.stops.add(drop);
        }
        return job;
    }

    /**
     * Goes on to book the pinned pickup: the booking details, or first the flight, train or ship
     * details for such a pickup.
     */
    protected void confirmPickup() {
        // The checks run in order: pickup, service, availability for now, then drop-off. The first
        // one that fails stops here and shows why, or opens the screen that can settle it.
        if (currentAddress == null) {
            Logger.INSTANCE.d("Confirm pickup: no address yet");
            // When the base screen reports the pickup circuit locked, the search by name opens
            // instead of the message.
            if (isPickupCircuitLocked()) {
                openSelectAddress();
            } else {
                showMessageFragment(R.string.mainActivity_noPickupAddress);
            }
            return;
        }
        JobService service = serviceSelectionFragment.getSelectedService();
        if (service == null) {
            Logger.INSTANCE.d("Confirm pickup: no service");
            showMessageFragment(R.string.mainActivity_noService);
            return;
        }
        ServiceCarouselItem item = serviceSelectionFragment.getSelectedServiceCarouselItem();
        // Availability matters only for a booking for now; with a later time these checks are
        // skipped.
        if (jobDate == null && item != null) {
            if (item.delayState == DelayState.UNAVAILABLE) {
                Logger.INSTANCE.d("Confirm pickup: service unavailable");
                // The server's own message is shown when the delay answer carried one.
                showMessageFragment(item.errorMsg != null ? item.errorMsg : getString(R.string.mainActivity_serviceUnavailable));
                return;
            }
            // PREBOOK for a service not marked asapOnly opens the time picker. Once a time is
            // picked, jobDate is set and the next confirm passes this check. An asapOnly service
            // goes on despite PREBOOK.
            if (item.delayState == DelayState.PREBOOK && !BooleanUtils.isTrue(service.asapOnly)) {
                // No car of the service now: it can only be booked for later.
                Logger.INSTANCE.d("Confirm pickup: service only for later");
                openJobTimePicker();
                return;
            }
        }
        // A drop-off kept from an earlier try skips the search. Otherwise the drop-off screen gets
        // the current job, and its answer comes back under REQUEST_CODE_SELECT_DROPOFF.
        if (dropAddress == null) {
            // The drop-off is chosen next; the booking goes on when it comes back.
            Logger.INSTANCE.d("Confirm pickup: choose the drop-off");
            Intent intent = new Intent(this, selectAddressActivityClass);
            intent.putExtra("CUSTOMER_TYPE", customerType);
            intent.putExtra("ADDRESS_TYPE", AddressSearchType.DROPOFF);
            intent.putExtra("JOB_CONTEXT", createJob(currentAddress));
            startActivityForResult(intent, REQUEST_CODE_SELECT_DROPOFF);
            return;
        }
        openBooking(createJob(currentAddress), customerType);
    }

    /**
     * Opens the screen that goes on with the job: the details of an airport, station or cruise
     * terminal pickup first, else the booking details.
     */
    protected void openBooking(JobContext job, CustomerType type) {
        // The first stop is read as the pickup. An empty stop list, or an address without a
        // source, goes to the booking details. For example, AIRPORT_TERMINAL opens the flight
        // details and BERTH the ship terminal details.
        Address pickup = job.stops.isEmpty() ? null : job.stops.get(0).address;
        Class<? extends Activity> target = bookingDetailsActivityClass;
        if (pickup != null && pickup.source != null) {
            // A source not listed below keeps the booking details as target.
            switch (pickup.source) {
                case AIRPORT:
                case AIRPORT_TERMINAL:
                case AIRPORT_MEETING_POINT:
                    target = flightDetailsActivityClass;
                    break;
                case TRAIN:
                case TRAIN_MEETING_POINT:
                    target = trainStationDetailsActivityClass;
                    break;
                case SHIP_TERMINAL:
                case BERTH:
                    target = shipTerminalDetailsActivityClass;
                    break;
            }
        }
        Logger.INSTANCE.i("Open %s", target.getSimpleName());
        Intent intent = new Intent(this, target);
        intent.putExtra("JOB_CONTEXT", job);
        // The type passed in, which is not always the screen's: a favourite booking opens for its
        // own account.
        intent.putExtra("CUSTOMER_TYPE", type);
        startActivity(intent);
    }

    /**
     * A favourite booking is booked again: its route and options go to the booking details.
     */
    private void onFavouriteBookingSelected(BookingDetails booking) {
        Logger.INSTANCE.i("Favourite booking selected: %s", booking.favouriteName);
        // The job is built from the stored booking, with null as the second argument of
        // QuickBookingAction.
        JobContext job = actionExecutor.execute(new QuickBookingAction(booking, null));
        openBooking(job, booking.customerType);
    }

    /**
     * A favourite address becomes the pickup.
     */
    private void onFavouriteAddressSelected(FavouriteAddress address) {
        Logger.INSTANCE.i("Favourite address selected: %s", address.favouriteName);
        // The pin spins while the map moves to the chosen address.
        currentPositionPin.startProgress();
        showAddressOnMap(address);
    }

    // ---------------------------------------------------------------- active bookings

    @Subscribe
    public void onUpdateActiveJobEvent(final BaseSearchAddressOnMapSubscriptionService.UpdateActiveJobsEvent event) {
        // The views change only on the main thread, and a closing screen ignores the event.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                activeBookings = event.getActiveJobs();
                // Marks that activeBookings holds a poll answer, so initViews after a recreation
                // draws it at once.
                monitorActiveJobsServiceInited = true;
                updateActiveBookingsViews();
                // The views are refreshed before the finished-trip check, which may start the
                // survey screen.
                checkFinishedTrips();
            }
        });
    }

    private void updateActiveBookingsViews() {
        // Null counts as zero, and zero hides the button. One booking sets the title by its
        // status: follow your driver when the passenger is on board, else your booking. More than
        // one shows the general title and the counter; for example, 3 bookings show the count 3.
        int count = activeBookings != null ? activeBookings.size() : 0;
        followYourDriverButton.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        TextView title = (TextView) findViewById(R.id.mainActivity_followYourDriverTextView);
        if (count == 1) {
            title.setText(activeBookings.get(0).status == BookingStatus.PASSENGER_ON_BOARD
                    ? R.string.mainActivity_followYourDriver : R.string.mainActivity_yourBooking);
        } else {
            title.setText(R.string.mainActivity_activeBookings);
        }
        activeBookingsCountLayout.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        activeBookingsCountTextView.setText(String.valueOf(count));
        ((ImageView) findViewById(R.id.mainActivity_followYourDriverImageView)).setColorFilter(UiHelper.getCustomerTypePrimaryColor(customerType));
    }

    /**
     * One active booking opens at once; several are listed first.
     */
    private void onActiveBookingsClick() {
        // With no bookings nothing happens, since the button is hidden then anyway.
        if (activeBookings.size() == 1) {
            openActiveBooking(activeBookings.get(0));
        } else if (activeBookings.size() > 1) {
            Bundle extras = new Bundle();
            extras.putSerializable("ACTIVE_BOOKINGS_LIST", activeBookings);
            openActionFragment("ACTIVE_BOOKINGS_FRAGMENT", REQUEST_CODE_ACTIVE_BOOKINGS, extras);
        }
    }

    /**
     * Opens the booking's own screen (status, driver on the map).
     */
    private void openActiveBooking(BookingListDto activeBooking) {
        // The list entry is looked up for its stored details by number and account. If none is
        // found, only a warning is logged and nothing opens.
        BookingDetails booking = findBooking(activeBooking);
        if (booking == null) {
            Logger.INSTANCE.w("Active booking %s is not stored", activeBooking.number);
            return;
        }
        Intent intent = new Intent(this, historyItemActivityClass);
        intent.putExtra("BOOKING_HISTORY_ITEM", booking);
        intent.putExtra("CUSTOMER_TYPE", booking.customerType);
        startActivity(intent);
    }

    /**
     * A booking seen with the passenger on board that is no longer active has ended: unless it
     * was rated (or the rating skipped) already, the customer is asked to rate it.
     */
    private void checkFinishedTrips() {
        // Worked through: the first poll has A on board and B waiting, so A joins the set. The
        // second poll lists only B, so A has ended: it leaves the set and, if stored with no rate
        // and no skipped rating, the survey opens. B never entered the set, so it leads to no
        // survey.
        HashSet<String> activeNumbers = new HashSet<>();
        for (BookingListDto booking : activeBookings) {
            activeNumbers.add(booking.number);
            if (booking.status == BookingStatus.PASSENGER_ON_BOARD) {
                unratedBookingSet.add(booking.number);
            }
        }
        Iterator<String> iterator = unratedBookingSet.iterator();
        while (iterator.hasNext()) {
            String number = iterator.next();
            if (!activeNumbers.contains(number)) {
                // Removed before the lookup, so each entry leads to at most one survey, and to
                // none if the lookup finds nothing.
                iterator.remove();
                // Searched across all logged-in accounts, since the ended booking is no longer in
                // the active list to give its own type.
                BookingDetails booking = findBooking(number, ProfileUtils.getLoginCustomerTypes());
                if (booking != null && booking.rate == null && !BooleanUtils.isTrue(booking.rateSkipped)) {
                    Logger.INSTANCE.i("Trip %s ended: ask for rating", number);
                    Intent intent = new Intent(this, SurveyActivity.class);
                    intent.putExtra("BOOKING_HISTORY_ITEM", booking);
                    intent.putExtra("CUSTOMER_TYPE", booking.customerType);
                    startActivity(intent);
                }
            }
        }
    }

    @Nullable
    private BookingDetails findBooking(BookingListDto activeBooking) {
        // The booking's own account, as a one-item list.
        return findBooking(activeBooking.number, Lists.newArrayList(activeBooking.customerType));
    }

    /**
     * The stored booking with this number.
     */
    @Nullable
    private BookingDetails findBooking(String number, List<CustomerType> customerTypes) {
        // A search by number with false as the third argument. Only an exact number match among
        // the returned bookings is taken, so a null number always yields null.
        RestActionResult<DetailedBookingsResponse> result = actionExecutor.execute(
                new SearchHistoryBookingAction(customerTypes, number, false));
        if (result.isSuccessful() && result.value != null && result.value.bookings != null) {
            for (BookingDetails booking : result.value.bookings) {
                if (number != null && number.equals(booking.number)) {
                    return booking;
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- account on hold

    /**
     * One of the two logged-in accounts is on hold (and was logged out): the customer is told, and
     * the screen goes on with the other account.
     */
    @Subscribe
    public void onAccountOnHoldResponse(final ClientRestAction.ReloginFailedMessage event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                Logger.INSTANCE.i("Account on hold: %s", event.invalidCustomerType);
                List<CustomerType> loggedIn = ProfileUtils.getLoginCustomerTypes();
                // No account left: the welcome screen opens with the problem, the message and the
                // on-hold type, clearing the task.
                if (loggedIn.isEmpty()) {
                    Intent intent = new Intent(MainActivity.this, welcomeActivityClass);
                    intent.putExtra("LOGIN_PROBLEM", true);
                    intent.putExtra("LOGIN_DETAILS_MESSAGE", event.topic());
                    intent.putExtra("CUSTOMER_TYPE", event.invalidCustomerType);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                    return;
                }
                // The screen switches to the first remaining account when it showed the on-hold
                // one, or one no longer logged in; otherwise only the menu changes.
                if (customerType == event.invalidCustomerType || !loggedIn.contains(customerType)) {
                    onCustomerTypeSwitched(loggedIn.get(0));
                } else if (navigationMenuFragment != null) {
                    navigationMenuFragment.updateMenu();
                }
                // The event's message, or the general on-hold text when it has none.
                showMessageFragment(event.topic() != null ? event.topic() : getString(R.string.welcomeActivity_accountOnHoldProblem));
            }
        });
    }

    // ---------------------------------------------------------------- modals

    /**
     * Opens a modal of BaseActionActivity over this screen; its answer comes to onActivityResult.
     */
    private void openActionFragment(String tag, int requestCode, @Nullable Bundle extras) {
        // The modal's content is chosen by FRAGMENT_CONTENT_TAG. The extras go in after
        // CUSTOMER_TYPE, so a key of the same name in them would replace it.
        Intent intent = new Intent(this, baseActionActivityClass);
        intent.putExtra("FRAGMENT_CONTENT_TAG", tag);
        intent.putExtra("CUSTOMER_TYPE", customerType);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Placed before the RESULT_OK check, so the next permission is asked whatever the location
        // screen returned.
        if (requestCode == REQUEST_CODE_LOCATION_PERMISSION) {
            askNextPermission();
        }
        // A cancelled screen ends here and the pending step is dropped; for example, dropAddress
        // stays null if the drop-off screen was cancelled.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_SELECT_ADDRESS:
                // The pickup found by name (the account may have been switched on the way).
                if (data != null) {
                    // The account is switched before the address is shown, so the delays for the
                    // new pickup are asked for the right account.
                    CustomerType type = (CustomerType) data.getSerializableExtra("CUSTOMER_TYPE");
                    if (type != null && type != customerType) {
                        onCustomerTypeSwitched(type);
                    }
                    Address address = (Address) data.getSerializableExtra("ADDRESS");
                    if (address != null) {
                        currentPositionPin.startProgress();
                        showAddressOnMap(address);
                    }
                }
                break;
            case REQUEST_CODE_SELECT_DROPOFF:
                // An address answer becomes the kept drop-off, and the booking opens at once.
                if (data != null && data.getSerializableExtra("ADDRESS") != null) {
                    CustomerType type = (CustomerType) data.getSerializableExtra("CUSTOMER_TYPE");
                    if (type != null && type != customerType) {
                        onCustomerTypeSwitched(type);
                    }
                    dropAddress = (Address) data.getSerializableExtra("ADDRESS");
                    Logger.INSTANCE.i("Drop-off chosen: open booking");
                    openBooking(createJob(currentAddress), customerType);
                } else if (data != null && data.getSerializableExtra("JOB_CONTEXT") != null) {
                    // As directed or destination unknown instead of a drop-off.
                    RouteInfo route = ((JobContext) data.getSerializableExtra("JOB_CONTEXT")).routeInfo;
                    // Without an address, the returned job's route tells which kind: asDirected
                    // with its minutes builds an as-directed job, anything else a
                    // destination-unknown one; the selected service and time are then set as in
                    // createJob.
                    JobContext job = actionExecutor.execute(route != null && route.asDirected
                            ? new CreateAsDirectedJobAction(currentAddress, route.asDirectedMinutes)
                            : new CreateDestinationUnknownJobAction(currentAddress));
                    job.service = serviceSelectionFragment.getSelectedService();
                    job.date = jobDate;
                    openBooking(job, customerType);
                }
                break;
            case REQUEST_CODE_JOB_TIME:
                // No date: the customer chose "now" in the picker.
                Date date = data != null ? (Date) data.getSerializableExtra("DATE") : null;
                // A picked time switches to booking for later. A null date, meaning now, also goes
                // straight on into confirmPickup.
                setJobDate(date);
                if (date == null) {
                    confirmPickup();
                }
                break;
            case REQUEST_CODE_SERVICE_INFO:
                if (data != null && data.hasExtra("SERVICE_CAROUSEL_POSITION")) {
                    // The default 0 is never used, since hasExtra was checked first.
                    serviceSelectionFragment.setSelection(data.getIntExtra("SERVICE_CAROUSEL_POSITION", 0));
                }
                break;
            case REQUEST_CODE_ACTIVE_BOOKINGS:
                if (data != null) {
                    // The chosen booking opens as if it had been the only active one.
                    BookingListDto booking = (BookingListDto) data.getSerializableExtra("ACTIVE_BOOKING");
                    if (booking != null) {
                        openActiveBooking(booking);
                    }
                }
                break;
            case REQUEST_CODE_FAVOURITE_BOOKING:
                if (data != null) {
                    // The chosen favourite is booked again for its own account.
                    BookingDetails booking = (BookingDetails) data.getSerializableExtra("FAVOURITE_BOOKING");
                    if (booking != null) {
                        onFavouriteBookingSelected(booking);
                    }
                }
                break;
            case REQUEST_CODE_FAVOURITE_ADDRESS:
                if (data != null) {
                    // The chosen favourite address becomes the pickup on the map.
                    FavouriteAddress address = (FavouriteAddress) data.getSerializableExtra("FAVOURITE_ADDRESS");
                    if (address != null) {
                        onFavouriteAddressSelected(address);
                    }
                }
                break;
        }
    }
}
