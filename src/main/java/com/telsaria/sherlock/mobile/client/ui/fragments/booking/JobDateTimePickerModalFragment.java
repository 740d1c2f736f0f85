/*
 * Modal picker that lets the user choose a job day and a time on a five-minute grid, then returns
 * the chosen Date to the hosting activity. onViewCreated fills the day wheel with "today" plus one
 * formatted label for each following day, up to a limit read from preferences. It turns the time
 * picker's minute wheel into twelve 5-minute steps, then sets both wheels from currentDate. The
 * time listener pulls a choice earlier than minDate back up to minDate, and both listeners keep
 * currentDate in step through getPickerDate. The positive button returns the date in the "DATE"
 * extra, while the ASAP button returns OK with no data.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.telsaria.china.log.Logger;
import com.telsaria.china.utils.BooleanUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseNumberPickerModalFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

public class JobDateTimePickerModalFragment extends BaseNumberPickerModalFragment {
    @Inject
    protected SharedPreferences prefs;

    /**
     * These three are set in newInstance and carried across recreation in the saved-state bundle
     * by the retain mechanism.
     */
    @Retain
    protected boolean isNegativeButtonAvailable;
    @Retain
    protected Date currentDate;
    @Retain
    protected Date minDate;
    @FindView
    protected NumberPicker numberPicker;
    @FindView
    protected TimePicker timePicker;

    /**
     * Built in onCreate from a localized pattern. It both labels the day-wheel entries and matches
     * a date back to its wheel index in setDate, so both uses depend on the same format.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Labels for the day wheel: index 0 is "today" and index i is today plus i days, which setDate
     * relies on to map a date to a wheel position.
     */
    private List<String> displayedValues;


    /**
     * Fields are assigned directly on a new instance rather than through an arguments bundle.
     * currentDate and minDate are read without null checks in onViewCreated and the time listener,
     * so they need to be non-null.
     */
    public static JobDateTimePickerModalFragment newInstance(CustomerType customerType, int titleId, String message,
            int asapButtonTextId, Date currentDate, Date minDate, boolean isNegativeButtonAvailable) {

        JobDateTimePickerModalFragment fragment = new JobDateTimePickerModalFragment();

        fragment.customerType = customerType;
        fragment.titleId = titleId;
        fragment.message = message;
        fragment.asapButtonTextId = asapButtonTextId;

        fragment.currentDate = currentDate;
        fragment.minDate = minDate;
        fragment.isNegativeButtonAvailable = isNegativeButtonAvailable;

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dateFormat = new SimpleDateFormat(getString(R.string.jobDateTimePickerModalFragment_date_format), Locale.getDefault());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Calendar cal = Calendar.getInstance();
        // The default of 30 days applies when the preference is not set; the day wheel then gets
        // maxPrebookingDays + 1 entries.
        int maxPrebookingDays = prefs.getInt("MAX_PREBOOKING_DAYS", 30);

        displayedValues = new ArrayList<>();
        displayedValues.add(getString(R.string.datePicker_today));
        // With 30 days, cal advances 30 times, so the labels cover today through today+30 and cal
        // ends 30 days ahead.
        for (int i = 0; i < maxPrebookingDays; i++) {
            cal.add(Calendar.DATE, 1);
            displayedValues.add(dateFormat.format(cal.getTime()));
        }
        timePicker.setIs24HourView(true);
        setTimePickerInterval(timePicker);
        // Called while cal still points to the last listed day; the time is set again from
        // currentDate further down.
        setTimePickerCurrentTime(timePicker, cal);

        UiHelper.setPickerDividerHeight(timePicker, AppUtils.dpToPx(1));

        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setMinValue(0);
        // Max equals the number of future days, so the values 0..maxPrebookingDays line up with
        // the displayedValues indices.
        numberPicker.setMaxValue(maxPrebookingDays);
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDisplayedValues(displayedValues.toArray(new String[displayedValues.size()]));
        UiHelper.setPickerDividerHeight(numberPicker, AppUtils.dpToPx(1));

        // The date is set first, then the time. setTimePickerCurrentTime may roll cal forward an
        // hour and call setDate again when the minutes round up past 55.
        cal.setTime(currentDate);
        setDate(cal);
        setTimePickerCurrentTime(timePicker, cal);

        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                // Rebuilds the candidate date from today plus the wheel's day offset, the minute
                // index times 5 and the picked hour; seconds keep the current clock value.
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DATE, numberPicker.getValue());
                cal.set(Calendar.MINUTE, timePicker.getCurrentMinute() * 5);
                cal.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());

                if (cal.getTime().before(minDate)) { // если нужно применить ограничение
                    cal.setTime(minDate);
                    setDate(cal); //уставливаем дату минДэйта
                    timePicker.setOnTimeChangedListener(null); // убираем вызывашку слушанчика
                    // Minute comparisons use wheel indices, not minutes. getMinuteFromCalendar
                    // rounds minDate's minute up to the next 5-minute index, so 14:07 gives
                    // (7+5)/5 = 2, that is 14:10.
                    int minHour = cal.get(Calendar.HOUR_OF_DAY);
                    if (hourOfDay < minHour) timePicker.setCurrentHour(minHour); //уставливаем час минДэйта
                    int minMinutes = getMinuteFromCalendar(cal);
                    if (minute < minMinutes) { // если выбранная минута меньше минимальной
                        timePicker.setCurrentMinute(minMinutes);
                        if (minMinutes == 12) { // и равна последнему минимальному
                            // An index of 12 comes from a minute above 55, for example 13:56 gives
                            // (56+5)/5 = 12, so the hour is moved one ahead.
                            int hour = timePicker.getCurrentHour() + 1;
                            // Past 23 the time is midnight of the next day.
                            if (hour == 24) {
                                cal.add(Calendar.DATE, 1);
                                setDate(cal);
                            }
                            timePicker.setCurrentHour(hour % 24);// если минута 12, то переводим на следующий час
                        }
                    }
                    // The listener stays detached while the pickers are changed in code, so those
                    // setter calls don't re-enter this method; it is reattached once the changes
                    // are done.
                    timePicker.setOnTimeChangedListener(this);
                }
                // Runs whether or not clamping happened, so currentDate reflects the wheels after
                // every time change.
                currentDate = getPickerDate();
            }
        });

        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                currentDate = getPickerDate();
            }
        });

        // Without a negative button, the divider is hidden as well and the positive button takes a
        // single-button background.
        if (BooleanUtils.isFalse(isNegativeButtonAvailable)) {
            negativeButton.setVisibility(View.GONE);
            buttonsDivider.setVisibility(View.GONE);
            positiveButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.selector__dialog_single_confirm_button));
        }
    }



    @Override
    public int getContentLayoutResId() {
        return R.layout.fragment__modal_job_date_time;
    }

    @Override
    public void onPositiveButtonClick() {
        Logger.INSTANCE.d("Positive button click: back with result - OK");
        Intent intent = new Intent();
        // Reads the date fresh from the wheels, then triggers the activity's back handling with
        // that result set.
        intent.putExtra("DATE", getPickerDate());

        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().onBackPressed();
    }

    /**
     * Builds the Date from the wheels and also stores it in currentDate, so callers that only use
     * the return value still update the retained state.
     */
    private Date getPickerDate() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, numberPicker.getValue());
        cal.set(Calendar.MINUTE, timePicker.getCurrentMinute() * 5);
        cal.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
        currentDate = cal.getTime();
        return currentDate;
    }

    @Override
    public void onAsapButtonClick() {
        Logger.INSTANCE.d("Asap button click: back with result - OK");
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().onBackPressed();
    }

    /**
     * Turns minutes into a 5-minute wheel index, rounding up: 10 gives 2, 11 gives 16/5 = 3, and
     * 56 gives 12. Twelve is past the last index of 11, and callers treat it as the next hour.
     */
    private int getMinuteFromCalendar(Calendar cal) {
        int minutes = cal.get(Calendar.MINUTE);
        return (minutes % 5 == 0) ? minutes / 5 : (minutes + 5) / 5;
    }

    /**
     * Finds the platform's internal minute NumberPicker by its system id and limits it to 12
     * entries labelled 00, 05 … 55, so the TimePicker's minute value becomes an index that callers
     * multiply by 5. Any failure, such as the lookup returning null, is caught and only printed,
     * which leaves the standard minute wheel.
     */
    private void setTimePickerInterval(TimePicker timePicker) {
        try {
            NumberPicker minutePicker = (NumberPicker) timePicker.findViewById(Resources.getSystem()
                    .getIdentifier("minute", "id", "android"));
            minutePicker.setMinValue(0);
            minutePicker.setMaxValue(11);

            List<String> displayedValues = new ArrayList<>();
            for (int i = 0; i < 60; i += 5) {
                displayedValues.add(String.format(Locale.getDefault(),"%02d",i));
            }

            minutePicker.setDisplayedValues(displayedValues.toArray(new String[displayedValues.size()]));
            minutePicker.setWrapSelectorWheel(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Today's date maps to position 0 even though entry 0 is labelled "today". A date outside the
     * listed range leaves the wheel where it was.
     */
    private void setDate(Calendar calendar) {
        String dateStr = dateFormat.format(calendar.getTime());
        if (dateStr.equals(dateFormat.format(Calendar.getInstance().getTime()))) {
            numberPicker.setValue(0);
        } else if (displayedValues.contains(dateStr)) {
            numberPicker.setValue(displayedValues.indexOf(dateStr));
        }
    }

    /**
     * Sets the minute and then the hour from the calendar, rounding the minute up to the grid; the
     * calendar passed in is changed when it rolls to the next hour.
     */
    private void setTimePickerCurrentTime(TimePicker timePicker, Calendar calendar) {
        int minutes = getMinuteFromCalendar(calendar);
        // Index 12 means the rounded minute reached the next hour, so the time moves to the next
        // full hour, and the date may follow.
        if (minutes == 12) {
            calendar.add(Calendar.HOUR_OF_DAY, 1);
            calendar.set(Calendar.MINUTE, 0);
            setDate(calendar);
            minutes = 0;
        }
        timePicker.setCurrentMinute(minutes);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
    }
}
