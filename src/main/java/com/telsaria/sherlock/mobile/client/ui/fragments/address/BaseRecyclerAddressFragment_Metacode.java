/*
 * Saves and restores two enum fields of BaseRecyclerAddressFragment through a Bundle. The keys
 * carry the class name as a prefix, so they do not clash with other entries in the same bundle.
 * applySaveRetains writes the fields and applyRestoreRetains reads them back under the same keys,
 * so the two sets of key strings must stay identical.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

@SuppressWarnings("unchecked")
public class BaseRecyclerAddressFragment_Metacode implements
        org.brooth.jeta.Metacode<com.telsaria.sherlock.mobile.client.ui.fragments.address.BaseRecyclerAddressFragment>,
        org.brooth.androjeta.retain.RetainMetacode<com.telsaria.sherlock.mobile.client.ui.fragments.address.BaseRecyclerAddressFragment> {
    public Class<com.telsaria.sherlock.mobile.client.ui.fragments.address.BaseRecyclerAddressFragment> getMasterClass() {
        return com.telsaria.sherlock.mobile.client.ui.fragments.address.BaseRecyclerAddressFragment.class;
    }

    @Override
    public void applyRestoreRetains(com.telsaria.sherlock.mobile.client.ui.fragments.address.BaseRecyclerAddressFragment target, android.os.Bundle data) {
        // If a key is absent from the bundle, getSerializable returns null and that null
        // overwrites whatever the field held before.
        target.customerType = (com.telsaria.sherlock.mobile.client.dto.enums.CustomerType) data.getSerializable("BaseRecyclerAddressFragment_customerType");
        target.addressSearchType = (com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType) data.getSerializable("BaseRecyclerAddressFragment_addressSearchType");
    }

    @Override
    public void applySaveRetains(com.telsaria.sherlock.mobile.client.ui.fragments.address.BaseRecyclerAddressFragment target, android.os.Bundle data) {
        data.putSerializable("BaseRecyclerAddressFragment_customerType", target.customerType);
        data.putSerializable("BaseRecyclerAddressFragment_addressSearchType", target.addressSearchType);
    }
}
