package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;

import org.brooth.androjeta.ui.FindView;

/**
 * A yes/no question: optional header, icon and title, the message, optional extra content, a
 * positive button in the customer type's colour and a text negative button that closes the modal.
 * Subclasses answer onPositiveButtonClick; they may add content through
 * getAdditionalContentLayoutResId and show progress on the positive button while a request runs.
 */
public abstract class BaseConfirmModalFragment extends BaseModalFragment {

    @FindView
    protected TextView headerTextView;
    @FindView
    protected ImageView titleIconImageView;
    @FindView
    protected TextView titleTextView;
    @FindView
    protected TextView messageTextView;
    @FindView
    protected FrameLayout additionalContentLayout;
    @FindView
    protected CustomerTypeButton positiveButton;
    @FindView
    protected TextView negativeButtonTextView;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment__modal_base_confirm;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        int additionalContentLayoutResId = getAdditionalContentLayoutResId();
        if (additionalContentLayoutResId != 0) {
            ViewGroup additionalContent = (ViewGroup) view.findViewById(R.id.baseConfirmModalFragment_additionalContentLayout);
            inflater.inflate(additionalContentLayoutResId, additionalContent, true);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTextOrHide(headerTextView, getHeaderText());
        setTextOrHide(titleTextView, getTitleText());

        int titleIconImageResId = getTitleIconImageResId();
        if (titleIconImageResId != 0) {
            titleIconImageView.setImageResource(titleIconImageResId);
            titleIconImageView.setColorFilter(getTitleIconColorFilter());
            titleIconImageView.setVisibility(View.VISIBLE);
        } else {
            titleIconImageView.setVisibility(View.GONE);
        }

        CharSequence messageText = getMessageText();
        messageTextView.setText(messageText);
        // Messages built from HTML may carry links.
        if (messageText instanceof Spanned) {
            messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        additionalContentLayout.setVisibility(additionalContentLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);

        positiveButton.setCustomerType(customerType);
        positiveButton.setText(getString(R.string.baseConfirmModalFragment_positiveButton));
        positiveButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Confirm modal: positive button click");
                onPositiveButtonClick();
            }
        });

        negativeButtonTextView.setText(R.string.baseConfirmModalFragment_negativeButton);
        negativeButtonTextView.setTextColor(UiHelper.getCustomerTypeActionTextColor(customerType));
        negativeButtonTextView.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Confirm modal: negative button click");
                onNegativeButtonClick();
            }
        });
    }

    private void setTextOrHide(TextView textView, CharSequence text) {
        if (StringUtils.isEmpty(text == null ? null : text.toString())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Title above the message; null or empty hides it.
     */
    public abstract String getTitleText();

    public abstract CharSequence getMessageText();

    /**
     * Small text above the title; none by default.
     */
    public String getHeaderText() {
        return null;
    }

    /**
     * Icon next to the title; 0 (the default) hides it.
     */
    @DrawableRes
    public int getTitleIconImageResId() {
        return 0;
    }

    /**
     * Colour (a colour value, not a resource id) the title icon is tinted with; the customer
     * type's image colour by default.
     */
    public int getTitleIconColorFilter() {
        return UiHelper.getCustomerTypeImageColor(customerType);
    }

    /**
     * Extra content inflated under the message; 0 (the default) for none.
     */
    @LayoutRes
    public int getAdditionalContentLayoutResId() {
        return 0;
    }

    public abstract void onPositiveButtonClick();

    /**
     * Closes the modal; subclasses that report a result do so before calling super.
     */
    public void onNegativeButtonClick() {
        closeModal();
    }

    public void setPositiveButtonText(String text) {
        positiveButton.setText(text);
    }

    public void setNegativeButtonText(String text) {
        negativeButtonTextView.setText(text);
    }

    /**
     * Shows the progress wheel in the positive button and blocks both buttons.
     */
    public void startProgress() {
        if (positiveButton == null) return;
        positiveButton.startProgress();
        negativeButtonTextView.setEnabled(false);
    }

    public void stopProgress() {
        if (positiveButton == null) return;
        positiveButton.stopProgress();
        negativeButtonTextView.setEnabled(true);
    }
}
