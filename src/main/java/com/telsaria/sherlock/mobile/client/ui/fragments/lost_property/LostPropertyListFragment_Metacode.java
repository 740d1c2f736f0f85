/*
 * Injects into LostPropertyListFragment the activity class that item taps open. The class is taken
 * as the entity class of the client scope's BaseActionActivity producer, so the concrete class
 * depends on how that scope is configured. Scopes not assignable to ClientAppScope leave the field
 * unset, and static injection does nothing.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.lost_property;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LostPropertyListFragment_Metacode implements Metacode<LostPropertyListFragment>, InjectMetacode<LostPropertyListFragment> {
    @Override
    public void inject(MetaScope<?> metaScope, LostPropertyListFragment object) {
        if (metaScope.isAssignable(ClientAppScope.class)) {
            object.baseActionActivityClass = ((ClientAppScope_Metacode.MetaScopeImpl) metaScope)
                    .com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivity_ClientAppScope_MetaProducer().getEntityClass();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> metaScope) {
    }

    public Class<LostPropertyListFragment> getMasterClass() {
        return LostPropertyListFragment.class;
    }
}
