/*
 * Switches one inflated layout between two overlaid panels: a progress wheel while loading, and an
 * error panel with a message, a retry button and a back button. init wires the back button to the
 * host activity's onBackPressed and starts with the progress panel. Callers show the progress
 * panel before a request and pass the failed result to showErrorMsgLayout, which picks the message
 * and swaps the panels. Retry does whatever listener setOnRetryButtonClickListener installed.
 */
package com.telsaria.sherlock.mobile.client.ui.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

/**
 * Covers a screen while its data loads (progress wheel) or after loading failed (error image,
 * message, retry button and a back button that leaves the screen).
 */
public class FullscreenProgressLayout extends FrameLayout {

    protected View progressLayout;
    protected ProgressWheel progressBar;
    protected View errorLayout;
    protected ImageView errorImageView;
    protected CustomFontTextView errorMessageTextView;
    protected CustomFontTextView retryButton;
    protected ImageView backButton;

    public FullscreenProgressLayout(Context context) {
        super(context);
        init(context);
    }

    public FullscreenProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FullscreenProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view__fullscreen_progress_layout, this);
        progressLayout = findViewById(R.id.fullscreenProgressLayout_progressLayout);
        progressBar = (ProgressWheel) findViewById(R.id.fullscreenProgressLayout_progressBar);
        errorLayout = findViewById(R.id.fullscreenProgressLayout_errorLayout);
        errorImageView = (ImageView) findViewById(R.id.fullscreenProgressLayout_errorImageView);
        errorMessageTextView = (CustomFontTextView) findViewById(R.id.fullscreenProgressLayout_errorMessageTextView);
        retryButton = (CustomFontTextView) findViewById(R.id.fullscreenProgressLayout_retryButton);
        backButton = (ImageView) findViewById(R.id.fullscreenProgressLayout_backButton);

        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click does nothing unless the view's context is itself an Activity; a
                // wrapper context fails this instanceof check.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });
        // Starts in the loading state, so a newly shown layout covers the screen with the wheel.
        showProgressLayout();
    }

    /**
     * Colours the wheel, the retry button and the back button (a colour resource id).
     */
    public void setCustomerTypeColor(@ColorRes int colorResId) {
        // Resolves the colour resource to a colour int once; all four setters below take that int.
        int color = ContextCompat.getColor(getContext(), colorResId);
        progressBar.setBarColor(color);
        retryButton.setTextColor(color);
        backButton.setColorFilter(color);
        errorImageView.setColorFilter(color);
    }

    /**
     * For layouts embedded in a screen that has its own way back.
     */
    public void disableBackButton() {
        // Only hides the button; its click listener stays attached.
        backButton.setVisibility(GONE);
    }

    public void scaleErrorImageView(float scale) {
        // Scaling changes only how the image is drawn, not its measured size, so the surrounding
        // layout does not move.
        errorImageView.setScaleX(scale);
        errorImageView.setScaleY(scale);
    }

    public void setOnRetryButtonClickListener(OnClickListener onClickListener) {
        retryButton.setOnClickListener(onClickListener);
    }

    public void showProgressLayout() {
        progressLayout.setVisibility(VISIBLE);
        // Both panels are set together, so these two methods leave exactly one of them visible.
        errorLayout.setVisibility(GONE);
    }

    /**
     * Shows the error: the server's message when the answer carried one, else the network or
     * server problem text.
     */
    public void showErrorMsgLayout(@Nullable RestActionResult result) {
        String message = null;
        // Only a BaseResponse value can carry a server message; any other value type falls through
        // to the generic texts.
        if (result != null && result.value instanceof BaseResponse) {
            message = ((BaseResponse) result.value).errorMessage;
        }
        // A blank server message counts as no message.
        if (StringUtils.isBlank(message)) {
            // A null result gives networkProblems. A result whose networkError is null gives
            // serverError, and a result with a networkError gives networkProblems.
            message = getContext().getString(result != null && result.networkError == null
                    ? R.string.serverError : R.string.networkProblems);
        }
        errorMessageTextView.setText(message);
        progressLayout.setVisibility(GONE);
        errorLayout.setVisibility(VISIBLE);
    }
}
