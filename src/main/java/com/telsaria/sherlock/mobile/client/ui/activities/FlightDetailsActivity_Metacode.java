/*
 * Binds four views of a FlightDetailsActivity's layout to its fields, starting the search from
 * either an activity's window or a given view. The nested MetaProducerImpl lets ClientAppScope
 * create the activity or report its class; this class performs no injection or state retention.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class FlightDetailsActivity_Metacode implements Metacode<FlightDetailsActivity>, FindViewMetacode<FlightDetailsActivity> {


    @Override
    public void applyFindViews(FlightDetailsActivity o, Activity activity) {
        // Delegates to the View overload with the decor view, so the lookups cover the whole
        // window.
        applyFindViews(o, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(FlightDetailsActivity o, View view) {
		// A missing id leaves the field null, while a view of another class makes the cast throw
		// ClassCastException.
		o.airlineLayout = (ConstraintLayout) view.findViewById(R.id.flightDetailsActivity_airlineLayout);
		o.airlineImageView = (ImageView) view.findViewById(R.id.flightDetailsActivity_airlineImageView);
		o.airlineTextView = (TextView) view.findViewById(R.id.flightDetailsActivity_airlineTextView);
		// This lookup uses an id prefixed with arrivalDetailsActivity, so that id must be present
		// in this activity's layout for the field to be set.
		o.airlineArrowImageView = (AppCompatImageView) view.findViewById(R.id.arrivalDetailsActivity_airlineArrowImageView);

    }

    @Override
    public java.lang.Class<FlightDetailsActivity> getMasterClass() {
        return FlightDetailsActivity.class;
    }

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_FlightDetailsActivity_MetaProducer {

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }

        @Override
        public FlightDetailsActivity getInstance() {
                    // Returns a new activity on each call, with no views bound.
                    return new FlightDetailsActivity();
        }

        @Override
        public boolean isImplemented() {
            return true;
        }

        
        @Override
        public Class<? extends FlightDetailsActivity> getEntityClass() {
            return FlightDetailsActivity.class;
        }

        public ClientAppScope __scope__;
    }
}
