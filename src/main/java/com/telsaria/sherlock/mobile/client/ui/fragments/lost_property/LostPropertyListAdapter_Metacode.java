/*
 * Supplies LostPropertyListAdapter with an Android Resources instance when the scope is assignable
 * to ChinaAppScope; otherwise resources keeps its previous value. Static injection is empty, and
 * no views are bound here.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.lost_property;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LostPropertyListAdapter_Metacode implements Metacode<LostPropertyListAdapter>, InjectMetacode<LostPropertyListAdapter> {
    @Override
    public void inject(MetaScope<?> metaScope, LostPropertyListAdapter object) {
        if (metaScope.isAssignable(ChinaAppScope.class)) {
            object.resources = ((ChinaAppScope_Metacode.MetaScopeImpl<?>) metaScope)
                    .android_content_res_Resources_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> metaScope) {
    }

    public Class<LostPropertyListAdapter> getMasterClass() {
        return LostPropertyListAdapter.class;
    }
}
