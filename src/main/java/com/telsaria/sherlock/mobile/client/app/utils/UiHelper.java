package com.telsaria.sherlock.mobile.client.app.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

import java.lang.reflect.Field;
import java.util.Locale;

/**
 * View helpers shared by the screens: customer type colours (corporate screens use the corporate
 * colours, retail and anonymous ones the individual colours), keyboard, small animations.
 */
public class UiHelper {

    private static final String LOGIN_PROGRESS_TAG = "UiHelper.loginProgress";

    public static int getCustomerTypePrimaryColor(CustomerType customerType) {
        return ContextCompat.getColor(MetaHelper.app(), customerType == CustomerType.CORPORATE
                ? R.color.corporate_primary_color
                : R.color.individual_primary_color);
    }

    /**
     * Colour of icons drawn in the customer type's colour.
     */
    public static int getCustomerTypeImageColor(CustomerType customerType) {
        return getCustomerTypePrimaryColor(customerType);
    }

    /**
     * Colour of action texts (buttons drawn as text) in the customer type's colour.
     */
    public static int getCustomerTypeActionTextColor(CustomerType customerType) {
        return getCustomerTypePrimaryColor(customerType);
    }

    /**
     * Tints the text cursor and the selection handles with the customer type's colour (Android 10
     * and later; earlier versions keep the theme's).
     */
    public static void changeTextViewCursorColor(TextView textView, CustomerType customerType) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            int color = getCustomerTypePrimaryColor(customerType);
            Drawable cursor = textView.getTextCursorDrawable();
            if (cursor != null) {
                cursor.mutate().setTint(color);
                textView.setTextCursorDrawable(cursor);
            }
            textView.setHighlightColor(Color.argb(0x40, Color.red(color), Color.green(color), Color.blue(color)));
        }
    }

    /**
     * The flag drawable of a two-letter country code, e.g. "GB"; unknown_flag when there is none.
     */
    public static int getCountryFlagResId(String countryCode) {
        if (StringUtils.isNotBlank(countryCode)) {
            try {
                Field field = com.telsaria.sherlock.mobile.client.resources.R.drawable.class
                        .getField(countryCode.toLowerCase(Locale.US));
                return field.getInt(null);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                // no flag for this code
            }
        }
        return com.telsaria.sherlock.mobile.client.resources.R.drawable.unknown_flag;
    }

    /**
     * Status bar icons: light ones over a dark screen (isDark), dark ones otherwise.
     */
    public static void setSystemBarTheme(Activity activity, boolean isDark) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (isDark) {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    public static void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Points at a wrong input: the view shakes sideways and the field gets the focus.
     */
    public static void startErrorEditTextAnimation(View view, EditText editText) {
        float shift = 8 * view.getResources().getDisplayMetrics().density;
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0, shift, -shift, shift, -shift, 0)
                .setDuration(400)
                .start();
        editText.requestFocus();
    }

    /**
     * Sets the height of the selection dividers of a number picker, or of the number pickers
     * inside a date or time picker.
     */
    public static void setPickerDividerHeight(View picker, int height) {
        if (picker instanceof NumberPicker) {
            setNumberPickerDividerHeight((NumberPicker) picker, height);
        } else if (picker instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) picker;
            for (int i = 0; i < group.getChildCount(); i++) {
                setPickerDividerHeight(group.getChildAt(i), height);
            }
        }
    }

    private static void setNumberPickerDividerHeight(NumberPicker picker, int height) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setSelectionDividerHeight(height);
        } else {
            try {
                Field field = NumberPicker.class.getDeclaredField("mSelectionDividerHeight");
                field.setAccessible(true);
                field.setInt(picker, height);
                picker.invalidate();
            } catch (NoSuchFieldException | IllegalAccessException e) {
                // the platform picker keeps its divider
            }
        }
    }

    /**
     * The value with every occurrence of the query (ignoring case) in bold.
     */
    public static CharSequence highlightText(String value, String query) {
        if (value == null) {
            return "";
        }
        SpannableString result = new SpannableString(value);
        if (StringUtils.isNotEmpty(query)) {
            int length = query.length();
            int start = 0;
            while (start + length <= value.length()) {
                if (value.regionMatches(true, start, query, 0, length)) {
                    result.setSpan(new StyleSpan(Typeface.BOLD), start, start + length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    start += length;
                } else {
                    start++;
                }
            }
        }
        return result;
    }

    /**
     * A map marker icon drawn from a vector drawable at its own size, with the given opacity
     * (0 transparent, 1 opaque).
     */
    public static BitmapDescriptor createBitmapDescriptorFromVector(Context context, int resId, float alpha) {
        Drawable drawable = ContextCompat.getDrawable(context, resId).mutate();
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        drawable.setBounds(0, 0, width, height);
        drawable.setAlpha(Math.round(alpha * 255));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Covers the login screen's layout with a progress indicator in the customer type's colour,
     * which also keeps the form from being touched while the login runs.
     */
    public static void showLoginProgressLayout(Activity activity, ConstraintLayout parentLayout, CustomerType customerType) {
        if (parentLayout.findViewWithTag(LOGIN_PROGRESS_TAG) != null) {
            return;
        }
        FrameLayout overlay = new FrameLayout(activity);
        overlay.setTag(LOGIN_PROGRESS_TAG);
        overlay.setClickable(true);
        overlay.setBackgroundColor(Color.argb(0x99, 0xFF, 0xFF, 0xFF));

        ProgressBar progressBar = new ProgressBar(activity);
        progressBar.setIndeterminate(true);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(getCustomerTypePrimaryColor(customerType)));
        overlay.addView(progressBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        parentLayout.addView(overlay, params);
    }

    /**
     * Removes the login progress, fading it out after a successful login, and then runs the
     * callback (if any).
     */
    public static void hideLoginProgressLayout(Activity activity, final ConstraintLayout parentLayout, CustomerType customerType,
                                               boolean success, final Runnable callback) {
        final View overlay = parentLayout.findViewWithTag(LOGIN_PROGRESS_TAG);
        if (overlay == null) {
            if (callback != null) callback.run();
            return;
        }
        if (success) {
            overlay.animate().alpha(0).setDuration(200).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    parentLayout.removeView(overlay);
                    if (callback != null) callback.run();
                }
            });
        } else {
            parentLayout.removeView(overlay);
            if (callback != null) callback.run();
        }
    }
}
