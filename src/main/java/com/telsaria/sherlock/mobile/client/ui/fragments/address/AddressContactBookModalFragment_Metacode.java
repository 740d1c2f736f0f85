/*
 * Gives AddressContactBookModalFragment the main activity's class object from a ClientAppScope,
 * leaving the field alone for any other scope; getMasterClass names the fragment type.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class AddressContactBookModalFragment_Metacode
    implements Metacode<AddressContactBookModalFragment>,
    InjectMetacode<AddressContactBookModalFragment> {

    @Override
    public void injectStatic(MetaScope<?> metaScope) {

    }

    @Override
    public void inject(MetaScope<?> metaScope, AddressContactBookModalFragment target) {
        if (metaScope.isAssignable(ClientAppScope.class)) {
            // getEntityClass supplies a Class rather than an instance, so mainActivityClass holds
            // the activity type, not a running activity.
            target.mainActivityClass = ((ClientAppScope_Metacode.MetaScopeImpl) metaScope)
                .com_telsaria_sherlock_mobile_client_ui_activities_MainActivity_ClientAppScope_MetaProducer()
                .getEntityClass();
        }
    }

    @Override
    public Class<AddressContactBookModalFragment> getMasterClass() {
        return AddressContactBookModalFragment.class;
    }
}
