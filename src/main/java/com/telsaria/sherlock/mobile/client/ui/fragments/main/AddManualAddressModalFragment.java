/*
 * Shows a modal with one text field where the user types an address by hand, and hands that text
 * back to the hosting activity as its result. The factory stores the customer type and a caller
 * Bundle, and the Bundle is retained across state saves so it can be returned unchanged. The
 * keyboard's Done action and the positive button run the same check. Blank input plays an error
 * animation; otherwise the activity gets RESULT_OK with extras "TEXT" and "data" and navigates
 * back. The keyboard is shown on resume and hidden before either button path leaves.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telsaria.china.log.Logger;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseSubmitModalFragment;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;

public class AddManualAddressModalFragment extends BaseSubmitModalFragment {

    @Retain
    protected Bundle data;

    @FindView
    protected CustomFontEditText editText;

    /**
     * Use this instead of the constructor, so that customerType and data are set before the view
     * is created.
     */
    public static AddManualAddressModalFragment newInstance(CustomerType type, Bundle data) {
        AddManualAddressModalFragment instance = new AddManualAddressModalFragment();
        instance.customerType = type;
        instance.data = data;
        return instance;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        editText.setCustomerType(customerType);
        // Done on the soft keyboard submits exactly like the positive button; other IME actions
        // return false so their default handling still runs.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    onPositiveButtonClick();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Focus and keyboard requests are posted to the view's queue, so they run on a later pass
        // of the UI thread after the view is attached.
        editText.post(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                UiHelper.showKeyboard(editText);
            }
        });
    }

    @Override
    public String getTitleText() {
        return getString(R.string.mainActivity_addManualAddressDialog_title);
    }

    @Override
    public void onPositiveButtonClick() {
        String value = editText.getText().toString();
        // Blank input keeps the modal open and shakes the field instead of returning a result.
        if (StringUtils.isBlank(value)) {
            Logger.INSTANCE.d("Manual address confirmation error");
            UiHelper.startErrorEditTextAnimation(editText, editText);
        } else {
            Logger.INSTANCE.d("Manual address confirmed: back with result - OK");

            UiHelper.hideKeyboard(editText);

            Intent intent = new Intent();
            intent.putExtra("TEXT", value);
            intent.putExtra("data", data);
            // The result is set before back navigation, so it is in place when the activity
            // finishes.
            getActivity().setResult(Activity.RESULT_OK, intent);

            getActivity().onBackPressed();
        }
    }

    @Override
    public void onNegativeButtonClick() {
        // The keyboard is hidden before the base class dismisses the modal, so it does not stay
        // open over the previous screen.
        UiHelper.hideKeyboard(editText);
        super.onNegativeButtonClick();
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.fragment__modal_add_manual_address;
    }
}
