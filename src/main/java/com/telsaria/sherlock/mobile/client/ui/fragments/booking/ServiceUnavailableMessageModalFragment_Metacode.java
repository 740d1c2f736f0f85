/*
 * Saves and restores the availableServiceExist flag of ServiceUnavailableMessageModalFragment in a
 * Bundle under one key. It binds no views and injects nothing.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.os.Bundle;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.jeta.Metacode;

public class ServiceUnavailableMessageModalFragment_Metacode implements Metacode<ServiceUnavailableMessageModalFragment>, RetainMetacode<ServiceUnavailableMessageModalFragment> {
    public void applySaveRetains(ServiceUnavailableMessageModalFragment __master__, Bundle bundle) {
        bundle.putBoolean("ServiceUnavailableMessageModalFragment_availableServiceExist", __master__.availableServiceExist);
    }

    public void applyRestoreRetains(ServiceUnavailableMessageModalFragment __master__, Bundle bundle) {
        // A Bundle without the key gives false, so missing saved state reads as no available
        // service.
        __master__.availableServiceExist = bundle.getBoolean("ServiceUnavailableMessageModalFragment_availableServiceExist");
    }

    public Class<ServiceUnavailableMessageModalFragment> getMasterClass() {
        return ServiceUnavailableMessageModalFragment.class;
    }
}
