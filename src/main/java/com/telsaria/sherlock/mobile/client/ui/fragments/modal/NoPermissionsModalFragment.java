/*
 * Shows a confirm modal that sends the user to this app's page in the system settings and then
 * reports the outcome to whoever opened it. The positive button starts the settings screen for a
 * result. When that screen returns, onActivityResult reports RESULT_OK and presses back. The
 * negative button reports RESULT_CANCELED. Each result goes to the target fragment with its target
 * request code, or to the hosting activity when no target fragment is set.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.Html;

import androidx.fragment.app.Fragment;

import com.telsaria.china.log.Logger;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

public class NoPermissionsModalFragment extends BaseConfirmModalFragment {

    /**
     * customerType is set directly on the inherited field, not passed through fragment arguments.
     */
    public static NoPermissionsModalFragment newInstance(CustomerType customerType) {
        NoPermissionsModalFragment fragment = new NoPermissionsModalFragment();
        fragment.customerType = customerType;

        return fragment;
    }

    @Override
    public String getTitleText() {
        // The app name is formatted into the title string.
        return getString(R.string.noPermissionsModalFragment_title, getString(R.string.app_name));
    }

    @Override
    public int getTitleIconImageResId() {
        return R.drawable.ic_contacts_permission;
    }

    @Override
    public CharSequence getMessageText() {
        // The message is parsed as HTML, and the localized "yes" label is formatted into it.
        return Html.fromHtml(getString(R.string.noPermissionsModalFragment_message, getString(R.string.common_yes)));
    }

    @Override
    public void onPositiveButtonClick() {
        Logger.INSTANCE.d("Opening system settings click");
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" URI with this app's own package name makes the settings screen open this
        // app's details. getContext() must be non-null, so the fragment has to be attached.
        Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
        intent.setData(uri);
        // 71: request code of the application details settings screen
        startActivityForResult(intent, 71);
    }

    @Override
    public void onNegativeButtonClick() {
        // The result goes to the target fragment when there is one, and to the activity otherwise.
        Fragment targetFragment = getTargetFragment();
        if (targetFragment == null) {
            Logger.INSTANCE.d("Back button: set activity result - cancelled");
            getActivity().setResult(Activity.RESULT_CANCELED);
        } else {
            Logger.INSTANCE.d("Back button: set fragment result - cancelled");
            targetFragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
        }

        // The cancelled result is delivered before the base class handles the click.
        super.onNegativeButtonClick();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.INSTANCE.i("onActivityResult (requestCode = %d; resultCode = %d)", requestCode, resultCode);
        super.onActivityResult(requestCode, resultCode, data);

        // Only the settings request is handled. RESULT_OK is reported whatever resultCode the
        // settings screen returned. For example, backing out of settings with RESULT_CANCELED
        // still reports OK.
        if (requestCode == 71) {
            Fragment targetFragment = getTargetFragment();
            if (targetFragment == null) {
                getActivity().setResult(Activity.RESULT_OK);
            } else {
                targetFragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
            }
            Logger.INSTANCE.i("On application system settings result: back");
            // Back is pressed only after the result is set, so the result is already in place when
            // this modal goes away.
            getActivity().onBackPressed();
        }
    }
}
