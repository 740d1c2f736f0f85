/*
 * Persists the parentAddress and meetingPointAddress fields of
 * SwitchCustomerTypeConfirmModalFragment in a Bundle and reads them back, so the fragment keeps
 * both values when it is recreated. Saving and restoring depend on the same two string keys, and
 * restore casts each stored Serializable back to its field type.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.os.Bundle;

import com.telsaria.sherlock.mobile.client.dto.address.MeetingPointAddressDto;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.jeta.Metacode;

public  class MeetingPointListModalFragment_SwitchCustomerTypeConfirmModalFragment_Metacode 
    implements Metacode<MeetingPointListModalFragment.SwitchCustomerTypeConfirmModalFragment>,
    RetainMetacode<MeetingPointListModalFragment.SwitchCustomerTypeConfirmModalFragment>
{

    /**
     * The keys written here must match those read in applyRestoreRetains exactly, or the restored
     * fields come back null.
     */
    public void applySaveRetains(MeetingPointListModalFragment.SwitchCustomerTypeConfirmModalFragment fragment, Bundle bundle) {
        bundle.putSerializable("SwitchCustomerTypeConfirmModalFragment_parentAddress", fragment.parentAddress);
        bundle.putSerializable("SwitchCustomerTypeConfirmModalFragment_meetingPointAddress", fragment.meetingPointAddress);
    }

    public void applyRestoreRetains(MeetingPointListModalFragment.SwitchCustomerTypeConfirmModalFragment fragment, Bundle bundle) {
        // getSerializable returns null for a missing key, so a Bundle that was never saved leaves
        // both fields null; a value of another type under the key makes the cast throw
        // ClassCastException.
        fragment.parentAddress = (Address) bundle.getSerializable("SwitchCustomerTypeConfirmModalFragment_parentAddress");
        fragment.meetingPointAddress = (MeetingPointAddressDto) bundle.getSerializable("SwitchCustomerTypeConfirmModalFragment_meetingPointAddress");
    }

    public Class<MeetingPointListModalFragment.SwitchCustomerTypeConfirmModalFragment> getMasterClass() {
        return MeetingPointListModalFragment.SwitchCustomerTypeConfirmModalFragment.class;
    }

}
