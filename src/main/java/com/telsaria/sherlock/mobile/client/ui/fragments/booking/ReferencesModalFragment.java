/*
 * Shows a booking's references as rows in a linear layout and lets the user edit each one in a
 * child screen. openReferenceValue remembers the row index, builds either the option picker or the
 * text entry with this fragment as target, and puts it in the container on the back stack. The
 * child pops itself and calls onActivityResult, which writes the returned text into the remembered
 * reference and redraws the rows. Each child is given the Reference object taken from this list.
 * onDoneButtonClick reads the same list for the final check and the result.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.ArrayUtils;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Reference;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseModalFragment;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import java.util.ArrayList;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;

/**
 * The references of a booking (the account's cost centre, order number ...), one row each with its
 * value. A row opens the list of the values allowed (when the reference has some) or a text entry.
 * Done checks that every mandatory reference has a value, then returns the references to the
 * booking screen under "REFERENCES".
 */
public class ReferencesModalFragment extends BaseModalFragment {

    /**
     * The request code handed to the child screens; only results carrying it are taken as a new
     * value.
     */
    private static final int REQUEST_CODE_REFERENCE_VALUE = 91;

    @Retain
    protected ArrayList<Reference> references;
    /**
     * The row whose value is being edited, so the answer of the value screen goes to it.
     */
    @Retain
    protected int editedReferenceIndex;

    @FindView
    protected ToolbarView toolbarView;
    @FindView
    protected LinearLayout referenceListLayout;
    @FindView
    protected CustomerTypeButton doneButton;

    public static ReferencesModalFragment newInstance(CustomerType customerType, ArrayList<Reference> references) {
        ReferencesModalFragment fragment = new ReferencesModalFragment();
        fragment.customerType = customerType;
        // A null list becomes empty, so the list is never null; with no references Done passes its
        // check at once.
        fragment.references = references != null ? references : new ArrayList<Reference>();
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment__modal_references;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbarView.setTitleText(R.string.referencesModalFragment_title);
        toolbarView.addLeftButton(R.drawable.ic_navigation_close, new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Toolbar: close");
                closeModal();
            }
        });
        toolbarView.setLeftButtonColor(customerType == CustomerType.CORPORATE
                ? R.color.corporate_toolbar_button_color : R.color.individual_toolbar_button_color);

        doneButton.setCustomerType(customerType);
        doneButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                onDoneButtonClick();
            }
        });

        // Starts without red marks; they appear only after a Done that found a missing value.
        showReferences(false);
    }

    /**
     * @param markMissing mark the mandatory references that have no value
     */
    public void showReferences(boolean markMissing) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Rows are rebuilt from scratch on each call, so no stale row stays after a value changes.
        referenceListLayout.removeAllViews();
        for (int i = 0; i < references.size(); i++) {
            // A final copy of the loop index for the click listener.
            final int index = i;
            Reference reference = references.get(i);
            View row = inflater.inflate(R.layout.layout__item_reference, referenceListLayout, false);
            TextView nameTextView = (TextView) row.findViewById(R.id.referenceItem_nameTextView);
            TextView valueTextView = (TextView) row.findViewById(R.id.referenceItem_valueTextView);

            nameTextView.setText(reference.mandatory
                    ? getString(R.string.referencesModalFragment_mandatoryName, reference.name)
                    : reference.name);
            if (StringUtils.isNotBlank(reference.value)) {
                valueTextView.setText(reference.value);
                valueTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_text));
            } else {
                valueTextView.setText(R.string.referencesModalFragment_noValue);
                // An empty value turns red only when marking is on and the reference is mandatory;
                // otherwise it takes the customer type's action colour.
                valueTextView.setTextColor(markMissing && reference.mandatory
                        ? ContextCompat.getColor(getContext(), R.color.primary_red_color)
                        : UiHelper.getCustomerTypeActionTextColor(customerType));
            }
            row.setOnClickListener(new OnOneClickAdapter() {
                @Override
                public void onOneClick(View v) {
                    openReferenceValue(index);
                }
            });
            referenceListLayout.addView(row);
        }
    }

    public void openReferenceValue(int index) {
        Reference reference = references.get(index);
        editedReferenceIndex = index;
        // A reference with options opens the picker; one without options opens free text entry.
        Fragment fragment = ArrayUtils.isNotEmpty(reference.options)
                ? ReferenceOptionModalFragment.newInstance(customerType, reference)
                : ReferenceValueModalFragment.newInstance(customerType, reference);
        Logger.INSTANCE.d("Reference click: open %s", fragment.getClass().getSimpleName());
        // The target lets the child call back onActivityResult with this request code.
        fragment.setTargetFragment(this, REQUEST_CODE_REFERENCE_VALUE);

        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.animation__slide_enter_rtl, R.anim.animation__slide_exit_rtl,
                R.anim.animation__slide_enter_ltr, R.anim.animation__slide_exit_ltr);
        // Replacing and adding to the back stack lets the child's popBackStackImmediate bring this
        // screen back.
        transaction.replace(R.id.baseActionActivity_fragmentContainer, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Another request code, a result other than OK or a null intent goes to the base class and
        // changes nothing. A null "TEXT" extra clears the value.
        if (requestCode == REQUEST_CODE_REFERENCE_VALUE && resultCode == Activity.RESULT_OK && data != null) {
            references.get(editedReferenceIndex).value = data.getStringExtra("TEXT");
            // Skipped while referenceListLayout is null; onViewCreated later draws the rows from
            // the updated list.
            if (referenceListLayout != null) {
                showReferences(false);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Stops at the first mandatory reference with a blank value and redraws every row with missing
     * ones in red; only when none is missing does the whole list go back and the activity finish.
     */
    public void onDoneButtonClick() {
        for (Reference reference : references) {
            if (reference.mandatory && StringUtils.isBlank(reference.value)) {
                Logger.INSTANCE.d("Done click: mandatory reference without value");
                showReferences(true);
                return;
            }
        }
        Logger.INSTANCE.d("Done click: back with result - OK");
        Intent data = new Intent();
        data.putExtra("REFERENCES", references);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }
}
