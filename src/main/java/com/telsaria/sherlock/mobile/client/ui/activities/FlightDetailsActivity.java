/*
 * Adds an airline row to the inherited arrival-details screen and maps the choice onto the pickup
 * address fields. The choice lives in retainContext.extras under AIRLINE_KEY. The key's presence,
 * even with a null value, records that the customer decided, while its absence means the stored
 * value is untouched. updateAirlineViews reads it for display and onApplyFields for the saved
 * fields.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.Airline;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseArrivalDetailsActivity;

import java.util.HashMap;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Producer;

/**
 * The flight an airport pickup meets: flight number, where it arrives from, the airline (chosen
 * in AIRLINES_FRAGMENT, optional) and the arrival time.
 */
@Producer
public class FlightDetailsActivity extends BaseArrivalDetailsActivity {

    /**
     * onActivityResult acts only on a RESULT_OK under this code.
     */
    protected static final int REQUEST_CODE_AIRLINE = 61;

    private static final String AIRLINE_KEY = "AIRLINE";

    @FindView
    protected ConstraintLayout airlineLayout;

    @FindView
    protected ImageView airlineImageView;

    @FindView
    protected TextView airlineTextView;

    @FindView
    protected AppCompatImageView airlineArrowImageView;

    /**
     * These resource ids give the base screen its flight texts for the title, number hint and date
     * title.
     */
    @Override
    protected int getTitleResId() {
        return R.string.flightDetailsActivity_title;
    }

    @Override
    protected int getNumberHintResId() {
        return R.string.flightDetailsActivity_numberHint;
    }

    @Override
    protected int getDateTitleResId() {
        return R.string.flightDetailsActivity_dateTitle;
    }

    @Override
    public void initViews() {
        super.initViews();

        airlineLayout.setVisibility(View.VISIBLE);
        int iconColor = UiHelper.getCustomerTypeImageColor(customerType);
        airlineImageView.setColorFilter(iconColor);
        airlineArrowImageView.setColorFilter(iconColor);
        airlineLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Flight details: airline click");
                Intent intent = new Intent(FlightDetailsActivity.this, baseActionActivityClass);
                intent.putExtra(BaseActionActivity.FRAGMENT_CONTENT_TAG, "AIRLINES_FRAGMENT");
                intent.putExtra("CUSTOMER_TYPE", customerType);
                startActivityForResult(intent, REQUEST_CODE_AIRLINE);
            }
        });
        updateAirlineViews();
    }

    @Nullable
    private Airline getAirline() {
        // Null both when nothing was chosen yet and when the customer chose no airline;
        // containsKey tells the two apart.
        return (Airline) retainContext.extras.get(AIRLINE_KEY);
    }

    private void updateAirlineViews() {
        Airline airline = getAirline();
        Address pickup = getPickupAddress();
        String stored = pickup != null && pickup.fields != null ? pickup.fields.get(FIELD_AIRLINE) : null;
        // The display prefers the chosen airline's name, then its code. With no choice made, the
        // airline already stored on the pickup address is shown. After an explicit "no airline",
        // or with nothing stored, the hint is shown.
        if (airline != null) {
            airlineTextView.setText(airline.name != null ? airline.name : airline.code);
        } else if (stored != null && !retainContext.extras.containsKey(AIRLINE_KEY)) {
            airlineTextView.setText(stored);
        } else {
            airlineTextView.setText(R.string.flightDetailsActivity_airlineHint);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is stored as a null airline, so the key is still set.
        if (requestCode == REQUEST_CODE_AIRLINE && resultCode == Activity.RESULT_OK) {
            // No airline: the customer chose to leave it unnamed.
            retainContext.extras.put(AIRLINE_KEY, data != null ? (Airline) data.getSerializableExtra("AIRLINE") : null);
            updateAirlineViews();
        }
    }

    @Override
    protected void onApplyFields(HashMap<String, String> fields) {
        // When no choice was made, the fields are left as they are, which keeps any airline
        // already stored.
        if (!retainContext.extras.containsKey(AIRLINE_KEY)) {
            return;
        }
        Airline airline = getAirline();
        // The code is saved in preference to the name, the reverse of the display order; a cleared
        // choice passes null.
        putField(fields, FIELD_AIRLINE, airline == null ? null : (airline.code != null ? airline.code : airline.name));
    }
}
