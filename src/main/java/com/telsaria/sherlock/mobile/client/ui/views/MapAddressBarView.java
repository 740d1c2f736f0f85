/*
 * Shows the address under the map centre next to a pin icon, and swaps the icon for a progress
 * wheel while an address is being looked up. startProgress and stopProgress bracket each look-up.
 * setCustomerType tints the icon and the wheel with the same colour.
 */
package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/**
 * The address bar over the map: a pin icon and the address under the map centre (the hint while
 * there is none), with a progress wheel in place of the icon while the address is looked up.
 */
public class MapAddressBarView extends RelativeLayout {

    protected ImageView iconImageView;
    protected CustomFontTextView addressTextView;
    protected ProgressWheel progressBar;

    public MapAddressBarView(Context context) {
        super(context);
        init(context);
    }

    public MapAddressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MapAddressBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view__map_address_bar, this);
        iconImageView = (ImageView) findViewById(R.id.mapAddressBarView_iconImageView);
        addressTextView = (CustomFontTextView) findViewById(R.id.mapAddressBarView_addressTextView);
        progressBar = (ProgressWheel) findViewById(R.id.mapAddressBarView_progressBar);
        // Hidden at first, so the icon shows until startProgress is called.
        progressBar.setVisibility(GONE);
    }

    public void setCustomerType(CustomerType customerType) {
        // One colour for both, so the wheel that replaces the icon looks the same as the icon.
        int color = UiHelper.getCustomerTypeImageColor(customerType);
        iconImageView.setColorFilter(color);
        progressBar.setBarColor(color);
    }

    public void setAddressText(CharSequence address) {
        addressTextView.setText(address);
    }

    public void setHintText(String hint) {
        // The hint shows only while the text is empty, e.g. before any address is set or after an
        // empty one.
        addressTextView.setHint(hint);
    }

    public void startProgress() {
        // INVISIBLE keeps the icon's space in the layout, so the views placed relative to it do
        // not move while the wheel shows.
        iconImageView.setVisibility(INVISIBLE);
        progressBar.setVisibility(VISIBLE);
    }

    public void stopProgress() {
        // Reverses startProgress: the wheel is removed and the icon returns to its kept space.
        progressBar.setVisibility(GONE);
        iconImageView.setVisibility(VISIBLE);
    }
}
