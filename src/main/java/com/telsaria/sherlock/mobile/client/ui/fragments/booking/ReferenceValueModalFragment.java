/*
 * Lets the user type a reference's value and returns it to the fragment that opened it.
 * onViewCreated fills the field with the current value and puts the cursor after it. onResume then
 * focuses the field and shows the keyboard. onPositiveButtonClick trims the text and refuses a
 * blank value for a mandatory reference. Otherwise it hides the keyboard, closes this screen and
 * calls the target's onActivityResult.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telsaria.china.log.Logger;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Reference;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseSubmitModalFragment;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;

/**
 * Free text entry of a reference's value. A mandatory reference cannot be saved blank; the value
 * (trimmed, null when blank) goes to the target fragment under "TEXT".
 */
public class ReferenceValueModalFragment extends BaseSubmitModalFragment {

    @Retain
    protected Reference reference;

    @FindView
    protected CustomFontEditText editText;

    public static ReferenceValueModalFragment newInstance(CustomerType customerType, Reference reference) {
        ReferenceValueModalFragment fragment = new ReferenceValueModalFragment();
        fragment.customerType = customerType;
        fragment.reference = reference;
        return fragment;
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.fragment__modal_reference_value;
    }

    @Override
    public String getTitleText() {
        return reference.name;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        editText.setCustomerType(customerType);
        // A blank stored value is not copied, so the field starts empty.
        if (StringUtils.isNotBlank(reference.value)) {
            editText.setText(reference.value);
            // The cursor goes to the end, for example after the fifth character of "12345".
            editText.setSelection(reference.value.length());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted to the view's queue, so focus and keyboard are requested after the current resume
        // work.
        editText.post(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                UiHelper.showKeyboard(editText);
            }
        });
    }

    @Override
    public void onPositiveButtonClick() {
        String value = editText.getText().toString().trim();
        // Only a mandatory reference blocks; for example "   " trims to "" and stays open with an
        // error here, while an optional one goes back as null.
        if (reference.mandatory && StringUtils.isBlank(value)) {
            Logger.INSTANCE.d("Reference value: mandatory value missing");
            UiHelper.startErrorEditTextAnimation(editText, editText);
            editText.setError(true);
            return;
        }
        Logger.INSTANCE.d("Reference value saved: back");
        UiHelper.hideKeyboard(editText);

        Fragment targetFragment = getTargetFragment();
        int requestCode = getTargetRequestCode();
        // The target and request code are read before the pop, since this screen is gone once it
        // returns.
        getParentFragmentManager().popBackStackImmediate();
        if (targetFragment != null) {
            Intent data = new Intent();
            // Blank becomes null, so the list stores no value instead of an empty string.
            data.putExtra("TEXT", StringUtils.isBlank(value) ? null : value);
            targetFragment.onActivityResult(requestCode, Activity.RESULT_OK, data);
        }
    }

    @Override
    public void onNegativeButtonClick() {
        // Hides the keyboard before the base class closes the screen.
        UiHelper.hideKeyboard(editText);
        super.onNegativeButtonClick();
    }
}
