/*
 * Edits one JobContext in place: its passenger count, its caller, its driver note and its special
 * instructions. It then hands the job back as the activity's result. onCreate builds the
 * instruction rows once, one per offered field. userSelectedInstructions, a copy of the caller's
 * list, records which rows are ticked, matched by typeId. Each section opens a further modal
 * through showModal, which replaces this fragment on the back stack. The caller and note modals
 * answer through onActivityResult. The passenger and value modals change the shared job or
 * instruction objects, and these are drawn again when onViewCreated runs on return. Done checks
 * mandatory values, clamps the passenger count and finishes the activity with the job.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.app.TimeProvider;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.ArrayUtils;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.booking.SpecialInstructionFieldDto;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.dto.enums.InstructionParameterType;
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;
import com.telsaria.sherlock.mobile.client.orm.entity.SpecialInstruction;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseModalFragment;
import com.telsaria.sherlock.mobile.client.ui.views.CircleCheckBox;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The options of the job: the number of passengers and who they are, the caller, the note for the
 * driver and the special instructions (the fields the account offers; ticking one adds it to the
 * job, a field with a parameter asks for its value). Each part opens its own modal over this one
 * and the answer comes back here. Done writes the options into the job and returns it to the
 * booking screen under "JOB_CONTEXT"; closing drops the changes.
 */
@Producer
public class OptionsModalFragment extends BaseModalFragment {

    /**
     * These codes are matched in onActivityResult. showModal sets a target fragment only for a
     * non-zero code, so the passenger modal and the instruction value modals, opened with 0, have
     * no target here.
     */
    private static final int REQUEST_CODE_CONTACT = 72;
    private static final int REQUEST_CODE_DRIVER_NOTES = 73;
    /**
     * Passengers allowed when the job's service does not give its seats.
     */
    private static final int DEFAULT_MAX_PASSENGERS = 4;

    /**
     * Filled by the static block below, so newInstance can use it before any instance of this
     * class exists.
     */
    @Inject
    protected static Provider<OptionsModalFragment> provider;

    @Inject
    protected ActionExecutor actionExecutor;
    @Inject
    protected TimeProvider timeProvider;

    /**
     * The job being edited. Every change is made on this object directly, and Done returns this
     * same object.
     */
    @Retain
    protected JobContext job;
    /**
     * The special instruction fields the account offers (SpecialInstructionFieldDto).
     */
    @Retain
    protected ArrayList specialInstructionFields;
    /**
     * One instruction per field, with the value chosen so far (SpecialInstruction).
     */
    @Retain
    protected ArrayList specialInstructions;
    /**
     * The instructions ticked (SpecialInstruction), matched to the rows by typeId.
     */
    @Retain
    protected ArrayList userSelectedInstructions;
    /**
     * Saved in onPause and applied again in onViewCreated, so the options keep their scroll place
     * when a modal replaces this view and is then popped.
     */
    @Retain
    protected int scrollViewPosition;

    @FindView
    protected ToolbarView toolbarView;
    @FindView
    protected NestedScrollView scrollView;
    @FindView
    protected LinearLayout contentLayout;
    @FindView
    protected LinearLayout passengersLayout;
    @FindView
    protected ImageView passengersImageView;
    @FindView
    protected TextView passengerCountTextView;
    @FindView
    protected FloatingActionButton decreasePassengerCountButton;
    @FindView
    protected FloatingActionButton increasePassengerCountButton;
    @FindView
    protected RecyclerView passengerRecyclerView;
    @FindView
    protected TextView changePassengersButton;
    @FindView
    protected LinearLayout callerLayout;
    @FindView
    protected ImageView callerImageView;
    @FindView
    protected TextView callerTitleTextView;
    @FindView
    protected TextView callerNameTextView;
    @FindView
    protected TextView callerPhoneTextView;
    @FindView
    protected TextView callerEmailTextView;
    @FindView
    protected LinearLayout addDriverNoteLayout;
    @FindView
    protected ImageView notesImageView;
    @FindView
    protected TextView notesTextView;
    @FindView
    protected LinearLayout instructionListLayout;
    @FindView
    protected CustomerTypeButton doneButton;

    static {
        MetaHelper.injectStatic(OptionsModalFragment.class);
    }

