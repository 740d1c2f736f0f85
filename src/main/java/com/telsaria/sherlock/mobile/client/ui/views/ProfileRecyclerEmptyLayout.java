/*
 * An empty-state layout with a circular image, a title, a subtitle and an action button, inflated
 * from a fixed layout and centred with 32dp side padding. The child views are looked up in
 * onFinishInflate, and every setter writes straight to them, so the setters need that lookup to
 * have run; before it, the fields are null.
 */
package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class ProfileRecyclerEmptyLayout extends LinearLayout {

    private CircleImageWithCityBackgroundView circleImageView = null;
    private CustomFontTextView titleTextView = null;
    private CustomFontTextView subtitleTextView = null;
    // Public, so callers can reach the button directly as well as through setActionButton.
    public CustomFontTextView actionButton = null;

    public ProfileRecyclerEmptyLayout(Context context) {
        super(context);
    }

    public ProfileRecyclerEmptyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileRecyclerEmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            init(context, attrs, defStyleAttr);
        }
    }

    // Orientation, match-parent size, centre gravity and padding are set in code after inflation,
    // replacing any XML values for them.
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.view__profile_recycler_empty_layout, this);

        setOrientation(VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setGravity(Gravity.CENTER);
        setPadding(AppUtils.dpToPx(32), 0, AppUtils.dpToPx(32), 0);
    }

    // The child references are filled in here rather than in init.
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        circleImageView = (CircleImageWithCityBackgroundView)findViewById(R.id.profileRecyclerEmptyLayout_circleImageView);
        titleTextView = (CustomFontTextView) findViewById(R.id.profileRecyclerEmptyLayout_titleTextView);
        subtitleTextView = (CustomFontTextView) findViewById(R.id.profileRecyclerEmptyLayout_subtitleTextView);
        actionButton = (CustomFontTextView) findViewById(R.id.profileRecyclerEmptyLayout_actionButton);
    }

    public void setCircleImage(CustomerType customerType, int imageResource) {
        circleImageView.setCustomerType(customerType);
        circleImageView.setImageResource(imageResource);
    }

    public void setTitleText(String titleText) {
        titleTextView.setText(titleText);
    }

    public void setSubtitleText(String subtitleText) {
        subtitleTextView.setText(subtitleText);
    }

    public void setActionButton(String text, @Nullable CustomerType customerType, View.OnClickListener onClickListener) {
        // The button is shown on first configuration, and no method here hides it again.
        actionButton.setVisibility(VISIBLE);
        actionButton.setText(text);
        // With a null customer type, the text colour from the layout is kept.
        if (customerType != null)
            actionButton.setTextColor(UiHelper.getCustomerTypeActionTextColor(customerType));
        actionButton.setOnClickListener(onClickListener);
    }

    public void setImageGravity(int imageGravity, int topMargin) {
        // Both values are passed to the image view, which decides how the margin is applied.
        circleImageView.setImageGravity(imageGravity, topMargin);
    }

    public void setImageVisibility(int visibility) {
        circleImageView.setVisibility(visibility);
    }


}
