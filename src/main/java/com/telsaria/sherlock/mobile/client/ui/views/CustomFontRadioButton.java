/*
 * Radio button whose indicator drawable follows the customer type and which can optionally be
 * unchecked by tapping it again.
 */
package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

public class CustomFontRadioButton extends AppCompatRadioButton {
    private boolean uncheckAvailable = false;

    public CustomFontRadioButton(Context context) {
        super(context);
    }

    public CustomFontRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFontRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Any value other than RETAIL, including null, selects the corporate selector.
     */
    public void setCustomerType(CustomerType customerType) {
        setButtonDrawable(customerType == CustomerType.RETAIL ? R.drawable.selector__radio_button_individual :
                R.drawable.selector__radio_button_corporate);
    }

    /**
     * The platform RadioButton ignores toggle once it is checked; with uncheckAvailable set, a tap
     * flips the state instead, so a checked button becomes unchecked.
     */
    @Override
    public void toggle() {
        if (uncheckAvailable) setChecked(!isChecked());
        else super.toggle();
    }

    public void setUncheckAvailable(boolean uncheckAvailable) {
        this.uncheckAvailable = uncheckAvailable;
    }
}
