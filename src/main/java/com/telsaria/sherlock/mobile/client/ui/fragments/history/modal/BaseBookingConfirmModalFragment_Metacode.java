/*
 * Saves and restores the bookingDetails field of BaseBookingConfirmModalFragment through a Bundle
 * under one fixed key, and names that fragment as its master class.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal;

import android.os.Bundle;

import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.jeta.Metacode;

public class BaseBookingConfirmModalFragment_Metacode implements Metacode<BaseBookingConfirmModalFragment>, RetainMetacode<BaseBookingConfirmModalFragment> {
  @Override
  public void applySaveRetains(BaseBookingConfirmModalFragment source, Bundle target) {
    target.putSerializable("BaseBookingConfirmModalFragment_bookingDetails", source.bookingDetails);
  }

  @Override
  public void applyRestoreRetains(BaseBookingConfirmModalFragment source, Bundle target) {
    // Bundle.getSerializable returns null for a missing key, so a Bundle without this key leaves
    // bookingDetails null. The cast assumes the key holds a BookingDetails.
    source.bookingDetails = (com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails) target.getSerializable("BaseBookingConfirmModalFragment_bookingDetails");
  }

  @Override
  public Class<BaseBookingConfirmModalFragment> getMasterClass() {
    return BaseBookingConfirmModalFragment.class;
  }
}
