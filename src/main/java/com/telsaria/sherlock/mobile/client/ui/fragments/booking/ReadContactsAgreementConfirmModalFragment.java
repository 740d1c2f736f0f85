package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.telsaria.china.log.Logger;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseConfirmModalFragment;

/**
 * Asks the user to agree that the app reads the phone's contacts before the permission is asked.
 * Agreeing closes the question and reports RESULT_OK to the target fragment (which then asks for
 * the permission); declining only closes it. Opened alone (GET_CONTACTS_LIST_AGREEMENT_FRAGMENT),
 * it answers the host's caller instead.
 */
public class ReadContactsAgreementConfirmModalFragment extends BaseConfirmModalFragment {

    public static ReadContactsAgreementConfirmModalFragment newInstance(CustomerType customerType) {
        ReadContactsAgreementConfirmModalFragment fragment = new ReadContactsAgreementConfirmModalFragment();
        fragment.customerType = customerType;
        return fragment;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.readContactsAgreementConfirmModalFragment_title);
    }

    @Override
    public CharSequence getMessageText() {
        return getString(R.string.readContactsAgreementConfirmModalFragment_message);
    }

    @Override
    public int getTitleIconImageResId() {
        return R.drawable.ic_contacts_permission;
    }

    @Override
    public void onPositiveButtonClick() {
        Fragment targetFragment = getTargetFragment();
        if (targetFragment != null) {
            Logger.INSTANCE.d("Read contacts agreed: back to target with result - OK");
            int requestCode = getTargetRequestCode();
            // The question is taken off first, so what the target opens next goes over its list.
            getParentFragmentManager().popBackStackImmediate();
            targetFragment.onActivityResult(requestCode, Activity.RESULT_OK, null);
        } else {
            Logger.INSTANCE.d("Read contacts agreed: back with result - OK");
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }
}
