package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.telsaria.sherlock.mobile.client.ui.views.SubmitGroupButtonsContainer;

import org.brooth.androjeta.ui.FindView;

/**
 * A form modal: a header with a close button, optional icon and the title, the subclass's content
 * (getContentLayoutResId, inflated into contentLayout) and the positive / negative button row.
 * Subclasses answer onPositiveButtonClick, show progress on the positive button while a request
 * runs, and may disable the positive button until the input is valid.
 */
public abstract class BaseSubmitModalFragment extends BaseModalFragment {

    @FindView
    protected ConstraintLayout fragmentLayout;
    @FindView
    protected ImageView leftButtonImageView;
    @FindView
    protected ImageView titleIconImageView;
    @FindView
    protected CustomFontTextView titleTextView;
    @FindView
    protected ImageView rightButtonImageView;
    @FindView
    protected RelativeLayout contentLayout;
    @FindView
    protected SubmitGroupButtonsContainer submitGroupButtonsContainer;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment__modal_base_submit;
    }

    /**
     * The form shown between the header and the buttons.
     */
    @LayoutRes
    public abstract int getContentLayoutResId();

    public abstract String getTitleText();

    /**
     * Icon before the title; 0 (the default) hides it.
     */
    @DrawableRes
    public int getTitleIconImageResId() {
        return 0;
    }

    public abstract void onPositiveButtonClick();

    /**
     * Closes the modal; subclasses hide the keyboard or report a result before calling super.
     */
    public void onNegativeButtonClick() {
        closeModal();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ViewGroup content = (ViewGroup) view.findViewById(R.id.baseSubmitModalFragment_contentLayout);
        inflater.inflate(getContentLayoutResId(), content, true);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleTextView.setText(getTitleText());

        int titleIconImageResId = getTitleIconImageResId();
        if (titleIconImageResId != 0) {
            titleIconImageView.setImageResource(titleIconImageResId);
            titleIconImageView.setColorFilter(UiHelper.getCustomerTypeImageColor(customerType));
            titleIconImageView.setVisibility(View.VISIBLE);
        } else {
            titleIconImageView.setVisibility(View.GONE);
        }

        leftButtonImageView.setColorFilter(UiHelper.getCustomerTypeImageColor(customerType));
        leftButtonImageView.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Submit modal: close button click");
                onNegativeButtonClick();
            }
        });
        // The right header button has no default action; a subclass that needs one shows it.
        rightButtonImageView.setVisibility(View.GONE);

        submitGroupButtonsContainer.setCustomerType(customerType);
        submitGroupButtonsContainer.setOnPositiveButtonClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Submit modal: positive button click");
                onPositiveButtonClick();
            }
        });
        submitGroupButtonsContainer.setOnNegativeButtonClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Submit modal: negative button click");
                onNegativeButtonClick();
            }
        });
    }

    public void setPositiveButtonEnabled(boolean enabled) {
        submitGroupButtonsContainer.setPositiveButtonEnabled(enabled);
    }

    public void setPositiveButtonText(String text) {
        submitGroupButtonsContainer.setPositiveButtonText(text);
    }

    public void setNegativeButtonText(String text) {
        submitGroupButtonsContainer.setNegativeButtonText(text);
    }

    /**
     * Shows the progress wheel in the positive button and blocks the buttons until stopProgress.
     */
    public void startProgress() {
        if (submitGroupButtonsContainer == null) return;
        submitGroupButtonsContainer.startProgress();
        leftButtonImageView.setEnabled(false);
    }

    public void stopProgress() {
        if (submitGroupButtonsContainer == null) return;
        submitGroupButtonsContainer.stopProgress();
        leftButtonImageView.setEnabled(true);
    }
}
