/*
 * Colours its text by customer type through UiHelper.getCustomerTypeActionTextColor. The
 * constructors that take attributes read customerType once and call setCustomerType when it is
 * set. The context-only constructor reads nothing, so such a view keeps its inherited colour until
 * setCustomerType is called.
 */
package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/**
 * Text drawn in the customer type's action colour; the type comes from the customerType attribute
 * (0 retail, otherwise corporate) or setCustomerType.
 */
public class CustomerTypeTextView extends CustomFontTextView {

    public CustomerTypeTextView(Context context) {
        super(context);
    }

    public CustomerTypeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomerTypeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Skipped in the layout editor preview and when no attributes are given.
        if (isInEditMode() || attrs == null) return;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomerTypeTextView);
        // -1 means unset and leaves the text colour from the style; 0 maps to RETAIL, and any
        // other value to CORPORATE.
        int customerTypeId = typedArray.getInt(R.styleable.CustomerTypeTextView_customerType, -1);
        // The id is already copied into a local, so recycling before setCustomerType is fine.
        typedArray.recycle();
        if (customerTypeId != -1) {
            setCustomerType(customerTypeId == 0 ? CustomerType.RETAIL : CustomerType.CORPORATE);
        }
    }

    public void setCustomerType(CustomerType customerType) {
        setTextColor(UiHelper.getCustomerTypeActionTextColor(customerType));
    }
}
