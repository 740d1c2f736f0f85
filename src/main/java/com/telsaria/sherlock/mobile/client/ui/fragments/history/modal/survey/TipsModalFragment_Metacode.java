/*
 * Injects the storage bean into TipsModalFragment when the scope is assignable to ClientAppScope;
 * any other scope leaves the field unchanged. There is no retained state or view binding here, and
 * static injection does nothing.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.survey;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class TipsModalFragment_Metacode implements Metacode<TipsModalFragment>, InjectMetacode<TipsModalFragment> {
    @Override
    public void inject(MetaScope<?> metaScope, TipsModalFragment object) {
        if (metaScope.isAssignable(ClientAppScope.class)) {
            object.storageBean = ((ClientAppScope_Metacode.MetaScopeImpl) metaScope)
                    .com_telsaria_sherlock_mobile_client_app_utils_StorageBean_ClientAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> metaScope) {
    }

    public Class<TipsModalFragment> getMasterClass() {
        return TipsModalFragment.class;
    }
}