    /**
     * @param specialInstructionFields the fields the account offers
     * @param userSelectedInstructions the job's instructions so far
     */
    public static OptionsModalFragment newInstance(CustomerType customerType, JobContext job,
                                                   ArrayList specialInstructionFields,
                                                   ArrayList userSelectedInstructions) {
        // The fields are set straight on the injected instance. The ticked list is copied, so
        // ticking and unticking here leaves the caller's list as it was. The fields list is kept
        // as given, or made empty when null.
        OptionsModalFragment fragment = provider.get();
        fragment.customerType = customerType;
        fragment.job = job;
        fragment.specialInstructionFields = specialInstructionFields != null ? specialInstructionFields : new ArrayList();
        fragment.userSelectedInstructions = userSelectedInstructions != null
                ? new ArrayList(userSelectedInstructions) : new ArrayList();
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment__modal_options;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The rows are built only when not yet present. Values already chosen are therefore not
        // reset to the job's or the preferred values when onCreate runs again.
        if (specialInstructions == null) {
            specialInstructions = createSpecialInstructions();
        }
    }

    /**
     * One instruction per field: the job's own when it has one for the field, else a new one
     * holding the field's preferred value.
     */
    @SuppressWarnings("unchecked")
    private ArrayList createSpecialInstructions() {
        ArrayList<SpecialInstruction> instructions = new ArrayList<>();
        for (Object fieldObject : specialInstructionFields) {
            SpecialInstructionFieldDto field = (SpecialInstructionFieldDto) fieldObject;
            // The job's own instruction object is reused, so the row keeps its current value and
            // starts ticked. For example, field 5 with a job instruction of typeId 5 and value "X"
            // shows ticked with "X". A field with no match gets a new, unticked instruction
            // holding the preferred value.
            SpecialInstruction instruction = findSelected(field.getId());
            if (instruction == null) {
                instruction = new SpecialInstruction();
                instruction.typeId = field.getId();
                instruction.name = field.getName();
                instruction.code = field.getCode();
                instruction.value = field.getPreferenceValue();
            }
            // The field is attached to reused instructions too, because hasParameter, the
            // mandatory check and getInstructionValueFragment all read it.
            instruction.field = field;
            instructions.add(instruction);
        }
        return instructions;
    }

