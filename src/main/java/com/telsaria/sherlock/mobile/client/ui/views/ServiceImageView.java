/*
 * Maps a booking service to one of four bundled drawables, checked in a fixed order so that the
 * delivery flag outranks the passenger count.
 */
package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;

/**
 * Picture of a booking service. setImageBitmap shows a downloaded service image;
 * setServiceImageResource picks the built-in picture: delivery, large vehicle (more than four
 * passengers) or car.
 */
public class ServiceImageView extends AppCompatImageView {

    /**
     * This is the inclusive upper bound of seats still drawn as a car: a count of 4 gives the car
     * picture and 5 gives the van.
     */
    private static final int CAR_MAX_PASSENGERS = 4;

    public ServiceImageView(Context context) {
        super(context);
    }

    public ServiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ServiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setServiceImageResource(JobService service) {
        // A missing service gets the default drawable, which differs from the car shown when a
        // service exists but sets no flag.
        if (service == null) {
            setImageResource(R.drawable.ic_service_default);
        } else if (Boolean.TRUE.equals(service.delivery)) {
            setImageResource(R.drawable.ic_service_delivery);
        } else if (service.passengerCount != null && service.passengerCount > CAR_MAX_PASSENGERS) {
            setImageResource(R.drawable.ic_service_van);
        } else {
            setImageResource(R.drawable.ic_service_car);
        }
    }
}
