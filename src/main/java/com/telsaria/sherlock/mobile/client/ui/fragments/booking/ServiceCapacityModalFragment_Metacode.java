/*
 * Binds the passenger, bag, toolbar and confirm views of ServiceCapacityModalFragment by layout
 * id. It saves and restores the fragment's job and passengerCount through a Bundle. It has no
 * injection step.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class ServiceCapacityModalFragment_Metacode implements Metacode<ServiceCapacityModalFragment>, FindViewMetacode<ServiceCapacityModalFragment>, RetainMetacode<ServiceCapacityModalFragment> {
    public void applyFindViews(ServiceCapacityModalFragment __master__, Activity element) {
        applyFindViews(__master__, element.getWindow().getDecorView());
    }

    /**
     * Every lookup is cast to the field's declared type, including CustomerTypeButton and
     * ToolbarView. A layout that puts another view class under one of these ids fails with
     * ClassCastException during binding.
     */
    public void applyFindViews(ServiceCapacityModalFragment __master__, View element) {
        __master__.passengersCountTextView = (TextView)element.findViewById(R.id.serviceCapacityModalFragment_passengersCountTextView); 
        __master__.confirmButton = (CustomerTypeButton)element.findViewById(R.id.serviceCapacityModalFragment_confirmButton); 
        __master__.toolbarView = (ToolbarView)element.findViewById(R.id.serviceCapacityModalFragment_toolbarView); 
        __master__.smallBagsSeekBar = (SeekBar)element.findViewById(R.id.serviceCapacityModalFragment_smallBagsSeekBar); 
        __master__.decreasePassengerCountButton = (FloatingActionButton)element.findViewById(R.id.serviceCapacityModalFragment_decreasePassengerCountButton); 
        __master__.passengerPickerImageView = (ImageView)element.findViewById(R.id.serviceCapacityModalFragment_passengerPickerImageView); 
        __master__.bigBagsSeekBar = (SeekBar)element.findViewById(R.id.serviceCapacityModalFragment_bigBagsSeekBar); 
        __master__.passengerPickerProgressBar = (ProgressBar)element.findViewById(R.id.serviceCapacityModalFragment_passengerPickerProgressBar); 
        __master__.increasePassengerCountButton = (FloatingActionButton)element.findViewById(R.id.serviceCapacityModalFragment_increasePassengerCountButton); 
        __master__.smallBagsCountTextView = (TextView)element.findViewById(R.id.serviceCapacityModalFragment_smallBagsCountTextView); 
        __master__.bigBagsCountTextView = (TextView)element.findViewById(R.id.serviceCapacityModalFragment_bigBagsCountTextView); 
    }

    public void applySaveRetains(ServiceCapacityModalFragment __master__, Bundle bundle) {
        // The bag counts shown in the views are not saved by this class.
        bundle.putSerializable("ServiceCapacityModalFragment_job", __master__.job);
        // This key string must match the one read in applyRestoreRetains exactly; a mismatch
        // restores the count as 0 without any error.
        bundle.putInt("ServiceCapacityModalFragment_passengerCount", __master__.passengerCount);
    }

    public void applyRestoreRetains(ServiceCapacityModalFragment __master__, Bundle bundle) {
        // A missing key restores job as null and passengerCount as 0.
        __master__.job = (com.telsaria.sherlock.mobile.client.app.JobContext)bundle.getSerializable("ServiceCapacityModalFragment_job");
        __master__.passengerCount = bundle.getInt("ServiceCapacityModalFragment_passengerCount");
    }

    public Class<ServiceCapacityModalFragment> getMasterClass() {
        return ServiceCapacityModalFragment.class;
    }
}
