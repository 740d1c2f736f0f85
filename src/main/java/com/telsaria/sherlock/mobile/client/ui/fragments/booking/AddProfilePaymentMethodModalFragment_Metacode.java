/*
 * Keeps AddProfilePaymentMethodModalFragment's customerType across state saves, writing and
 * reading the same Bundle key so a restored fragment regains the customer type it had.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.os.Bundle;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.jeta.Metacode;

public class AddProfilePaymentMethodModalFragment_Metacode implements Metacode<AddProfilePaymentMethodModalFragment>,
        RetainMetacode<AddProfilePaymentMethodModalFragment> {

    @Override
    public void applySaveRetains(AddProfilePaymentMethodModalFragment instance, Bundle bundle) {
        bundle.putSerializable("AddProfilePaymentMethodModalFragment_customerType", instance.customerType);
    }

    @Override
    public void applyRestoreRetains(AddProfilePaymentMethodModalFragment instance, Bundle bundle) {
        // A missing key yields null, so customerType is null after restore in that case.
        instance.customerType = (CustomerType) bundle.getSerializable("AddProfilePaymentMethodModalFragment_customerType");
    }

    @Override
    public Class<AddProfilePaymentMethodModalFragment> getMasterClass() {
        return AddProfilePaymentMethodModalFragment.class;
    }
}
