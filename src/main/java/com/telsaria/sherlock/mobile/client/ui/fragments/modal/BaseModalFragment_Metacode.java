/*
 * Saves a BaseModalFragment's customerType into a Bundle and restores it from there. Nothing else
 * is kept.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import android.os.Bundle;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.jeta.Metacode;

public class BaseModalFragment_Metacode implements Metacode<BaseModalFragment>, RetainMetacode<BaseModalFragment> {
    @Override
    public void applySaveRetains(BaseModalFragment master, Bundle state) {
        state.putSerializable("BaseModalFragment_customerType", master.customerType);
    }

    @Override
    public void applyRestoreRetains(BaseModalFragment master, Bundle state) {
        // A Bundle without this key leaves customerType null after restore.
        master.customerType = (com.telsaria.sherlock.mobile.client.dto.enums.CustomerType)state.getSerializable("BaseModalFragment_customerType");
    }

    public Class<BaseModalFragment> getMasterClass() {
        return BaseModalFragment.class;
    }
}
