/*
 * All three constructors run init. It sets the minimum height, inflates the caption and progress
 * wheel into this layout, makes the button clickable and focusable with a default background, and
 * then applies the XML attributes. setEnabled, startProgress and stopProgress keep the caption's
 * alpha in step: 1 when enabled, 0.5 when disabled and 0 while the wheel shows.
 */
package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.StringRes;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/**
 * The wide button at the bottom of a screen: a caption, a progress wheel that replaces it while
 * work runs, and a background in the customer type's colour (dimmed while disabled). Attributes:
 * text, customerType.
 */
public class BottomButton extends RelativeLayout {

    protected CustomFontTextView textView;
    protected ProgressWheel progressBar;

    public BottomButton(Context context) {
        super(context);
        init(context, null);
    }

    public BottomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BottomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.bottom_button_height));
        inflate(context, R.layout.view__bottom_button, this);
        textView = (CustomFontTextView) findViewById(R.id.bottomButton_textView);
        progressBar = (ProgressWheel) findViewById(R.id.bottomButton_progressBar);
        setClickable(true);
        setFocusable(true);
        // This default background stays until a customerType attribute or setCustomerType replaces
        // it.
        setBackgroundResource(R.drawable.selector__bottom_button);

        // Attributes are skipped in the layout editor's preview.
        if (attrs != null && !isInEditMode()) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomButton);
            String text = typedArray.getString(R.styleable.BottomButton_text);
            // -1 marks a missing customerType attribute. 0 gives RETAIL and any other value gives
            // CORPORATE, so 1 gives CORPORATE.
            int customerTypeId = typedArray.getInt(R.styleable.BottomButton_customerType, -1);
            // Recycled right after reading, because the values are already held in locals.
            typedArray.recycle();
            if (text != null) {
                textView.setText(text);
            }
            if (customerTypeId != -1) {
                setCustomerType(customerTypeId == 0 ? CustomerType.RETAIL : CustomerType.CORPORATE);
            }
        }
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setText(@StringRes int textResId) {
        textView.setText(textResId);
    }

    public void setCustomerType(CustomerType customerType) {
        // Any type other than CORPORATE, null included, gets the individual selector.
        setBackgroundResource(customerType == CustomerType.CORPORATE
                ? R.drawable.selector__bottom_button_corporate
                : R.drawable.selector__bottom_button_individual);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        textView.setEnabled(enabled);
        textView.setAlpha(enabled ? 1f : 0.5f);
    }

    /**
     * Hides the caption behind the progress wheel and blocks clicks until stopProgress.
     */
    public void startProgress() {
        // The caption fades out in 50 ms while the wheel fades in over 200 ms.
        textView.animate().alpha(0).setDuration(50).start();
        progressBar.animate().alpha(1).setDuration(200).start();
        setClickable(false);
    }

    public void stopProgress() {
        progressBar.animate().alpha(0).setDuration(50).start();
        // The caption returns to the alpha setEnabled would give, so a disabled button stays
        // dimmed after progress ends.
        textView.animate().alpha(isEnabled() ? 1f : 0.5f).setDuration(200).start();
        setClickable(true);
    }
}
