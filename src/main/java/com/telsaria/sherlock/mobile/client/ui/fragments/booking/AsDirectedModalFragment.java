/*
 * A modal picker that reuses TimeNumberPickerModalFragment's value, limits and result flow, but
 * swaps its button row for one confirm button and a toolbar close button. newInstance sets fields
 * directly, onCreate picks the title, and onViewCreated wires the buttons. createPositiveIntent
 * then adds the host activity's "data" extras to the result.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;

import org.brooth.androjeta.ui.FindView;

public class AsDirectedModalFragment extends TimeNumberPickerModalFragment {

    @FindView
    protected CustomerTypeButton confirmButton;

    public static AsDirectedModalFragment newInstance(CustomerType customerType, int currentValue, int minValue, int maxValue) {
        AsDirectedModalFragment fragment = new AsDirectedModalFragment();

        fragment.customerType = customerType;
        fragment.currentValue = currentValue;
        fragment.minValue = minValue;
        fragment.maxValue = maxValue;

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, so this title replaces any value the superclass set there.
        titleId = R.string.asDirectedFragment_title;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbarView.addLeftButton(R.drawable.ic_navigation_close, new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Toolbar: close button click");
                // Closing takes the same negative path as a cancel, so no positive intent is
                // built.
                onNegativeButtonClick();
            }
        });
        // Only RETAIL gets the individual color; any other value, including null, gets the
        // corporate color.
        toolbarView.setLeftButtonColor(customerType == CustomerType.RETAIL ? R.color.individual_toolbar_button_color :
                R.color.corporate_toolbar_button_color);

        // The inherited button row is hidden because confirmButton takes over the positive action.
        buttonsLayout.setVisibility(View.GONE);

        confirmButton.setCustomerType(customerType);

        confirmButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Confirm button click");
                onPositiveButtonClick();
            }
        });
    }

    @Override
    public Intent createPositiveIntent() {
        final Intent intent = super.createPositiveIntent();
        // The extras are merged only when the launching intent carries "data"; its entries go into
        // the result next to the superclass's extras, and matching keys overwrite them.
        if (getActivity().getIntent().hasExtra("data")) {
            intent.putExtras(getActivity().getIntent().getBundleExtra("data"));
        }
        return intent;
    }

    @Override
    public int getContentLayoutResId() {
        // This layout must contain asDirectedModalFragment_confirmButton, or confirmButton is null
        // when onViewCreated uses it.
        return R.layout.fragment__modal_as_directed;
    }
}
