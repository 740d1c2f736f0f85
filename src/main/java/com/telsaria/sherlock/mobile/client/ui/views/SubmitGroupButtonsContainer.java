/*
 * Builds a horizontal pair of form buttons from an inflated layout, themes them by customer type
 * and gates their clicks with two flags. init looks up the child views once, so every setter
 * relies on a constructor having run it first. The progress state and the caller's
 * positive-enabled choice are kept apart. startProgress disables both buttons regardless of that
 * choice. stopProgress restores the positive button to whatever setPositiveButtonEnabled last
 * asked for, while the negative button comes back enabled.
 */
package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/**
 * The negative (cancel) and positive (confirm) buttons of a form, side by side, coloured for the
 * customer type. While in progress the positive button shows a wheel and neither button reacts.
 * Attributes: positiveButtonText, negativeButtonText, customerType.
 */
public class SubmitGroupButtonsContainer extends LinearLayout {

    protected View negativeButton;
    protected ImageView negativeImageView;
    protected CustomFontTextView negativeTextView;
    protected View positiveButton;
    protected ImageView positiveImageView;
    protected CustomFontTextView positiveTextView;
    protected ProgressWheel progressBar;

    /**
     * True between startProgress and stopProgress. setPositiveButtonEnabled reads it, so a call
     * made mid-progress does not re-enable the button.
     */
    protected boolean progress = false;
    /**
     * Holds the caller's choice for the positive button, kept separately from its actual enabled
     * state so that stopProgress can restore it.
     */
    protected boolean positiveButtonEnabled = true;

    public SubmitGroupButtonsContainer(Context context) {
        super(context);
        init(context, null);
    }

    public SubmitGroupButtonsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SubmitGroupButtonsContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.submit_button_height));
        // Inflating with this container as root attaches the layout's children to it, which is why
        // the findViewById calls below resolve.
        inflate(context, R.layout.view__submit_group_buttons_container, this);
        negativeButton = findViewById(R.id.submitGroupButtonsContainer_negativeButton);
        negativeImageView = (ImageView) findViewById(R.id.submitGroupButtonsContainer_negativeImageView);
        negativeTextView = (CustomFontTextView) findViewById(R.id.submitGroupButtonsContainer_negativeTextView);
        positiveButton = findViewById(R.id.submitGroupButtonsContainer_positiveButton);
        positiveImageView = (ImageView) findViewById(R.id.submitGroupButtonsContainer_positiveImageView);
        positiveTextView = (CustomFontTextView) findViewById(R.id.submitGroupButtonsContainer_positiveTextView);
        progressBar = (ProgressWheel) findViewById(R.id.submitGroupButtonsContainer_progressBar);

        // In the layout editor preview the method stops here, before reading attributes or
        // applying colours, so the preview keeps the layout's own texts and styling.
        if (isInEditMode()) return;

        CustomerType customerType = CustomerType.RETAIL;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SubmitGroupButtonsContainer);
            String positiveText = typedArray.getString(R.styleable.SubmitGroupButtonsContainer_positiveButtonText);
            String negativeText = typedArray.getString(R.styleable.SubmitGroupButtonsContainer_negativeButtonText);
            // Any value other than 0 selects corporate. Both 0 and a missing attribute, whose
            // default is 0, select retail.
            int customerTypeId = typedArray.getInt(R.styleable.SubmitGroupButtonsContainer_customerType, 0);
            // The typed array is recycled as soon as its values are copied into locals, before any
            // view is touched.
            typedArray.recycle();
            if (positiveText != null) positiveTextView.setText(positiveText);
            if (negativeText != null) negativeTextView.setText(negativeText);
            customerType = customerTypeId == 0 ? CustomerType.RETAIL : CustomerType.CORPORATE;
        }
        // This also runs for instances created in code with null attrs, which therefore start
        // retail-coloured.
        setCustomerType(customerType);
    }

    public void setCustomerType(CustomerType customerType) {
        // Any type other than CORPORATE, null included, gets the individual resources.
        boolean corporate = customerType == CustomerType.CORPORATE;
        Context context = getContext();
        positiveButton.setBackgroundResource(corporate
                ? R.drawable.selector__submit_positive_button_corporate
                : R.drawable.selector__submit_positive_button_individual);
        positiveTextView.setTextColor(ContextCompat.getColor(context, corporate
                ? R.color.submit_modal_dialog_positive_button_corporate_text
                : R.color.submit_modal_dialog_positive_button_individual_text));
        // Icons are tinted through a colour filter on the image view rather than swapped, so one
        // drawable serves both customer types.
        positiveImageView.setColorFilter(ContextCompat.getColor(context, corporate
                ? R.color.submit_modal_dialog_positive_button_corporate_icon
                : R.color.submit_modal_dialog_positive_button_individual_icon));
        negativeTextView.setTextColor(ContextCompat.getColor(context, corporate
                ? R.color.submit_modal_dialog_negative_button_corporate_text
                : R.color.submit_modal_dialog_negative_button_individual_text));
        negativeImageView.setColorFilter(ContextCompat.getColor(context, corporate
                ? R.color.submit_modal_dialog_negative_button_corporate_icon
                : R.color.submit_modal_dialog_negative_button_individual_icon));
    }

    public void setOnPositiveButtonClickListener(OnClickListener onClickListener) {
        positiveButton.setOnClickListener(onClickListener);
    }

    public void setOnNegativeButtonClickListener(OnClickListener onClickListener) {
        negativeButton.setOnClickListener(onClickListener);
    }

    public void setPositiveButtonText(String text) {
        positiveTextView.setText(text);
    }

    public void setNegativeButtonText(String text) {
        negativeTextView.setText(text);
    }

    public void setPositiveButtonEnabled(boolean enabled) {
        positiveButtonEnabled = enabled;
        // Example: called with true while progress is on, the flag becomes true but the button
        // stays disabled until stopProgress applies it. The alpha follows only the caller's
        // choice, so progress alone never dims the button.
        positiveButton.setEnabled(enabled && !progress);
        positiveButton.setAlpha(enabled ? 1f : 0.5f);
    }

    public boolean isProgress() {
        return progress;
    }

    public void startProgress() {
        progress = true;
        // Text and icon fade out in 50 ms while the wheel fades in over 200 ms, so the wheel takes
        // the label's place. stopProgress uses the reverse timings.
        positiveTextView.animate().alpha(0).setDuration(50).start();
        positiveImageView.animate().alpha(0).setDuration(50).start();
        progressBar.animate().alpha(1).setDuration(200).start();
        // Both buttons are disabled together, so neither reacts to taps while the work is in
        // progress.
        positiveButton.setEnabled(false);
        negativeButton.setEnabled(false);
    }

    public void stopProgress() {
        progress = false;
        progressBar.animate().alpha(0).setDuration(50).start();
        positiveTextView.animate().alpha(1).setDuration(200).start();
        positiveImageView.animate().alpha(1).setDuration(200).start();
        // Restores the remembered choice rather than true, so a positive button disabled before or
        // during progress stays disabled.
        positiveButton.setEnabled(positiveButtonEnabled);
        negativeButton.setEnabled(true);
    }
}
