/*
 * Injects app, executor, prefs and resources into a HistoryListAdapter from a ChinaAppScope; any
 * other scope leaves all four fields untouched.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.list;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class HistoryListAdapter_Metacode implements Metacode<HistoryListAdapter>, InjectMetacode<HistoryListAdapter> {
    public void inject(MetaScope<?> __scope__, HistoryListAdapter __instance__) {
        if (__scope__.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl __s__ = (ChinaAppScope_Metacode.MetaScopeImpl) __scope__;
            __instance__.app = __s__.android_app_Application_ChinaAppScope_MetaProducer().getInstance();
            __instance__.executor = __s__.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
            __instance__.prefs = __s__.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
            __instance__.resources = __s__.android_content_res_Resources_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    /**
     * HistoryListAdapter has no static fields to inject, so this does nothing.
     */
    public void injectStatic(MetaScope<?> __scope__) {

    }

    /**
     * Identifies HistoryListAdapter as the class these injections apply to.
     */
    public Class<HistoryListAdapter> getMasterClass() {
        return HistoryListAdapter.class;
    }
}
