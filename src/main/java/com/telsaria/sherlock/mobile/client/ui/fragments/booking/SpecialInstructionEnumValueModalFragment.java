/*
 * Lists the allowed values of a special instruction's field as radio buttons, with the current
 * value checked. onViewCreated sets the toolbar, then builds the value list: a null "none" entry
 * first unless the field makes a value mandatory, then the field's values in order. One button is
 * inflated per entry. A tap stores that entry into the shared instruction and closes the modal at
 * once, so only one value is ever applied per visit.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.SpecialInstruction;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseModalFragment;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontRadioButton;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import java.util.ArrayList;
import java.util.List;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;

/**
 * Picks the value of a special instruction from the values its field allows, one radio button
 * each (plus "none" when a value is not mandatory). The pick is written into instruction.value
 * and the modal goes back, so the caller sees it on the same instruction object.
 */
public class SpecialInstructionEnumValueModalFragment extends BaseModalFragment {

    /**
     * The same object the caller passed in. Edits are made in place and no result intent is sent.
     */
    @Retain
    protected SpecialInstruction instruction;

    @FindView
    protected ToolbarView toolbarView;
    /**
     * A LinearLayout, not a RadioGroup, so checked state is set by hand. Since a tap closes the
     * modal, no other button needs unchecking.
     */
    @FindView
    protected LinearLayout enumRadioGroup;

    public static SpecialInstructionEnumValueModalFragment newInstance(CustomerType customerType,
                                                                       SpecialInstruction instruction) {
        SpecialInstructionEnumValueModalFragment fragment = new SpecialInstructionEnumValueModalFragment();
        fragment.customerType = customerType;
        fragment.instruction = instruction;
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment__modal_special_instruction_enum_value;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbarView.setTitleText(instruction.name);
        toolbarView.addLeftButton(R.drawable.ic_navigation_back, new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Toolbar: back");
                closeModal();
            }
        });
        toolbarView.setLeftButtonColor(customerType == CustomerType.CORPORATE
                ? R.color.corporate_toolbar_button_color : R.color.individual_toolbar_button_color);

        List<String> values = new ArrayList<>();
        // With no field, only the "none" entry is offered, because the values step below is
        // skipped too.
        if (instruction.field == null || !instruction.field.isParameterMandatory()) {
            // null stands for "no value"
            values.add(null);
        }
        // Both the field and its value list may be null, and either one adds nothing.
        if (instruction.field != null && instruction.field.getValues() != null) {
            values.addAll(instruction.field.getValues());
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Cleared first, so only the buttons built here are shown.
        enumRadioGroup.removeAllViews();
        for (final String value : values) {
            CustomFontRadioButton radioButton = (CustomFontRadioButton) inflater.inflate(
                    R.layout.layout__item_special_instruction_enum_value, enumRadioGroup, false);
            // The null entry is shown with the "no value" text.
            radioButton.setText(value != null ? value : getString(R.string.specialInstructionEnumValueModalFragment_noValue));
            radioButton.setCustomerType(customerType);
            // The null entry is checked when instruction.value is null, and any other entry when
            // it equals the value. Example: values A and B, not mandatory, current value B gives
            // none, A and B, with only B checked.
            radioButton.setChecked(value == null ? instruction.value == null : value.equals(instruction.value));
            radioButton.setOnClickListener(new OnOneClickAdapter() {
                @Override
                public void onOneClick(View v) {
                    Logger.INSTANCE.d("Special instruction value selected: back");
                    // Stores the tapped entry, null for "none", then closes. The back button
                    // closes without changing the value.
                    instruction.value = value;
                    closeModal();
                }
            });
            enumRadioGroup.addView(radioButton);
        }
    }
}