    @Nullable
    private SpecialInstruction findSelected(Object typeId) {
        for (Object selected : userSelectedInstructions) {
            SpecialInstruction instruction = (SpecialInstruction) selected;
            if (instruction.typeId != null && instruction.typeId.equals(typeId)) {
                return instruction;
            }
        }
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbarView.setTitleText(R.string.optionsModalFragment_title);
        toolbarView.addLeftButton(R.drawable.ic_navigation_close, new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Toolbar: close");
                closeModal();
            }
        });
        // The close button, the icons, the count buttons and the change action all take their
        // colour from the customer type.
        toolbarView.setLeftButtonColor(customerType == CustomerType.CORPORATE
                ? R.color.corporate_toolbar_button_color : R.color.individual_toolbar_button_color);

        int color = UiHelper.getCustomerTypePrimaryColor(customerType);
        ColorStateList colorStateList = ColorStateList.valueOf(color);
        passengersImageView.setColorFilter(color);
        callerImageView.setColorFilter(color);
        notesImageView.setColorFilter(color);
        decreasePassengerCountButton.setBackgroundTintList(colorStateList);
        increasePassengerCountButton.setBackgroundTintList(colorStateList);
        changePassengersButton.setTextColor(UiHelper.getCustomerTypeActionTextColor(customerType));

        decreasePassengerCountButton.setOnClickListener(new OnOneClickAdapter(100) {
            @Override
            public void onOneClick(View v) {
                // This steps down from the shown count, not the stored one. With 6 stored and 4
                // seats, the screen shows 4 and one tap stores 3. showPassengers disables this
                // button at 1, so a tap never stores less than 1.
                job.numberOfPassengers = Math.min(getPassengerCount(), getMaxPassengers()) - 1;
                showPassengers();
            }
        });
        increasePassengerCountButton.setOnClickListener(new OnOneClickAdapter(100) {
            @Override
            public void onOneClick(View v) {
                // This button is enabled only while the shown count is below the maximum, so a tap
                // stores at most the maximum. For example, 3 of 4 becomes 4, and the button is
                // then disabled.
                job.numberOfPassengers = getPassengerCount() + 1;
                showPassengers();
            }
        });
        changePassengersButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Change passengers click");
                // The passengers are changed on the job itself, shown again when this modal is back.
                showModal(AvailablePassengersModalFragment.newInstance(customerType, job, null), 0);
            }
        });
        callerLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Caller click");
                // The current caller is passed along. The contact chosen comes back to
                // onActivityResult under REQUEST_CODE_CONTACT.
                showModal(AvailableContactsModalFragment.newInstance(customerType, job.contact, null), REQUEST_CODE_CONTACT);
            }
        });
        addDriverNoteLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Driver note click");
                // The current note is passed along. The edited text comes back under
                // REQUEST_CODE_DRIVER_NOTES.
                showModal(AddDriverNotesModalFragment.newInstance(customerType, job.notes), REQUEST_CODE_DRIVER_NOTES);
            }
        });

        passengerRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off so the passenger list scrolls with the NestedScrollView
        // around it, not on its own.
        passengerRecyclerView.setNestedScrollingEnabled(false);

        doneButton.setCustomerType(customerType);
        doneButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                onDoneButtonClick();
            }
        });

        // Everything is drawn from the job's current state. These calls also run each time the
        // view is created again after a modal is popped, which is how the changes made by the
        // passenger and value modals appear.
        showPassengers();
        showCaller();
        showNotes();
        showInstructions(false);

        // The scroll is posted so it runs after the content is laid out. Before layout, the saved
        // offset could exceed the content height.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                if (scrollView != null) {
                    scrollView.scrollTo(0, scrollViewPosition);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (scrollView != null) {
            scrollViewPosition = scrollView.getScrollY();
        }
    }

    private int getMaxPassengers() {
        // Only a positive seat count from the service is used. A null service, a null count or 0
        // falls back to DEFAULT_MAX_PASSENGERS.
        return job.service != null && job.service.passengerCount != null && job.service.passengerCount > 0
                ? job.service.passengerCount : DEFAULT_MAX_PASSENGERS;
    }

    /**
     * The count chosen, else the number of named passengers, at least 1.
     */
    private int getPassengerCount() {
        // A stored count wins even when it differs from the named passengers, so 2 stored with 3
        // names gives 2. With no stored count and no passengers, the result is 1.
        int count = job.numberOfPassengers != null ? job.numberOfPassengers : job.passengers.size();
        return Math.max(1, count);
    }

    public void showPassengers() {
        // The display clamps to the maximum but does not write the job. The stored count is
        // clamped only on Done.
        int count = Math.min(getPassengerCount(), getMaxPassengers());
        passengerCountTextView.setText(String.valueOf(count));
        decreasePassengerCountButton.setEnabled(count > 1);
        increasePassengerCountButton.setEnabled(count < getMaxPassengers());
        // A new adapter is made on each call over a copy of the current passengers, so the list
        // follows the job after the passengers modal has changed it.
        passengerRecyclerView.setAdapter(new PassengerAdapter(job.passengers));
        passengerRecyclerView.setVisibility(job.passengers.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void showCaller() {
        Contact contact = job.contact;
        callerTitleTextView.setText(R.string.optionsModalFragment_callerTitle);
        // With no caller, only the "no caller" text remains, and the phone and email lines are
        // hidden.
        if (contact == null) {
            callerNameTextView.setText(R.string.optionsModalFragment_noCaller);
            callerPhoneTextView.setVisibility(View.GONE);
            callerEmailTextView.setVisibility(View.GONE);
            return;
        }
        callerNameTextView.setText(contact.name);
        callerPhoneTextView.setText(contact.phone);
        // A blank phone or email hides its line instead of showing an empty one.
        callerPhoneTextView.setVisibility(StringUtils.isBlank(contact.phone) ? View.GONE : View.VISIBLE);
        callerEmailTextView.setText(contact.email);
        callerEmailTextView.setVisibility(StringUtils.isBlank(contact.email) ? View.GONE : View.VISIBLE);
    }

    public void showNotes() {
        if (StringUtils.isNotBlank(job.notes)) {
            notesTextView.setText(job.notes);
        } else {
            notesTextView.setText(R.string.optionsModalFragment_addNote);
        }
    }

    /**
     * @param markMissing mark the ticked instructions whose mandatory value is missing
     */
    public void showInstructions(boolean markMissing) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The rows are rebuilt from scratch on each call. This runs after each tick change and on
        // each view creation, so the ticks always follow userSelectedInstructions.
        instructionListLayout.removeAllViews();
        instructionListLayout.setVisibility(specialInstructions.isEmpty() ? View.GONE : View.VISIBLE);
        for (Object instructionObject : specialInstructions) {
            final SpecialInstruction instruction = (SpecialInstruction) instructionObject;
            View row = inflater.inflate(R.layout.layout__item_special_instruction, instructionListLayout, false);
            CircleCheckBox checkBox = (CircleCheckBox) row.findViewById(R.id.specialInstructionItem_checkBox);
            TextView nameTextView = (TextView) row.findViewById(R.id.specialInstructionItem_nameTextView);
            TextView valueTextView = (TextView) row.findViewById(R.id.specialInstructionItem_valueTextView);

            boolean selected = isSelected(instruction);
            checkBox.setCustomerType(customerType);
            checkBox.setChecked(selected);
            nameTextView.setText(instruction.name);
            // A value line appears only for ticked rows whose field takes a parameter. Red marks a
            // missing value only when markMissing is set and the field makes the value mandatory,
            // as after a failed Done.
            if (hasParameter(instruction) && selected) {
                boolean missing = StringUtils.isBlank(instruction.value);
                valueTextView.setText(missing ? getString(R.string.optionsModalFragment_instructionNoValue) : instruction.value);
                valueTextView.setTextColor(markMissing && missing && instruction.field.isParameterMandatory()
                        ? ContextCompat.getColor(getContext(), R.color.primary_red_color)
                        : UiHelper.getCustomerTypeActionTextColor(customerType));
                valueTextView.setVisibility(View.VISIBLE);
            } else {
                valueTextView.setVisibility(View.GONE);
            }

            row.setOnClickListener(new OnOneClickAdapter() {
                @Override
                public void onOneClick(View v) {
                    onInstructionClick(instruction);
                }
            });
            instructionListLayout.addView(row);
        }
    }

    private boolean hasParameter(SpecialInstruction instruction) {
        return instruction.field != null && instruction.field.isParameterExists();
    }

    private boolean isSelected(SpecialInstruction instruction) {
        // Matching is by typeId, not by object, so a row counts as ticked even when the list holds
        // a different instance of the same type.
        return findSelected(instruction.typeId) != null;
    }

    @SuppressWarnings("unchecked")
    private void setSelected(SpecialInstruction instruction, boolean selected) {
        // Any entry of the same typeId is removed first, so the list holds at most one per type,
        // and only then is the given row's own instance added. The value modals write to that same
        // instance, so Done sees their values.
        SpecialInstruction current = findSelected(instruction.typeId);
        if (current != null) {
            userSelectedInstructions.remove(current);
        }
        if (selected) {
            userSelectedInstructions.add(instruction);
        }
    }

    /**
     * A ticked instruction is unticked. An unticked one is ticked, and when its field takes a
     * value, the value is asked for at once (by its type: one of the allowed values, a date and
     * time, or typed in).
     */
    public void onInstructionClick(SpecialInstruction instruction) {
        if (isSelected(instruction)) {
            Logger.INSTANCE.d("Special instruction unticked");
            setSelected(instruction, false);
            showInstructions(false);
            return;
        }
        Logger.INSTANCE.d("Special instruction ticked");
        setSelected(instruction, true);
        if (hasParameter(instruction)) {
            // The rows are not redrawn here. The value modal replaces this view, and onViewCreated
            // redraws the rows when it is popped. The row stays ticked even if no value is given,
            // and Done catches a mandatory value that is missing.
            showModal(getInstructionValueFragment(instruction), 0);
        } else {
            showInstructions(false);
        }
    }

    private Fragment getInstructionValueFragment(SpecialInstruction instruction) {
        SpecialInstructionFieldDto field = instruction.field;
        // A list of allowed values is checked before the parameter type, so a DATE field that
        // lists values opens the choice of values.
        if (ArrayUtils.isNotEmpty(field.getValues())) {
            return SpecialInstructionEnumValueModalFragment.newInstance(customerType, instruction);
        }
        if (field.getParameterType() == InstructionParameterType.DATE) {
            return SpecialInstructionDateValueModalFragment.newInstance(customerType, instruction, getInstructionDate(instruction));
        }
        return SpecialInstructionPrimitiveValueModalFragment.newInstance(customerType, instruction);
    }

    /**
     * The date the instruction holds, else the job's pickup time, else now.
     */
    private Date getInstructionDate(SpecialInstruction instruction) {
        if (StringUtils.isNotBlank(instruction.value)) {
            try {
                // The value is read with the same date pattern resource. On a parse failure the
                // fallback below is used.
                return new SimpleDateFormat(getString(R.string.optionsFragment_instruction_date_format),
                        Locale.getDefault()).parse(instruction.value);
            } catch (ParseException e) {
                Logger.INSTANCE.w("Instruction date not readable: %s", instruction.value);
            }
        }
        return job.date != null ? job.date : timeProvider.now();
    }

    /**
     * Shows the modal over this one; with a request code, its answer comes to onActivityResult.
     */
    private void showModal(Fragment fragment, int requestCode) {
        // A code of 0 leaves no target fragment set.
        if (requestCode != 0) {
            fragment.setTargetFragment(this, requestCode);
        }
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.animation__slide_enter_rtl, R.anim.animation__slide_exit_rtl,
                R.anim.animation__slide_enter_ltr, R.anim.animation__slide_exit_ltr);
        // replace removes this fragment's view but keeps its fields. addToBackStack lets back
        // return here, which runs onViewCreated again.
        transaction.replace(R.id.baseActionActivity_fragmentContainer, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only OK results that carry data are taken. A cancelled modal or an unknown code goes to
        // the base class and leaves the job unchanged. The view checks skip drawing when the views
        // are not bound; onViewCreated draws them anyway.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == REQUEST_CODE_CONTACT) {
            Logger.INSTANCE.d("Caller chosen");
            // A null extra clears the caller, and showCaller then shows "no caller".
            job.contact = (Contact) data.getSerializableExtra("CONTACT");
            if (callerLayout != null) {
                showCaller();
            }
        } else if (resultCode == Activity.RESULT_OK && data != null && requestCode == REQUEST_CODE_DRIVER_NOTES) {
            Logger.INSTANCE.d("Driver note changed");
            // A null or blank text makes showNotes show the "add note" prompt.
            job.notes = data.getStringExtra("TEXT");
            if (notesTextView != null) {
                showNotes();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Ticked instructions must have their mandatory values; then the options go back in the job.
     */
    public void onDoneButtonClick() {
        // The rows hold the values the value modals wrote, so the job takes the ticked rows.
        ArrayList<SpecialInstruction> instructions = new ArrayList<>();
        // The rows are walked in the order of the offered fields, so job.instructions follows that
        // order, not the order of ticking. Ticked instructions whose typeId matches no offered
        // field are left out. The first ticked row with a mandatory value left blank stops Done,
        // marks that row and writes nothing here.
        for (Object instructionObject : specialInstructions) {
            SpecialInstruction instruction = (SpecialInstruction) instructionObject;
            if (!isSelected(instruction)) {
                continue;
            }
            if (hasParameter(instruction) && instruction.field.isParameterMandatory()
                    && StringUtils.isBlank(instruction.value)) {
                Logger.INSTANCE.d("Done click: mandatory instruction value missing");
                showInstructions(true);
                return;
            }
            instructions.add(instruction);
        }
        Logger.INSTANCE.d("Done click: back with result - OK");
        // The count is clamped here. With 6 stored and a 4-seat service, 4 is saved. A null stored
        // count becomes the number of named passengers, with a minimum of 1.
        job.numberOfPassengers = Math.min(getPassengerCount(), getMaxPassengers());
        job.instructions = instructions;

        Intent data = new Intent();
        data.putExtra("JOB_CONTEXT", job);
        // Finishing the host activity delivers the job to the booking screen under "JOB_CONTEXT".
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }
}
