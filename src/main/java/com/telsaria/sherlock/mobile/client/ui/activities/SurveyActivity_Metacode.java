/*
 * Keeps SurveyActivity's canceling flag across state save and restore through a Bundle. When the
 * scope is assignable to ClientAppScope, it also injects a storage bean. Save and restore share
 * one key so the flag lands back in the same field.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.os.Bundle;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class SurveyActivity_Metacode implements Metacode<SurveyActivity>, RetainMetacode<SurveyActivity>, InjectMetacode<SurveyActivity> {
    public void applySaveRetains(SurveyActivity o, Bundle b) {
        // The key carries the class name as a prefix to keep it apart from other Bundle entries.
        b.putBoolean("SurveyActivity_canceling", o.canceling);
    }

    public void applyRestoreRetains(SurveyActivity o, Bundle b) {
        // getBoolean returns false when the key is absent, so a Bundle without this entry resets
        // canceling to false.
        o.canceling = (boolean)b.getBoolean("SurveyActivity_canceling");
    }

    public void inject(MetaScope<?> s, SurveyActivity o) {
        // Only ClientAppScope is checked, so with any other scope storageBean stays unset.
        if(s.isAssignable(ClientAppScope.class)) {
            ClientAppScope_Metacode.MetaScopeImpl<?> sc = (ClientAppScope_Metacode.MetaScopeImpl) s;
            o.storageBean = sc.com_telsaria_sherlock_mobile_client_app_utils_StorageBean_ClientAppScope_MetaProducer().getInstance();
        }
    }

    public void injectStatic(MetaScope<?> s) {
    }

    public Class<SurveyActivity> getMasterClass() {
        return SurveyActivity.class;
    }
}
