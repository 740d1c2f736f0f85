/*
 * Fills a FavoriteBookingsListAdapter's executor, resources and application fields from a
 * dependency scope, taking each instance from that scope's producers.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

@SuppressWarnings("ConstantConditions")
public class FavoriteBookingsListAdapter_Metacode
        implements
        Metacode<FavoriteBookingsListAdapter>,
        InjectMetacode<FavoriteBookingsListAdapter> {

    @Override
    public void inject(MetaScope<?> scope, FavoriteBookingsListAdapter master) {
        // Only a scope assignable to ChinaAppScope is handled. Any other scope leaves all three
        // fields as they were, so the adapter may keep nulls.
        if (scope.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl<?> scopeImpl
                    = (ChinaAppScope_Metacode.MetaScopeImpl<?>) scope;
            master.executor = scopeImpl.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
            master.resources = scopeImpl.android_content_res_Resources_ChinaAppScope_MetaProducer().getInstance();
            master.app = scopeImpl.android_app_Application_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    /**
     * The adapter has no static injection targets, so this method does nothing.
     */
    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

    @Override
    public Class<FavoriteBookingsListAdapter> getMasterClass() {
        return FavoriteBookingsListAdapter.class;
    }
}
