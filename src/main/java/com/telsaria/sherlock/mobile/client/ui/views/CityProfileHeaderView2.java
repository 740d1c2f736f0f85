/*
 * Assembles a profile header from an inflated layout: a skyline, a round image with its own
 * skyline, a title and a subtitle. setCustomerType passes one customer type to both skylines, and
 * setImageResource forwards to the round image. init hides the subtitle first, then applies the
 * XML attributes through the same setters. Every constructor runs init, and the setters rely on
 * the four children it finds.
 */
package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;

import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/**
 * Header of the profile screens: the city skyline in the customer type's colours, a round image,
 * the title and a subtitle (hidden while empty). Attributes: customerType, headerTitle,
 * headerSubtitle, circleImage.
 */
public class CityProfileHeaderView2 extends FrameLayout {

    protected CityImageView cityImageView;
    protected CircleImageWithCityBackgroundView circleImageView;
    protected CustomFontTextView titleTextView;
    protected CustomFontTextView subtitleTextView;

    public CityProfileHeaderView2(Context context) {
        super(context);
        init(context, null);
    }

    public CityProfileHeaderView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CityProfileHeaderView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view__city_profile_header2, this);
        cityImageView = (CityImageView) findViewById(R.id.cityProfileHeaderView2_cityImageView);
        circleImageView = (CircleImageWithCityBackgroundView) findViewById(R.id.cityProfileHeaderView2_circleImageView);
        titleTextView = (CustomFontTextView) findViewById(R.id.cityProfileHeaderView2_titleTextView);
        subtitleTextView = (CustomFontTextView) findViewById(R.id.cityProfileHeaderView2_subtitleTextView);

        // Called before the attributes are read, so the subtitle starts hidden even without
        // attributes or in the editor preview.
        setSubtitleText(null);
        if (attrs != null && !isInEditMode()) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CityProfileHeaderView2);
            // -1 means no type given and leaves both skylines at their own defaults; 0 is RETAIL,
            // and any other value is CORPORATE.
            int customerTypeId = typedArray.getInt(R.styleable.CityProfileHeaderView2_customerType, -1);
            String title = typedArray.getString(R.styleable.CityProfileHeaderView2_headerTitle);
            String subtitle = typedArray.getString(R.styleable.CityProfileHeaderView2_headerSubtitle);
            int imageResId = typedArray.getResourceId(R.styleable.CityProfileHeaderView2_circleImage, 0);
            typedArray.recycle();
            if (customerTypeId != -1) {
                setCustomerType(customerTypeId == 0 ? CustomerType.RETAIL : CustomerType.CORPORATE);
            }
            // A missing title keeps the layout's text. A missing subtitle arrives as null, goes
            // through setSubtitleText and stays hidden.
            if (title != null) setTitleText(title);
            setSubtitleText(subtitle);
            // Resource id 0 means no circleImage attribute.
            if (imageResId != 0) setImageResource(imageResId);
        }
    }

    public void setCustomerType(CustomerType customerType) {
        // Both skylines take the same type, so the header background and the circle use matching
        // colours.
        cityImageView.setCustomerType(customerType);
        circleImageView.setCustomerType(customerType);
    }

    public void setTitleText(String title) {
        titleTextView.setText(title);
    }

    public void setSubtitleText(String subtitle) {
        subtitleTextView.setText(subtitle);
        // Text that StringUtils.isEmpty reports as empty hides the line with GONE, so it takes no
        // space; any other text shows it.
        subtitleTextView.setVisibility(StringUtils.isEmpty(subtitle) ? GONE : VISIBLE);
    }

    public void setImageResource(@DrawableRes int imageResId) {
        circleImageView.setImageResource(imageResId);
    }
}
