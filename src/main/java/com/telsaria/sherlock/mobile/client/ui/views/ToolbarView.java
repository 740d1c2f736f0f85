/*
 * Inflates a toolbar layout into a relative layout and offers setters for its left button and
 * title. init takes the layout from getLayoutResId during construction, so a subclass can supply a
 * layout that carries the same two view ids. The subclass override then runs before the subclass
 * constructor body has finished. The title attribute is applied after inflation, and only outside
 * the layout editor.
 */
package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.telsaria.sherlock.mobile.client.R;

/**
 * The screens' top bar: an optional left button (back / close) and the title. The title may come
 * from the toolbarTitle attribute.
 */
public class ToolbarView extends RelativeLayout {

    /**
     * Both views are filled by init and kept protected; HistoryToolbarView tints leftButton
     * directly.
     */
    protected AppCompatImageView leftButton;
    protected CustomFontTextView titleTextView;

    public ToolbarView(Context context) {
        super(context);
        init(context, null);
    }

    public ToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.toolbar_height));
        // The layout comes from an overridable method, so overrides must not depend on subclass
        // fields, which are still unset at this point.
        inflate(context, getLayoutResId(), this);
        leftButton = (AppCompatImageView) findViewById(R.id.toolbarView_leftButton);
        titleTextView = (CustomFontTextView) findViewById(R.id.toolbarView_titleTextView);

        // Skipped in the layout editor and for views created in code without attributes. A missing
        // title attribute leaves the layout's own text untouched.
        if (attrs != null && !isInEditMode()) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToolbarView);
            String title = typedArray.getString(R.styleable.ToolbarView_toolbarTitle);
            typedArray.recycle();
            if (title != null) {
                setTitleText(title);
            }
        }
    }

    @LayoutRes
    protected int getLayoutResId() {
        return R.layout.view__toolbar;
    }

    /**
     * Shows the left button with the icon; the listener gets its clicks.
     */
    public void addLeftButton(@DrawableRes int iconResId, View.OnClickListener onClickListener) {
        // A second call replaces both icon and listener. Visibility is only ever set to visible in
        // this class.
        leftButton.setImageResource(iconResId);
        leftButton.setOnClickListener(onClickListener);
        leftButton.setVisibility(VISIBLE);
    }

    public void setLeftButtonColor(@ColorRes int colorResId) {
        // Takes a colour resource id, not a colour value; the id is resolved through the context
        // before tinting.
        leftButton.setColorFilter(ContextCompat.getColor(getContext(), colorResId));
    }

    public void setTitleText(String title) {
        titleTextView.setText(title);
    }

    public void setTitleText(@StringRes int titleResId) {
        titleTextView.setText(titleResId);
    }

    public void setTitleTextColor(@ColorRes int colorResId) {
        titleTextView.setTextColor(ContextCompat.getColor(getContext(), colorResId));
    }
}
