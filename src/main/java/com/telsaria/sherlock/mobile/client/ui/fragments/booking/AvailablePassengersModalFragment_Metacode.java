/*
 * Persists the fragment's job across state save and restore, and supplies its action executor
 * during injection. applySaveRetains writes the job into a Bundle, and applyRestoreRetains reads
 * it back under the same key, so the two calls must be used as a pair. inject fills the executor
 * only when it is given a scope compatible with ChinaAppScope.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.os.Bundle;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.app.JobContext;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class AvailablePassengersModalFragment_Metacode
        implements Metacode<AvailablePassengersModalFragment>, RetainMetacode<AvailablePassengersModalFragment>,
        InjectMetacode<AvailablePassengersModalFragment> {
    @Override
    public Class<AvailablePassengersModalFragment> getMasterClass() {
        return AvailablePassengersModalFragment.class;
    }

    @Override
    public void applySaveRetains(AvailablePassengersModalFragment fragment, Bundle bundle) {
        // The key must match the one read in applyRestoreRetains exactly, or the restored job
        // comes back null.
        bundle.putSerializable("AvailablePassengersModalFragment_job",
                fragment.job);
    }

    @Override
    public void applyRestoreRetains(AvailablePassengersModalFragment fragment, Bundle bundle) {
        // If the bundle has no entry under this key, getSerializable returns null and the
        // fragment's job is overwritten with null. A value of another type stored under the key
        // makes the cast throw ClassCastException.
        fragment.job =
                (JobContext) bundle.getSerializable("AvailablePassengersModalFragment_job");
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

    @Override
    public void inject(MetaScope<?> sc, AvailablePassengersModalFragment object) {
        // For any other scope the executor field is left as it was.
        if (sc.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl scope = (ChinaAppScope_Metacode.MetaScopeImpl) sc;
            object.actionExecutor = scope.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
    }
}
