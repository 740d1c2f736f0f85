/*
 * Binds the recycler view of SelectCustomerTypeFragment by layout id. It keeps the fragment's
 * customerType across state saves by writing it to a Bundle under one key and reading it back. No
 * injection is done for this class.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class SelectCustomerTypeFragment_Metacode implements Metacode<SelectCustomerTypeFragment>, FindViewMetacode<SelectCustomerTypeFragment>, RetainMetacode<SelectCustomerTypeFragment> {
    public void applyFindViews(SelectCustomerTypeFragment __master__, Activity element) {
        // Searching from the decor view finds the recycler view anywhere in the activity's window.
        applyFindViews(__master__, element.getWindow().getDecorView());
    }

    public void applyFindViews(SelectCustomerTypeFragment __master__, View element) {
        __master__.recyclerView = (RecyclerView)element.findViewById(R.id.selectCustomerTypeFragment_recyclerView); 
    }

    /**
     * Restore reads the same key and casts the value back to CustomerType; if the key is absent,
     * customerType becomes null.
     */
    public void applySaveRetains(SelectCustomerTypeFragment __master__, Bundle bundle) {
        bundle.putSerializable("SelectCustomerTypeFragment_customerType", __master__.customerType);
    }

    public void applyRestoreRetains(SelectCustomerTypeFragment __master__, Bundle bundle) {
        __master__.customerType = (com.telsaria.sherlock.mobile.client.dto.enums.CustomerType)bundle.getSerializable("SelectCustomerTypeFragment_customerType");
    }

    public Class<SelectCustomerTypeFragment> getMasterClass() {
        return SelectCustomerTypeFragment.class;
    }
}
