package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;

/**
 * One digit cell of PasswordView: shows the last typed digit, then a dot once the next digit is
 * typed; empty when the digit is removed. Its digit layout (passwordCell_digitLayout) has a
 * transition background that PasswordView blinks.
 */
public class PasswordCellView extends FrameLayout {

    private static final String HIDDEN_DIGIT = "\u2022";

    protected TextView digitTextView;

    public PasswordCellView(Context context) {
        super(context);
        inflate(context, R.layout.view__password_cell, this);
        digitTextView = (TextView) findViewById(R.id.passwordCell_digitTextView);
    }

    public void addDigitView(String digit) {
        digitTextView.setText(digit);
    }

    public void hideDigitText() {
        if (digitTextView.length() > 0) {
            digitTextView.setText(HIDDEN_DIGIT);
        }
    }

    public void removeDigitView() {
        digitTextView.setText("");
    }
}
