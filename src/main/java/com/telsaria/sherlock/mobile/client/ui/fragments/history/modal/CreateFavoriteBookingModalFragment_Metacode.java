/*
 * Companion class for CreateFavoriteBookingModalFragment. It writes bookingDetails to an
 * instance-state bundle and reads it back under the same key. It also binds the fragment's three
 * view fields by id, either from a given view or from an activity's window decor view.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputLayout;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class CreateFavoriteBookingModalFragment_Metacode implements Metacode<CreateFavoriteBookingModalFragment>, RetainMetacode<CreateFavoriteBookingModalFragment>, FindViewMetacode<CreateFavoriteBookingModalFragment> {

    public CreateFavoriteBookingModalFragment_Metacode() {
    }

    public void applySaveRetains(CreateFavoriteBookingModalFragment _fragment, Bundle _outState) {
        // The key must match the one read in applyRestoreRetains. BookingDetails is stored as a
        // Serializable.
        _outState.putSerializable("CreateFavoriteBookingModalFragment_bookingDetails", _fragment.bookingDetails);
    }

    public void applyRestoreRetains(CreateFavoriteBookingModalFragment _fragment, Bundle _savedInstanceState) {
        // If the key is missing, getSerializable returns null and the field is set to null.
        _fragment.bookingDetails = (BookingDetails) _savedInstanceState.getSerializable("CreateFavoriteBookingModalFragment_bookingDetails");
    }

    public void applyFindViews(CreateFavoriteBookingModalFragment _fragment, Activity _activity) {
        // The Activity overload searches the whole window by using its decor view as the root.
        applyFindViews(_fragment, _activity.getWindow().getDecorView());
    }

    public void applyFindViews(CreateFavoriteBookingModalFragment _fragment, View _view) {
        // Each lookup yields null if the id is not in the inflated layout. The casts must match
        // the widget types declared there.
        _fragment.favoriteEditText = ((CustomFontEditText) _view.findViewById(R.id.createFavoriteBookingModalFragment_favoriteEditText));
        _fragment.editLayout = ((TextInputLayout) _view.findViewById(R.id.createFavoriteBookingModalFragment_editLayout));
        _fragment.iconImageView = ((ImageView) _view.findViewById(R.id.createFavoriteBookingModalFragment_iconImageView));
    }

    public Class<CreateFavoriteBookingModalFragment> getMasterClass() {
        return CreateFavoriteBookingModalFragment.class;
    }
}
