/*
 * Saves and restores the fragmentTag string of BaseActionActivity through a Bundle and fills its
 * storageBean from a ClientAppScope. MetaProducerImpl lets that scope supply the activity itself
 * as a dependency.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.base;

import android.os.Bundle;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class BaseActionActivity_Metacode implements Metacode<BaseActionActivity>, RetainMetacode<BaseActionActivity>,
        InjectMetacode<BaseActionActivity> {
    /**
     * getInstance creates a fresh BaseActionActivity on each call. getEntityClass returns
     * BaseActionActivity.class, which is what other metacode here receives when the scope uses
     * this producer.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivity_MetaProducer {

        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            this.__scope__ = scope;
        }

        public BaseActionActivity getInstance() {
            return new BaseActionActivity();
        }

        @Override
        public Class<? extends BaseActionActivity> getEntityClass() {
            return BaseActionActivity.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }

    }

    public Class<BaseActionActivity> getMasterClass() {return BaseActionActivity.class;}

    public void applySaveRetains(BaseActionActivity __instance, Bundle bundle) {
        bundle.putString("BaseActionActivity_fragmentTag", __instance.fragmentTag);
    }

    /**
     * getString gives null when the key is absent, so a bundle without this key restores
     * fragmentTag as null.
     */
    public void applyRestoreRetains(BaseActionActivity __instance, Bundle bundle) {
        __instance.fragmentTag = bundle.getString("BaseActionActivity_fragmentTag");
    }

    public void injectStatic(MetaScope<?> metaScope) {
    }

    public void inject(MetaScope<?> metaScope, BaseActionActivity __instance) {
        // Without a ClientAppScope, storageBean keeps whatever value it had; no other scope check
        // here fills it.
        if (metaScope.isAssignable(com.telsaria.sherlock.mobile.client.meta.ClientAppScope.class)) {
            ClientAppScope_Metacode.MetaScopeImpl scope = (ClientAppScope_Metacode.MetaScopeImpl)metaScope;
            // getInstance is called on every injection, and whether the same StorageBean comes
            // back each time is up to the scope's producer.
            __instance.storageBean = (com.telsaria.sherlock.mobile.client.app.utils.StorageBean)scope.com_telsaria_sherlock_mobile_client_app_utils_StorageBean_ClientAppScope_MetaProducer().getInstance();
        }
    }
}
