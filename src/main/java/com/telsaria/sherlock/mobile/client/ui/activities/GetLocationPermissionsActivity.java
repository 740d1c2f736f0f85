package com.telsaria.sherlock.mobile.client.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.PermissionsUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.views.BottomButton;
import com.telsaria.sherlock.mobile.client.ui.views.CircleImageWithCityBackgroundView;

import java.util.List;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * Explains why the app needs the location and asks for the permission. It finishes with RESULT_OK
 * as soon as fine or coarse location is granted (also when it already is). When the system no
 * longer shows its dialog (refused for good), the button opens PERMISSIONS_SETTINGS_TRANSFER_FRAGMENT,
 * which leads to the app's settings page; the permission is checked again on the way back. Back
 * finishes with RESULT_CANCELED.
 */
@Producer
public class GetLocationPermissionsActivity extends BaseFragmentActivity {

    // 72: request code of the location permission request
    private static final int LOCATION_PERMISSIONS_REQUEST_CODE = 72;
    // 71: request code of the settings transfer modal (system application settings)
    private static final int APP_SETTINGS_REQUEST_CODE = 71;

    /**
     * True once the system permission dialog was shown on this screen; null before.
     */
    @Retain
    protected Boolean isPermissionsAsked;

    @Inject
    protected SharedPreferences prefs;

    @FindView
    protected TextView accountTypeTextView;
    @FindView
    protected BottomButton requestButton;
    @FindView
    protected TextView header;
    @FindView
    protected CircleImageWithCityBackgroundView placeholderImageView;

    @Override
    public void initViews() {
        setContentView(R.layout.activity__get_location_permissions);
        super.initViews();

        accountTypeTextView.setText(customerType == CustomerType.CORPORATE
                ? R.string.common_corporateAccount : R.string.common_individualAccount);
        header.setText(getString(R.string.getLocationPermissionsActivity_header, getString(R.string.app_name)));
        placeholderImageView.setCustomerType(customerType);
        placeholderImageView.setImageResource(R.drawable.ic_location_permission);
        placeholderImageView.setImageGravity(Gravity.CENTER, 0);

        requestButton.setCustomerType(customerType);
        requestButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Request location permissions click");
                requestLocationPermissions();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLocationGranted()) {
            Logger.INSTANCE.i("Location permissions granted: back with result - OK");
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    public void requestLocationPermissions() {
        if (Boolean.TRUE.equals(isPermissionsAsked)
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            openAppSettingsTransfer();
            return;
        }
        isPermissionsAsked = true;
        List<String> deniedPermissions = PermissionsUtils.getDeniedLocationPermissions(this);
        ActivityCompat.requestPermissions(this, deniedPermissions.toArray(new String[0]), LOCATION_PERMISSIONS_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != LOCATION_PERMISSIONS_REQUEST_CODE) {
            return;
        }
        if (isLocationGranted()) {
            Logger.INSTANCE.i("Location permissions granted: back with result - OK");
            setResult(Activity.RESULT_OK);
            finish();
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            Logger.INSTANCE.i("Location permissions refused for good");
            openAppSettingsTransfer();
        } else {
            Logger.INSTANCE.i("Location permissions refused");
        }
    }

    private void openAppSettingsTransfer() {
        Intent intent = new Intent(this, baseActionActivityClass);
        intent.putExtra("FRAGMENT_CONTENT_TAG", "PERMISSIONS_SETTINGS_TRANSFER_FRAGMENT");
        intent.putExtra("CUSTOMER_TYPE", customerType);
        // The permission is checked again in onResume when the settings round trip returns.
        startActivityForResult(intent, APP_SETTINGS_REQUEST_CODE);
    }

    @Override
    public void onBackPressed() {
        Logger.INSTANCE.i("Location permissions not granted: back with result - CANCELED");
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    private boolean isLocationGranted() {
        return PermissionsUtils.getDeniedLocationPermissions(this).size() < 2;
    }
}
