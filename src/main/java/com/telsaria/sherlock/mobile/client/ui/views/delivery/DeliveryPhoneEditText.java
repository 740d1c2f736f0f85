package com.telsaria.sherlock.mobile.client.ui.views.delivery;

import android.content.Context;
import android.util.AttributeSet;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.views.PhoneNumberEditText;

/**
 * The phone number field of a delivery stop contact: the phone number field in the compact form
 * layout of the delivery screens.
 */
public class DeliveryPhoneEditText extends PhoneNumberEditText {

    public DeliveryPhoneEditText(Context context) {
        super(context);
    }

    public DeliveryPhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeliveryPhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.view__delivery_phone_edit_text;
    }
}
