/*
 * Companion class for SuccessConfirmBookingModalFragment. It saves four fields of the fragment
 * into an instance-state bundle and restores them: number, specialRoute, operationType and
 * customerType. Each field has its own key prefixed with the fragment's class name, and both
 * methods must use the same key. It also binds ten view fields by id, either from a given view or
 * from an activity's window decor view.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.BookingOperationType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class SuccessConfirmBookingModalFragment_Metacode implements Metacode<SuccessConfirmBookingModalFragment>, RetainMetacode<SuccessConfirmBookingModalFragment>, FindViewMetacode<SuccessConfirmBookingModalFragment> {

    public SuccessConfirmBookingModalFragment_Metacode() {
    }

    public void applySaveRetains(SuccessConfirmBookingModalFragment _fragment, Bundle _outState) {
        // number is stored as a String and specialRoute as a boolean. Both enums are stored as
        // Serializable values.
        _outState.putString("SuccessConfirmBookingModalFragment_number", _fragment.number);
        _outState.putBoolean("SuccessConfirmBookingModalFragment_specialRoute", _fragment.specialRoute);
        _outState.putSerializable("SuccessConfirmBookingModalFragment_operationType", _fragment.operationType);
        _outState.putSerializable("SuccessConfirmBookingModalFragment_customerType", _fragment.customerType);
    }

    public void applyRestoreRetains(SuccessConfirmBookingModalFragment _fragment, Bundle _savedInstanceState) {
        // A missing key gives null for number, false for specialRoute and null for either enum.
        _fragment.number = _savedInstanceState.getString("SuccessConfirmBookingModalFragment_number");
        _fragment.specialRoute = _savedInstanceState.getBoolean("SuccessConfirmBookingModalFragment_specialRoute");
        // The casts assume the stored values have the enum types written by applySaveRetains.
        _fragment.operationType = ((BookingOperationType) _savedInstanceState.getSerializable("SuccessConfirmBookingModalFragment_operationType"));
        _fragment.customerType = ((CustomerType) _savedInstanceState.getSerializable("SuccessConfirmBookingModalFragment_customerType"));
    }

    public void applyFindViews(SuccessConfirmBookingModalFragment _fragment, Activity _activity) {
        // Searches the whole activity window by starting from its decor view.
        applyFindViews(_fragment, _activity.getWindow().getDecorView());
    }

    public void applyFindViews(SuccessConfirmBookingModalFragment _fragment, View _view) {
        // Any id absent from the layout leaves its field null. A widget type that differs from the
        // cast throws ClassCastException.
        _fragment.messageTextView = ((TextView) _view.findViewById(R.id.successConfirmBookingModalFragment_messageTextView));
        _fragment.titleIconImageView = ((ImageView) _view.findViewById(R.id.successConfirmBookingModalFragment_titleIconImageView));
        _fragment.titleTextView = ((TextView) _view.findViewById(R.id.successConfirmBookingModalFragment_titleTextView));
        _fragment.returnButton = ((LinearLayout) _view.findViewById(R.id.successConfirmBookingModalFragment_returnButton));
        _fragment.headerTextView = ((TextView) _view.findViewById(R.id.successConfirmBookingModalFragment_headerTextView));
        _fragment.repeatTextView = ((TextView) _view.findViewById(R.id.successConfirmBookingModalFragment_repeatTextView));
        _fragment.bookingActionLayout = ((LinearLayout) _view.findViewById(R.id.successConfirmBookingModalFragment_bookingActionLayout));
        _fragment.positiveButton = ((CustomerTypeButton) _view.findViewById(R.id.successConfirmBookingModalFragment_positiveButton));
        _fragment.returnTextView = ((TextView) _view.findViewById(R.id.successConfirmBookingModalFragment_returnTextView));
        _fragment.repeatButton = ((LinearLayout) _view.findViewById(R.id.successConfirmBookingModalFragment_repeatButton));
    }

    /**
     * Names the fragment type that this class saves, restores and binds.
     */
    public Class<SuccessConfirmBookingModalFragment> getMasterClass() {
        return SuccessConfirmBookingModalFragment.class;
    }
}
