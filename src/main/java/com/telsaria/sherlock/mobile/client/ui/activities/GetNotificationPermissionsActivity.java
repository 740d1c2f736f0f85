/*
 * Takes the user from a preview of a notification to notifications being on for the app. initViews
 * fills the preview and wires the button to requestNotificationPermission. That method picks
 * between the runtime request and the settings screen from isPermissionsAsked and the rationale
 * flag. onRequestPermissionsResult handles the dialog's answer, and onResume finishes with OK
 * whenever areNotificationsEnabled reports true, so a return from the settings screen is handled
 * there too.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.views.BottomButton;
import com.telsaria.sherlock.mobile.client.ui.views.CircleImageWithCityBackgroundView;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * Shows what a booking status notification looks like and asks to allow notifications. From
 * Android 13 the app asks for the notification permission; when the system no longer shows its
 * dialog, or on older Android versions where notifications were turned off, the button opens the
 * app's notification settings. The screen finishes with RESULT_OK as soon as notifications are
 * allowed (also when they already are); back finishes with RESULT_CANCELED.
 */
@Producer
public class GetNotificationPermissionsActivity extends BaseFragmentActivity {

    // 74: request code of the notification permission request
    private static final int NOTIFICATION_PERMISSION_REQUEST_CODE = 74;
    // 71: request code of the system application settings
    private static final int APP_SETTINGS_REQUEST_CODE = 71;

    /**
     * True once the system permission dialog was shown on this screen; null before.
     */
    @Retain
    protected Boolean isPermissionsAsked;

    @Inject
    protected SharedPreferences prefs;

    @FindView
    protected ConstraintLayout notificationLayout;
    @FindView
    protected TextView accountTypeTextView;
    @FindView
    protected CircleImageWithCityBackgroundView placeholderImageView;
    @FindView
    protected FrameLayout serviceClipLayout;
    @FindView
    protected BottomButton requestButton;

    @Override
    public void initViews() {
        // The layout has to be set before the views below are used.
        setContentView(R.layout.activity__get_notification_permissions);
        super.initViews();

        // customerType comes from the base activity; only CORPORATE gets the corporate label, and
        // any other value, null included, shows the individual one.
        accountTypeTextView.setText(customerType == CustomerType.CORPORATE
                ? R.string.common_corporateAccount : R.string.common_individualAccount);
        placeholderImageView.setCustomerType(customerType);
        placeholderImageView.setImageResource(R.drawable.ic_notification_permission);
        placeholderImageView.setImageGravity(Gravity.CENTER, 0);

        // The title view sits inside the preview layout, so it is looked up there and shows the
        // app name.
        TextView notificationTitleTextView = (TextView) notificationLayout.findViewById(R.id.getNotificationPermissionsActivity_notificationTitleTextView);
        notificationTitleTextView.setText(R.string.app_name);

        requestButton.setCustomerType(customerType);
        requestButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Request notification permission click");
                requestNotificationPermission();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs when the screen first appears, so a user whose notifications are
        // already on never sees it stay open.
        if (isNotificationAllowed()) {
            Logger.INSTANCE.i("Notifications allowed: back with result - OK");
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    public void requestNotificationPermission() {
        // The system dialog is used from API 33 unless it was already shown here and the rationale
        // flag is now false. First tap: isPermissionsAsked is null, so Boolean.TRUE.equals gives
        // false and the dialog is asked for. After one denial with rationale true, it is asked for
        // again. Asked before and rationale false: settings open. Below API 33 the settings screen
        // always opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && !(Boolean.TRUE.equals(isPermissionsAsked)
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS))) {
            // Set before the request, so the next tap can tell that the dialog was already shown.
            isPermissionsAsked = true;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                    NOTIFICATION_PERMISSION_REQUEST_CODE);
        } else {
            openNotificationSettings();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers to other request codes are left to the base class.
        if (requestCode != NOTIFICATION_PERMISSION_REQUEST_CODE) {
            return;
        }
        // The real notification state is checked, not grantResults.
        if (isNotificationAllowed()) {
            Logger.INSTANCE.i("Notification permission granted: back with result - OK");
            setResult(Activity.RESULT_OK);
            finish();
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
            Logger.INSTANCE.i("Notification permission refused for good");
            openNotificationSettings();
        } else {
            Logger.INSTANCE.i("Notification permission refused");
        }
    }

    /**
     * The permission is checked again in onResume when the settings screen returns.
     */
    private void openNotificationSettings() {
        // ACTION_APP_NOTIFICATION_SETTINGS with EXTRA_APP_PACKAGE opens this app's own
        // notification page.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        startActivityForResult(intent, APP_SETTINGS_REQUEST_CODE);
    }

    @Override
    public void onBackPressed() {
        Logger.INSTANCE.i("Notifications not allowed: back with result - CANCELED");
        // The result is set before super.onBackPressed(), which closes the screen.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    private boolean isNotificationAllowed() {
        // areNotificationsEnabled reflects both the API 33 permission and the app's notification
        // switch on older versions.
        return NotificationManagerCompat.from(this).areNotificationsEnabled();
    }
}
