/*
 * Tests the debug settings screen, customer service, push-notification taps, and the permission
 * screens and modals by driving them through their activities. Most tests log in, open a screen
 * from an intent, then check the intents it starts. Some intents are only inspected, and others
 * are opened as the next screen. Where the platform is involved, the shadows stand in for it: the
 * package manager, notification settings, granted permissions and activity results.
 */
package com.telsaria.sherlock.mobile.client.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.EditTextPreference;
import android.provider.Settings;
import android.view.View;

import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.gcm.BaseClientGcmMessage;
import com.telsaria.sherlock.mobile.client.gcm.enums.ClientGcmMessageType;
import com.telsaria.sherlock.mobile.client.ui.activities.GetLocationPermissionsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.GetNotificationPermissionsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.MainActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.SelectAddressActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.SettingsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.SplashScreenActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.WelcomeActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.customer_service.CustomerServiceActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.customer_service.CustomerServiceContactsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.notification.NotificationActivity;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnSelectAddressOptionListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Settings, customer service, push taps and the permission screens and modals, driven through their screens. */
public class AppScreensTest extends ScreenTestBase {

    /**
     * A long press on the logo does nothing unless the app is marked debuggable. The test
     * therefore turns on the flag and opens a fresh welcome screen for the second press.
     */
    @Test
    public void newServerAddressSetOnTheDebugSettingsScreenReachesTheRestLayer() {
        View logo = open(intent(WelcomeActivity.class, CustomerType.RETAIL)).findViewById(R.id.welcomeActivity_logoImageView);
        assertFalse(logo.performLongClick());
        app().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE; // a debug build
        open(intent(WelcomeActivity.class, CustomerType.RETAIL)).findViewById(R.id.welcomeActivity_logoImageView).performLongClick();
        SettingsActivity settings = open(next(SettingsActivity.class));
        EditTextPreference server = (EditTextPreference) settings.findPreference("SERVER_URI");
        RestManager rest = (RestManager) MetaHelper.appMetaScope().getMetaProducer(RestManager.class).getInstance();
        // An address that cannot be parsed is rejected, and the rest layer keeps the backend
        // address it already had.
        assertFalse(server.getOnPreferenceChangeListener().onPreferenceChange(server, "not an address"));
        assertEquals(backend.url(), rest.getEndpoint());
        // A valid address goes straight to the rest layer's endpoint and is shown as the
        // preference summary.
        server.getOnPreferenceChangeListener().onPreferenceChange(server, backend.url() + "v2/");
        assertEquals(backend.url() + "v2/", rest.getEndpoint());
        assertEquals(backend.url() + "v2/", server.getSummary());
    }

    @Test
    public void customerServiceOpensThePolicyAndDialsTheServicePhone() {
        loggedInRetail();
        // Starts the app from its launcher intent so that the main screen is reached the normal
        // way before customer service opens.
        open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        next(MainActivity.class);
        CustomerServiceActivity service = open(intent(CustomerServiceActivity.class, CustomerType.RETAIL));
        // The version must be dot-separated numbers, for example "Version 1.2.3".
        assertTrue(text(service, R.id.customerServiceActivity_appVersionTextView).matches("Version \\d+(\\.\\d+)+"));
        click(service, R.id.customerServiceActivity_privacyPolicyLayout);
        // The privacy policy is expected at a page on the current backend, not at a fixed address.
        assertEquals(Uri.parse(backend.url() + "pages/privacy-policy"), started().getData());
        click(service, R.id.customerServiceActivity_contactsLayout);
        CustomerServiceContactsActivity contacts = open(next(CustomerServiceContactsActivity.class));
        // Registers an activity that handles the dial intent, as a device with a dialer would,
        // before the phone row is tapped.
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+442079460000"));
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(dial, dialer);
        click(contacts, R.id.customerServiceContactsActivity_phoneLayout);
        assertEquals(dial.getData(), started().getData());
    }

