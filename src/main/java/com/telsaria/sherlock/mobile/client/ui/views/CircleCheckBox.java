/*
 * Every constructor calls setCustomerType(RETAIL), so a box starts with the individual selector
 * until a caller switches it to CORPORATE.
 */
package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/**
 * A round check box (e.g. the favourite mark of an address row), filled in the customer type's
 * colour when checked.
 */
public class CircleCheckBox extends AppCompatCheckBox {

    public CircleCheckBox(Context context) {
        super(context);
        setCustomerType(CustomerType.RETAIL);
    }

    public CircleCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomerType(CustomerType.RETAIL);
    }

    public CircleCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomerType(CustomerType.RETAIL);
    }

    /**
     * Swaps only the check mark drawable; any type but CORPORATE, null included, gets the
     * individual selector.
     */
    public void setCustomerType(CustomerType customerType) {
        setButtonDrawable(customerType == CustomerType.CORPORATE
                ? R.drawable.selector__circle_check_box_corporate
                : R.drawable.selector__circle_check_box_individual);
    }
}
