/*
 * The activity keeps all booking state in retainContext, which onCreate either builds from the
 * intent or takes back after recreation, and keeps the customerType field equal to
 * retainContext.customerType. The map, stop list, options and model fragments call back into
 * public methods here, and the two models in the model fragment report their tasks through
 * onTaskStarted, onTaskSucceeded and onTaskFailed. Every change to the job goes through
 * onJobChanged, which clears the old price, delay and unavailability, redraws the job, calls
 * calculate and restarts the offer subscription. Each modal is started with its own request code
 * and answered in onActivityResult, which updates the job and calls confirmBooking again while
 * confirmRequested is set. A booking is sent through JobActiveModel.confirmJob, then passes
 * onConfirmResponse, onBookingMade and the success modal, and ends in onSuccessClosed.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.app.TimeProvider;
import com.telsaria.china.json.JsonManager;
import com.telsaria.china.log.Logger;
import com.telsaria.china.os.ChinaAsyncTask;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.ArrayUtils;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.context.GetBookingAvailableServiceAction;
import com.telsaria.sherlock.mobile.client.actions.context.InitBookingDataForCustomerAction;
import com.telsaria.sherlock.mobile.client.actions.context.SetAsDirectedDropoffStopAction;
import com.telsaria.sherlock.mobile.client.actions.data.GetAvailablePaymentTypeAction;
import com.telsaria.sherlock.mobile.client.actions.data.GetAvailableServiceListAction;
import com.telsaria.sherlock.mobile.client.actions.data.LoadAvailableServiceListAction;
import com.telsaria.sherlock.mobile.client.actions.history.QuickBookingAction;
import com.telsaria.sherlock.mobile.client.actions.paypal.LoadAvailablePayPalAccountListAction;
import com.telsaria.sherlock.mobile.client.actions.profile.LoadProfilePaymentTypeListAction;
import com.telsaria.sherlock.mobile.client.actions.settings.CheckShowPriceDestinationUnknownAction;
import com.telsaria.sherlock.mobile.client.actions.settings.CheckShowPriceWithoutDestinationUnknownAction;
import com.telsaria.sherlock.mobile.client.actions.settings.GetBookingSettingsAction;
import com.telsaria.sherlock.mobile.client.actions.settings.GetCreditCardSettingsAction;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.dto.booking.CreditCardDto;
import com.telsaria.sherlock.mobile.client.dto.booking.SpecialInstructionFieldDto;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.BookingOperationType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.CalculateModel;
import com.telsaria.sherlock.mobile.client.model.JobActiveModel;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;
import com.telsaria.sherlock.mobile.client.orm.entity.PayPalAccount;
import com.telsaria.sherlock.mobile.client.orm.entity.PaymentType;
import com.telsaria.sherlock.mobile.client.orm.entity.Price;
import com.telsaria.sherlock.mobile.client.orm.entity.Reference;
import com.telsaria.sherlock.mobile.client.orm.entity.ShortCreditCard;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;
import com.telsaria.sherlock.mobile.client.orm.entity.enums.DiscountType;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.BookingSettings;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.CreditCardSettings;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.CalculateDelayResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.CalculatePriceResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.ConfirmJobResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.MakeOfferResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.LoadProfilePaymentTypeListResponse;
import com.telsaria.sherlock.mobile.client.services.BookingDetailsSubscriptionService;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.BaseBookingDetailsOptionsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.BookingDetailsActiveModelFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.BookingDetailsMapFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.BookingDetailsOptionsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.BookingDetailsStopListFragment;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.eventbus.Subscribe;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * Review and confirmation of a booking (extras JOB_CONTEXT, the job put together so far, and
 * CUSTOMER_TYPE, the account it is booked for). The route is shown on the map with the list of
 * stops above it; the sliding panel below holds the services with their prices, the pickup time
 * with the delay of a car, the discount, the payment and the options, each opening its own modal
 * whose answer comes back here. The job's price and delay are calculated again whenever the job
 * changes. Confirm checks what the booking still needs (drop-off, service, payment, delivery
 * details, references, card security code), then books it: a payment page may have to be passed
 * first, a service the server cannot send is reported, and a made booking is shown with its
 * number. While the screen is open, the server is asked for a partner driver's offer, which the
 * customer can accept instead.
 */
@Producer
public class BookingDetailsActivity extends BaseFragmentActivity implements ActiveModel.Observer {

    /**
     * Request codes of the modals; onActivityResult tells the answers apart by these alone, so
     * each value must differ from the others and from REQUEST_CODE_AS_DIRECTED (54).
     */
    private static final int REQUEST_CODE_SELECT_ADDRESS = 10;
    private static final int REQUEST_CODE_ARRIVAL_DETAILS = 11;
    private static final int REQUEST_CODE_JOB_TIME = 12;
    private static final int REQUEST_CODE_SELECT_SERVICE = 13;
    private static final int REQUEST_CODE_SERVICE_CAPACITY = 14;
    private static final int REQUEST_CODE_OPTIONS = 15;
    private static final int REQUEST_CODE_PRICE_INFO = 16;
    private static final int REQUEST_CODE_DISCOUNTS = 17;
    private static final int REQUEST_CODE_SELECT_PAYMENT = 18;
    private static final int REQUEST_CODE_ADD_CREDIT_CARD = 19;
    private static final int REQUEST_CODE_ENTER_CVC = 20;
    private static final int REQUEST_CODE_REFERENCES = 21;
    private static final int REQUEST_CODE_SELECT_CUSTOMER_TYPE = 22;
    private static final int REQUEST_CODE_SERVICE_UNAVAILABLE = 23;
    private static final int REQUEST_CODE_PARTNER_OFFER = 24;
    private static final int REQUEST_CODE_SUCCESS = 25;
    private static final int REQUEST_CODE_REDIRECT = 26;
    private static final int REQUEST_CODE_DELIVERY = 27;
    /**
     * Fixed by AppUtils.showAsDirectedFragment.
     */
    private static final int REQUEST_CODE_AS_DIRECTED = 54;

    /**
     * Bounds in minutes of the as-directed hire-time picker (60 to 720, that is 1 to 12 hours).
     * The minimum is also the starting value when the route has no minutes yet and the fallback
     * when the picker's answer lacks NUMBER_PICKER_MINUTES.
     */
    private static final int AS_DIRECTED_MIN_MINUTES = 60;
    private static final int AS_DIRECTED_MAX_MINUTES = 720;

    /**
     * The fragments are added under these tags only on first creation. After recreation they are
     * found again by tag, so a tag must not change between the add and the lookup.
     */
    private static final String MAP_FRAGMENT_TAG = "BOOKING_DETAILS_MAP";
    private static final String STOP_LIST_FRAGMENT_TAG = "BOOKING_DETAILS_STOP_LIST";
    private static final String OPTIONS_FRAGMENT_TAG = "BOOKING_DETAILS_OPTIONS";
    private static final String MODELS_FRAGMENT_TAG = "BOOKING_DETAILS_MODELS";

