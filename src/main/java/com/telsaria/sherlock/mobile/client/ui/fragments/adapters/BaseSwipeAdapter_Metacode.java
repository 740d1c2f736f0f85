/*
 * Injects the shared preferences of a BaseSwipeAdapter from an app-scope meta scope, reading them
 * from that scope's SharedPreferences producer; static injection has nothing to set.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.adapters;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class BaseSwipeAdapter_Metacode
    implements Metacode<BaseSwipeAdapter>, InjectMetacode<BaseSwipeAdapter> {

    @Override
    public void injectStatic(MetaScope<?> metaScope) {
    }

    @Override
    public void inject(MetaScope<?> metaScope, BaseSwipeAdapter target) {
        // Only a ChinaAppScope scope fills prefs; any other scope leaves the field null, and
        // animateIntroduction then skips the swipe introduction.
        if (metaScope.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl impl = (ChinaAppScope_Metacode.MetaScopeImpl) metaScope;

            target.prefs = impl
                .android_content_SharedPreferences_ChinaAppScope_MetaProducer()
                .getInstance();
        }
    }

    @Override
    public Class<BaseSwipeAdapter> getMasterClass() {

        return BaseSwipeAdapter.class;
    }
}
