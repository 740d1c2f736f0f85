package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telsaria.china.log.Logger;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.PermissionsUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

import java.util.List;

/**
 * Explains that the function needs the location permission and asks for it. Granted gives
 * RESULT_OK. A refusal for good (the system no longer shows its dialog) sends the user to the
 * app's settings page (request 71); coming back gives RESULT_OK when the permission is granted by
 * then, RESULT_CANCELED otherwise. "Not now" gives RESULT_CANCELED. The result goes to the target
 * fragment when one is set, else to the host activity, and the modal closes.
 */
public class LocationPermissionRequiredModalFragment extends BaseConfirmModalFragment {

    // 72: request code of the location permission request of this modal
    private static final int LOCATION_PERMISSIONS_REQUEST_CODE = 72;
    // 71: request code of the application details settings screen
    private static final int APP_SETTINGS_REQUEST_CODE = 71;

    public static LocationPermissionRequiredModalFragment newInstance(CustomerType customerType) {
        LocationPermissionRequiredModalFragment fragment = new LocationPermissionRequiredModalFragment();
        fragment.customerType = customerType;
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setPositiveButtonText(getString(R.string.locationPermissionRequiredModalFragment_positiveButton));
        setNegativeButtonText(getString(R.string.locationPermissionRequiredModalFragment_negativeButton));
    }

    @Override
    public String getTitleText() {
        return getString(R.string.locationPermissionRequiredModalFragment_title);
    }

    @Override
    public int getTitleIconImageResId() {
        return R.drawable.ic_location_permission;
    }

    @Override
    public CharSequence getMessageText() {
        return getString(R.string.locationPermissionRequiredModalFragment_message, getString(R.string.app_name));
    }

    @Override
    public void onPositiveButtonClick() {
        if (isLocationGranted()) {
            Logger.INSTANCE.d("Location permissions already granted");
            deliverResult(Activity.RESULT_OK);
            return;
        }
        Logger.INSTANCE.d("Request location permissions");
        List<String> deniedPermissions = PermissionsUtils.getDeniedLocationPermissions(requireContext());
        requestPermissions(deniedPermissions.toArray(new String[0]), LOCATION_PERMISSIONS_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != LOCATION_PERMISSIONS_REQUEST_CODE) {
            return;
        }
        // One of fine or coarse location is enough for the app.
        if (isLocationGranted()) {
            Logger.INSTANCE.i("Location permissions granted");
            deliverResult(Activity.RESULT_OK);
        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // The system no longer asks: only the settings page can grant it now.
            Logger.INSTANCE.i("Location permissions refused for good: opening system settings");
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", requireContext().getPackageName(), null));
            startActivityForResult(intent, APP_SETTINGS_REQUEST_CODE);
        } else {
            Logger.INSTANCE.i("Location permissions refused");
            deliverResult(Activity.RESULT_CANCELED);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == APP_SETTINGS_REQUEST_CODE) {
            boolean granted = isLocationGranted();
            Logger.INSTANCE.i("On application system settings result (location granted = %b)", granted);
            deliverResult(granted ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        }
    }

    @Override
    public void onNegativeButtonClick() {
        Fragment targetFragment = getTargetFragment();
        if (targetFragment == null) {
            getActivity().setResult(Activity.RESULT_CANCELED);
        } else {
            targetFragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
        }
        super.onNegativeButtonClick();
    }

    private boolean isLocationGranted() {
        return PermissionsUtils.getDeniedLocationPermissions(requireContext()).size() < 2;
    }

    private void deliverResult(int resultCode) {
        Fragment targetFragment = getTargetFragment();
        if (targetFragment == null) {
            getActivity().setResult(resultCode);
        } else {
            targetFragment.onActivityResult(getTargetRequestCode(), resultCode, null);
        }
        getActivity().onBackPressed();
    }
}
