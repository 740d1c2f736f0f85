/*
 * Compound button made of an inflated label, icon and progress wheel, styled by custom attributes
 * and by customer type. The constructor inflates the layout and stores the attribute values in
 * fields. onFinishInflate then finds the child views and applies those values, so the fields must
 * be filled before it runs. startProgress and stopProgress cross-fade the label and icon against
 * the spinner while disabling and re-enabling the button, and the setters restyle the children
 * afterwards.
 */
package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.pnikosis.materialishprogress.ProgressWheel;

/**
 * Description: button styled according to the customer type
 */

public class CustomerTypeButton extends RelativeLayout {

    public ImageView imageView;

    private CustomerTypeTextView textView;
    private ProgressWheel progressBar;

    private String buttonText;
    @DrawableRes
    private int buttonIconId;
    private Drawable buttonBackground;
    @ColorRes
    private int buttonIconColorId;
    @ColorRes
    private int buttonTextColor;
    private int customerType;

    public CustomerTypeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor nothing is inflated, and onFinishInflate returns early too, so the
        // child fields stay null there.
        if (isInEditMode()) return;

        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        View.inflate(getContext(), R.layout.view__customer_type_button, this);

        if(attrs != null) {
            // Resource ids default to 0, meaning unset, and customerType defaults to -1;
            // onFinishInflate checks these same values.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomerTypeButton);

            buttonText = typedArray.getString(R.styleable.CustomerTypeButton_text);
            buttonIconId = typedArray.getResourceId(R.styleable.CustomerTypeButton_ct_buttonIcon, 0);
            buttonBackground = typedArray.getDrawable(R.styleable.CustomerTypeButton_buttonBackground);
            buttonIconColorId = typedArray.getResourceId(R.styleable.CustomerTypeButton_ct_buttonIconColor, 0);
            buttonTextColor = typedArray.getResourceId(R.styleable.CustomerTypeButton_buttonTextColor, 0);
            customerType = typedArray.getInt(R.styleable.CustomerTypeButton_customerType, -1);

            typedArray.recycle();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) return;

        textView = (CustomerTypeTextView) findViewById(R.id.customerTypeButton_textView);
        imageView = (ImageView) findViewById(R.id.customerTypeButton_imageView);
        progressBar = (ProgressWheel) findViewById(R.id.customerTypeButton_progressBar);

        textView.setText(buttonText);

        // Without an icon the image view is removed from layout, so the label is not offset by an
        // empty space.
        if (buttonIconId != 0) {
            imageView.setImageResource(buttonIconId);
        } else {
            imageView.setVisibility(GONE);
        }

        if(buttonBackground != null) {
            setBackground(buttonBackground);
        }

        if(buttonIconColorId != 0) {
            imageView.setColorFilter(ContextCompat.getColor(getContext(), buttonIconColorId));
        }

        if(buttonTextColor != 0) {
            textView.setTextColor(ContextCompat.getColor(getContext(), buttonTextColor));
        }

        // 0 means RETAIL and any other set value means CORPORATE. This runs last, so the type's
        // background selector replaces any buttonBackground applied above.
        if (customerType != -1) {
            CustomerType customerType = this.customerType == 0 ? CustomerType.RETAIL : CustomerType.CORPORATE;
            setCustomerType(customerType);
        }
    }

    /**
     * Label and icon fade out in 50 ms while the spinner fades in over 200 ms; view property
     * animators start on their own, and the explicit start() only starts one of them sooner.
     * Disabling the button guards against a second tap while the work runs.
     */
    public void startProgress() {
        textView.animate().alpha(0).setDuration(50);
        imageView.animate().alpha(0).setDuration(50);

        progressBar.animate().alpha(1).setDuration(200).start();

        setEnabled(false);
    }

    /**
     * Mirror of startProgress: the spinner fades out quickly, and the label and icon return to
     * full opacity before the button is enabled again.
     */
    public void stopProgress() {
        progressBar.animate().alpha(0).setDuration(50);
        textView.animate().alpha(1).setDuration(200);

        imageView.animate().alpha(1).setDuration(200).start();

        setEnabled(true);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setText(@StringRes int stringResId) {
        textView.setText(stringResId);
    }

    public void setButtonBackgroundResource(@DrawableRes int buttonBackgroundId) {
        setBackgroundResource(buttonBackgroundId);
    }

    /**
     * Takes a resolved color value, not a resource id, unlike the buttonTextColor attribute, which
     * is resolved through ContextCompat.
     */
    public void setButtonTextColor(int buttonTextColor) {
        textView.setTextColor(buttonTextColor);
    }

    public void setImageViewColor(int color) {
        imageView.setColorFilter(color);
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
    }

    /**
     * Replaces any custom background with the selector for the type and passes the type on, so the
     * label restyles to match.
     */
    public void setCustomerType(CustomerType customerType) {
        setBackgroundResource(customerType == CustomerType.RETAIL ? R.drawable.selector__customer_type_button_individual :
                R.drawable.selector__customer_type_button_corporate);
        textView.setCustomerType(customerType);
    }

    /**
     * Returns the inner CustomerTypeTextView through its CustomFontTextView supertype.
     */
    public CustomFontTextView getTextVew() {
        return textView;
    }

}
