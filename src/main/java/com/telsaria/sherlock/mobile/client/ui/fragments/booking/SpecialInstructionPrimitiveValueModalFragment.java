/*
 * Modal dialog that edits a single-value special instruction (integer, decimal or text) and checks
 * the entered value with a server before accepting it. onViewCreated sets up the editor from the
 * instruction's parameter type and any existing value. The positive button either clears the value
 * on blank input or sends a one-item validation request through dataLoadingModel. The model
 * reports back through the observer callbacks, which show progress and then store the validated
 * value or show an error. setInstructionValue writes instruction.value and closes the modal with a
 * back press.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.dto.enums.InstructionParameterType;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.DataLoadingModel;
import com.telsaria.sherlock.mobile.client.orm.entity.SpecialInstruction;
import com.telsaria.sherlock.mobile.client.rest.pojo.data.ValidateSpecialInstructionsResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseSubmitModalFragment;
import com.telsaria.sherlock.mobile.client.ui.listeners.ActivityDialogProvider;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

import java.util.Collections;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;

public class SpecialInstructionPrimitiveValueModalFragment extends BaseSubmitModalFragment implements ActiveModel.Observer {

    @FindView
    protected TextView titleTextView;
    @FindView
    protected CustomFontEditText editText;

    @Retain
    protected SpecialInstruction instruction;

    /**
     * Each fragment instance gets its own model; it is observed from onCreate until onDestroy.
     */
    private DataLoadingModel dataLoadingModel = new DataLoadingModel();

    public static SpecialInstructionPrimitiveValueModalFragment newInstance(
            CustomerType customerType, SpecialInstruction instruction) {

        SpecialInstructionPrimitiveValueModalFragment fragment =
                new SpecialInstructionPrimitiveValueModalFragment();

        fragment.customerType = customerType;
        fragment.instruction = instruction;

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering here means onTaskStarted, onTaskSucceeded and onTaskFailed receive results
        // of checkSpecialInstructions.
        dataLoadingModel.registerObserver(this);
    }

    @Override
    public void onDestroy() {
        dataLoadingModel.unregisterObserver(this);
        // The model is released only when the host activity is finishing; on other destroys it is
        // only unregistered.
        if (getActivity().isFinishing()) {
            dataLoadingModel.release();
        }
        super.onDestroy();
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.fragment__modal_add_driver_notes;
    }

    @Override
    public String getTitleText() {
        // Precondition: instruction must be set, either by newInstance or by restoring retained
        // state, before the title is requested.
        return instruction.name;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // INTEGER allows signed whole numbers, FLOAT also allows a decimal point, and STRING gives
        // multi-line text; any other parameter type keeps the layout's default title and input
        // type.
        if (instruction.field.getParameterType() == InstructionParameterType.INTEGER) {
            titleTextView.setText(R.string.optionsFragment_enterNumberTitle);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER
                    | InputType.TYPE_NUMBER_FLAG_SIGNED);
        } else if (instruction.field.getParameterType() == InstructionParameterType.FLOAT) {
            titleTextView.setText(R.string.optionsFragment_enterNumberTitle);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER
                    | InputType.TYPE_NUMBER_FLAG_SIGNED
                    | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (instruction.field.getParameterType() == InstructionParameterType.STRING) {
            titleTextView.setText(R.string.optionsFragment_enterNoteTitle);
            editText.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }

        // Five lines are set for every type, including the numeric ones.
        editText.setLines(5);
        editText.setCustomerType(customerType);

        // A previously entered value is prefilled, and the cursor is placed at its end (e.g. value
        // "12" puts the selection at index 2).
        if (StringUtils.isNotBlank(instruction.value)) {
            editText.setText(instruction.value);
            editText.setSelection(instruction.value.length());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus and keyboard are deferred through post, so they run after the pending work already
        // queued for the view rather than during onResume itself.
        editText.post(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                UiHelper.showKeyboard(editText);
            }
        });
    }

    @Override
    public void onNegativeButtonClick() {
        // Hide the keyboard before the base class handles the dismiss.
        UiHelper.hideKeyboard(editText);
        super.onNegativeButtonClick();
    }

    @Override
    public void onPositiveButtonClick() {
        // Blank or whitespace-only input skips validation and clears the value instead.
        if (StringUtils.isNotBlank(editText.getText().toString())) {
            Logger.INSTANCE.d("Check special instruction");
            // A fresh instruction carries typeId, name, code and the typed text; the edited
            // instruction is not modified until the server answers.
            SpecialInstruction instructionWithValue = new SpecialInstruction();
            instructionWithValue.typeId = instruction.typeId;
            instructionWithValue.name = instruction.name;
            instructionWithValue.code = instruction.code;
            instructionWithValue.value = editText.getText().toString();
            dataLoadingModel.checkSpecialInstructions(
                    Collections.singletonList(instructionWithValue), customerType);
        } else {
            Logger.INSTANCE.d("Special instruction selected: back");
            // Null clears any earlier value and closes the modal.
            setInstructionValue(null);
        }
    }

    @Override
    public void onTaskStarted(int taskId) {
        // Only task id 48 is handled; other task ids from the shared model are ignored.
        if (taskId == 48) {
            startProgress();
        }
    }

    @Override
    public void onTaskSucceeded(RestActionResult result, int taskId) {
        if (taskId == 48) {
            stopProgress();

            ValidateSpecialInstructionsResponse response =
                    (ValidateSpecialInstructionsResponse) result.value;

            // On OK the stored value is the one in the first returned instruction, not the raw
            // typed text; otherwise the response's errorMessage is shown through the host
            // activity, which must implement ActivityDialogProvider.
            if (response.status == ResponseStatus.OK) {
                setInstructionValue(response.instructions.get(0).value);
            } else {
                ((ActivityDialogProvider) getActivity()).showMessageFragment(response.errorMessage);
            }
        }
    }

    @Override
    public void onTaskFailed(RestActionResult result, int taskId) {
        if (taskId == 48) {
            stopProgress();
            // Progress is stopped first, and the failed result is then passed to the base class's
            // connection-problem handling.
            onCheckWsConnectionProblem(result);
        }
    }

    private void setInstructionValue(String value) {
        Logger.INSTANCE.i("setInstructionValue: back");
        // Mutates the held instruction object in place, then hides the keyboard and pops the modal
        // via the activity's back press.
        instruction.value = value;
        UiHelper.hideKeyboard(editText);
        getActivity().onBackPressed();
    }
}