    /**
     * Holds IN_APP_RATING_BOOKING_COUNT, which onBookingMade raises by one for each booking made.
     */
    @Inject
    protected SharedPreferences prefs;
    @Inject
    protected ActionExecutor actionExecutor;
    @Inject
    protected TimeProvider timeProvider;
    @Inject
    protected JsonManager jsonManager;
    /**
     * Builds the action that fills the job with the account's defaults. It is used on first
     * creation, on an account switch and for a repeat or return booking, each time with the
     * payment codes remembered per account.
     */
    @Inject
    protected MetaFactory factory;
    /**
     * Classes of the full-screen activities this screen opens: address search, the three
     * arrival-detail screens, the main screen, the two payment-page screens and the delivery
     * screen.
     */
    @Inject
    protected Class<? extends SelectAddressActivity> searchAddressActivityClass;
    @Inject
    protected Class<? extends FlightDetailsActivity> flightDetailsActivityClass;
    @Inject
    protected Class<? extends TrainStationDetailsActivity> trainStationDetailsActivityClass;
    @Inject
    protected Class<? extends ShipTerminalDetailsActivity> shipTerminalDetailsActivityClass;
    @Inject
    protected Class<? extends MainActivity> mainActivityClass;
    @Inject
    protected Class<? extends RedirectActivity> redirectActivityClass;
    @Inject
    protected Class<? extends CaymanRedirectActivity> caymanRedirectActivityClass;
    @Inject
    protected Class<? extends DeliveryActivity> deliveryActivity;

    /**
     * Null only on a fresh start, which onCreate uses to decide between building a new context and
     * restoring the customer type from the kept one.
     */
    @Retain
    protected RetainContext retainContext;

    @FindView
    protected SlidingUpPanelLayout slidingLayout;
    @FindView
    protected CustomerTypeTextView journeyTimeTextView;
    @FindView
    protected RelativeLayout confirmButton;
    @FindView
    protected CustomerTypeTextView confirmButtonTextView;
    @FindView
    protected FrameLayout confirmButtonLoadingView;

    /**
     * stopListFragment and optionsFragment are set only when their views report in through
     * onStopListViewCreated and onOptionsViewCreated, so they can be null and each use checks for
     * that. mapFragment is looked up in onCreate.
     */
    protected BookingDetailsMapFragment mapFragment;
    protected BookingDetailsStopListFragment stopListFragment;
    protected BaseBookingDetailsOptionsFragment optionsFragment;
    protected BookingDetailsActiveModelFragment modelFragment;
    /**
     * Both models come from the retained model fragment; this activity is one of their observers.
     */
    protected CalculateModel calculateModel;
    protected JobActiveModel jobActiveModel;
    /**
     * Runs the partner-driver offer subscription. It is started on resume and after job changes,
     * and stopped on pause and before a booking is sent.
     */
    protected final BookingDetailsSubscriptionService subscriptionService = new BookingDetailsSubscriptionService();
    /**
     * A running background load, or null. loadTask is cancelled and replaced by a new load. A
     * non-null paymentTask makes a second payment tap do nothing. Each is set back to null in its
     * onPostExecute and cancelled in onDestroy.
     */
    protected ChinaAsyncTask<Void, Void, ?> loadTask;
    protected ChinaAsyncTask<Void, Void, ?> paymentTask;

    /**
     * Everything the screen keeps across its recreation.
     */
    public static class RetainContext implements Serializable {
        /**
         * The job being booked and the account it is booked for.
         */
        public JobContext job;
        public CustomerType customerType;
        /**
         * Payment type code chosen for each customer type in this booking, kept when the account
         * is switched back and forth.
         */
        public HashMap<CustomerType, String> paymentTypeCodes = new HashMap<>();
        /**
         * The services the customer type can book; null until loaded.
         */
        public ArrayList<JobService> services;
        /**
         * Fields of the special instructions from the account's booking settings, passed to the
         * options modal.
         */
        public ArrayList<SpecialInstructionFieldDto> specialInstructionFields = new ArrayList<>();
        /**
         * The references the account asks for (without values).
         */
        public ArrayList<Reference> references = new ArrayList<>();
        /**
         * The last OK price response, with showPrice already narrowed by the account's settings.
         * It is null while a price is being calculated, after a failure and after any change to
         * the job.
         */
        public CalculatePriceResponse price;
        public boolean priceFailed;
        /**
         * Why the server cannot send the job's service, from the last price; null when it can.
         */
        public String serviceUnavailableMessage;
        /**
         * The delay from the last OK delay response. It stays null for a booking with a date, and
         * while a delay is loading or after its request failed.
         */
        public Integer delay;
        public boolean delayLoading;
        /**
         * The customer pressed confirm and the booking goes on as the modals answer.
         */
        public boolean confirmRequested;
        /**
         * A booking or offer request is running: set when the model reports the task started,
         * cleared by stopConfirming. While set, confirmBooking does nothing, offers are ignored
         * and the confirm button shows progress.
         */
        public boolean confirming;
        /**
         * The delivery details of the job were filled in since it last changed.
         */
        public boolean deliveryReady;
        /**
         * The job's card was added in this booking, with its security code.
         */
        public boolean creditCardAdded;
        /**
         * The service and price of the partner offer on screen, kept for makeOffer once the
         * customer accepts it.
         */
        public JobService offerService;
        public Price offerPrice;
        /**
         * The booking made last, for repeating it or booking the way back.
         */
        public BookingDetails lastBooking;
    }

    /**
     * Builds the init action from the job, the account and the map of payment codes per account.
     */
    public interface MetaFactory {
        InitBookingDataForCustomerAction getInitBookingDataForCustomerAction(JobContext context, CustomerType type,
                                                                            HashMap<CustomerType, String> map);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fresh start: customerType already holds the account the screen was opened for and
        // becomes part of the kept state.
        if (retainContext == null) {
            retainContext = new RetainContext();
            retainContext.customerType = customerType;
            retainContext.job = (JobContext) getIntent().getSerializableExtra("JOB_CONTEXT");
            // Without a JOB_CONTEXT extra the booking starts from an empty job.
            if (retainContext.job == null) {
                retainContext.job = new JobContext();
            }
            // Runs on the main thread before anything shows the job. The payment-code map is still
            // empty on this path.
            actionExecutor.execute(factory.getInitBookingDataForCustomerAction(retainContext.job, customerType,
                    retainContext.paymentTypeCodes));
        } else {
            // After recreation the account comes from the kept state, because switchCustomerType
            // may have changed it since the screen was opened.
            customerType = retainContext.customerType;
        }

        FragmentManager fm = getSupportFragmentManager();
        // The fragment manager brings back its fragments after recreation, so they are added only
        // on a first start. commitNow makes them findable by tag on the next lines.
        if (savedInstanceState == null) {
            fm.beginTransaction()
                    .add(BookingDetailsActiveModelFragment.newInstance(), MODELS_FRAGMENT_TAG)
                    .add(R.id.bookingDetailsActivity_mapContainer,
                            BookingDetailsMapFragment.newInstance(new GoogleMapOptions()), MAP_FRAGMENT_TAG)
                    .add(R.id.bookingDetailsActivity_stopListContainer,
                            BookingDetailsStopListFragment.newInstance(), STOP_LIST_FRAGMENT_TAG)
                    .add(R.id.bookingDetailsActivity_optionsContainer,
                            BookingDetailsOptionsFragment.newInstance(), OPTIONS_FRAGMENT_TAG)
                    .commitNow();
        }
        mapFragment = (BookingDetailsMapFragment) fm.findFragmentByTag(MAP_FRAGMENT_TAG);
        modelFragment = (BookingDetailsActiveModelFragment) fm.findFragmentByTag(MODELS_FRAGMENT_TAG);
        // The models outlive a configuration change with the fragment that holds them.
        modelFragment.setRetainInstance(true);
        calculateModel = modelFragment.getCalculateModel();
        jobActiveModel = modelFragment.getJobActiveModel();
        // The models outlive this activity, so the observer is added only when it is not
        // registered yet, and never twice.
        if (!calculateModel.alreadyRegisterObserver(this)) {
            calculateModel.registerObserver(this);
        }
        if (!jobActiveModel.alreadyRegisterObserver(this)) {
            jobActiveModel.registerObserver(this);
        }

