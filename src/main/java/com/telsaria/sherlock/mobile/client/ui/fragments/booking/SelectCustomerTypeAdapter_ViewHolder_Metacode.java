/*
 * Binds the check image and the name text of one SelectCustomerTypeAdapter.ViewHolder row by their
 * layout ids, searching under a given View or under an Activity's decor view. It has no injection
 * and no saved state.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class SelectCustomerTypeAdapter_ViewHolder_Metacode implements Metacode<SelectCustomerTypeAdapter.ViewHolder>, FindViewMetacode<SelectCustomerTypeAdapter.ViewHolder> {
    public void applyFindViews(SelectCustomerTypeAdapter.ViewHolder __master__, Activity element) {
        applyFindViews(__master__, element.getWindow().getDecorView());
    }

    /**
     * findViewById returns the first match under element, so passing the row's own item view keeps
     * each holder bound to its own row.
     */
    public void applyFindViews(SelectCustomerTypeAdapter.ViewHolder __master__, View element) {
        __master__.checkImageView = (ImageView)element.findViewById(R.id.customerTypeItem_checkImageView); 
        __master__.nameTextView = (TextView)element.findViewById(R.id.customerTypeItem_nameTextView); 
    }

    public Class<SelectCustomerTypeAdapter.ViewHolder> getMasterClass() {
        return SelectCustomerTypeAdapter.ViewHolder.class;
    }
}
