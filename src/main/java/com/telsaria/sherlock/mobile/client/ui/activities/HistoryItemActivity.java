/*
 * Shows one booking and keeps it current while the screen is in front. initViews reads the
 * booking, adds the three fragments once, gives the subscription service the booking's id and
 * version, then fills the views. onResume starts following and onPause stops it. The version,
 * failure and driver-position events, and the results of the actions and survey screens, all feed
 * updateBooking or the map. updateBooking swaps bookingDetails, refreshes the views and both
 * detail fragments, and decides whether following goes on. bookingDetails is the shared state: a
 * null status marks a finished booking.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.model.LatLng;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.app.TimeProvider;
import com.telsaria.china.events.EventBus;
import com.telsaria.china.log.Logger;
import com.telsaria.china.os.ChinaAsyncTask;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.map.GetDirectionDataAction;
import com.telsaria.sherlock.mobile.client.actions.resources.LoadDriverPhotoAction;
import com.telsaria.sherlock.mobile.client.app.utils.LocationUtils;
import com.telsaria.sherlock.mobile.client.app.utils.PermissionsUtils;
import com.telsaria.sherlock.mobile.client.app.utils.StorageBean;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.BookingStatus;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;
import com.telsaria.sherlock.mobile.client.services.HistoryItemActivitySubscriptionService;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.HistoryViewHelper;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.item.HistoryDetailsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.item.HistoryItemMapFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.item.HistoryMoreDetailsFragment;
import com.telsaria.sherlock.mobile.client.ui.views.DriverInfoLayout;
import com.telsaria.sherlock.mobile.client.ui.views.FullscreenProgressLayout;
import com.telsaria.sherlock.mobile.client.ui.views.delivery.HistoryToolbarView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.eventbus.Subscribe;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * One booking (intent extras BOOKING_HISTORY_ITEM and CUSTOMER_TYPE): a map with the route and,
 * while the booking is active, the driver; a sliding panel with the booking card
 * (HistoryDetailsFragment) and its details (HistoryMoreDetailsFragment); the driver and the time
 * the driver arrives; the card to show the passenger's location to the driver; the button that
 * opens the booking's actions.
 * <p>
 * While the booking is active the screen follows it: a new version on the server reloads the
 * booking (JobUpdatedEvent) and the driver's position moves the driver on the map
 * (ReceivedDriverPositionEvent). What the actions did (favourite made 104, hidden 106, cancelled
 * 109) goes back to this screen's caller.
 */
@Producer
public class HistoryItemActivity extends BaseFragmentActivity {

    /**
     * 41 and 42 are matched in onActivityResult, 43 in onRequestPermissionsResult.
     */
    public static final int HISTORY_ITEM_ACTIONS_REQUEST_CODE = 41;
    public static final int SURVEY_REQUEST_CODE = 42;
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 43;

    /**
     * The tags let initViews see fragments restored after recreation, and let updateBooking and
     * the position handler reach them.
     */
    private static final String MAP_FRAGMENT_TAG = "HISTORY_ITEM_MAP";
    private static final String DETAILS_FRAGMENT_TAG = "HISTORY_ITEM_DETAILS";
    private static final String MORE_DETAILS_FRAGMENT_TAG = "HISTORY_ITEM_MORE_DETAILS";

    @Inject
    protected ActionExecutor actionExecutor;
    @Inject
    protected EventBus bus;
    @Inject
    protected TimeProvider timeProvider;
    @Inject
    protected SharedPreferences prefs;
    @Inject
    protected StorageBean storageBean;
    @Inject
    protected GetDirectionDataAction getDirectionDataAction;

    @FindView
    protected HistoryToolbarView toolbarView;
    @FindView
    protected TextView jobDateMessageTextView;
    @FindView
    protected TextView arrivalTextView;
    @FindView
    protected AppCompatImageView showPassengerLocationIcon;
    @FindView
    protected ScrollView scrollView;
    @FindView
    protected SlidingUpPanelLayout slidingLayout;
    @FindView
    protected RelativeLayout mainLayout;
    @FindView
    protected CardView driverLayoutCardView;
    @FindView
    protected RelativeLayout showPassengerLocationDetailsLayout;
    @FindView
    protected AppCompatTextView showPassengerLocationTitle;
    @FindView
    protected CardView showPassengerLocationLayout;
    @FindView
    protected FrameLayout mapFragmentContainer;
    @FindView
    protected DriverInfoLayout driverInfoLayout;
    @FindView
    protected LinearLayout actionButtonLayout;
    @FindView
    protected FullscreenProgressLayout fullscreenProgressLayout;
    @FindView
    protected ImageView actionMenuButton;

