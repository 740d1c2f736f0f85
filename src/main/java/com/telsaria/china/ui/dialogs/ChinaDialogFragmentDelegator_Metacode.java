/*
 * Produces ChinaDialogFragmentDelegator objects for an ActivityScope. MetaProducerImpl stores the
 * scope passed to its constructor and hands it to each delegator it builds.
 */
package com.telsaria.china.ui.dialogs;

import com.telsaria.china.meta.ActivityScope;
import com.telsaria.china.meta.ActivityScope_Metacode;

import org.brooth.jeta.Metacode;

public class ChinaDialogFragmentDelegator_Metacode implements Metacode<ChinaDialogFragmentDelegator> {
    @Override
    public Class<ChinaDialogFragmentDelegator> getMasterClass() {
        return ChinaDialogFragmentDelegator.class;
    }

    public static class MetaProducerImpl implements ActivityScope_Metacode.com_telsaria_china_ui_dialogs_ChinaDialogFragmentDelegator_MetaProducer {
        public ActivityScope __scope__;

        public MetaProducerImpl(ActivityScope metaScope) {
            this.__scope__ = metaScope;
        }

        @Override public ChinaDialogFragmentDelegator getInstance() {
            // Nothing is cached: two calls return two distinct delegators built from the same
            // scope, so each dialog fragment injected through this producer gets its own.
            return new ChinaDialogFragmentDelegator(__scope__);
        }

        @Override public Class<? extends ChinaDialogFragmentDelegator> getEntityClass() {
            return ChinaDialogFragmentDelegator.class;
        }

        @Override public boolean isImplemented() { return true; }
    }

}
