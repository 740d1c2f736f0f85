/*
 * Extends the base toolbar by supplying its own layout and then finding two extra views once the
 * base init has inflated it. Because the base constructor calls init, the subtitle and right
 * button are set when construction returns. Customer-type tinting takes a colour value from
 * UiHelper and applies it to both buttons at once.
 */
package com.telsaria.sherlock.mobile.client.ui.views.delivery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;

import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Toolbar of a booking's screens: left button, title, a subtitle line under it (hidden while
 * empty) and an optional right button, with the buttons in the customer type's colour.
 */
public class HistoryToolbarView extends ToolbarView {

    protected CustomFontTextView subtitleTextView;
    protected AppCompatImageView rightButton;

    public HistoryToolbarView(Context context) {
        super(context);
    }

    public HistoryToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HistoryToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        // The base init must run first because it inflates the layout from getLayoutResId, and the
        // lookups below find nothing before that.
        super.init(context, attrs);
        subtitleTextView = (CustomFontTextView) findViewById(R.id.historyToolbarView_subtitleTextView);
        rightButton = (AppCompatImageView) findViewById(R.id.historyToolbarView_rightButton);
    }

    @Override
    protected int getLayoutResId() {
        // This layout must also contain the base toolbar's left-button and title ids, since the
        // base init casts and stores those views.
        return R.layout.view__history_toolbar;
    }

    public void setSubtitleText(String subtitle) {
        subtitleTextView.setText(subtitle);
        // StringUtils.isEmpty decides visibility, so both null and an empty string hide the line
        // with GONE. The text is set first, so a hidden view holds the empty value.
        subtitleTextView.setVisibility(StringUtils.isEmpty(subtitle) ? GONE : VISIBLE);
    }

    public void addRightButton(@DrawableRes int iconResId, View.OnClickListener onClickListener) {
        rightButton.setImageResource(iconResId);
        rightButton.setOnClickListener(onClickListener);
        rightButton.setVisibility(VISIBLE);
    }

    public void setCustomerType(CustomerType customerType) {
        int color = UiHelper.getCustomerTypeImageColor(customerType);
        // Unlike setLeftButtonColor, this takes a colour value rather than a resource id. It also
        // tints the right button when addRightButton was never called.
        leftButton.setColorFilter(color);
        rightButton.setColorFilter(color);
    }
}
