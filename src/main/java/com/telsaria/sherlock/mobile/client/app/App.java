/*
 * Application class that wires process-wide behaviour: remote configuration and time zone at
 * start-up, push notifications, recovery from rejected REST responses and passenger location
 * reporting while in the foreground. Event bus handlers react to unsuccessful responses by
 * relogging retail and then corporate customers. An account on hold is logged out, and either the
 * other logged-in customer is told through the bus or the user is sent to the welcome screen.
 * Process lifecycle callbacks start the location subscription on ON_START, end it on ON_STOP, and
 * forward each event to the single registered ApplicationLifecycleListener. Incoming push messages
 * become notifications whose taps open NotificationActivity.
 */
package com.telsaria.sherlock.mobile.client.app;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.webkit.WebView;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.google.common.collect.Lists;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.app.BeforeKillAppEvent;
import com.telsaria.china.app.ChinaApplication;
import com.telsaria.china.events.EventBus;
import com.telsaria.china.gcm.FcmMessageService;
import com.telsaria.china.gcm.GcmMessageType;
import com.telsaria.china.log.Logger;
import com.telsaria.china.prefs.EncryptedSharedPreferencesProvider;
import com.telsaria.china.rest.UnsuccessfulResponseEvent;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.actions.booking.UpdatePassengerPositionAction;
import com.telsaria.sherlock.mobile.client.actions.login.LogoutAction;
import com.telsaria.sherlock.mobile.client.actions.login.ReloginCorporateAction;
import com.telsaria.sherlock.mobile.client.actions.login.ReloginRetailAction;
import com.telsaria.sherlock.mobile.client.actions.notification.ConfirmPushNotificationAction;
import com.telsaria.sherlock.mobile.client.app.analytics.AnalyticsManager;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.app.utils.LocationUtils;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.dto.booking.CoordinateDto;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.gcm.BaseClientGcmMessage;
import com.telsaria.sherlock.mobile.client.gcm.StatusChangedGcmMessage;
import com.telsaria.sherlock.mobile.client.gcm.enums.ClientGcmMessageType;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.ReloginResponse;
import com.telsaria.sherlock.mobile.client.ui.activities.WelcomeActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.notification.NotificationActivity;

import java.util.Random;

import org.brooth.jeta.eventbus.BaseMessage;
import org.brooth.jeta.eventbus.Subscribe;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.metasitory.MapMetasitory;

import rx.Observable;
import rx.Subscription;

public class App extends ChinaApplication implements LifecycleObserver {

    /**
     * Single channel id, used both when creating the channel on Oreo and later and when building
     * each notification.
     */
    private static final String DEFAULT_CHANNEL_ID = "job status channel";

    @Inject protected EventBus bus;
    @Inject protected ActionExecutor executor;
    @Inject protected EncryptedSharedPreferencesProvider encryptedPrefsProvider;
    @Inject protected LocationUtils locationUtils;
    /**
     * Activity class opened by openStartActivityWithErrorMessage; because it is injected, it can
     * be any subclass of WelcomeActivity.
     */
    @Inject protected Class<? extends WelcomeActivity> welcomeActivityClass;

    /**
     * Only one listener is held: adding another replaces it, and it is dropped before the app is
     * killed.
     */
    private ApplicationLifecycleListener lifecycleListener;

    /**
     * Created once in onCreate. Subscribing to it starts location delivery to locationCallback,
     * and cancelling the subscription below stops it.
     */
    protected Observable<Location> showPassengerLocationObservable;
    protected Subscription showPassengerLocationSubscription;

    /**
     * Bus message that restarts passenger location updates; it is handled by
     * onPassengerLocationAvailabilityUpdatedEvent.
     */
    public static class UpdatePassengerLocationEvent extends BaseMessage {
    }

