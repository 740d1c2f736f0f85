/*
 * Modal picker that lets the user choose a duration in minutes as hours (0–23) and five-minute
 * steps (0–55). The starting value is split across the two pickers, and a shared change listener
 * pulls any selection outside minValue..maxValue back to the nearest bound. The positive button
 * returns the selected total minutes to the activity as a result extra, while the ASAP button
 * returns RESULT_OK with no extra. Both buttons close the modal with a back press.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.Nullable;

import com.telsaria.china.log.Logger;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseNumberPickerModalFragment;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;

public class TimeNumberPickerModalFragment extends BaseNumberPickerModalFragment {

    @FindView
    protected NumberPicker hoursNumberPicker;
    @FindView
    protected NumberPicker minutesNumberPicker;

    /**
     * All three values are in minutes and are retained across state saves; minValue equal to
     * maxValue turns bound clamping off.
     */
    @Retain
    protected int minValue;
    @Retain
    protected int maxValue;
    @Retain
    protected int currentValue;

    /**
     * The factory sets fields directly instead of arguments, so they survive recreation only
     * through the retain mechanism.
     */
    public static TimeNumberPickerModalFragment newInstance(
            CustomerType customerType,
            int titleId,
            int asapButtonTextId,
            int currentValue,
            int minValue,
            int maxValue) {

        TimeNumberPickerModalFragment fragment = new TimeNumberPickerModalFragment();

        fragment.customerType = customerType;
        fragment.titleId = titleId;
        fragment.asapButtonTextId = asapButtonTextId;
        fragment.currentValue = currentValue;
        fragment.minValue = minValue;
        fragment.maxValue = maxValue;

        return fragment;
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.fragment__modal_number_picker;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        hoursNumberPicker.setMinValue(0);
        hoursNumberPicker.setMaxValue(23);
        UiHelper.setPickerDividerHeight(hoursNumberPicker, AppUtils.dpToPx(1));

        minutesNumberPicker.setMinValue(0);
        minutesNumberPicker.setMaxValue(11);
        // Minute picker indices 0–11 are shown as 0–55, so an index times 5 gives minutes.
        minutesNumberPicker.setDisplayedValues(new String[]{"0", "5", "10", "15", "20", "25", "30",
                "35", "40", "45", "50", "55"});
        UiHelper.setPickerDividerHeight(minutesNumberPicker, AppUtils.dpToPx(1));

        // The current value is split into hours and a five-minute index, rounding down: 127 gives
        // hours 2 and index 1, shown as "5", i.e. 125 minutes.
        hoursNumberPicker.setValue(currentValue / 60);
        minutesNumberPicker.setValue((currentValue % 60) / 5);

        NumberPicker.OnValueChangeListener valueChangeListener =
                new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        // The same listener serves both pickers, so a change in either one
                        // re-checks the combined total.
                        if (minValue != maxValue) {
                            int selectedMinutes =
                                    (hoursNumberPicker.getValue() * 60) +
                                            (minutesNumberPicker.getValue() * 5);

                            // Example with min 30 and max 600: choosing 0 h and index 2 gives 10
                            // minutes, which is below 30, so the pickers are set to 0 h and index
                            // 6 (30).
                            if (selectedMinutes < minValue) {
                                hoursNumberPicker.setValue(minValue / 60);
                                minutesNumberPicker.setValue((minValue % 60) / 5);
                            } else if (selectedMinutes > maxValue) {
                                hoursNumberPicker.setValue(maxValue / 60);
                                minutesNumberPicker.setValue((maxValue % 60) / 5);
                            }
                        }
                    }
                };
        hoursNumberPicker.setOnValueChangedListener(valueChangeListener);
        minutesNumberPicker.setOnValueChangedListener(valueChangeListener);
    }

    @Override
    public void onPositiveButtonClick() {
        Logger.INSTANCE.d("Positive button click: back with result - OK");
        // The result carries the chosen minutes before the activity's back press closes the modal.
        Intent data = createPositiveIntent();
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().onBackPressed();
    }

    @Override
    public void onAsapButtonClick() {
        Logger.INSTANCE.d("Asap button click: back with result - OK");
        // No data intent is attached, so the caller can tell ASAP apart from a picked time by the
        // missing NUMBER_PICKER_MINUTES extra.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().onBackPressed();
    }

    public Intent createPositiveIntent() {
        Intent data = new Intent();
        // Total minutes = hours × 60 + index × 5; for example, 1 h and index 3 gives 75, and the
        // largest possible value is 23 × 60 + 55 = 1435.
        data.putExtra("NUMBER_PICKER_MINUTES",
                hoursNumberPicker.getValue() * 60 + minutesNumberPicker.getValue() * 5);
        return data;
    }
}
