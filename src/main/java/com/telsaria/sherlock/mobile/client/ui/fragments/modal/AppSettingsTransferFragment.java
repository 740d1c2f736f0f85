package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import android.text.Html;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/**
 * Sends the user to the system settings page of the app when a permission was refused for good.
 * The settings round trip (request 71) and the OK / CANCELED result are those of
 * NoPermissionsModalFragment; only the texts and the icon differ.
 */
public class AppSettingsTransferFragment extends NoPermissionsModalFragment {

    public static AppSettingsTransferFragment newInstance(CustomerType customerType) {
        AppSettingsTransferFragment fragment = new AppSettingsTransferFragment();
        fragment.customerType = customerType;
        return fragment;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.appSettingsTransferFragment_title);
    }

    @Override
    public int getTitleIconImageResId() {
        return R.drawable.ic_settings_permission;
    }

    @Override
    public CharSequence getMessageText() {
        return Html.fromHtml(getString(R.string.appSettingsTransferFragment_message, getString(R.string.app_name)));
    }
}
