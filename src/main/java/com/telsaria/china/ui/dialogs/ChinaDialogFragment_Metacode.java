/*
 * Sets a ChinaDialogFragment's delegator from an activity scope's producer, which builds a fresh
 * delegator on each call. A scope not assignable to ActivityScope leaves the field unchanged, and
 * injectStatic is empty.
 */
package com.telsaria.china.ui.dialogs;

import com.telsaria.china.meta.ActivityScope;
import com.telsaria.china.meta.ActivityScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ChinaDialogFragment_Metacode implements Metacode<ChinaDialogFragment>, InjectMetacode<ChinaDialogFragment> {
    @Override
    public void inject(MetaScope<?> metaScope, ChinaDialogFragment master) {
        // A scope passing this check must also be MetaScopeImpl; otherwise the cast below throws
        // ClassCastException.
        if (metaScope.isAssignable(ActivityScope.class))
            master.delegator = ((ActivityScope_Metacode.MetaScopeImpl)metaScope).com_telsaria_china_ui_dialogs_ChinaDialogFragmentDelegator_ActivityScope_MetaProducer().getInstance();
    }

    @Override
    public Class<ChinaDialogFragment> getMasterClass() {
        return ChinaDialogFragment.class;
    }

    public void injectStatic(MetaScope<?> metaScope) {
    }

}
