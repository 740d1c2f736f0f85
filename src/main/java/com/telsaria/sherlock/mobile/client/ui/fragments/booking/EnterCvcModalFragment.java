/*
 * Asks the user for a card CVC in a modal and returns it to the host activity. Input is capped at
 * four characters for AMEX and three for any other card type. The same lengths decide whether the
 * positive button accepts the entry, and the keyboard's Done action runs that same check. On
 * success the text becomes the activity's result under "TEXT" with RESULT_OK, then the modal goes
 * back. On failure the field plays an error animation and shows its error state. Focus and
 * keyboard are requested after each resume.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.telsaria.china.log.Logger;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.enums.CreditCardNumberType;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseSubmitModalFragment;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;

public class EnterCvcModalFragment extends BaseSubmitModalFragment {

    @FindView
    protected CustomFontEditText cvcEditText;

    /**
     * Restored after state loss. A null value is not AMEX, so it gets the three-character rule.
     */
    @Retain
    protected CreditCardNumberType creditCardNumberType;

    public static EnterCvcModalFragment newInstance(CustomerType customerType, CreditCardNumberType creditCardNumberType) {
        EnterCvcModalFragment fragment = new EnterCvcModalFragment();
        fragment.customerType = customerType;
        fragment.creditCardNumberType = creditCardNumberType;
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        InputFilter[] filters = new InputFilter[1];
        // Example: AMEX gives a cap of 4, and any other type, null included, gives 3. setFilters
        // replaces every filter already on the field.
        filters[0] = new InputFilter.LengthFilter(creditCardNumberType == CreditCardNumberType.AMEX ? 4 : 3);
        cvcEditText.setFilters(filters);

        cvcEditText.setCustomerType(customerType);
        cvcEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only Done is consumed. Any other action returns false so the editor handles it
                // normally.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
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
        // Posting delays the focus and keyboard request until the view's message queue runs, which
        // is after the resumed view is attached.
        cvcEditText.post(new Runnable() {
            @Override
            public void run() {
                cvcEditText.requestFocus();
                UiHelper.showKeyboard(cvcEditText);
            }
        });
    }

    @Override
    public String getTitleText() {
        return getString(R.string.bookingDetailsActivity_enterCvcDialog_title);
    }

    @Override
    public void onPositiveButtonClick() {
        String cvc = cvcEditText.getText().toString();
        // Because the filter caps length, a valid entry has exactly 4 characters for AMEX or
        // exactly 3 otherwise. For example, "12" fails for any card and "123" fails for AMEX.
        // Blank input fails first.
        if (StringUtils.isBlank(cvc) ||
            (creditCardNumberType == CreditCardNumberType.AMEX && cvc.length() < 4) ||
            (creditCardNumberType != CreditCardNumberType.AMEX && cvc.length() < 3)) {
            Logger.INSTANCE.d("Enter cvc code confirmation click: error");
            UiHelper.startErrorEditTextAnimation(cvcEditText, cvcEditText);
            cvcEditText.setError(true);
        } else {
            Logger.INSTANCE.d("Enter cvc code confirmation click: back with result - OK");
            UiHelper.hideKeyboard(cvcEditText);
            Intent intent = new Intent();
            intent.putExtra("TEXT", cvc);
            // The result is set on the activity, not on a target fragment, and it must be set
            // before onBackPressed closes the modal.
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onNegativeButtonClick() {
        // The keyboard is hidden before the base class handles the cancel.
        UiHelper.hideKeyboard(cvcEditText);
        super.onNegativeButtonClick();
    }

    @Override
    @LayoutRes
    public int getContentLayoutResId() {
        return R.layout.fragment__modal_enter_cvc;
    }
}