    /**
     * Replaced as a whole by updateBooking; every handler reads the current copy from here.
     */
    protected BookingDetails bookingDetails;
    /**
     * Created in initViews; the lifecycle methods and updateBooking start and stop its two
     * subscriptions.
     */
    protected HistoryItemActivitySubscriptionService subscriptionService;

    /**
     * A refused version request is told once, and the following ones are not asked any more.
     */
    private boolean updateFailed;
    /**
     * Id of the photo last asked for; it goes back to null when the download fails, so it can be
     * asked again.
     */
    private UUID shownDriverPhotoId;

    @Override
    public void initViews() {
        setContentView(R.layout.activity__history_item);
        super.initViews();

        bookingDetails = (BookingDetails) getIntent().getSerializableExtra("BOOKING_HISTORY_ITEM");

        toolbarView.addLeftButton(R.drawable.ic_navigation_back, new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Toolbar back button click");
                finish();
            }
        });
        toolbarView.setCustomerType(bookingDetails.customerType);
        fullscreenProgressLayout.setVisibility(View.GONE);
        slidingLayout.setScrollableView(scrollView);

        OnOneClickAdapter actionsClick = new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Booking actions click");
                openActions();
            }
        };
        actionButtonLayout.setOnClickListener(actionsClick);
        actionMenuButton.setOnClickListener(actionsClick);
        actionMenuButton.setColorFilter(UiHelper.getCustomerTypeImageColor(bookingDetails.customerType));

        showPassengerLocationDetailsLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Show passenger location click");
                onShowPassengerLocationClick();
            }
        });

        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager brings back all three fragments, so they are added
        // only when the map is missing. commitNow attaches them at once, so the tag lookups find
        // them right away.
        if (fm.findFragmentByTag(MAP_FRAGMENT_TAG) == null) {
            fm.beginTransaction()
                    .add(R.id.map_fragment, HistoryItemMapFragment.newInstance(bookingDetails), MAP_FRAGMENT_TAG)
                    .add(R.id.historyItemActivity_detailsContainer, HistoryDetailsFragment.newInstance(bookingDetails), DETAILS_FRAGMENT_TAG)
                    .add(R.id.historyItemActivity_moreDetailsContainer, HistoryMoreDetailsFragment.newInstance(bookingDetails), MORE_DETAILS_FRAGMENT_TAG)
                    .commitNow();
        }

        // The service gets the customer type, booking id and current version; both observables are
        // only set up here and are started in onResume.
        subscriptionService = new HistoryItemActivitySubscriptionService();
        Bundle arguments = new Bundle();
        arguments.putSerializable("CUSTOMER_TYPE", bookingDetails.customerType);
        arguments.putSerializable("MONITOR_SERVICE_JOB_ID", bookingDetails.id);
        arguments.putInt("MONITOR_SERVICE_JOB_VERSION", bookingDetails.version);
        subscriptionService.initJobVersionObservable(arguments);
        subscriptionService.initDriverPositionObservable(arguments);

        // Runs after the fragments exist and the service is set up.
        showBooking();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause stops both subscriptions, so each resume has to start them again.
        startSubscriptions();
    }

    @Override
    protected void onPause() {
        // Following runs only while the screen is in front.
        subscriptionService.stopJobVersionSubscription();
        subscriptionService.stopDriverPositionSubscription(null);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // isFinishing() separates a real close from a recreation; on recreation the stored passed
        // stop is kept for the new instance.
        if (isFinishing()) {
            // The passed stop is kept only while the booking is followed.
            subscriptionService.stopDriverPositionSubscription(bookingDetails.id);
            // The key holds the booking id, so each booking keeps its own passed stop.
            prefs.edit().remove("JOB_DRIVER_PASSED_STOP_ID_" + bookingDetails.id).apply();
        }
        super.onDestroy();
    }

    private boolean isActive() {
        // Finished bookings carry no status; every "still running" decision on this screen rests
        // on this null check.
        return bookingDetails.status != null;
    }

    private void startSubscriptions() {
        if (!isActive()) {
            return;
        }
        // Once the server has refused a version request, later resumes do not restart version
        // polling, but driver positions are still followed.
        if (!updateFailed) {
            subscriptionService.startJobVersionSubscription();
        }
        // Positions are followed only once a driver is assigned.
        if (bookingDetails.driver != null) {
            subscriptionService.startDriverPositionSubscription();
        }
    }

    /**
     * Fills the screen from bookingDetails; called again for every new copy of the booking.
     */
    protected void showBooking() {
        toolbarView.setTitleText(getString(R.string.common_jobNumberFormat, bookingDetails.number));
        toolbarView.setSubtitleText(HistoryViewHelper.getStatusText(this, bookingDetails.status));
        jobDateMessageTextView.setText(getJobDateMessage());

        // When the SHOW_DRIVER_DETAILS preference is missing, the driver card is shown.
        boolean showDriver = bookingDetails.driver != null && prefs.getBoolean("SHOW_DRIVER_DETAILS", true);
        driverLayoutCardView.setVisibility(showDriver ? View.VISIBLE : View.GONE);
        if (showDriver) {
            driverInfoLayout.setDriver(bookingDetails.driver);
            // Repeated calls for the same photo id return at once, so a refresh does not download
            // it again.
            loadDriverPhoto();
        }
        // Hidden here only when no arrival can come. Otherwise the view is left as it is, and
        // showArrival shows or hides it on each driver position.
        if (!isActive() || bookingDetails.driver == null) {
            arrivalTextView.setVisibility(View.GONE);
        }

        // The passenger's location helps the driver find the pickup; it is offered until the
        // passenger is on board.
        boolean offerLocation = isActive() && bookingDetails.status != BookingStatus.PASSENGER_ON_BOARD;
        showPassengerLocationLayout.setVisibility(offerLocation ? View.VISIBLE : View.GONE);
        updateShowPassengerLocationViews();
    }

    /**
     * Picks one message. Finished: with or without the date. On board: the on-board text. Pickup
     * in the future: minutes if under an hour, else the date. Otherwise: the driver is on the way,
     * or a driver is being searched for. Example: pickup 25 minutes ahead gives 25; 90 minutes
     * ahead gives the formatted date; a past pickup with a driver gives the on-the-way text.
     */
    private String getJobDateMessage() {
        if (!isActive()) {
            if (bookingDetails.date == null) {
                return getString(R.string.historyItemActivity_jobDateMessage_finished);
            }
            return getString(R.string.historyItemActivity_jobDateMessage_finishedOn, formatDate(bookingDetails));
        }
        if (bookingDetails.status == BookingStatus.PASSENGER_ON_BOARD) {
            return getString(R.string.historyItemActivity_jobDateMessage_onBoard);
        }
        long now = timeProvider.currentTimeMillis();
        if (bookingDetails.date != null && bookingDetails.date.getTime() > now) {
            // Integer division drops the rest: 59 min 59 s gives 59, and 30 s gives 0, which the
            // max below turns into 1.
            long minutes = (bookingDetails.date.getTime() - now) / 60000L;
            if (minutes < 60) {
                return getString(R.string.historyItemActivity_jobDateMessage_pickupIn, (int) Math.max(1, minutes));
            }
            return getString(R.string.historyItemActivity_jobDateMessage_pickupOn, formatDate(bookingDetails));
        }
        return getString(bookingDetails.driver != null
                ? R.string.historyItemActivity_jobDateMessage_driverOnTheWay
                : R.string.historyItemActivity_jobDateMessage_searchingDriver);
    }

    private String formatDate(BookingDetails booking) {
        // The pattern comes from a string resource and is applied in the device's default locale.
        return new SimpleDateFormat(getString(R.string.historyItemActivity_date_format), Locale.getDefault()).format(booking.date);
    }

    /**
     * The driver's photo is downloaded once per photo id, then shown.
     */
    private void loadDriverPhoto() {
        final UUID photoId = bookingDetails.driver.photoId;
        // A driver without a photo id, or one whose photo was already asked for, needs no
        // download.
        if (photoId == null || photoId.equals(shownDriverPhotoId)) {
            return;
        }
        shownDriverPhotoId = photoId;
        // The download runs on a pool thread; only its success is looked at.
        new ChinaAsyncTask<Void, Void, RestActionResult<File>>() {
            @Override
            protected RestActionResult<File> doInBackground(Void... params) {
                return actionExecutor.execute(new LoadDriverPhotoAction(photoId));
            }

            @Override
            protected void onPostExecute(RestActionResult<File> result) {
                // A closing screen no longer updates its views.
                if (isFinishing()) {
                    return;
                }
                if (result != null && result.isSuccessful()) {
                    // The driver layout is filled again from the current bookingDetails, which may
                    // already be a newer copy than the one that started the download.
                    driverInfoLayout.setDriver(bookingDetails.driver);
                } else {
                    // Tried again with the next copy of the booking.
                    shownDriverPhotoId = null;
                }
            }
        }.executeFromPool();
    }

    private void updateShowPassengerLocationViews() {
        // Off until the passenger turns it on; this preference is what the click handler toggles.
        boolean shown = prefs.getBoolean(LocationUtils.SHOW_PASSENGER_LOCATION_KEY, false);
        showPassengerLocationTitle.setText(shown
                ? R.string.historyItemActivity_showPassengerLocation_on
                : R.string.historyItemActivity_showPassengerLocation_off);
        showPassengerLocationIcon.setColorFilter(shown
                ? UiHelper.getCustomerTypeImageColor(bookingDetails.customerType)
                : ContextCompat.getColor(this, R.color.history_item_location_off_color));
    }

    /**
     * Turns showing the passenger's location to the driver on or off; turning it on needs the
     * location permission.
     */
    private void onShowPassengerLocationClick() {
        boolean shown = prefs.getBoolean(LocationUtils.SHOW_PASSENGER_LOCATION_KEY, false);
        if (shown) {
            setShowPassengerLocation(false);
        } else if (PermissionsUtils.getDeniedLocationPermissions(this).isEmpty()) {
            setShowPassengerLocation(true);
        } else {
            // Fine and coarse location are asked for together; the result comes back in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
        }
    }

    private void setShowPassengerLocation(boolean shown) {
        Logger.INSTANCE.i("Show passenger location: %s", shown);
        prefs.edit().putBoolean(LocationUtils.SHOW_PASSENGER_LOCATION_KEY, shown).apply();
        updateShowPassengerLocationViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            boolean granted = false;
            // Any one granted result is enough: if only coarse is granted, showing is still turned
            // on. An empty result array, as when the request is interrupted, counts as refused.
            for (int result : grantResults) {
                granted |= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                setShowPassengerLocation(true);
            } else {
                showMessageFragment(R.string.historyItemActivity_showPassengerLocation_noPermission);
            }
        }
    }

    /**
     * Opens the booking's actions sheet over a picture of this screen.
     */
    private void openActions() {
        // The picture is stored before the actions screen starts, so that screen can show it
        // behind itself.
        storeScreenImage();
        // baseActionActivityClass comes from the base activity; the FRAGMENT_CONTENT_TAG extra
        // names the actions fragment it should show.
        Intent intent = new Intent(this, baseActionActivityClass);
        intent.putExtra("FRAGMENT_CONTENT_TAG", "HISTORY_ITEM_ACTIONS_FRAGMENT");
        intent.putExtra("CUSTOMER_TYPE", bookingDetails.customerType);
        intent.putExtra("BOOKING_HISTORY_ITEM", bookingDetails);
        startActivityForResult(intent, HISTORY_ITEM_ACTIONS_REQUEST_CODE);
    }

    /**
     * The modal screens show the stored screen picture behind them.
     */
    private void storeScreenImage() {
        // Before layout the size is 0, and Bitmap.createBitmap rejects a zero width or height, so
        // no picture is stored then.
        if (mainLayout.getWidth() == 0 || mainLayout.getHeight() == 0) {
            return;
        }
        // The bitmap is a quarter of the size in each direction, and the canvas is scaled by 0.25
        // so the whole layout fits. A 1080×1920 layout becomes 270×480.
        Bitmap image = Bitmap.createBitmap(mainLayout.getWidth() / 4, mainLayout.getHeight() / 4, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.scale(0.25f, 0.25f);
        mainLayout.draw(canvas);
        storageBean.store("BLURRED_MAIN_SCREEN_IMAGE", image);
    }

    /**
     * Opens the trip survey of this finished booking.
     */
    public void openSurvey() {
        Intent intent = new Intent(this, SurveyActivity.class);
        intent.putExtra("BOOKING_HISTORY_ITEM", bookingDetails);
        intent.putExtra("CUSTOMER_TYPE", bookingDetails.customerType);
        startActivityForResult(intent, SURVEY_REQUEST_CODE);
    }

    /**
     * Pulls the details panel up.
     */
    public void showMoreDetails() {
        // The panel is expanded first, then the scroll view moves so the details container's top
        // is visible.
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        View moreDetails = findViewById(R.id.historyItemActivity_moreDetailsContainer);
        scrollView.smoothScrollTo(0, moreDetails.getTop());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either screen may return no intent or no booking, so booking can be null below.
        BookingDetails booking = data == null ? null : (BookingDetails) data.getSerializableExtra("BOOKING_HISTORY_ITEM");
        if (requestCode == HISTORY_ITEM_ACTIONS_REQUEST_CODE) {
            switch (resultCode) {
                // Favourite: the screen takes the returned copy, passes 104 on to its caller and
                // stays open.
                case 104:
                    Logger.INSTANCE.i("Booking made a favourite");
                    if (booking != null) {
                        updateBooking(booking);
                    }
                    setResult(104, data);
                    break;
                // Hidden or cancelled: the code and data go to the caller and this screen closes.
                case 106:
                case 109:
                    Logger.INSTANCE.i("Booking hidden or cancelled: back with result %d", resultCode);
                    setResult(resultCode, data);
                    finish();
                    break;
                default:
                    break;
            }
        } else if (requestCode == SURVEY_REQUEST_CODE && resultCode == RESULT_OK && booking != null) {
            Logger.INSTANCE.i("Booking rated");
            updateBooking(booking);
            setResult(RESULT_OK, data);
        }
    }

    /**
     * Shows a new copy of the booking on the whole screen.
     */
    protected void updateBooking(BookingDetails booking) {
        // Both values are read from the old copy before it is replaced.
        boolean wasActive = isActive();
        boolean statusChanged = booking.status != bookingDetails.status;
        bookingDetails = booking;
        // A recreated screen starts from the newest copy.
        getIntent().putExtra("BOOKING_HISTORY_ITEM", booking);
        showBooking();

        FragmentManager fm = getSupportFragmentManager();
        HistoryDetailsFragment details = (HistoryDetailsFragment) fm.findFragmentByTag(DETAILS_FRAGMENT_TAG);
        if (details != null) {
            details.setBookingDetails(booking);
        }
        HistoryMoreDetailsFragment moreDetails = (HistoryMoreDetailsFragment) fm.findFragmentByTag(MORE_DETAILS_FRAGMENT_TAG);
        if (moreDetails != null) {
            moreDetails.setBookingDetails(booking);
        }

        // Going from running to finished stops both subscriptions and takes the driver off the
        // map; from then on isActive() is false, so onResume does not restart them.
        if (wasActive && !isActive()) {
            Logger.INSTANCE.i("Booking %s finished: stop following it", booking.number);
            subscriptionService.stopJobVersionSubscription();
            subscriptionService.stopDriverPositionSubscription(booking.id);
            HistoryItemMapFragment map = (HistoryItemMapFragment) fm.findFragmentByTag(MAP_FRAGMENT_TAG);
            if (map != null) {
                map.removeDriver();
            }
        } else if (isActive() && booking.driver != null && !isFinishing()) {
            if (statusChanged) {
                // The driver now heads for another stop: its position and way are asked at once.
                arrivalTextView.setVisibility(View.GONE);
                subscriptionService.stopDriverPositionSubscription(null);
            }
            subscriptionService.startDriverPositionSubscription();
        }
    }

    @Subscribe
    public void onJobUpdatedEvent(final HistoryItemActivitySubscriptionService.JobUpdatedEvent event) {
        final BookingDetails booking = event.getBookingDetails();
        // Null events and events for another booking are ignored; the check reads the id of the
        // copy shown at that moment.
        if (booking == null || !booking.id.equals(bookingDetails.id)) {
            return;
        }
        // Views are updated on the UI thread, where the screen is checked again for closing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    Logger.INSTANCE.i("Booking %s updated (version %d)", booking.number, booking.version);
                    updateBooking(booking);
                    // The caller is given the newest copy; a later setResult replaces this one.
                    setResult(RESULT_OK, new Intent().putExtra("BOOKING_HISTORY_ITEM", booking));
                }
            }
        });
    }

    @Subscribe
    public void onJobUpdateFailedEvent(HistoryItemActivitySubscriptionService.JobUpdateFailedEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the first failure is handled; later failures, or failures arriving while
                // the screen closes, are dropped.
                if (isFinishing() || updateFailed) {
                    return;
                }
                Logger.INSTANCE.w("Booking version refused by the server: stop asking");
                updateFailed = true;
                subscriptionService.stopJobVersionSubscription();
                showMessageFragment(R.string.historyItemActivity_updateFailed);
            }
        });
    }

    /**
     * Comes on the polling thread, where the way to the driver's next stop is asked too.
     */
    @Subscribe
    public void onReceivedDriverPosition(HistoryItemActivitySubscriptionService.ReceivedDriverPositionEvent event) {
        // The copy is taken now; showArrival compares its status with the current one to drop a
        // way computed for an older status.
        final BookingDetails booking = bookingDetails;
        final LatLng driverPosition = new LatLng(event.getLatitude(), event.getLongitude());
        final Stop nextStop = getNextStop(booking, event.getLastPassedStopId());
        GetDirectionDataAction.DirectionData directionData = null;
        if (nextStop != null && nextStop.getStopLatitude() != null && nextStop.getStopLongitude() != null) {
            // The direction request blocks the polling thread and is never made on the UI thread.
            RestActionResult<GetDirectionDataAction.DirectionData> result = getDirectionDataAction.getDirectionData(
                    driverPosition, new LatLng(nextStop.getStopLatitude(), nextStop.getStopLongitude()));
            // A failed request leaves direction null, which hides the arrival text.
            if (result.isSuccessful()) {
                directionData = result.value;
            }
        }
        final GetDirectionDataAction.DirectionData direction = directionData;
        final UUID lastPassedStopId = event.getLastPassedStopId();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The booking may have finished or the screen closed while the way was being
                // computed.
                if (isFinishing() || !isActive()) {
                    return;
                }
                HistoryItemMapFragment map = (HistoryItemMapFragment) getSupportFragmentManager().findFragmentByTag(MAP_FRAGMENT_TAG);
                if (map != null) {
                    map.updateDriverPosition(driverPosition, lastPassedStopId, direction);
                }
                showArrival(booking, nextStop, direction);
            }
        });
    }

    private void showArrival(BookingDetails booking, @Nullable Stop nextStop, @Nullable GetDirectionDataAction.DirectionData direction) {
        // A way asked for an older status of the booking is not shown.
        if (nextStop == null || direction == null || booking.status != bookingDetails.status) {
            arrivalTextView.setVisibility(View.GONE);
            return;
        }
        // duration divided by 60 and rounded, at least 1: 150 gives 3, and 20 gives 0, which
        // becomes 1.
        int minutes = (int) Math.max(1, Math.round(direction.duration / 60.0));
        String time = new SimpleDateFormat(getString(R.string.historyItemActivity_time_format), Locale.getDefault())
                .format(direction.arrivalTime);
        // Until the passenger is on board, the arrival refers to the pickup; after that, to the
        // next stop.
        boolean toPickup = booking.status != BookingStatus.PASSENGER_ON_BOARD;
        arrivalTextView.setText(getString(toPickup
                ? R.string.historyItemActivity_arrival_pickup
                : R.string.historyItemActivity_arrival_stop, minutes, time));
        arrivalTextView.setVisibility(View.VISIBLE);
    }

    /**
     * The stop the driver goes to: the pickup until the passenger is on board, then the stop after
     * the last one passed (the one after the pickup when none is known).
     */
    @Nullable
    static Stop getNextStop(BookingDetails booking, @Nullable UUID lastPassedStopId) {
        // Stops [A, B, C]. Not on board: A. On board, last passed A: B. Last passed C: index 3 is
        // past the end, so null. Last passed id unknown or null: next stays 1, giving B. A list
        // with only the pickup gives null once on board.
        List<Stop> stops = booking.getStops();
        if (stops == null || stops.isEmpty()) {
            return null;
        }
        if (booking.status != BookingStatus.PASSENGER_ON_BOARD) {
            return stops.get(0);
        }
        int next = 1;
        if (lastPassedStopId != null) {
            for (int i = 0; i < stops.size(); i++) {
                if (lastPassedStopId.equals(stops.get(i).id)) {
                    next = i + 1;
                    break;
                }
            }
        }
        return next < stops.size() ? stops.get(next) : null;
    }
}
