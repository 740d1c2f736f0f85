/*
 * Binds the flag image, code text and name text of one country-code list row to its view holder's
 * fields by id, searching under a given root or an activity's decor view.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class PhoneCountryCodeAdapter_ItemViewHolder_Metacode
    implements Metacode<PhoneCountryCodeAdapter.ItemViewHolder>, FindViewMetacode<PhoneCountryCodeAdapter.ItemViewHolder> {
  @Override
  public Class<PhoneCountryCodeAdapter.ItemViewHolder> getMasterClass() {
    return PhoneCountryCodeAdapter.ItemViewHolder.class;
  }

  @Override
  public void applyFindViews(PhoneCountryCodeAdapter.ItemViewHolder _target, Activity _activity) {
    applyFindViews(_target, _activity.getWindow().getDecorView());
  }

  @Override
  public void applyFindViews(PhoneCountryCodeAdapter.ItemViewHolder _target, View _view) {
    // Pass the row's own item view as the root; a wider root could hold several rows with these
    // same ids, and findViewById would return whichever one it finds first.
    _target.countryImageView = (ImageView) _view.findViewById(R.id.phoneCountryCodeItem_countryImageView);
    _target.countryCodeTextView = (TextView) _view.findViewById(R.id.phoneCountryCodeItem_countryCodeTextView);
    _target.countryNameTextView = (TextView) _view.findViewById(R.id.phoneCountryCodeItem_countryNameTextView);
  }
}