    /**
     * Web contents debugging is turned on only when the debugMode resource is true. The location
     * observable is created here because the subscribe and unsubscribe helpers assume it exists.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        AnalyticsManager.init(this);
        initRemoteConfiguration();
        setTimeZone();
        if (getResources().getBoolean(R.bool.debugMode)) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        showPassengerLocationObservable = locationUtils.createShowPassengerLocationObservable(locationCallback);
    }

    /**
     * Remote config is fetched at most once an hour (3600 s). The fetch timeout is 10 s when both
     * Sherbook credentials are stored; otherwise it follows the saved HTTP_TIMEOUT preference,
     * which is 30 s when none is saved.
     */
    private void initRemoteConfiguration() {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        firebaseRemoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .setFetchTimeoutInSeconds(isSherbookApiKeyExists() ? 10 : prefs.getInt("HTTP_TIMEOUT", 30))
                .build());
    }

    @Override
    public void onBeforeKillAppEvent(BeforeKillAppEvent event) {
        // Clears the listener before the base class handles the kill event, so no lifecycle
        // callbacks reach it until a listener is added again.
        lifecycleListener = null;
        super.onBeforeKillAppEvent(event);
    }

    @Override
    public void initExceptionHandler() {
        // do not init default exception handler
    }

    @Override
    public void attachBaseContext(Context base) {
        // MultiDex.install must run here, after super.attachBaseContext, so classes in secondary
        // dex files can be loaded before onCreate.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    //************* Handle 401 Response ***************//
    //1. relogin -> 200 OK : success login
    //2. if customer is on hold - logout that customer
    //3. if another customer is logged in - publish relogin failed message
    //4. otherwise - go to welcome screen
    //900 - customer account on hold

    @Subscribe
    public void onAccountOnHoldResponse(ClientRestAction.ReloginFailedMessage event) {
        // Passes the message topic as the problem details. openStartActivityWithErrorMessage still
        // skips the welcome screen while the other customer type is logged in.
        Logger.INSTANCE.d("onUserOnHoldResponse()");
        openStartActivityWithErrorMessage(event.topic(), event.invalidCustomerType);
    }

    @Subscribe
    public void on401Response(UnsuccessfulResponseEvent event) {
        Logger.INSTANCE.d("on401Response()");

        // Location reporting is stopped while relogin runs and restarted only after a relogin that
        // succeeds without problems.
        if (ProfileUtils.checkAlreadyLogin()) {
            Logger.INSTANCE.d("disable passenger location updates");
            unsubscribeFromPassengerLocationUpdates();
        }

        RestActionResult<ReloginResponse> retailResult = null;
        if (ProfileUtils.checkRetailLogin()) {
            Logger.INSTANCE.d("try to relogin retail");

            // execute returns the relogin result directly, and that result decides whether the
            // event's failed requests count as resolved.
            retailResult = executor.execute(ReloginRetailAction.newInstance());
            setEventsResolved(event, retailResult);

            // A failed relogin, or one with no value, does nothing more here, so location updates
            // stay stopped.
            if (retailResult.value != null && retailResult.isSuccessful()) {
                // hasProblems means the account is on hold. Only the retail login is logged out.
                // The user is then told through the bus if a corporate login remains, or sent to
                // the welcome screen if not. In both cases a null errorMessage falls back to the
                // account-on-hold string.
                if (retailResult.value.hasProblems) {
                    Logger.INSTANCE.w("retail is banned");

                    executor.execute(new LogoutAction(Lists.newArrayList(CustomerType.RETAIL), true));
                    if (ProfileUtils.checkCorporateLogin()) {
                        Logger.INSTANCE.d("publish retail failed relogin message to corporate user");

                        bus.publish(new ClientRestAction.ReloginFailedMessage(
                                CustomerType.RETAIL,
                                900,
                                retailResult.value.errorMessage != null
                                        ? retailResult.value.errorMessage
                                        : getString(R.string.welcomeActivity_accountOnHoldProblem)));
                    } else {
                        Logger.INSTANCE.d("no active customers left. show start screen with error");
                        openStartActivityWithErrorMessage(
                                retailResult.value.errorMessage != null
                                        ? retailResult.value.errorMessage
                                        : getString(R.string.welcomeActivity_accountOnHoldProblem),
                                CustomerType.RETAIL);
                    }
                } else {
                    Logger.INSTANCE.d("retail relogged in successfully. enabled passenger location updates");
                    subscribeToPassengerLocationUpdates();
                }
            }
        }

        // When the retail account turned out to be on hold, the corporate relogin is skipped. In
        // every other case, including a failed retail relogin or no retail login at all, corporate
        // is tried next.
        if (retailResult != null && retailResult.isSuccessful()
                && retailResult.value != null && retailResult.value.hasProblems) {
            return;
        }

        if (ProfileUtils.checkCorporateLogin()) {
            Logger.INSTANCE.d("try to relogin corporate");
            // Mirrors the retail branch with the roles swapped. setEventsResolved runs again, so
            // when both customers are logged in, the corporate outcome sets the final resolved
            // state.
            RestActionResult<ReloginResponse> corporateResult = executor.execute(ReloginCorporateAction.newInstance());
            setEventsResolved(event, corporateResult);

            if (corporateResult.value != null && corporateResult.isSuccessful()) {
                if (corporateResult.value.hasProblems) {
                    Logger.INSTANCE.d("corporate is banned");

                    executor.execute(new LogoutAction(Lists.newArrayList(CustomerType.CORPORATE), true));
                    if (ProfileUtils.checkRetailLogin()) {
                        Logger.INSTANCE.d("publish corporate failed relogin message to retail user");
                        bus.publish(new ClientRestAction.ReloginFailedMessage(
                                CustomerType.CORPORATE,
                                900,
                                corporateResult.value.errorMessage != null
                                        ? corporateResult.value.errorMessage
                                        : getString(R.string.welcomeActivity_accountOnHoldProblem)));
                    } else {
                        Logger.INSTANCE.w("no active customers left. show start screen with error");
                        openStartActivityWithErrorMessage(
                                corporateResult.value.errorMessage != null
                                        ? corporateResult.value.errorMessage
                                        : getString(R.string.welcomeActivity_accountOnHoldProblem),
                                CustomerType.CORPORATE);
                    }
                } else {
                    Logger.INSTANCE.d("corporate is relogged in");
                    subscribeToPassengerLocationUpdates();
                }
            }
        }
    }

    /**
     * Sets the resolved flag of every request carried by the event from the relogin outcome. The
     * final value is true only when the relogin succeeded, returned a value and reported no
     * problems.
     */
    private void setEventsResolved(UnsuccessfulResponseEvent event, RestActionResult<ReloginResponse> result) {
        if (result.networkError != null) {
            event.setResolvedAll(true);
        }

        event.setResolvedAll(result.isSuccessful() && result.value != null && !result.value.hasProblems);
    }

    /**
     * The welcome screen opens only when the failing customer type was the last one logged in; for
     * example, RETAIL with a corporate login still active does nothing. NEW_TASK is needed to
     * start an activity from the application context, and CLEAR_TASK drops the existing back
     * stack.
     */
    public void openStartActivityWithErrorMessage(String problemDetails, CustomerType customerType) {
        if ((customerType == CustomerType.RETAIL && !ProfileUtils.checkCorporateLogin())
                || (customerType == CustomerType.CORPORATE && !ProfileUtils.checkRetailLogin())) {
            Intent intent = new Intent(this, welcomeActivityClass);
            intent.putExtra("LOGIN_PROBLEM", true);
            intent.putExtra("LOGIN_DETAILS_MESSAGE", problemDetails);
            intent.putExtra("CUSTOMER_TYPE", customerType);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Marks every request in the event resolved, with no retry or relogin.
     */
    @Subscribe
    public void on409Response(UnsuccessfulResponseEvent event) {
        Logger.INSTANCE.d("on409Response()");
        event.resolvedAll();
    }

    /**
     * Marks every request in the event unresolved.
     */
    @Subscribe
    public void on503Response(UnsuccessfulResponseEvent event) {
        Logger.INSTANCE.d("on503Response()");
        event.unresolvedAll();
    }

    /**
     * Besides the base containers, loads the metacode of the shared client package. When the
     * extensionAutocodePackage flag is set, it also loads the metacode of the running app's own
     * package.
     */
    @Override
    public void addMetasitoryContainers(MapMetasitory metasitory) {
        super.addMetasitoryContainers(metasitory);
        metasitory.loadContainer("com.telsaria.sherlock.mobile.client");
        if (getResources().getBoolean(R.bool.extensionAutocodePackage)) {
            metasitory.loadContainer(getPackageName());
        }
    }

    @SuppressLint("MissingPermission")
    @Subscribe
    public void onGcmMessageReceived(FcmMessageService.GcmMessageReceivedEvent<Object> event) {
        Logger.INSTANCE.v("onGcmMessageReceived()");

        // The payload must be a BaseClientGcmMessage or the cast throws. A missing pushMessageId
        // becomes "1", so all such messages share notification id 49 ("1".hashCode()) and each one
        // replaces the previous one on screen.
        BaseClientGcmMessage message = (BaseClientGcmMessage) event.getPayload();
        if (message.pushMessageId == null) {
            message.pushMessageId = "1";
        }

        // Messages with an empty alert produce no notification and no confirmation.
        if (StringUtils.isNotEmpty(message.alert)) {
            // Creating a channel that already exists does nothing, so this call can run on every
            // message on Oreo and later.
            if (AppUtils.isAndroidOreo()) {
                NotificationManager mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel channel = new NotificationChannel(DEFAULT_CHANNEL_ID,
                        getString(R.string.app_notification_channel_name),
                        NotificationManager.IMPORTANCE_HIGH);
                mNotifyManager.createNotificationChannel(channel);
            }

            NotificationManagerCompat managerCompat = NotificationManagerCompat.from(getApplicationContext());
            NotificationCompat.Builder mBuilder = createNotification(message, event.getType());
            int notificationId = message.pushMessageId.hashCode();
            managerCompat.notify(notificationId, mBuilder.build());

            // The receipt is confirmed through ConfirmPushNotificationAction only if the user
            // allows notifications.
            if(managerCompat.areNotificationsEnabled()) {
                confirmPushNotification(message.pushMessageId);
            }
        }
    }

    /**
     * Runs the confirmation action on its own named thread so the message handler does not wait
     * for it.
     */
    private void confirmPushNotification(String pushMessageId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Thread.currentThread().setName("confirmPushNotification");
                executor.execute(new ConfirmPushNotificationAction(pushMessageId));
            }
        }).start();
    }

    /**
     * Builds a high-priority, auto-cancelling notification on the default channel, titled with the
     * app name when the message has no title.
     */
    public NotificationCompat.Builder createNotification(BaseClientGcmMessage message,
                                                         GcmMessageType messageType) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), DEFAULT_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_app_icon)
                .setColor(getResources().getColor(R.color.notification_primary_color))
                .setContentText(message.alert)
                .setContentTitle(message.title != null ? message.title : getString(R.string.app_name))
                .setTicker(message.alert)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true);

        // Status change messages get an expandable big-text body: the alert when it is not blank,
        // otherwise fullText.
        if (message instanceof StatusChangedGcmMessage) {
            StatusChangedGcmMessage statusChangedGcmMessage = (StatusChangedGcmMessage) message;
            if (StringUtils.isNotBlank(statusChangedGcmMessage.alert)) {
                builder.setStyle(new NotificationCompat.BigTextStyle().bigText(statusChangedGcmMessage.alert));
            } else {
                builder.setStyle(new NotificationCompat.BigTextStyle().bigText(statusChangedGcmMessage.fullText));
            }
        }
        // Driver chat messages get no tap action. Other types use a random request code so each
        // PendingIntent is new, rather than matched to an earlier one that still carries its old
        // extras.
        if (messageType != ClientGcmMessageType.DRIVER_TO_CLIENT_CHAT) {
            PendingIntent activity = PendingIntent.getActivity(getApplicationContext(),
                    new Random().nextInt(),
                    createIntent(message, messageType),
                    PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(activity);
        }
        return builder;
    }

    /**
     * messageType must be a ClientGcmMessageType, or the cast throws ClassCastException.
     */
    public Intent createIntent(BaseClientGcmMessage message, GcmMessageType messageType) {
        Intent result = new Intent();
        result.setClass(this, NotificationActivity.class);
        result.putExtra("PUSH_MESSAGE", message);
        result.putExtra("PUSH_MESSAGE_TYPE", (ClientGcmMessageType) messageType);
        return result;
    }

    /**
     * Applies the saved time zone id at start-up; a missing or blank value leaves the default zone
     * in place.
     */
    private void setTimeZone() {
        String timeZone = prefs.getString("TIME_ZONE_ID", null);
        if (StringUtils.isNotBlank(timeZone)) {
            AppUtils.setDefaultTimeZone(timeZone);
        }
    }

    /**
     * Each location fix sends the coordinates together with every logged-in customer type; errors
     * are ignored.
     */
    private LocationUtils.Callback<Location> locationCallback = new LocationUtils.Callback<Location>() {
        @Override
        public void onSuccess(Location result) {
            executor.execute(new UpdatePassengerPositionAction(
                    new CoordinateDto(result.getLatitude(), result.getLongitude()),
                    ProfileUtils.getLoginCustomerTypes()));
        }

        @Override
        public void onError() {
        }
    };

    @Subscribe
    public void onPassengerLocationAvailabilityUpdatedEvent(UpdatePassengerLocationEvent event) {
        Logger.INSTANCE.d("on UpdatePassengerLocationEvent received");

        // Restarts the subscription so location reporting begins again with a fresh subscription.
        unsubscribeFromPassengerLocationUpdates();
        subscribeToPassengerLocationUpdates();
    }

    private void subscribeToPassengerLocationUpdates() {
        // Ends the previous subscription before storing the new one.
        unsubscribeFromPassengerLocationUpdates();
        showPassengerLocationSubscription = showPassengerLocationObservable.subscribe();
    }

    private void unsubscribeFromPassengerLocationUpdates() {
        // None before the first ON_START: a 401 can come while no activity has started yet.
        if (showPassengerLocationSubscription == null) {
            return;
        }
        showPassengerLocationSubscription.unsubscribe();
    }

    //**************** App Lifecycle ****************//

    public boolean isMainActivityCreated = false;

    /**
     * Reads the process-wide state from ProcessLifecycleOwner, not the state of any single
     * activity.
     */
    public Lifecycle.State getCurrentLifecycleState() {
        return ProcessLifecycleOwner.get().getLifecycle().getCurrentState();
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the first activity starts, so location updates run
     * only while some activity is visible.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppStarted() {
        Logger.INSTANCE.d("onAppStarted()");
        if (lifecycleListener != null) {
            lifecycleListener.onAppStarted();
        }
        subscribeToPassengerLocationUpdates();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onAppResumed() {
        Logger.INSTANCE.d("onAppResumed()");
        if (lifecycleListener != null) {
            lifecycleListener.onAppResumed();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onAppPaused() {
        Logger.INSTANCE.d("onAppPaused()");
        if (lifecycleListener != null) {
            lifecycleListener.onAppPaused();
        }
    }

    /**
     * ON_STOP follows the stop of the last activity, and it ends location reporting while the app
     * is in the background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppStopped() {
        Logger.INSTANCE.d("onAppStopped()");
        if (lifecycleListener != null) {
            lifecycleListener.onAppStopped();
        }
        unsubscribeFromPassengerLocationUpdates();
    }

    /**
     * True only when both the Sherbook key and token are stored non-blank in the encrypted
     * preferences.
     */
    private boolean isSherbookApiKeyExists() {
        return StringUtils.isNotBlank(encryptedPrefsProvider.getPrefs().getString("SHERBOOK_PUBLIC_KEY", ""))
                && StringUtils.isNotBlank(encryptedPrefsProvider.getPrefs().getString("SHERBOOK_AUTHENTICATION_TOKEN", ""));
    }

    /**
     * Replaces any previously registered listener.
     */
    public void addApplicationLifecycleListener(ApplicationLifecycleListener listener) {
        lifecycleListener = listener;
    }

    public void removeApplicationLifecycleListener() {
        lifecycleListener = null;
    }

    /**
     * Receives the process lifecycle events that App forwards.
     */
    public interface ApplicationLifecycleListener {
        void onAppStarted();

        void onAppResumed();

        void onAppPaused();

        void onAppStopped();
    }

}
