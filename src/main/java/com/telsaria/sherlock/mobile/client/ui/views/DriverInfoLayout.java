/*
 * Shows a driver in a horizontal row built from an inflated layout. setDriver fills in the name
 * and loads the photo on the calling thread from a file in the app cache directory named after
 * photoId. It falls back to a default drawable when there is no photo. setVehicleText shows or
 * hides the vehicle line, which starts hidden.
 */
package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.orm.entity.Driver;

import java.io.File;

/**
 * The driver of a booking: round photo (the downloaded photo file in the cache dir named by
 * photoId, else the default picture), the name, and a vehicle line hidden while empty.
 */
public class DriverInfoLayout extends LinearLayout {

    protected ImageView photoImageView;
    protected CustomFontTextView nameTextView;
    protected CustomFontTextView vehicleTextView;

    public DriverInfoLayout(Context context) {
        super(context);
        init(context);
    }

    public DriverInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DriverInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // HORIZONTAL places the inflated children side by side.
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.view__driver_info_layout, this);
        photoImageView = (ImageView) findViewById(R.id.driverInfoLayout_photoImageView);
        nameTextView = (CustomFontTextView) findViewById(R.id.driverInfoLayout_nameTextView);
        vehicleTextView = (CustomFontTextView) findViewById(R.id.driverInfoLayout_vehicleTextView);
        // Stays hidden until setVehicleText receives non-empty text.
        vehicleTextView.setVisibility(GONE);
    }

    public void setDriver(Driver driver) {
        // A null driver clears the name, and the code below then shows the default picture.
        nameTextView.setText(driver != null ? driver.name : null);

        Bitmap photo = null;
        if (driver != null && driver.photoId != null) {
            // The file name is photoId's toString. The file is only read here, so it must already
            // have been saved under that name.
            File photoFile = new File(getContext().getCacheDir(), driver.photoId.toString());
            if (photoFile.exists()) {
                // decodeFile runs on the calling thread and returns null when the file cannot be
                // decoded, which also leads to the default picture.
                photo = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
            }
        }
        if (photo != null) {
            photoImageView.setImageBitmap(photo);
        } else {
            photoImageView.setImageResource(R.drawable.ic_driver_default);
        }
    }

    public void setVehicleText(String vehicleText) {
        vehicleTextView.setText(vehicleText);
        vehicleTextView.setVisibility(StringUtils.isEmpty(vehicleText) ? GONE : VISIBLE);
    }
}
