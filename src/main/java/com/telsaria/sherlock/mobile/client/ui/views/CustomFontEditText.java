/*
 * Edit text that tints its cursor by customer type, takes compound drawables from custom
 * attributes, and shows an error look by recoloring its background underline and, optionally, its
 * text. The styled constructor reads the attributes and installs a watcher that leaves the error
 * look as soon as the content really changes. setError switches between the red look and the
 * default look, using errorState to track which one is showing. Attaching to a window reapplies
 * the default look.
 */
package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;

import com.telsaria.china.ui.TextChangedAdapter;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

public class CustomFontEditText extends AppCompatEditText {
    /**
     * True while the error look is applied, so that setError(false) can skip repainting when
     * nothing is in error.
     */
    private boolean errorState = false;

    public CustomFontEditText(Context context) {
        super(context);
    }

    /**
     * Routes through the three-argument constructor with the AppCompat edit text style attribute,
     * so attribute-based setup also runs for XML inflation; the one-argument constructor skips all
     * of it, including the watcher.
     */
    public CustomFontEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public CustomFontEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout editor preview skips the custom attributes and the watcher.
        if (!isInEditMode()) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    com.telsaria.sherlock.mobile.client.R.styleable.CustomFontEditText);
            // -1 marks an absent attribute, and setCustomerType(int) then leaves the cursor color
            // alone.
            int customerTypeId = typedArray.getInt(com.telsaria.sherlock.mobile.client.R.styleable.CustomFontEditText_customerType, -1);
            setCustomerType(customerTypeId);

            Drawable startDrawable = typedArray.getDrawable(com.telsaria.sherlock.mobile.client.R.styleable.CustomFontEditText_drawableLeftCompat);
            Drawable endDrawable = typedArray.getDrawable(com.telsaria.sherlock.mobile.client.R.styleable.CustomFontEditText_drawableRightCompat);
            Drawable bottomDrawable = typedArray.getDrawable(com.telsaria.sherlock.mobile.client.R.styleable.CustomFontEditText_drawableBottomCompat);
            Drawable topDrawable = typedArray.getDrawable(com.telsaria.sherlock.mobile.client.R.styleable.CustomFontEditText_drawableTopCompat);

            // Argument order is start, top, end, bottom, so each attribute lands on its own side;
            // a missing attribute yields null and leaves that side empty.
            setCompoundDrawablesWithIntrinsicBounds(startDrawable, topDrawable, endDrawable, bottomDrawable);

            typedArray.recycle();

            addTextChangedListener(new TextChangedAdapter() {
                String oldValue;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    oldValue = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only a real content change clears the error; replacing the text with
                    // identical text, such as calling setText with the same value, keeps the red
                    // look.
                    if (oldValue.equals(s.toString())) return;
                    CustomFontEditText.this.setError(false);
                }
            });
        }

    }

    /**
     * Maps the attribute enum value: 0 means RETAIL, and any other value except -1 means
     * CORPORATE.
     */
    private void setCustomerType(int customerTypeId) {
        if (customerTypeId != -1) {
            CustomerType customerType = customerTypeId == 0 ? CustomerType.RETAIL : CustomerType.CORPORATE;
            setCustomerType(customerType);
        }
    }

    public void setCustomerType(CustomerType customerType) {
        UiHelper.changeTextViewCursorColor(this, customerType);
    }

    /**
     * A resource id of 0 means no drawable on that side. Parameters arrive as start, end, bottom,
     * top but are passed on as start, top, end, bottom.
     */
    public void setCompoundDrawableResource(@DrawableRes int start, @DrawableRes int end, @DrawableRes int bottom, @DrawableRes int top) {
        Drawable startDrawable = start != 0 ? AppCompatResources.getDrawable(getContext(), start) : null;
        Drawable endDrawable = end != 0 ? AppCompatResources.getDrawable(getContext(), end) : null;
        Drawable bottomDrawable = bottom != 0 ? AppCompatResources.getDrawable(getContext(), bottom) : null;
        Drawable topDrawable = top != 0 ? AppCompatResources.getDrawable(getContext(), top) : null;
        setCompoundDrawablesWithIntrinsicBounds(startDrawable, topDrawable, endDrawable, bottomDrawable);
    }

    public void setError(boolean error) {
        setError(error, false);
    }

    /**
     * Entering error always paints the underline red, and inputHasError also turns the text red.
     * Leaving error repaints only when errorState is set, so the repeated setError(false) calls
     * from the watcher do nothing.
     */
    public void setError(boolean error, boolean inputHasError) {
        if (error) {
            this.errorState = error;
            setErrorState(inputHasError);
        } else {
            if (!this.errorState) return;

            this.errorState = error;
            setDefaultState();
        }
    }

    /**
     * Without a background there is no underline to tint, so both looks return early and also
     * leave the text color unchanged.
     */
    private void setDefaultState() {
        if (getBackground() == null) return;

        setTextColor(getResources().getColor(com.telsaria.sherlock.mobile.client.R.color.primary_text));
        getBackground().setColorFilter(getResources().getColor(com.telsaria.sherlock.mobile.client.R.color.edit_text_underline_color), PorterDuff.Mode.SRC_ATOP);
    }

    private void setErrorState(boolean inputHasError) {
        if (getBackground() == null) return;

        if (inputHasError) {
            setTextColor(getResources().getColor(com.telsaria.sherlock.mobile.client.R.color.primary_red_color));
        }
        getBackground().setColorFilter(getResources().getColor(com.telsaria.sherlock.mobile.client.R.color.primary_red_color), PorterDuff.Mode.SRC_ATOP);
    }



    /**
     * Each attach resets the text and underline colors to the default look; errorState itself is
     * not cleared here.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setDefaultState();
    }
}
