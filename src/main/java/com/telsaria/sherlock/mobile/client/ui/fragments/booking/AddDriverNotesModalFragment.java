/*
 * Dialog for editing the driver note, which returns its result straight to the target fragment
 * rather than through the activity. newInstance seeds notes, and onViewCreated puts the note into
 * the field with the cursor at the end. The positive button trims the text, stores it, pops this
 * fragment, then calls the target's onActivityResult directly. It is created with its constructor;
 * no provider or injection is involved.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telsaria.china.log.Logger;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseSubmitModalFragment;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;

/**
 * Edits the note for the driver. Saving hands the text (trimmed; null when blank) to the target
 * fragment under "TEXT" and goes back to it.
 */
public class AddDriverNotesModalFragment extends BaseSubmitModalFragment {

    /**
     * Holds the starting note, then the saved one. The metacode saves and restores it across
     * recreation.
     */
    @Retain
    protected String notes;

    @FindView
    protected CustomFontEditText editText;

    public static AddDriverNotesModalFragment newInstance(CustomerType customerType, String notes) {
        AddDriverNotesModalFragment fragment = new AddDriverNotesModalFragment();
        fragment.customerType = customerType;
        fragment.notes = notes;
        return fragment;
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.fragment__modal_add_driver_notes;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.addDriverNotesModalFragment_title);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        editText.setCustomerType(customerType);
        // A null or blank note leaves the field empty instead of filling it with spaces.
        if (StringUtils.isNotBlank(notes)) {
            editText.setText(notes);
            // Puts the cursor after the last character, so typing continues the existing note.
            editText.setSelection(notes.length());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted so that focus and the keyboard follow the current resume pass.
        editText.post(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                UiHelper.showKeyboard(editText);
            }
        });
    }

    @Override
    public void onPositiveButtonClick() {
        String text = editText.getText().toString().trim();
        // Example: "  gate B " becomes "gate B", while "   " becomes null.
        notes = StringUtils.isBlank(text) ? null : text;
        Logger.INSTANCE.d("Driver note saved: back");
        UiHelper.hideKeyboard(editText);

        // The target and request code are captured in locals before the back-stack pop below.
        Fragment targetFragment = getTargetFragment();
        int requestCode = getTargetRequestCode();
        // Taken off first, so the target shows the note on its own view again.
        getParentFragmentManager().popBackStackImmediate();
        // With no target fragment, the note is stored in the field but delivered nowhere.
        if (targetFragment != null) {
            Intent data = new Intent();
            data.putExtra("TEXT", notes);
            // The call is direct and synchronous, passing RESULT_OK and the note under TEXT; the
            // note may be null.
            targetFragment.onActivityResult(requestCode, Activity.RESULT_OK, data);
        }
    }

    @Override
    public void onNegativeButtonClick() {
        UiHelper.hideKeyboard(editText);
        super.onNegativeButtonClick();
    }
}
