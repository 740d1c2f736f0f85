/*
 * Keeps FavoriteBookingsListFragment's booking list and customer type across state saves using
 * fixed Bundle keys. It also injects the fragment's ActionExecutor from ChinaAppScope. Save and
 * restore must use identical keys, or a restored field comes back null.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.os.Bundle;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;

import java.util.ArrayList;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

@SuppressWarnings("ConstantConditions")
public class FavoriteBookingsListFragment_Metacode
        implements
        Metacode<FavoriteBookingsListFragment>,
        RetainMetacode<FavoriteBookingsListFragment>,
        InjectMetacode<FavoriteBookingsListFragment> {

    @Override
    public void applySaveRetains(FavoriteBookingsListFragment master, Bundle outState) {
        // A null list or customer type is stored as null and restored as null.
        outState.putSerializable("FavoriteBookingsListFragment_favoriteBookings", master.favoriteBookings);
        outState.putSerializable("FavoriteBookingsListFragment_customerType", master.customerType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void applyRestoreRetains(FavoriteBookingsListFragment master, Bundle inState) {
        // If the key is absent, getSerializable returns null, so both fields become null. The cast
        // to a generic ArrayList is unchecked; a wrong element type fails only when an element is
        // read.
        master.favoriteBookings = (ArrayList<BookingDetails>) inState.getSerializable("FavoriteBookingsListFragment_favoriteBookings");
        master.customerType = (CustomerType) inState.getSerializable("FavoriteBookingsListFragment_customerType");
    }

    @Override
    public void inject(MetaScope<?> scope, FavoriteBookingsListFragment master) {
        // Only a ChinaAppScope fills actionExecutor. With any other scope it stays null, and
        // initAdapter would then throw when it calls execute.
        if (scope.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl<?> scopeImpl
                    = (ChinaAppScope_Metacode.MetaScopeImpl<?>) scope;
            master.actionExecutor = scopeImpl.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

    @Override
    public Class<FavoriteBookingsListFragment> getMasterClass() {
        return FavoriteBookingsListFragment.class;
    }
}
