/*
 * Binds the retained booking and the view fields of BookingFeedbackModalFragment. The save and
 * restore methods move bookingDetails through a Bundle under one key prefixed with the class name.
 * applyFindViews assigns each @FindView field by looking up its layout id in a view tree.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class BookingFeedbackModalFragment_Metacode implements Metacode<BookingFeedbackModalFragment>,
    RetainMetacode<BookingFeedbackModalFragment>, FindViewMetacode<BookingFeedbackModalFragment> {
  @Override
  public void applySaveRetains(BookingFeedbackModalFragment source, Bundle target) {
    target.putSerializable("BookingFeedbackModalFragment_bookingDetails", source.bookingDetails);
  }

  @Override
  public void applyRestoreRetains(BookingFeedbackModalFragment source, Bundle target) {
    // The key must match the one used in applySaveRetains. A missing key leaves bookingDetails
    // null.
    source.bookingDetails = (com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails) target.getSerializable("BookingFeedbackModalFragment_bookingDetails");
  }

  @Override
  public Class<BookingFeedbackModalFragment> getMasterClass() {
    return BookingFeedbackModalFragment.class;
  }

  @Override
  public void applyFindViews(BookingFeedbackModalFragment source, Activity target) {
    // The Activity overload searches from the window's decor view, so it finds the ids anywhere in
    // the activity's layout.
    applyFindViews(source, target.getWindow().getDecorView());
  }

  @Override
  public void applyFindViews(BookingFeedbackModalFragment source, View target) {
    // Each result is cast to the field's type. An id absent from the searched tree sets its field
    // to null, and an id on a view of another type throws ClassCastException.
    source.dropoffTypeImageView = (android.widget.ImageView) target.findViewById(R.id.bookingFeedbackModalFragment_dropoffTypeImageView);
    source.dropoffTypeTextView = (android.widget.TextView) target.findViewById(R.id.bookingFeedbackModalFragment_dropoffTypeTextView);
    source.pickupTextView = (android.widget.TextView) target.findViewById(R.id.bookingFeedbackModalFragment_pickupTextView);
    source.feedBackHintTextView = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView) target.findViewById(R.id.bookingFeedbackModalFragment_feedBackHintTextView);
    source.jobDateTextView = (android.widget.TextView) target.findViewById(R.id.bookingFeedbackModalFragment_jobDateTextView);
    source.dropoffTextView = (android.widget.TextView) target.findViewById(R.id.bookingFeedbackModalFragment_dropoffTextView);
    source.feedbackEditText = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText) target.findViewById(R.id.bookingFeedbackModalFragment_feedbackEditText);
  }
}
