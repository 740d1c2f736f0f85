/*
 * Sets the SpecialPlaceTypeAdapter's context field from a ChinaAppScope's Context producer;
 * nothing static is injected.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class SpecialPlaceTypeAdapter_Metacode implements Metacode<SpecialPlaceTypeAdapter>, InjectMetacode<SpecialPlaceTypeAdapter> {


    public void inject(MetaScope<?> metaScope, SpecialPlaceTypeAdapter object) {
        // Any other scope leaves context unchanged. The cast assumes a ChinaAppScope is a
        // ChinaAppScope_Metacode.MetaScopeImpl.
        if (metaScope.isAssignable(ChinaAppScope.class)) {
            object.context = ((ChinaAppScope_Metacode.MetaScopeImpl) metaScope).android_content_Context_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    public void injectStatic(MetaScope<?> metaScope) {

    }

    public Class<SpecialPlaceTypeAdapter> getMasterClass() {
        return SpecialPlaceTypeAdapter.class;
    }

}