        showCustomerType();
        // Restores the progress look of the confirm button when a booking request was running
        // before recreation.
        showConfirmProgress(retainContext.confirming);
        // A null service list means nothing has loaded for the account yet: a fresh start, a
        // switch, or a load cancelled by onDestroy. Otherwise the kept state is shown again and
        // the route redrawn, with no new calculation.
        if (retainContext.services == null) {
            loadBookingData();
        } else {
            showJob();
            mapFragment.updateRoute(getJob(), customerType, true);
        }
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity__booking_details);
        super.initViews();

        confirmButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Confirm button click");
                // Set before confirmBooking so that each modal it opens leads, when answered, back
                // into confirmBooking through onActivityResult.
                retainContext.confirmRequested = true;
                confirmBooking();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Offers are listened for only while the screen is in front; onPause stops the
        // subscription.
        startOfferSubscription();
    }

    @Override
    protected void onPause() {
        subscriptionService.stopJobOfferSubscription();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // On a configuration change the models keep running, and the next instance registers
        // itself in onCreate. They are released only when the screen is really closing.
        calculateModel.unregisterObserver(this);
        jobActiveModel.unregisterObserver(this);
        if (isFinishing()) {
            calculateModel.release();
            jobActiveModel.release();
        }
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        if (paymentTask != null) {
            paymentTask.cancel(true);
            paymentTask = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded panel and only then leaves the screen.
        if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            return;
        }
        super.onBackPressed();
    }

    protected JobContext getJob() {
        return retainContext.job;
    }

    // ------------------------------------------------------------------ loading

    /**
     * Loads (in the background) the services of the customer type, from the server when none are
     * stored, and its booking settings; then picks the job's service and calculates.
     */
    protected void loadBookingData() {
        // Only the newest load may apply its result. Showing the options at once replaces any old
        // service list on screen; a null list is shown as empty.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        optionsShowJob();
        // The account at the start of the load. A result for an account switched away from in the
        // meantime is dropped at the check in onPostExecute.
        final CustomerType loadCustomerType = customerType;
        ChinaAsyncTask<Void, Void, List<JobService>> task = new ChinaAsyncTask<Void, Void, List<JobService>>() {
            private BookingSettings bookingSettings;

            @Override
            protected List<JobService> doInBackground(Void... params) {
                // Stored services are used first. Only when none are stored are they fetched from
                // the server and read again, and the list can still come back empty.
                List<JobService> services = actionExecutor.execute(new GetAvailableServiceListAction(loadCustomerType));
                if (services.isEmpty()) {
                    actionExecutor.execute(new LoadAvailableServiceListAction(loadCustomerType));
                    services = actionExecutor.execute(new GetAvailableServiceListAction(loadCustomerType));
                }
                // The settings may be null; onPostExecute then uses empty lists of fields and
                // references.
                bookingSettings = actionExecutor.execute(new GetBookingSettingsAction(loadCustomerType));
                return services;
            }

            @Override
            protected void onPostExecute(List<JobService> services) {
                loadTask = null;
                if (isFinishing() || loadCustomerType != customerType) {
                    return;
                }
                // Copied into ArrayList objects because RetainContext must stay Serializable. A
                // non-null list also tells confirmBooking that the load is done.
                retainContext.services = new ArrayList<>(services);
                retainContext.specialInstructionFields = bookingSettings != null && bookingSettings.specialInstructionFields != null
                        ? new ArrayList<>(bookingSettings.specialInstructionFields) : new ArrayList<SpecialInstructionFieldDto>();
                retainContext.references = bookingSettings != null && bookingSettings.references != null
                        ? new ArrayList<>(bookingSettings.references) : new ArrayList<Reference>();
                if (services.isEmpty()) {
                    Logger.INSTANCE.w("No services for %s", loadCustomerType);
                    showMessageFragment(R.string.bookingDetailsActivity_noServices);
                }
                // Now that services are known, onJobChanged can choose the job's service. It also
                // recalculates and redraws the route.
                onJobChanged(getJob(), true);
                // A confirm pressed during the load stopped at the loading check in confirmBooking
                // and goes on from here.
                if (retainContext.confirmRequested) {
                    confirmBooking();
                }
            }
        };
        loadTask = task;
        task.executeFromPool();
    }

    // ------------------------------------------------------------------ showing the job

    /**
     * Takes the job (a new one from a modal, or the same one changed), keeps its service if it can
     * still take the job (else picks another), shows it and calculates it again.
     *
     * @param routeChanged the stops may have changed, so the map is redrawn
     */
    protected void onJobChanged(JobContext job, boolean routeChanged) {
        // Any change resets deliveryReady, so the delivery screen opens again on confirm. The
        // delivery answer sets the flag only after calling this method.
        retainContext.job = job;
        retainContext.deliveryReady = false;
        if (retainContext.services != null) {
            // The service can be chosen only once the account's services are known; before that
            // the job keeps whatever service it had.
            actionExecutor.execute(new GetBookingAvailableServiceAction(job, retainContext.services));
        }
        // The old price and delay belong to the job before the change and must be neither shown
        // nor booked. The unavailability message is cleared so that the old answer does not stop a
        // confirm.
        job.price = null;
        job.extPrice = null;
        retainContext.price = null;
        retainContext.priceFailed = false;
        retainContext.serviceUnavailableMessage = null;
        retainContext.delay = null;
        showJob();
        // mapFragment is null when this runs before onCreate has looked the map up.
        if (routeChanged && mapFragment != null) {
            mapFragment.updateRoute(job, customerType, true);
        }
        // Runs after showJob, so the screen first shows the cleared values and then the
        // calculation's loading state.
        calculate();
        // Answers of modals come before onResume, when the state is not yet RESUMED; onResume then
        // starts the subscription for the new job.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            startOfferSubscription();
        }
    }

    protected void showJob() {
        showCustomerType();
        if (stopListFragment != null) {
            stopListFragment.showJob(getJob(), customerType);
        }
        optionsShowJob();
        JobContext job = getJob();
        // The label goes by amend first, then by a missing date (now) against a set date (later).
        if (job.operationType == BookingOperationType.AMEND) {
            confirmButtonTextView.setText(R.string.bookingDetailsActivity_confirmAmend);
        } else if (job.date == null) {
            confirmButtonTextView.setText(R.string.bookingDetailsActivity_confirmNow);
        } else {
            confirmButtonTextView.setText(R.string.bookingDetailsActivity_confirmLater);
        }
        showJourneyTime();
    }

    private void optionsShowJob() {
        if (optionsFragment != null) {
            // Sends the kept services, price and delay state to the options fragment; an unloaded
            // service list is shown as empty.
            optionsFragment.showJob(getJob(), customerType,
                    retainContext.services != null ? retainContext.services : new ArrayList<JobService>());
            optionsFragment.showPrice(retainContext.price, retainContext.priceFailed);
            optionsFragment.showDelay(retainContext.delayLoading, retainContext.delay);
        }
    }

    private void showCustomerType() {
        // The button background, journey-time text and route colour all follow the account type.
        confirmButton.setBackgroundResource(customerType == CustomerType.CORPORATE
                ? R.drawable.selector__confirm_job_button_corporate : R.drawable.selector__confirm_job_button_individual);
        journeyTimeTextView.setCustomerType(customerType);
        if (mapFragment != null) {
            mapFragment.changeRouteColor(customerType);
        }
    }

    private void showJourneyTime() {
        // The journey time comes from the last OK price only. It is hidden while calculating,
        // after a failure and when the response has none.
        Integer journeyTime = retainContext.price != null ? retainContext.price.journeyTime : null;
        if (journeyTime != null) {
            journeyTimeTextView.setText(getString(R.string.bookingDetailsActivity_journeyTime, journeyTime));
            journeyTimeTextView.setVisibility(View.VISIBLE);
        } else {
            journeyTimeTextView.setVisibility(View.GONE);
        }
    }

    private void showConfirmProgress(boolean progress) {
        // The button cannot be pressed while a request runs; the loader replaces its text.
        confirmButton.setEnabled(!progress);
        confirmButtonTextView.setVisibility(progress ? View.INVISIBLE : View.VISIBLE);
        confirmButtonLoadingView.setVisibility(progress ? View.VISIBLE : View.GONE);
    }

    /**
     * The map leaves room for the stop list above and the collapsed panel below.
     */
    public void setMapPadding(final GoogleMap googleMap) {
        final View stopListContainer = findViewById(R.id.bookingDetailsActivity_stopListContainer);
        // Posting lets the stop list be laid out before its height is read; read at once, the
        // height could still be 0.
        stopListContainer.post(new Runnable() {
            @Override
            public void run() {
                googleMap.setPadding(0, stopListContainer.getHeight(), 0, slidingLayout.getPanelHeight());
            }
        });
    }

    public void onStopListViewCreated(BookingDetailsStopListFragment fragment) {
        stopListFragment = fragment;
        // A fragment can report its view before onCreate has set retainContext; the job is then
        // shown later through showJob or loadBookingData.
        if (retainContext != null) {
            fragment.showJob(getJob(), customerType);
        }
    }

    public void onOptionsViewCreated(BaseBookingDetailsOptionsFragment fragment) {
        optionsFragment = fragment;
        if (retainContext != null) {
            optionsShowJob();
        }
    }

    // ------------------------------------------------------------------ calculations

    /**
     * The price of the job with its service and, for a booking for now, when a car can be there.
     * Calculations still running for an older state of the job are dropped.
     */
    protected void calculate() {
        // Releasing first drops results for an older state of the job, as the Javadoc says.
        calculateModel.release();
        JobContext job = getJob();
        retainContext.delayLoading = false;
        // Without stops or a service no price can be asked, so the price is shown as failed and no
        // delay is loaded.
        if (job.stops.isEmpty() || job.service == null) {
            retainContext.priceFailed = true;
            optionsShowJob();
            return;
        }
        calculateModel.calculatePrice(job, customerType, job.service, false, job.date);
        // The delay is asked only for a booking for now (no date). Example: with the date set to a
        // later time, delay stays null and the options show no delay.
        if (job.date == null) {
            calculateModel.calculateDelay(job, customerType);
        }
    }

    @Override
    public void onTaskStarted(int taskId) {
        switch (taskId) {
            // A new price is starting: the old one is cleared and the journey time hidden until it
            // arrives.
            case CalculateModel.CALCULATE_PRICE_TASK_ID:
                retainContext.price = null;
                retainContext.priceFailed = false;
                if (optionsFragment != null) {
                    optionsFragment.showPrice(null, false);
                }
                showJourneyTime();
                break;
            case CalculateModel.CALCULATE_DELAY_TASK_ID:
                retainContext.delayLoading = true;
                if (optionsFragment != null) {
                    optionsFragment.showDelay(true, null);
                }
                break;
            // A booking and a partner offer share the confirming flag and the button progress.
            case JobActiveModel.CONFIRM_JOB_TASK_ID:
            case JobActiveModel.MAKE_OFFER_TASK_ID:
                retainContext.confirming = true;
                showConfirmProgress(true);
                break;
        }
    }

    @Override
    public void onTaskSucceeded(RestActionResult result, int taskId) {
        switch (taskId) {
            case CalculateModel.CALCULATE_PRICE_TASK_ID:
                onPriceCalculated((CalculatePriceResponse) result.value);
                break;
            case CalculateModel.CALCULATE_DELAY_TASK_ID:
                CalculateDelayResponse delayResponse = (CalculateDelayResponse) result.value;
                retainContext.delayLoading = false;
                // A delay response whose status is not OK is shown as no delay.
                retainContext.delay = delayResponse.status == ResponseStatus.OK ? delayResponse.delay : null;
                if (optionsFragment != null) {
                    optionsFragment.showDelay(false, retainContext.delay);
                }
                break;
            case JobActiveModel.CONFIRM_JOB_TASK_ID:
                onConfirmResponse((ConfirmJobResponse) result.value);
                break;
            case JobActiveModel.MAKE_OFFER_TASK_ID:
                MakeOfferResponse offerResponse = (MakeOfferResponse) result.value;
                // The offer request has ended, so the button is restored before either the booking
                // or the server's error message is shown.
                stopConfirming();
                if (offerResponse.status == ResponseStatus.OK && offerResponse.booking != null) {
                    onBookingMade(offerResponse.booking);
                } else {
                    showMessageFragment(offerResponse.errorMessage);
                }
                break;
        }
    }

    @Override
    public void onTaskFailed(RestActionResult result, int taskId) {
        switch (taskId) {
            case CalculateModel.CALCULATE_PRICE_TASK_ID:
                retainContext.priceFailed = true;
                if (optionsFragment != null) {
                    optionsFragment.showPrice(null, true);
                }
                break;
            case CalculateModel.CALCULATE_DELAY_TASK_ID:
                retainContext.delayLoading = false;
                retainContext.delay = null;
                if (optionsFragment != null) {
                    optionsFragment.showDelay(false, null);
                }
                break;
            case JobActiveModel.CONFIRM_JOB_TASK_ID:
            case JobActiveModel.MAKE_OFFER_TASK_ID:
                // The button is restored, and the failed result goes to
                // onCheckWsConnectionProblem; confirmRequested stays as it was.
                stopConfirming();
                onCheckWsConnectionProblem(result);
                break;
        }
    }

    private void onPriceCalculated(CalculatePriceResponse response) {
        JobContext job = getJob();
        if (response.status == ResponseStatus.OK) {
            // The account's booking settings say whether the price of such a trip is shown.
            boolean destinationUnknown = job.routeInfo != null && job.routeInfo.destinationUnknown;
            // The account's setting can only turn showing the price off, never on. Example: the
            // server says show, the destination-unknown check says no, so showPrice becomes false.
            response.showPrice = response.showPrice && actionExecutor.execute(destinationUnknown
                    ? new CheckShowPriceDestinationUnknownAction(customerType)
                    : new CheckShowPriceWithoutDestinationUnknownAction(customerType));
            retainContext.price = response;
            retainContext.priceFailed = false;
            // The job carries the price it is booked with.
            job.price = response.price;
            job.extPrice = response.extPrice;
        } else {
            Logger.INSTANCE.w("Price not calculated: %s", response.status);
            retainContext.price = null;
            retainContext.priceFailed = true;
            // Only OPERATION_UNAVAILABLE stores a message; confirmBooking then opens the
            // service-unavailable modal instead of sending. A blank server text falls back to the
            // app's own string. Other statuses only mark the price as failed.
            if (response.status == ResponseStatus.OPERATION_UNAVAILABLE) {
                retainContext.serviceUnavailableMessage = StringUtils.isNotBlank(response.errorMessage)
                        ? response.errorMessage : getString(R.string.bookingDetailsActivity_serviceUnavailable);
            }
        }
        if (optionsFragment != null) {
            optionsFragment.showPrice(retainContext.price, retainContext.priceFailed);
        }
        showJourneyTime();
    }

    // ------------------------------------------------------------------ partner driver offer

    private void startOfferSubscription() {
        // Stopping first keeps at most one subscription, and that one is for the current job.
        subscriptionService.stopJobOfferSubscription();
        JobContext job = getJob();
        // No offers are asked while a booking is sent, nor for a job without stops or service.
        if (retainContext.confirming || job.stops.isEmpty() || job.service == null) {
            return;
        }
        subscriptionService.initJobOfferObservable(job, customerType);
        subscriptionService.startJobOfferSubscription();
    }

    /**
     * A partner driver can take the job: the customer is asked whether to book with them.
     */
    @Subscribe
    public void onCheckJobOfferEvent(final BookingDetailsSubscriptionService.CheckJobOfferEvent event) {
        // Handled on the UI thread. The checks run again there because the screen may have paused
        // or started confirming since the event was raised.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || retainContext.confirming
                        || !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    return;
                }
                Logger.INSTANCE.i("Partner driver offer: ask the customer");
                // Kept for makeOffer, which runs only when the offer modal answers with OK.
                retainContext.offerService = event.getService();
                retainContext.offerPrice = event.getPrice();
                Intent intent = createActionIntent("CONFIRM_FIND_PARTNERS_DRIVER_FRAGMENT");
                intent.putExtra("OFFER_PRICE", event.getPrice());
                intent.putExtra("OFFER_EXT_PRICE", event.getExtPrice());
                intent.putExtra("SHOW_PRICE", event.isShowPrice());
                startActivityForResult(intent, REQUEST_CODE_PARTNER_OFFER);
            }
        });
    }

    // ------------------------------------------------------------------ taps of the fragments

    public void onCustomerTypeClick() {
        // The account chooser opens only when more than one account type is logged in; otherwise
        // the tap does nothing.
        if (ProfileUtils.getLoginCustomerTypes().size() > 1) {
            startActivityForResult(createActionIntent("SELECT_CUSTOMER_TYPE_FRAGMENT"), REQUEST_CODE_SELECT_CUSTOMER_TYPE);
        }
    }

    /**
     * The pickup of an airport, station or cruise terminal opens its arrival details; an
     * as-directed drop-off its hire time; any other stop the choice of its address.
     */
    public void onStopClick(int index) {
        JobContext job = getJob();
        // A pickup whose address source is an airport, station or cruise terminal opens its
        // arrival details. Any other source falls through to the address search.
        if (index == 0 && !job.stops.isEmpty()) {
            Class<? extends Activity> arrivalDetailsActivityClass = getArrivalDetailsActivityClass(job.stops.get(0).address);
            if (arrivalDetailsActivityClass != null) {
                Intent intent = new Intent(this, arrivalDetailsActivityClass);
                intent.putExtra("JOB_CONTEXT", job);
                intent.putExtra("CUSTOMER_TYPE", customerType);
                startActivityForResult(intent, REQUEST_CODE_ARRIVAL_DETAILS);
                return;
            }
        }
        // The drop-off is the last of at least two stops. Example: three stops, index 2 is the
        // drop-off; one stop, index 0 is only the pickup.
        boolean lastStop = index > 0 && index == job.stops.size() - 1;
        if (lastStop && job.routeInfo != null && job.routeInfo.asDirected) {
            // The picker starts at the route's minutes, or at 60 when none are set.
            int minutes = job.routeInfo.asDirectedMinutes != null ? job.routeInfo.asDirectedMinutes : AS_DIRECTED_MIN_MINUTES;
            AppUtils.showAsDirectedFragment(this, customerType, minutes, AS_DIRECTED_MIN_MINUTES, AS_DIRECTED_MAX_MINUTES, null);
            return;
        }

        Intent intent = new Intent(this, searchAddressActivityClass);
        intent.putExtra("JOB_CONTEXT", job);
        intent.putExtra("CUSTOMER_TYPE", customerType);
        // Example: with only a pickup, confirmBooking calls this with index 1. Then 1 >= size 1,
        // so the search adds a drop-off and gets no STOP_INDEX. With two stops, index 1 would edit
        // the drop-off at STOP_INDEX 1.
        if (index == 0) {
            intent.putExtra("ADDRESS_TYPE", AddressSearchType.PICKUP);
            intent.putExtra("STOP_INDEX", 0);
        } else if (index >= job.stops.size()) {
            // No drop-off yet: it is added.
            intent.putExtra("ADDRESS_TYPE", AddressSearchType.DROPOFF);
        } else {
            intent.putExtra("ADDRESS_TYPE", lastStop ? AddressSearchType.DROPOFF : AddressSearchType.INTERMEDIATE);
            intent.putExtra("STOP_INDEX", index);
        }
        startActivityForResult(intent, REQUEST_CODE_SELECT_ADDRESS);
    }

    /**
     * A new stop goes before the drop-off.
     */
    public void onAddStopClick() {
        Intent intent = new Intent(this, searchAddressActivityClass);
        intent.putExtra("JOB_CONTEXT", getJob());
        intent.putExtra("CUSTOMER_TYPE", customerType);
        intent.putExtra("ADDRESS_TYPE", AddressSearchType.INTERMEDIATE);
        startActivityForResult(intent, REQUEST_CODE_SELECT_ADDRESS);
    }

    @Nullable
    private Class<? extends Activity> getArrivalDetailsActivityClass(@Nullable Address address) {
        // An address without a source never opens arrival details.
        if (address == null || address.source == null) {
            return null;
        }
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

    public void onServicePageSelected(JobService service) {
        JobContext job = getJob();
        // The chosen service is set directly. The stops did not change, so the route is not
        // redrawn, though onJobChanged may still replace the service if it cannot take the job.
        job.service = service;
        onJobChanged(job, false);
    }

    public void onServiceClick() {
        openSelectService(false);
    }

    /**
     * @param distantRegionRestrictionsEnabled only services the server offers for this route and
     *                                         time can be picked
     */
    private void openSelectService(boolean distantRegionRestrictionsEnabled) {
        Intent intent = createActionIntent("SELECT_SERVICE_FRAGMENT");
        intent.putExtra("JOB_CONTEXT", getJob());
        intent.putExtra("DISTANT_REGION_RESTRICTIONS_ENABLED", distantRegionRestrictionsEnabled);
        startActivityForResult(intent, REQUEST_CODE_SELECT_SERVICE);
    }

    public void onPriceClick() {
        Intent intent = createActionIntent("PRICE_INFO_FRAGMENT");
        intent.putExtra("JOB_CONTEXT", getJob());
        // While no price is known the price info may show it; otherwise the price's own flag
        // decides.
        intent.putExtra("SHOW_PRICE", retainContext.price == null || retainContext.price.showPrice);
        startActivityForResult(intent, REQUEST_CODE_PRICE_INFO);
    }

    public void onDateClick() {
        JobContext job = getJob();
        Intent intent = createActionIntent("JOB_TIME_FRAGMENT");
        intent.putExtra("DIALOG_TITLE", R.string.bookingDetailsActivity_jobTimeTitle);
        intent.putExtra("DIALOG_ASAP_BUTTON_TEXT_ID", R.string.bookingDetailsActivity_jobTimeAsap);
        // The picker starts at the job's time, or now for a booking for now, and cannot go before
        // now.
        intent.putExtra("DATE", job.date != null ? job.date : timeProvider.now());
        intent.putExtra("MIN_DATE", timeProvider.now());
        startActivityForResult(intent, REQUEST_CODE_JOB_TIME);
    }

    public void onServiceCapacityClick() {
        Intent intent = createActionIntent("SERVICE_CAPACITY_FRAGMENT");
        intent.putExtra("JOB_CONTEXT", getJob());
        startActivityForResult(intent, REQUEST_CODE_SERVICE_CAPACITY);
    }

    public void onOptionsClick() {
        JobContext job = getJob();
        Intent intent = createActionIntent("OPTIONS_FRAGMENT");
        intent.putExtra("JOB_CONTEXT", job);
        intent.putExtra("SPECIAL_INSTRUCTION_FIELDS", retainContext.specialInstructionFields);
        // The chosen instructions are copied into an ArrayList so that they go into the intent as
        // a Serializable value.
        intent.putExtra("USER_SELECTED_INSTRUCTIONS", new ArrayList<>(job.instructions));
        startActivityForResult(intent, REQUEST_CODE_OPTIONS);
    }

    public void onAddDiscountClick() {
        Intent intent = createActionIntent("DISCOUNTS_FRAGMENT");
        intent.putExtra("JOB_CONTEXT", getJob());
        startActivityForResult(intent, REQUEST_CODE_DISCOUNTS);
    }

    public void onRemoveDiscountClick(DiscountType discountType) {
        Intent intent = createActionIntent("REMOVE_DISCOUNT_FRAGMENT");
        intent.putExtra("JOB_CONTEXT", getJob());
        intent.putExtra("DISCOUNT_TYPE", discountType);
        startActivityForResult(intent, REQUEST_CODE_DISCOUNTS);
    }

    /**
     * Loads the customer's saved cards and PayPal accounts (in the background), then offers the
     * payment types.
     */
    public void onPaymentClick() {
        // A tap while the previous load runs is ignored.
        if (paymentTask != null) {
            return;
        }
        showProgressDialog();
        // Both loads are for the account at the time of the tap; only the second one's result is
        // checked.
        final CustomerType loadCustomerType = customerType;
        ChinaAsyncTask<Void, Void, RestActionResult<LoadProfilePaymentTypeListResponse>> task =
                new ChinaAsyncTask<Void, Void, RestActionResult<LoadProfilePaymentTypeListResponse>>() {
                    @Override
                    protected RestActionResult<LoadProfilePaymentTypeListResponse> doInBackground(Void... params) {
                        actionExecutor.execute(new LoadAvailablePayPalAccountListAction(loadCustomerType));
                        return actionExecutor.execute(new LoadProfilePaymentTypeListAction(loadCustomerType));
                    }

                    @Override
                    protected void onPostExecute(RestActionResult<LoadProfilePaymentTypeListResponse> result) {
                        paymentTask = null;
                        dismissProgressDialog();
                        if (isFinishing()) {
                            return;
                        }
                        // A failed load opens no modal; the result goes to
                        // onCheckWsConnectionProblem.
                        if (result == null || !result.isSuccessful()) {
                            onCheckWsConnectionProblem(result);
                            return;
                        }
                        ArrayList<CreditCardDto> creditCards = new ArrayList<>();
                        // A response without OK status still opens the modal, with an empty card
                        // list.
                        if (result.value.status == ResponseStatus.OK && result.value.creditCards != null) {
                            creditCards.addAll(result.value.creditCards);
                        }
                        Intent intent = createActionIntent("SELECT_PAYMENT_FRAGMENT");
                        intent.putExtra("JOB_CONTEXT", getJob());
                        intent.putExtra("PAYMENT_TYPES",
                                new ArrayList<>(actionExecutor.execute(new GetAvailablePaymentTypeAction(loadCustomerType))));
                        intent.putExtra("CREDIT_CARDS", creditCards);
                        startActivityForResult(intent, REQUEST_CODE_SELECT_PAYMENT);
                    }
                };
        paymentTask = task;
        task.executeFromPool();
    }

    private Intent createActionIntent(String fragmentTag) {
        // Every modal is the same action activity, which shows the fragment named by the tag; each
        // one gets the current account.
        Intent intent = new Intent(this, baseActionActivityClass);
        intent.putExtra(BaseActionActivity.FRAGMENT_CONTENT_TAG, fragmentTag);
        intent.putExtra("CUSTOMER_TYPE", customerType);
        return intent;
    }

    // ------------------------------------------------------------------ answers of the modals

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.INSTANCE.i("onActivityResult (requestCode = %d; resultCode = %d)", requestCode, resultCode);

        // Handled before the result code check: the booking exists whatever way the success
        // message was closed.
        if (requestCode == REQUEST_CODE_SUCCESS) {
            // The booking is made however the message was closed.
            onSuccessClosed(data);
            return;
        }
        // A cancelled modal ends the confirmation. Example: closing the references modal clears
        // confirmRequested, so a new confirm tap starts the checks over. A cancelled payment page
        // also restores the button and tells the customer.
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_REDIRECT) {
                Logger.INSTANCE.i("Payment page left: booking not made");
                stopConfirming();
                showMessageFragment(R.string.bookingDetailsActivity_paymentNotCompleted);
            }
            // Anything left unanswered stops the confirmation.
            retainContext.confirmRequested = false;
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_SELECT_ADDRESS:
                CustomerType addressCustomerType = (CustomerType) data.getSerializableExtra("CUSTOMER_TYPE");
                JobContext addressJob = (JobContext) data.getSerializableExtra("JOB_CONTEXT");
                // The address search may change the account. Then the job is stored directly and
                // switchCustomerType reloads, and the load's onPostExecute runs onJobChanged for
                // it.
                if (addressCustomerType != null && addressCustomerType != customerType) {
                    retainContext.job = addressJob;
                    switchCustomerType(addressCustomerType);
                } else {
                    onJobChanged(addressJob, true);
                }
                break;
            case REQUEST_CODE_ARRIVAL_DETAILS:
            case REQUEST_CODE_OPTIONS:
            case REQUEST_CODE_SERVICE_CAPACITY:
            case REQUEST_CODE_SELECT_SERVICE:
            case REQUEST_CODE_DISCOUNTS:
                // Only arrival details can change the stops, so only that answer redraws the
                // route.
                onJobChanged((JobContext) data.getSerializableExtra("JOB_CONTEXT"),
                        requestCode == REQUEST_CODE_ARRIVAL_DETAILS);
                break;
            case REQUEST_CODE_DELIVERY:
                onJobChanged((JobContext) data.getSerializableExtra("JOB_CONTEXT"), false);
                // Set after onJobChanged, which resets it. In the other order the flag would be
                // lost and the delivery screen would open again on each confirm.
                retainContext.deliveryReady = true;
                break;
            case REQUEST_CODE_AS_DIRECTED:
                int minutes = data.getIntExtra("NUMBER_PICKER_MINUTES", AS_DIRECTED_MIN_MINUTES);
                // The action gives back the job with its as-directed drop-off, which is then shown
                // and recalculated.
                onJobChanged(actionExecutor.execute(new SetAsDirectedDropoffStopAction(getJob(), minutes)), true);
                break;
            case REQUEST_CODE_JOB_TIME:
                JobContext timeJob = getJob();
                // No date is the "now" choice.
                timeJob.date = data != null ? (Date) data.getSerializableExtra("DATE") : null;
                onJobChanged(timeJob, false);
                break;
            case REQUEST_CODE_SELECT_PAYMENT:
            case REQUEST_CODE_ADD_CREDIT_CARD:
                // A card counts as added when the answer comes from the add-card modal or the
                // select modal says it added one. On false an add-card modal is already open, so
                // the confirmation must not go on here.
                if (!onPaymentSelected(data, requestCode == REQUEST_CODE_ADD_CREDIT_CARD
                        || data.getBooleanExtra("CREDIT_CARD_ADDED", false))) {
                    // The confirmation goes on with the answer of the new card.
                    return;
                }
                break;
            case REQUEST_CODE_ENTER_CVC:
                // The code is kept on the job's card; the confirmation then goes on to the next
                // check.
                getJob().creditCard.cvc = data.getStringExtra("TEXT");
                break;
            case REQUEST_CODE_REFERENCES:
                getJob().references = (ArrayList<Reference>) data.getSerializableExtra("REFERENCES");
                break;
            case REQUEST_CODE_SELECT_CUSTOMER_TYPE:
                CustomerType selectedCustomerType = (CustomerType) data.getSerializableExtra("CUSTOMER_TYPE");
                if (selectedCustomerType != null && selectedCustomerType != customerType) {
                    switchCustomerType(selectedCustomerType);
                }
                break;
            case REQUEST_CODE_SERVICE_UNAVAILABLE:
                // The customer wants another service: the service list opens limited to services
                // the server offers. Its answer continues the confirmation, so there is no confirm
                // call here.
                openSelectService(true);
                return;
            case REQUEST_CODE_PARTNER_OFFER:
                Logger.INSTANCE.i("Partner driver offer accepted");
                JobContext offerJob = getJob();
                // Books with the offer's service and price instead of the job's own, at the job's
                // date.
                jobActiveModel.makeOffer(offerJob, retainContext.offerService, retainContext.offerPrice, customerType,
                        false, offerJob.date);
                return;
            case REQUEST_CODE_REDIRECT:
                Logger.INSTANCE.i("Payment page passed: confirm again");
                // The same job is sent again with the true flag once the payment page is passed.
                // The button stays in progress, because confirming was never cleared.
                jobActiveModel.confirmJob(getJob(), customerType, true, timeProvider.now());
                return;
        }

        // Every other answered modal lets a requested confirmation go on to its next check.
        if (retainContext.confirmRequested) {
            confirmBooking();
        }
    }

    /**
     * A payment type (with the card or PayPal account chosen for it) goes into the job. A card
     * type chosen without a card adds a new card first, and false is returned then.
     */
    private boolean onPaymentSelected(Intent data, boolean cardAdded) {
        JobContext job = getJob();
        PaymentType paymentType = (PaymentType) data.getSerializableExtra("PAYMENT_METHOD");
        CreditCardDto creditCard = (CreditCardDto) data.getSerializableExtra("CREDIT_CARD");
        PayPalAccount payPalAccount = (PayPalAccount) data.getSerializableExtra("PAYPAL_ACCOUNT");

        // A card payment type with no card chosen opens the add-card modal and passes on whether a
        // booking waits for it.
        if (paymentType.creditCardsAvailable && creditCard == null) {
            Logger.INSTANCE.i("Card payment without a card: add one");
            Intent intent = createActionIntent("ADD_CREDIT_CARD_FRAGMENT");
            intent.putExtra("PAYMENT_METHOD", paymentType);
            intent.putExtra("CVC_REQUIRED", paymentType.cvcRequiredForNewCreditCards);
            intent.putExtra("CONFIRM_BOOKING_AFTER", retainContext.confirmRequested);
            startActivityForResult(intent, REQUEST_CODE_ADD_CREDIT_CARD);
            return false;
        }
        // A PayPal type with no account ends the confirmation and shows a message, while the job
        // keeps its old payment.
        if (AppUtils.isPayPalPayment(paymentType.code) && payPalAccount == null) {
            Logger.INSTANCE.i("PayPal payment without an account");
            retainContext.confirmRequested = false;
            showMessageFragment(R.string.bookingDetailsActivity_noPayPalAccount);
            return true;
        }

        job.paymentType = paymentType;
        job.creditCard = creditCard != null ? toShortCreditCard(creditCard) : null;
        job.payPalAccount = payPalAccount;
        // Tells confirmBooking that the card's security code was given when the card was added, so
        // it is not asked for again.
        retainContext.creditCardAdded = cardAdded;
        // Remembered per account, so that switching accounts back restores this payment type.
        retainContext.paymentTypeCodes.put(customerType, paymentType.code);
        onJobChanged(job, false);
        return true;
    }

    private static ShortCreditCard toShortCreditCard(CreditCardDto creditCard) {
        // Only the server id, number and type are copied; the security code stays unset, so
        // confirmBooking asks for it when the payment type requires one.
        ShortCreditCard shortCreditCard = new ShortCreditCard();
        shortCreditCard.serverEntityId = creditCard.id;
        shortCreditCard.number = creditCard.number;
        shortCreditCard.type = creditCard.type;
        return shortCreditCard;
    }

    /**
     * The booking goes to the other account: what belonged to the old one is dropped, and the new
     * one's services and settings are loaded.
     */
    protected void switchCustomerType(CustomerType newCustomerType) {
        Logger.INSTANCE.i("Switch customer type to %s", newCustomerType);
        JobContext job = getJob();
        // The old account's payment choice is stored before the switch, so that switching back can
        // restore it through the init action.
        if (job.paymentType != null) {
            retainContext.paymentTypeCodes.put(customerType, job.paymentType.code);
        }
        customerType = newCustomerType;
        retainContext.customerType = newCustomerType;
        // The intent carries the new account too, not only the kept state.
        getIntent().putExtra("CUSTOMER_TYPE", newCustomerType);
        actionExecutor.execute(factory.getInitBookingDataForCustomerAction(job, newCustomerType,
                retainContext.paymentTypeCodes));
        // With no services the confirmation waits at the loading check until loadBookingData's
        // onPostExecute resumes it. The old account's price is cleared as well.
        retainContext.services = null;
        retainContext.price = null;
        showCustomerType();
        if (mapFragment != null) {
            mapFragment.updateRoute(job, newCustomerType, true);
        }
        loadBookingData();
    }

    // ------------------------------------------------------------------ confirmation

    /**
     * Opens what the booking still needs, one at a time (each answer comes back here and the
     * confirmation goes on); with nothing missing the booking is sent.
     */
    protected void confirmBooking() {
        // No second request while one runs, even from a repeated answer or load.
        if (retainContext.confirming) {
            return;
        }
        JobContext job = getJob();
        // A special route may be booked with a pickup only; any other route needs at least a
        // pickup and a drop-off.
        boolean specialRoute = job.routeInfo != null && job.routeInfo.isSpecialRoute();
        if (job.stops.isEmpty()) {
            Logger.INSTANCE.d("Confirm: pickup missing");
            onStopClick(0);
            return;
        }
        // Example: only a pickup on a normal route opens the address search for a new drop-off;
        // its answer runs onJobChanged and then this method again for the next check.
        if (job.stops.size() < 2 && !specialRoute) {
            Logger.INSTANCE.d("Confirm: drop-off missing");
            onStopClick(1);
            return;
        }
        // Returns with confirmRequested still set; the load's onPostExecute calls back here.
        if (retainContext.services == null) {
            // Confirmation goes on once they are loaded.
            Logger.INSTANCE.d("Confirm: services still loading");
            return;
        }
        if (job.service == null) {
            Logger.INSTANCE.d("Confirm: service missing");
            openSelectService(false);
            return;
        }
        // Set by a price or booking answer of OPERATION_UNAVAILABLE for the current job;
        // onJobChanged clears it.
        if (retainContext.serviceUnavailableMessage != null) {
            Logger.INSTANCE.d("Confirm: service unavailable");
            openServiceUnavailable(retainContext.serviceUnavailableMessage);
            return;
        }
        if (job.paymentType == null) {
            Logger.INSTANCE.d("Confirm: payment missing");
            onPaymentClick();
            return;
        }
        // A delivery service needs its details once after each change to the job, since
        // onJobChanged clears deliveryReady.
        if (Boolean.TRUE.equals(job.service.delivery) && !retainContext.deliveryReady) {
            Logger.INSTANCE.d("Confirm: delivery details missing");
            Intent intent = new Intent(this, deliveryActivity);
            intent.putExtra("JOB_CONTEXT", job);
            intent.putExtra("CUSTOMER_TYPE", customerType);
            startActivityForResult(intent, REQUEST_CODE_DELIVERY);
            return;
        }
        if (isReferenceMissing(job)) {
            Logger.INSTANCE.d("Confirm: references missing");
            Intent intent = createActionIntent("REFERENCES_FRAGMENT");
            intent.putExtra("REFERENCES", new ArrayList<>(job.references));
            startActivityForResult(intent, REQUEST_CODE_REFERENCES);
            return;
        }
        // The security code is asked only when a saved card is used, its payment type requires one
        // for new cards, the card was not added in this booking and no code is entered yet.
        if (job.creditCard != null && job.paymentType.cvcRequiredForNewCreditCards
                && !retainContext.creditCardAdded && StringUtils.isBlank(job.creditCard.cvc)) {
            Logger.INSTANCE.d("Confirm: card security code missing");
            Intent intent = createActionIntent("ENTER_CVC_FRAGMENT");
            intent.putExtra("CREDIT_CARD_TYPE", job.creditCard.type);
            startActivityForResult(intent, REQUEST_CODE_ENTER_CVC);
            return;
        }

        Logger.INSTANCE.i("Confirm: send the booking");
        // The request is cleared before sending, and offers stop so that a partner offer does not
        // come up during the booking.
        retainContext.confirmRequested = false;
        subscriptionService.stopJobOfferSubscription();
        jobActiveModel.confirmJob(job, customerType, false, timeProvider.now());
    }

    /**
     * The job takes the account's references the first time; true when a mandatory one has no
     * value.
     */
    private boolean isReferenceMissing(JobContext job) {
        // A job without references gets copies of the account's references on the first check.
        // Later answers from the references modal replace the job's list.
        if (ArrayUtils.isEmpty(job.references) && ArrayUtils.isNotEmpty(retainContext.references)) {
            job.references = new ArrayList<>();
            for (Reference definition : retainContext.references) {
                Reference reference = new Reference();
                reference.serverEntityId = definition.serverEntityId;
                reference.name = definition.name;
                reference.mandatory = definition.mandatory;
                reference.options = definition.options;
                reference.value = definition.value;
                job.references.add(reference);
            }
        }
        // A job with no references, and none from the account, never asks for any.
        if (job.references == null) {
            return false;
        }
        for (Reference reference : job.references) {
            // Example: one mandatory reference whose value is blank makes this true, and the
            // references modal opens.
            if (reference.mandatory && StringUtils.isBlank(reference.value)) {
                return true;
            }
        }
        return false;
    }

    private void openServiceUnavailable(String message) {
        JobContext job = getJob();
        boolean otherServiceExists = false;
        // Another service exists if any loaded service has a different server id, or if the job
        // has no service and the list is not empty. Example: services A and B with the job on A
        // gives true; only A gives false.
        for (JobService service : retainContext.services) {
            if (job.service == null || !Objects.equals(service.serverEntityId, job.service.serverEntityId)) {
                otherServiceExists = true;
                break;
            }
        }
        Intent intent = createActionIntent("SERVICE_UNAVAILABLE_FRAGMENT");
        intent.putExtra("DIALOG_MESSAGE", message);
        intent.putExtra("AVAILABLE_SERVICE_EXIST", otherServiceExists);
        startActivityForResult(intent, REQUEST_CODE_SERVICE_UNAVAILABLE);
    }

    private void stopConfirming() {
        retainContext.confirming = false;
        showConfirmProgress(false);
    }

    protected void onConfirmResponse(ConfirmJobResponse response) {
        // An OK answer with redirect data means the payment page must be passed first. The button
        // stays in progress, and the Cayman screen is used when the account's card settings say
        // so.
        if (response.status == ResponseStatus.OK && response.redirect != null) {
            Logger.INSTANCE.i("Booking needs the payment page first");
            CreditCardSettings creditCardSettings = actionExecutor.execute(new GetCreditCardSettingsAction(customerType));
            Intent intent = new Intent(this, creditCardSettings != null && creditCardSettings.isCaymanProvider()
                    ? caymanRedirectActivityClass : redirectActivityClass);
            intent.putExtra("REDIRECT_INFO", response.redirect);
            intent.putExtra("CUSTOMER_TYPE", customerType);
            startActivityForResult(intent, REQUEST_CODE_REDIRECT);
            return;
        }
        stopConfirming();
        // The booking is made only with OK status and a booking; OK without one falls to the last
        // branch.
        if (response.status == ResponseStatus.OK && response.booking != null) {
            onBookingMade(response.booking);
        } else if (response.status == ResponseStatus.OPERATION_UNAVAILABLE) {
            Logger.INSTANCE.i("Booking refused: service unavailable");
            // The message is kept, so a later confirm also opens the modal until the job changes.
            retainContext.serviceUnavailableMessage = StringUtils.isNotBlank(response.errorMessage)
                    ? response.errorMessage : getString(R.string.bookingDetailsActivity_serviceUnavailable);
            openServiceUnavailable(retainContext.serviceUnavailableMessage);
        } else {
            Logger.INSTANCE.i("Booking refused: %s", response.status);
            showMessageFragment(response.errorMessage);
            // The offer subscription stopped for sending starts again after a refusal.
            startOfferSubscription();
        }
    }

    /**
     * Shows the booking made with its number; the count of bookings made (for the rating
     * question) goes up.
     */
    protected void onBookingMade(BookingDetails booking) {
        Logger.INSTANCE.i("Booking made: %s", booking.number);
        stopConfirming();
        JobContext job = getJob();
        retainContext.lastBooking = booking;
        if (job.creditCard != null) {
            // The security code is not kept on the job once the booking is made.
            job.creditCard.cvc = null;
        }
        // The count starts from 0 when never stored and rises by one for each booking.
        prefs.edit().putInt("IN_APP_RATING_BOOKING_COUNT", prefs.getInt("IN_APP_RATING_BOOKING_COUNT", 0) + 1).apply();

        Intent intent = createActionIntent("SUCCESS_CONFIRM_BOOKING_FRAGMENT");
        intent.putExtra("BOOKING_NUMBER", booking.number);
        intent.putExtra("JOB_OPERATION_TYPE", job.operationType);
        intent.putExtra("SPECIAL_ROUTE", job.routeInfo != null && job.routeInfo.isSpecialRoute());
        startActivityForResult(intent, REQUEST_CODE_SUCCESS);
    }

    /**
     * Repeat or return start a new booking from the one made; otherwise the main screen opens.
     */
    private void onSuccessClosed(@Nullable Intent data) {
        BookingOperationType operationType = data != null
                ? (BookingOperationType) data.getSerializableExtra("JOB_OPERATION_TYPE") : null;
        // Repeat or return needs both the chosen operation and the booking made; without either
        // the main screen opens.
        if (operationType != null && retainContext.lastBooking != null) {
            Logger.INSTANCE.i("Next booking from the one made: %s", operationType);
            JobContext job = actionExecutor.execute(new QuickBookingAction(retainContext.lastBooking, operationType));
            if (operationType == BookingOperationType.RETURN) {
                // The way back runs through the stops in the opposite order.
                Collections.reverse(job.stops);
                for (int i = 0; i < job.stops.size(); i++) {
                    Stop stop = job.stops.get(i);
                    stop.order = i;
                }
            }
            // The new job gets the account's defaults with the payment codes remembered in this
            // booking.
            actionExecutor.execute(factory.getInitBookingDataForCustomerAction(job, customerType,
                    retainContext.paymentTypeCodes));
            // A card added for the last booking counts as not added for the new one.
            retainContext.creditCardAdded = false;
            onJobChanged(job, true);
            return;
        }
        Logger.INSTANCE.i("Booking done: main screen");
        Intent intent = new Intent(this, mainActivityClass);
        intent.putExtra("CUSTOMER_TYPE", customerType);
        // An existing main screen is brought forward and the screens above it are closed; this one
        // finishes too.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
