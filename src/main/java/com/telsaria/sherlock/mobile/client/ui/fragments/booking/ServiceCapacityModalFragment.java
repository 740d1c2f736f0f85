/*
 * Edits the job's passenger count and bag counts. newInstance sets the customer type and job, and
 * onViewCreated tints the controls in the customer type's colour. It also seeds the passenger
 * count from the job, clamped to between 1 and getMaxPassengers, and sets each bag seek bar from
 * the job. The plus and minus buttons change the retained passengerCount, and showPassengerCount
 * redraws the number and bar and enables each button only while a further step stays in range.
 * Confirm copies the counts into the job and finishes the host with it, while the close button
 * returns without writing anything.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseModalFragment;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;

/**
 * How many passengers ride and how many small and big bags they carry. The passenger count runs
 * from 1 to the seats of the job's service; the bar under it shows how full the car is. Confirm
 * writes the counts into the job and returns it to the booking screen under "JOB_CONTEXT".
 */
public class ServiceCapacityModalFragment extends BaseModalFragment {

    /**
     * Seats assumed when the service does not say how many it has.
     */
    private static final int DEFAULT_MAX_PASSENGERS = 4;
    /**
     * Each bag seek bar goes from 0 to this value, and larger stored counts are shown as 10.
     */
    private static final int MAX_BAGS = 10;

    @Retain
    protected JobContext job;

    @FindView
    protected ToolbarView toolbarView;
    @FindView
    protected ImageView passengerPickerImageView;
    @FindView
    protected ProgressBar passengerPickerProgressBar;
    @FindView
    protected TextView passengersCountTextView;
    @FindView
    protected FloatingActionButton decreasePassengerCountButton;
    @FindView
    protected FloatingActionButton increasePassengerCountButton;
    @FindView
    protected SeekBar smallBagsSeekBar;
    @FindView
    protected TextView smallBagsCountTextView;
    @FindView
    protected SeekBar bigBagsSeekBar;
    @FindView
    protected TextView bigBagsCountTextView;
    @FindView
    protected CustomerTypeButton confirmButton;

    /**
     * Retained, so a count picked before rotation survives. 0 means not yet set.
     */
    @Retain
    protected int passengerCount;

    public static ServiceCapacityModalFragment newInstance(CustomerType customerType, JobContext job) {
        ServiceCapacityModalFragment fragment = new ServiceCapacityModalFragment();
        fragment.customerType = customerType;
        fragment.job = job;
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment__modal_service_capacity;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbarView.setTitleText(R.string.serviceCapacityModalFragment_title);
        toolbarView.addLeftButton(R.drawable.ic_navigation_close, new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Toolbar: close");
                closeModal();
            }
        });
        toolbarView.setLeftButtonColor(customerType == CustomerType.CORPORATE
                ? R.color.corporate_toolbar_button_color : R.color.individual_toolbar_button_color);

        int color = UiHelper.getCustomerTypePrimaryColor(customerType);
        ColorStateList colorStateList = ColorStateList.valueOf(color);
        passengerPickerImageView.setColorFilter(color);
        passengerPickerProgressBar.setProgressTintList(colorStateList);
        decreasePassengerCountButton.setBackgroundTintList(colorStateList);
        increasePassengerCountButton.setBackgroundTintList(colorStateList);
        smallBagsSeekBar.setProgressTintList(colorStateList);
        smallBagsSeekBar.setThumbTintList(colorStateList);
        bigBagsSeekBar.setProgressTintList(colorStateList);
        bigBagsSeekBar.setThumbTintList(colorStateList);

        int maxPassengers = getMaxPassengers();
        // The bar's maximum is the seat count, so the progress shows how full the car is. Example:
        // 2 passengers in a 4-seat service fills half the bar.
        passengerPickerProgressBar.setMax(maxPassengers);
        // A fresh start, or a retained 0, reads the count from the job. An empty passenger list
        // gives 1.
        if (savedInstanceState == null || passengerCount == 0) {
            passengerCount = job.numberOfPassengers != null ? job.numberOfPassengers : Math.max(1, job.passengers.size());
        }
        // Clamps to the range 1..seats. Example: seats 4 and the job says 6, so the count becomes
        // 4. With numberOfPassengers 0, the count becomes 1.
        passengerCount = Math.max(1, Math.min(passengerCount, maxPassengers));
        showPassengerCount();

        // The handlers do not clamp. Staying in range relies on showPassengerCount disabling the
        // button at each limit.
        decreasePassengerCountButton.setOnClickListener(new OnOneClickAdapter(100) {
            @Override
            public void onOneClick(View v) {
                passengerCount--;
                showPassengerCount();
            }
        });
        increasePassengerCountButton.setOnClickListener(new OnOneClickAdapter(100) {
            @Override
            public void onOneClick(View v) {
                passengerCount++;
                showPassengerCount();
            }
        });

        initBagsSeekBar(smallBagsSeekBar, smallBagsCountTextView, job.smallBagsNumber);
        initBagsSeekBar(bigBagsSeekBar, bigBagsCountTextView, job.bigBagsNumber);

        confirmButton.setCustomerType(customerType);
        confirmButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                onConfirmButtonClick();
            }
        });
    }

    /**
     * Returns the service's seat count when it is above 0. A missing service, a missing count or a
     * count of 0 or less gives DEFAULT_MAX_PASSENGERS.
     */
    private int getMaxPassengers() {
        return job.service != null && job.service.passengerCount != null && job.service.passengerCount > 0
                ? job.service.passengerCount : DEFAULT_MAX_PASSENGERS;
    }

    private void showPassengerCount() {
        int maxPassengers = getMaxPassengers();
        passengersCountTextView.setText(String.valueOf(passengerCount));
        passengerPickerProgressBar.setProgress(passengerCount);
        // Minus works only above 1 and plus only below the maximum, which keeps the count within
        // 1..max.
        decreasePassengerCountButton.setEnabled(passengerCount > 1);
        increasePassengerCountButton.setEnabled(passengerCount < maxPassengers);
    }

    private void initBagsSeekBar(SeekBar seekBar, final TextView countTextView, Integer count) {
        seekBar.setMax(MAX_BAGS);
        // A null count starts at 0.
        seekBar.setProgress(count != null ? Math.min(count, MAX_BAGS) : 0);
        // The label is read back from the seek bar, so it shows the value after the cap at
        // MAX_BAGS.
        countTextView.setText(String.valueOf(seekBar.getProgress()));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for both user moves and programmatic changes, so the label always follows
                // the bar.
                countTextView.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Bag counts are read from the seek bars at this moment. Only this path writes into the job.
     */
    public void onConfirmButtonClick() {
        Logger.INSTANCE.d("Confirm click: back with result - OK");
        job.numberOfPassengers = passengerCount;
        job.smallBagsNumber = smallBagsSeekBar.getProgress();
        job.bigBagsNumber = bigBagsSeekBar.getProgress();

        Intent data = new Intent();
        data.putExtra("JOB_CONTEXT", job);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }
}