    @Test
    public void pushTapStartsTheAppWhenColdAndBringsMainScreenWhenRunning() {
        loggedInRetail();
        BaseClientGcmMessage message = new BaseClientGcmMessage();
        message.alert = "Message from your driver";
        // With no screen yet open, the push intent leads to the splash screen, then the main
        // screen, then the notification screen carrying the message.
        open(app().createIntent(message, ClientGcmMessageType.DRIVER_TO_CLIENT_CHAT));
        open(next(SplashScreenActivity.class));
        open(next(MainActivity.class));
        assertEquals(message.alert, ((BaseClientGcmMessage) next(NotificationActivity.class).getSerializableExtra("PUSH_MESSAGE")).alert);
        while (shadowOf(app()).getNextStartedActivity() != null) ;
        // On the second tap, after the earlier started intents are drained, the push goes straight
        // to the main screen, with the message as its PUSH_MESSAGE extra.
        open(app().createIntent(message, ClientGcmMessageType.DRIVER_TO_CLIENT_CHAT));
        BaseClientGcmMessage delivered = (BaseClientGcmMessage) next(MainActivity.class).getSerializableExtra("PUSH_MESSAGE");
        assertEquals(message.alert, delivered.alert);
    }

    @Test
    public void mainScreenAsksOnceForTheLocationThenForNotifications() {
        loggedInRetail();
        // With notifications turned off, the app has a reason to ask for them after the location
        // question.
        shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainActivity main = open(intent(MainActivity.class, CustomerType.RETAIL));
        Intent location = next(GetLocationPermissionsActivity.class);
        // Declining the location screen makes the main screen move on to the notification
        // permission screen.
        shadowOf(main).receiveResult(location, Activity.RESULT_CANCELED, null);
        next(GetNotificationPermissionsActivity.class);
        // A second main screen starts no permission screen at all. The loop checks every intent
        // started since the last one was drained.
        open(intent(MainActivity.class, CustomerType.RETAIL));
        for (Intent started; (started = shadowOf(app()).getNextStartedActivity()) != null; )
            assertFalse(started.getComponent().getClassName().contains("Permissions"));
    }

    @Test
    public void contactsRefusedForGoodOpenTheAppSettingsModal() {
        loggedInRetail();
        SelectAddressActivity select = open(intent(SelectAddressActivity.class, CustomerType.RETAIL));
        select.onSelectAddressOption(OnSelectAddressOptionListener.AddressOption.CONTACT_BOOK);
        // Only a denial of the contacts permission is delivered, and that leads to the modal
        // offering the app's settings.
        select.onRequestPermissionsResult(SelectAddressActivity.REQUEST_CODE_READ_CONTACTS_PERMISSION,
                new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_DENIED});
        BaseActionActivity modal = open(next(BaseActionActivity.class));
        click(modal, R.id.baseConfirmModalFragment_positiveButton);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started().getAction());
    }

    @Test
    public void locationRefusedForGoodIsGrantedThroughAppSettings() {
        // Built through a controller so the screen can be paused and resumed as if the user left
        // for the settings and came back.
        ActivityController<GetLocationPermissionsActivity> controller = Robolectric.buildActivity(
                GetLocationPermissionsActivity.class, intent(GetLocationPermissionsActivity.class, CustomerType.RETAIL)).setup();
        GetLocationPermissionsActivity screen = controller.get();
        click(screen, R.id.getLocationPermissionsActivity_requestButton);
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        // Both requested permissions are denied, and that opens the modal leading to the app
        // settings.
        screen.onRequestPermissionsResult(72, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Intent started = next(BaseActionActivity.class);
        BaseActionActivity transfer = open(started);
        // Pauses the permission screen while the settings screen is in front.
        controller.pause();
        click(transfer, R.id.baseConfirmModalFragment_positiveButton);
        Intent appSettings = started();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, appSettings.getAction());
        // Grants the location while the user is away in settings. The settings screen then returns
        // RESULT_CANCELED to the modal, as the test feeds in.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(transfer).receiveResult(appSettings, Activity.RESULT_CANCELED, null);
        back(screen, started, transfer);
        // When the permission screen resumes with the location now granted, it finishes with
        // RESULT_OK.
        controller.resume();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
