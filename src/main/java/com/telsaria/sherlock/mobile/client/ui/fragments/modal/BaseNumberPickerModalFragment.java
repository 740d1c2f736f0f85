/*
 * Provides the frame for number picker modals. onCreateView inflates the frame layout from the
 * base class and then the subclass content into the content container, so the subclass views exist
 * before onViewCreated runs. onViewCreated applies the title, message and ASAP settings kept in
 * the @Retain fields. It also colours every action text for the customer type and routes each
 * one-click control to its handler.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;

/**
 * A picker modal: a toolbar with the title (titleId), an optional message, the subclass's pickers
 * (getContentLayoutResId), an optional ASAP row (asapButtonTextId) and the cancel / OK buttons.
 * Subclasses answer onPositiveButtonClick and onAsapButtonClick; cancel closes the modal.
 */
public abstract class BaseNumberPickerModalFragment extends BaseModalFragment {

    /**
     * String resource of the toolbar title; 0 or less for none.
     */
    @Retain
    protected int titleId;
    /**
     * String resource of the ASAP row; 0 or less hides the row.
     */
    @Retain
    protected int asapButtonTextId;
    /**
     * Text above the pickers; blank hides it.
     */
    @Retain
    protected String message;

    @FindView
    protected ToolbarView toolbarView;
    @FindView
    protected TextView messageTextView;
    @FindView
    protected RelativeLayout asapLayout;
    @FindView
    protected TextView asapTextView;
    @FindView
    protected LinearLayout buttonsLayout;
    @FindView
    protected AppCompatButton negativeButton;
    @FindView
    protected View buttonsDivider;
    @FindView
    protected AppCompatButton positiveButton;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment__modal_base_number_picker;
    }

    /**
     * This layout is inflated into the frame's content container on every onCreateView; unlike the
     * confirm modal's extra content, there is no 0 check here.
     */
    @LayoutRes
    public abstract int getContentLayoutResId();

    public abstract void onPositiveButtonClick();

    public abstract void onAsapButtonClick();

    /**
     * By default cancel closes the modal as the back key does; subclasses that report a result
     * override this.
     */
    public void onNegativeButtonClick() {
        closeModal();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ViewGroup content = (ViewGroup) view.findViewById(R.id.baseNumberPickerModalFragment_contentLayout);
        // attachToRoot true adds the content straight to the container, so its views are part of
        // the hierarchy that the later view binding sees.
        inflater.inflate(getContentLayoutResId(), content, true);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Any id of 0 or below gives a null title; 0 is never a valid resource id.
        toolbarView.setTitleText(titleId > 0 ? getString(titleId) : null);

        // A message of only whitespace counts as blank and hides the text view.
        if (StringUtils.isNotBlank(message)) {
            messageTextView.setText(message);
            messageTextView.setVisibility(View.VISIBLE);
        } else {
            messageTextView.setVisibility(View.GONE);
        }

        if (asapButtonTextId > 0) {
            asapTextView.setText(asapButtonTextId);
            // The ASAP text takes the customer type's action colour, the same as OK and cancel
            // below.
            asapTextView.setTextColor(UiHelper.getCustomerTypeActionTextColor(customerType));
            asapLayout.setVisibility(View.VISIBLE);
            asapLayout.setOnClickListener(new OnOneClickAdapter() {
                @Override
                public void onOneClick(View v) {
                    Logger.INSTANCE.d("Number picker: asap button click");
                    onAsapButtonClick();
                }
            });
        } else {
            // The hidden row gets no listener, so it never calls onAsapButtonClick.
            asapLayout.setVisibility(View.GONE);
        }

        // The colour is computed once and shared by both buttons.
        int actionTextColor = UiHelper.getCustomerTypeActionTextColor(customerType);
        positiveButton.setTextColor(actionTextColor);
        negativeButton.setTextColor(actionTextColor);
        positiveButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Number picker: positive button click");
                onPositiveButtonClick();
            }
        });
        negativeButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Number picker: negative button click");
                onNegativeButtonClick();
            }
        });
    }
}
