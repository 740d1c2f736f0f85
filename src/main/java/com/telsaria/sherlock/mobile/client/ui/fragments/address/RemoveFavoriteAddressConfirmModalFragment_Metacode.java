/*
 * Keeps the fragment's address across a saved and restored state by writing it to a Bundle as a
 * Serializable under one fixed key. Saving and restoring must use the same key string. A null
 * address is saved as null, and a bundle without the key gives null back.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.os.Bundle;

import com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.jeta.Metacode;

public class RemoveFavoriteAddressConfirmModalFragment_Metacode implements Metacode<RemoveFavoriteAddressConfirmModalFragment>, RetainMetacode<RemoveFavoriteAddressConfirmModalFragment> {

    @Override
    public void applySaveRetains(RemoveFavoriteAddressConfirmModalFragment master, Bundle bundle) {
        bundle.putSerializable("RemoveFavoriteAddressConfirmModalFragment_address", master.address);
    }

    @Override
    public void applyRestoreRetains(RemoveFavoriteAddressConfirmModalFragment master, Bundle bundle) {
        master.address = (FavouriteAddress)bundle.getSerializable("RemoveFavoriteAddressConfirmModalFragment_address");
    }

    @Override
    public Class<RemoveFavoriteAddressConfirmModalFragment> getMasterClass() {
        return RemoveFavoriteAddressConfirmModalFragment.class;
    }
}
