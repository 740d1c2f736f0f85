/*
 * Shows a modal with a date picker and a 24-hour time picker for a special instruction, prefilled
 * from currentDate. On confirm it writes the chosen moment into instruction.value as text in the
 * instruction date format, then goes back. Where possible, the minute wheel is switched to
 * 5-minute steps by reaching the platform's internal minute NumberPicker. minuteStepsApplied
 * records whether that worked, and both the prefill and the read-back scale minutes by it.
 * newInstance must supply the instruction and the date, since onViewCreated reads both.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import androidx.annotation.Nullable;

import com.telsaria.china.log.Logger;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.SpecialInstruction;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseNumberPickerModalFragment;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

public class SpecialInstructionDateValueModalFragment extends BaseNumberPickerModalFragment {

    @Inject
    protected SharedPreferences prefs;

    @Retain
    protected Date currentDate;

    @Retain
    protected SpecialInstruction instruction;

    @FindView
    protected TimePicker timePicker;

    @FindView
    protected DatePicker datePicker;

    /**
     * Not retained; it starts false and becomes true only when setTimePickerInterval completes
     * without an exception.
     */
    private boolean minuteStepsApplied;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // instruction must be non-null here, either from newInstance or restored from the bundle.
        toolbarView.setTitleText(instruction.name);

        timePicker.setIs24HourView(true);
        // Runs before the prefill below, so minuteStepsApplied is already known when
        // setTimePickerCurrentTime converts the minute.
        setTimePickerInterval(timePicker);
        UiHelper.setPickerDividerHeight(timePicker, AppUtils.dpToPx(1));
        UiHelper.setPickerDividerHeight(datePicker, AppUtils.dpToPx(1));

        Calendar calendar = Calendar.getInstance();
        // A null currentDate makes setTime throw, so the fragment needs a date from newInstance or
        // from the restored state.
        calendar.setTime(currentDate);

        // Calendar.MONTH is zero-based, as DatePicker.updateDate expects, so the month needs no
        // adjustment.
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        setTimePickerCurrentTime(timePicker, calendar);
    }

    public static SpecialInstructionDateValueModalFragment newInstance(CustomerType customerType, SpecialInstruction instruction,
                                                                       Date date) {
        SpecialInstructionDateValueModalFragment fragment = new SpecialInstructionDateValueModalFragment();
        fragment.customerType = customerType;
        fragment.currentDate = date;
        fragment.instruction = instruction;
        return fragment;
    }

    @Override
    public void onPositiveButtonClick() {
        Logger.INSTANCE.d("Positive button click: back");
        // Starts from the moment of the click and overwrites date, hour and minute from the
        // pickers; fields not set here, such as seconds, keep their values from that moment.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, datePicker.getYear());
        calendar.set(Calendar.MONTH, datePicker.getMonth());
        calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
        // getCurrentHour is in 0 to 23 form whatever the display mode, which matches HOUR_OF_DAY.
        calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
        // With 5-minute steps applied, the picker minute is a step index, so index 7 gives 35 minutes.
        calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute() * (minuteStepsApplied ? 5 : 1));

        // The pattern comes from a string resource, and the default locale controls any month or
        // day names that the pattern prints.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getString(R.string.optionsFragment_instruction_date_format),
                Locale.getDefault());
        instruction.value = simpleDateFormat.format(calendar.getTime());
        // The choice reaches the caller only through instruction.value; nothing is returned, and
        // the screen is closed through the activity's back handling.
        getActivity().onBackPressed();
    }

    @Override
    public void onAsapButtonClick() {
        // Overridden to only log, so pressing ASAP leaves the pickers and instruction.value
        // unchanged.
        Logger.INSTANCE.d("Asap button click: empty action");
        // do nothing
    }

    /**
     * convert Calendar minute to TimePicker minute format
     * */
    private int getMinuteFromCalendar(Calendar calendar) {
        int calendarMinute = calendar.get(Calendar.MINUTE);
        // Rounds up to the next step. For example, 35 gives index 7, 36 gives (36+5)/5 = 8, which
        // is 40, and 56 to 59 give 12, one past the last index; setTimePickerCurrentTime handles
        // that case.
        return (calendarMinute % 5 == 0) ? calendarMinute / 5 : (calendarMinute + 5) / 5;
    }

    /**
     * TimePicker increase minute  at 1
     * but we don't need this
     * each minute should increase at 5
     * */
    private void setTimePickerInterval(TimePicker timePicker) {
        try {
            // Reflection on the platform's internal R$id class finds the TimePicker's minute
            // NumberPicker. If the class, the field or the view is missing, the exception is
            // caught, minuteStepsApplied stays false and the normal 1-minute wheel remains.
            Class<?> classForid = Class.forName("com.android.internal.R$id");
            Field field = classForid.getField("minute");

            NumberPicker minutePicker = timePicker.findViewById(field.getInt(null));
            // The wheel holds step indices 0 to 11, and index i displays i*5 as two digits, so
            // index 7 shows "35".
            minutePicker.setMinValue(0);
            minutePicker.setMaxValue((60 / 5) - 1);

            List<String> displayedValues = new ArrayList<>();
            for (int i = 0; i < 60; i += 5) {
                displayedValues.add(String.format(Locale.getDefault(), "%02d", i));
            }

            minutePicker.setDisplayedValues(displayedValues.toArray(new String[displayedValues.size()]));
            minutePicker.setWrapSelectorWheel(true);
            // Set last, so the flag is true only when every step above has succeeded.
            minuteStepsApplied = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
    * set current time in TimePicker
    * */
    private void setTimePickerCurrentTime(TimePicker timePicker, Calendar calendar) {
        // Without steps, the raw calendar minute is used, because the wheel then holds the actual
        // minutes 0 to 59.
        int minute = minuteStepsApplied ? getMinuteFromCalendar(calendar) : calendar.get(Calendar.MINUTE);
        // Step 12 means rounding went past :55, so the time moves to the next full hour, and the date may follow.
        if (minuteStepsApplied && minute == 12) {
            // Adding an hour rolls over midnight and month end. For example, 23:58 on a month's
            // last day becomes 00:00 on the next month's first day, and the date picker is updated
            // to match.
            calendar.add(Calendar.HOUR_OF_DAY, 1);
            calendar.set(Calendar.MINUTE, 0);
            datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            minute = 0;
        }
        // The hour is read after any roll-over above, so it already includes the added hour.
        timePicker.setCurrentMinute(minute);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        timePicker.setCurrentHour(hour);
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.fragment__modal_date_time;
    }
}
